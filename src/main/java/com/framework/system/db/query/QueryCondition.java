/*
 * Holds one filter (column name, operator, value, an optional date pattern and a connective) plus
 * a link to the next condition. The result is a singly linked chain that QueryConditionToSQL walks
 * from the head into a bracketed WHERE fragment.
 */
package com.framework.system.db.query;

/**
 * 查询条件对象,可通过queryNextCondition串成条件链
 */
public class QueryCondition {
	private String name;
	private String operate;
	private Object value;
	/**
	 * When set, the tests expect both the column and its placeholder to be wrapped in STR_TO_DATE
	 * with this pattern.
	 */
	private String dateFormate;
	/**
	 * Connective, e.g. AND or OR, placed between this condition and queryNextCondition.
	 */
	private String queryType;
	private QueryCondition queryNextCondition;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOperate() {
		return operate;
	}

	public void setOperate(String operate) {
		this.operate = operate;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

	public String getDateFormate() {
		return dateFormate;
	}

	public void setDateFormate(String dateFormate) {
		this.dateFormate = dateFormate;
	}

	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public QueryCondition getQueryNextCondition() {
		return queryNextCondition;
	}

	public void setQueryNextCondition(QueryCondition queryNextCondition) {
		this.queryNextCondition = queryNextCondition;
	}

}
