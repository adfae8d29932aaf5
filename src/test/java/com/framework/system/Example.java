/*
 * Builds a two-link filter chain, a separate single name condition and a two-key sort chain, then
 * prints every fragment QueryConditionToSQL produces from them. The filter chain is status in a
 * list AND createTime compared through a date pattern. It finally runs BaseHandler.doHandler once.
 * BasicConfigurator has to run first so the handler's log output reaches the console.
 */
package com.framework.system;

import org.apache.log4j.BasicConfigurator;

import com.framework.system.business.handler.BaseHandler;
import com.framework.system.db.query.OrderByCondition;
import com.framework.system.db.query.QueryCondition;
import com.framework.system.db.query.QueryConditionToSQL;

/**
 * 示例:把条件链和排序链转换成sql片段,并调用默认的自定义交易处理
 */
public class Example {

	public static void main(String[] args) {
		BasicConfigurator.configure();

		QueryCondition status = new QueryCondition();
		status.setName("status");
		status.setOperate("in");
		status.setValue("1,2,3");
		status.setQueryType("AND");
		QueryCondition created = new QueryCondition();
		created.setName("createTime");
		created.setOperate(">=");
		created.setValue("2026-01-01");
		created.setDateFormate("%Y-%m-%d");
		status.setQueryNextCondition(created);
		// Not linked into the status chain; it is passed as the second chain to the and/or
		// combiners below.
		QueryCondition name = new QueryCondition();
		name.setName("name");
		name.setOperate("like");
		name.setValue("%li%");

		OrderByCondition byTime = new OrderByCondition();
		byTime.setName("createTime");
		byTime.setOrderType("DESC");
		OrderByCondition byId = new OrderByCondition();
		byId.setName("id");
		byId.setOrderType("ASC");
		// Sorts by createTime descending, then by id ascending.
		byTime.setOrderByNextCondition(byId);

		System.out.println("queryConditionToSQL:   " + QueryConditionToSQL.queryConditionToSQL(status));
		System.out.println("delConditionToSQLNoT:  " + QueryConditionToSQL.delConditionToSQLNoT(status));
		System.out.println("andConditionsToSQL:    " + QueryConditionToSQL.andConditionsToSQL(status, name));
		System.out.println("orConditionsToSQL:     " + QueryConditionToSQL.orConditionsToSQL(status, name));
		System.out.println("orderByConditionToSQL: " + QueryConditionToSQL.orderByConditionToSQL(byTime));

		// request和response在实际调用中由servlet容器传入,默认处理不读取它们
		new BaseHandler().doHandler(1, "User", "query", "{\"id\":1}", null, null);
	}
}
