/*
 * Holds one sort column and its direction plus a link to the next entry, so a chain of these
 * objects lists the sort keys in priority order.
 */
package com.framework.system.db.query;

/**
 * 排序条件对象,可通过orderByNextCondition串成排序链
 */
public class OrderByCondition {
	private String name;
	private String orderType;
	/**
	 * Null ends the chain; the head entry is sorted on first.
	 */
	private OrderByCondition orderByNextCondition;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public OrderByCondition getOrderByNextCondition() {
		return orderByNextCondition;
	}

	public void setOrderByNextCondition(OrderByCondition orderByNextCondition) {
		this.orderByNextCondition = orderByNextCondition;
	}

}
