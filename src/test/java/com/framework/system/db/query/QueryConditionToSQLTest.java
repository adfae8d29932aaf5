/*
 * Pins down the SQL text QueryConditionToSQL builds from condition and sort chains made with small
 * helpers. It covers alias t versus no alias, bracket nesting, IN placeholder counts, IS NULL,
 * date wrapping, dropping of empty IN conditions, the default sort direction and empty output for
 * null input. Values never appear in the text; each becomes a ? placeholder.
 */
package com.framework.system.db.query;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class QueryConditionToSQLTest {

	private static QueryCondition cond(String name, String operate, Object value) {
		QueryCondition qc = new QueryCondition();
		qc.setName(name);
		qc.setOperate(operate);
		qc.setValue(value);
		return qc;
	}

	/** 以queryType连接下一个条件,返回qc */
	private static QueryCondition link(QueryCondition qc, String queryType, QueryCondition next) {
		qc.setQueryType(queryType);
		qc.setQueryNextCondition(next);
		return qc;
	}

	private static OrderByCondition order(String name, String orderType, OrderByCondition next) {
		OrderByCondition oc = new OrderByCondition();
		oc.setName(name);
		oc.setOrderType(orderType);
		oc.setOrderByNextCondition(next);
		return oc;
	}

	@Test
	public void queryConditionToSQLChainsOnAliasT() {
		// Each condition is bracketed, and the pair is bracketed again with the connective between
		// and no spaces around it.
		assertEquals("((t.a = ?)AND(t.b like ?))",
				QueryConditionToSQL.queryConditionToSQL(link(cond("a", "=", 1), "AND", cond("b", "like", "%x%"))));
	}

	@Test
	public void delConditionToSQLNoTLeavesOutAlias() {
		assertEquals("((a = ?)OR(b >= ?))",
				QueryConditionToSQL.delConditionToSQLNoT(link(cond("a", "=", 1), "OR", cond("b", ">=", 2))));
	}

	@Test
	public void andAndOrConditionsJoinTwoChains() {
		assertEquals("((t.a = ?)AND(t.b = ?))", QueryConditionToSQL.andConditionsToSQL(cond("a", "=", 1), cond("b", "=", 2)));
		assertEquals("((t.a = ?)OR(t.b = ?))", QueryConditionToSQL.orConditionsToSQL(cond("a", "=", 1), cond("b", "=", 2)));
	}

	@Test
	public void orderByConditionToSQLListsEachColumn() {
		assertEquals(" order by t.a ASC, t.b DESC",
				QueryConditionToSQL.orderByConditionToSQL(order("a", "ASC", order("b", "DESC", null))));
	}

	@Test
	public void dateFormatWrapsBothSidesInStrToDate() {
		QueryCondition from = cond("d", ">=", "2026-01-01");
		from.setDateFormate("%Y-%m-%d");
		QueryCondition to = cond("d", "<=", "2026-12-31");
		to.setDateFormate("%Y-%m-%d");
		link(from, "AND", to);
		assertEquals("((STR_TO_DATE(t.d,'%Y-%m-%d') >= STR_TO_DATE(?,'%Y-%m-%d'))AND(STR_TO_DATE(t.d,'%Y-%m-%d') <= STR_TO_DATE(?,'%Y-%m-%d')))",
				QueryConditionToSQL.queryConditionToSQL(from));
		assertEquals("((STR_TO_DATE(d,'%Y-%m-%d') >= STR_TO_DATE(?,'%Y-%m-%d'))AND(STR_TO_DATE(d,'%Y-%m-%d') <= STR_TO_DATE(?,'%Y-%m-%d')))",
				QueryConditionToSQL.delConditionToSQLNoT(from));
	}

	@Test
	public void inGivesOnePlaceholderPerValueAndNothingWhenEmpty() {
		// The comma-separated string gives one ? per item: three items give three, one gives one;
		// an empty string gives no text at all.
		QueryCondition qc = link(cond("id", "in", "1,2,3"), "AND", cond("k", "in", "x"));
		assertEquals("((t.id in (?,?,?))AND(t.k in (?)))", QueryConditionToSQL.queryConditionToSQL(qc));
		assertEquals("((id in (?,?,?))AND(k in (?)))", QueryConditionToSQL.delConditionToSQLNoT(qc));
		assertEquals("", QueryConditionToSQL.queryConditionToSQL(cond("id", "in", "")));
		assertEquals("", QueryConditionToSQL.delConditionToSQLNoT(cond("id", "in", "")));
		// 链中空的或非String的in条件连同连接符一起略去
		QueryCondition emptyLast = link(cond("a", "=", 1), "AND", link(cond("id", "in", ""), "OR", cond("k", "in", null)));
		assertEquals("(t.a = ?)", QueryConditionToSQL.queryConditionToSQL(emptyLast));
		assertEquals("(a = ?)", QueryConditionToSQL.delConditionToSQLNoT(emptyLast));
		// When the head is dropped, its AND goes with it and the remaining a OR b pair keeps its
		// brackets.
		QueryCondition emptyFirst = link(cond("id", "in", ""), "AND", link(cond("a", "=", 1), "OR", cond("b", "=", 2)));
		assertEquals("((t.a = ?)OR(t.b = ?))", QueryConditionToSQL.queryConditionToSQL(emptyFirst));
		assertEquals("((a = ?)OR(b = ?))", QueryConditionToSQL.delConditionToSQLNoT(emptyFirst));
		// The combiners follow the same rule: with one side empty, only the other side's bracket
		// remains.
		assertEquals("(t.a = ?)", QueryConditionToSQL.andConditionsToSQL(cond("id", "in", ""), cond("a", "=", 1)));
		assertEquals("(t.a = ?)", QueryConditionToSQL.orConditionsToSQL(cond("a", "=", 1), cond("id", "in", "")));
	}

	@Test
	public void isNullTakesNoPlaceholder() {
		// The operator is written as given, with no ? and the null value ignored.
		QueryCondition qc = link(cond("a", "is Null", null), "OR", cond("b", "is Not Null", null));
		assertEquals("((t.a is Null)OR(t.b is Not Null))", QueryConditionToSQL.queryConditionToSQL(qc));
		assertEquals("((a is Null)OR(b is Not Null))", QueryConditionToSQL.delConditionToSQLNoT(qc));
	}

	@Test
	public void threeLinkChainNestsBrackets() {
		// Brackets nest leftwards, grouping (a AND b) before OR c, so grouping follows chain order
		// rather than SQL's AND-before-OR precedence.
		QueryCondition qc = link(cond("a", "=", 1), "AND", link(cond("b", "=", 2), "OR", cond("c", "=", 3)));
		assertEquals("(((t.a = ?)AND(t.b = ?))OR(t.c = ?))", QueryConditionToSQL.queryConditionToSQL(qc));
	}

	@Test
	public void orderTypeOtherThanAscSortsDesc() {
		// Lower-case asc still prints as ASC; null or any other text becomes DESC.
		assertEquals(" order by t.a ASC, t.b DESC, t.c DESC",
				QueryConditionToSQL.orderByConditionToSQL(order("a", "asc", order("b", null, order("c", "up", null)))));
		assertEquals(" order by t.a DESC", QueryConditionToSQL.orderByConditionToSQL(order("a", null, null)));
	}

	@Test
	public void nullInputsGiveEmptyString() {
		// A null head, or either null side of a combiner, returns an empty string rather than
		// throwing.
		assertEquals("", QueryConditionToSQL.queryConditionToSQL(null));
		assertEquals("", QueryConditionToSQL.delConditionToSQLNoT(null));
		assertEquals("", QueryConditionToSQL.orderByConditionToSQL(null));
		assertEquals("", QueryConditionToSQL.andConditionsToSQL(cond("a", "=", 1), null));
		assertEquals("", QueryConditionToSQL.orConditionsToSQL(null, cond("a", "=", 1)));
	}
}
