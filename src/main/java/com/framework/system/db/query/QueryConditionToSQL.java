/*
 * Turns linked chains of QueryCondition and OrderByCondition objects into SQL WHERE and ORDER BY
 * fragments that use ? placeholders for values. queryConditionToSQL and delConditionToSQLNoT walk
 * a chain through getQueryNextCondition and emit one parenthesized test per link. The links nest
 * to the left and are joined by the preceding link's getQueryType text; the first method prefixes
 * columns with t. and the second uses bare names. trimEmptyCondition repairs the buffer when a
 * link renders nothing, and andConditionsToSQL and orConditionsToSQL combine two rendered chains.
 */
package com.framework.system.db.query;

public class QueryConditionToSQL {
	/**
	 * 条件对象转换成sql语句中 String
	 *@param qc
	 *@return
	 */
	public static String queryConditionToSQL(QueryCondition qc){
		StringBuffer sql = new StringBuffer();
		if(qc != null){
			// A null condition yields an empty string; a non-blank date format wraps both the
			// column and the placeholder in STR_TO_DATE with the same format.
			if(qc.getDateFormate() != null && !"".equals(qc.getDateFormate().trim())){
				sql.append("(STR_TO_DATE(t." + qc.getName() + ",'" + qc.getDateFormate() + "')" + " " + qc.getOperate() + " STR_TO_DATE(?,'" + qc.getDateFormate() +"'))");
			}else{
				// Only a String value produces an "in" test: "a,b,c" gives "(t.col in (?,?,?))".
				// Any other value type, or an empty string, appends nothing for this link.
				if("in".equals(qc.getOperate())){
					Object obj = qc.getValue();
					if(obj instanceof String){
						String value=(String)obj;
						if(value != null && !"".equals(value)){
							String values[]=value.split(",");
							// String.split drops trailing empty items, so "a,b," counts two and
							// "," counts none, in which case nothing is appended.
							if(values != null && values.length > 0){
								String temp="";
								for(int i=0;i<values.length;i++){
									temp += "?,";
								}
								temp = temp.substring(0,temp.length() - 1);
								sql.append("(t." + qc.getName() + " " + qc.getOperate() + " (" + temp + "))");
							}
						}
					}
				}else if("is Null".equals(qc.getOperate()) || "is Not Null".equals(qc.getOperate())){
					sql.append("(t." + qc.getName() + " " + qc.getOperate() + ")");
				}else{
					sql.append("(t." + qc.getName() + " " + qc.getOperate() + " ?)");
				}
			}
			// Each further link turns the buffer into "(" + previous text + connector + test +
			// ")", so links A, B and C nest as ((A B) C); len records the end of the previous
			// text.
			while(qc.getQueryNextCondition() != null){
				int len = sql.length();
				sql.append(qc.getQueryType());
				qc = qc.getQueryNextCondition();
				sql.insert(0, "(");
				// mark is taken after the leading "(" is inserted, so each test below carries an
				// extra closing ")" for it, and comparing the buffer length with mark shows
				// whether this test added anything.
				int mark = sql.length();
				if(qc.getDateFormate() != null && !"".equals(qc.getDateFormate().trim())){
					sql.append("(STR_TO_DATE(t." + qc.getName() + ",'" + qc.getDateFormate() + "')" + " " + qc.getOperate() + " STR_TO_DATE(?,'" + qc.getDateFormate() +"')))");
				}else{
					if("in".equals(qc.getOperate())){
						Object obj = qc.getValue();
						if(obj instanceof String){
							String value=(String)obj;
							if(value != null && !"".equals(value)){
								String values[]=value.split(",");
								if(values != null && values.length > 0){
									String temp="";
									for(int i=0;i<values.length;i++){
										temp += "?,";
									}
									temp = temp.substring(0,temp.length() - 1);
									sql.append("(t." + qc.getName() + " " + qc.getOperate() + " (" + temp + ")))");
								}
							}
						}
					}else if("is Null".equals(qc.getOperate()) || "is Not Null".equals(qc.getOperate())){
						sql.append("(t." + qc.getName() + " " + qc.getOperate() + "))");
					}else{
						sql.append("(t." + qc.getName() + " " + qc.getOperate() + " ?))");
					}
				}
				trimEmptyCondition(sql, len, mark);
			}
		}
		return sql.toString();
	}
	
	/**
	 * 排序条件对象转换成sql语句中排序的String
	 *@param oc
	 *@return
	 */
	public static String orderByConditionToSQL(OrderByCondition oc){
		StringBuffer sql = new StringBuffer();
		if(oc != null){
			// Any order type other than ASC (case-insensitive), including null, becomes DESC;
			// further links are comma-joined, e.g. " order by t.a ASC, t.b DESC".
			sql.append(" order by t." + oc.getName());
			if(oc.getOrderType() != null && "ASC".equals(oc.getOrderType().toUpperCase())){
				sql.append(" ASC");
			}else{
				sql.append(" DESC");
			}
			while(oc.getOrderByNextCondition() != null){
				sql.append(",");
				oc = oc.getOrderByNextCondition();
				sql.append(" t." + oc.getName());
				if(oc.getOrderType() != null && "ASC".equals(oc.getOrderType().toUpperCase())){
					sql.append(" ASC");
				}else{
					sql.append(" DESC");
				}
			}
		}
		return sql.toString();
	}
	
	/**
	 * 表达式1 AND 表达式2 转换成sql条件语句
	 *@param qc1
	 *@param qc2
	 *@return
	 */
	public static String andConditionsToSQL(QueryCondition qc1,QueryCondition qc2){
		StringBuffer sql = new StringBuffer();
		if(qc1 != null && qc2 != null){
			String sql1 = queryConditionToSQL(qc1);
			String sql2 = queryConditionToSQL(qc2);
			// A null argument gives ""; if one side renders empty, the other is returned alone.
			// "AND" has no spaces around it because both sides begin and end with parentheses.
			sql.append("".equals(sql1) || "".equals(sql2) ? sql1 + sql2 : "(" + sql1 + "AND" + sql2 + ")");
		}else{
			return sql.toString();
		}
		return sql.toString();
	}
	
	/**
	 * 表达式1 OR 表达式2 转换成sql条件语句
	 *@param qc1
	 *@param qc2
	 *@return
	 */
	public static String orConditionsToSQL(QueryCondition qc1,QueryCondition qc2){
		StringBuffer sql = new StringBuffer();
		if(qc1 != null && qc2 != null){
			String sql1 = queryConditionToSQL(qc1);
			String sql2 = queryConditionToSQL(qc2);
			sql.append("".equals(sql1) || "".equals(sql2) ? sql1 + sql2 : "(" + sql1 + "OR" + sql2 +")");
		}else{
			return sql.toString();
		}
		return sql.toString();
	}
	
	/**
	 * 条件对象转换成sql语句中 String (不带表别名)
	 *@param qc
	 *@return
	 */
	public static String delConditionToSQLNoT(QueryCondition qc){
		// Same output as queryConditionToSQL, except that column names carry no t. prefix.
		StringBuffer sql = new StringBuffer();
		if(qc != null){
			if(qc.getDateFormate() != null && !"".equals(qc.getDateFormate().trim())){
				sql.append("(STR_TO_DATE(" + qc.getName() + ",'" + qc.getDateFormate() + "')" + " " + qc.getOperate() + " STR_TO_DATE(?,'" + qc.getDateFormate() +"'))");
			}else{
				if("in".equals(qc.getOperate())){
					Object obj = qc.getValue();
					if(obj instanceof String){
						String value=(String)obj;
						if(value != null && !"".equals(value)){
							String values[]=value.split(",");
							if(values != null && values.length > 0){
								String temp="";
								for(int i=0;i<values.length;i++){
									temp += "?,";
								}
								temp = temp.substring(0,temp.length() - 1);
								sql.append("(" + qc.getName() + " " + qc.getOperate() + " (" + temp + "))");
							}
						}
					}
				}else if("is Null".equals(qc.getOperate()) || "is Not Null".equals(qc.getOperate())){
					sql.append("(" + qc.getName() + " " + qc.getOperate() + ")");
				}else{
					sql.append("(" + qc.getName() + " " + qc.getOperate() + " ?)");
				}
			}
			while(qc.getQueryNextCondition() != null){
				int len = sql.length();
				sql.append(qc.getQueryType());
				qc = qc.getQueryNextCondition();
				sql.insert(0, "(");
				int mark = sql.length();
				if(qc.getDateFormate() != null && !"".equals(qc.getDateFormate().trim())){
					sql.append("(STR_TO_DATE(" + qc.getName() + ",'" + qc.getDateFormate() + "')" + " " + qc.getOperate() + " STR_TO_DATE(?,'" + qc.getDateFormate() +"')))");
				}else{
					if("in".equals(qc.getOperate())){
						Object obj = qc.getValue();
						if(obj instanceof String){
							String value=(String)obj;
							if(value != null && !"".equals(value)){
								String values[]=value.split(",");
								if(values != null && values.length > 0){
									String temp="";
									for(int i=0;i<values.length;i++){
										temp += "?,";
									}
									temp = temp.substring(0,temp.length() - 1);
									sql.append("(" + qc.getName() + " " + qc.getOperate() + " (" + temp + ")))");
								}
							}
						}
					}else if("is Null".equals(qc.getOperate()) || "is Not Null".equals(qc.getOperate())){
						sql.append("(" + qc.getName() + " " + qc.getOperate() + "))");
					}else{
						sql.append("(" + qc.getName() + " " + qc.getOperate() + " ?))");
					}
				}
				trimEmptyCondition(sql, len, mark);
			}
		}
		return sql.toString();
	}

	/**
	 * 链中一边的条件没有生成语句时(空的in条件),去掉连接符和多余的括号
	 *@param sql
	 *@param len 加连接符前的长度
	 *@param mark 加本条件前的长度
	 */
	private static void trimEmptyCondition(StringBuffer sql, int len, int mark){
		// With previous text "(P)" and a five-character connector, len is 3 and mark is 9; when
		// the test is empty, setLength(4) keeps "((P)" and deleteCharAt(0) restores "(P)".
		if(sql.length() == mark){ // 本条件为空,去掉连接符和括号
			sql.setLength(len + 1);
			sql.deleteCharAt(0);
		}else if(len == 0){ // 前面的条件为空,只留本条件
			sql.delete(0, mark);
			sql.setLength(sql.length() - 1);
		}
	}

}
