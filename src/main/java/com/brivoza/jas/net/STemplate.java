package com.brivoza.jas.net;

import com.brivoza.base.spec.DBRef;
import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBGroupByField;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;

import java.util.ArrayList;
import java.util.List;

/**
 * A table request template: the table or business view, the columns to select, the where
 * conditions (all of which must hold), the values to insert or update, and the aggregate, sort
 * and group-by of a select. Columns are named by their data dictionary aliases.
 */
public class STemplate {

	private final String mTable;
	private final List<String> mSelectColumns = new ArrayList<String>();
	private final JDBCompositeSelection mWhere = new JDBCompositeSelection();
	private final List<JDBField> mUpdateFields = new ArrayList<JDBField>();
	private final List<Object> mUpdateValues = new ArrayList<Object>();
	private final List<JDBField> mAggregates = new ArrayList<JDBField>();
	private final List<JDBSortField> mOrderBy = new ArrayList<JDBSortField>();
	private JDBGroupByField mGroupBy;
	/** The open fetch of this template, 0 when none. */
	long mFetchID;

	/**
	 * @param kind the kind of request the template is built for; the operation of each table call
	 *        decides what is done with it
	 */
	public STemplate(String table, int kind) {
		mTable = table;
	}

	/**
	 * A condition that the column holds one of the values, or with notIn none of them.
	 */
	public static JDBSelection createWhereIn(String column, Object[] values, boolean notIn) {
		// Each value adds one comparison: without notIn, values A and B give column = A OR column
		// = B; with notIn, column <> A AND column <> B.
		JDBCompositeSelection in = new JDBCompositeSelection();
		for (Object value : values) {
			in.addSelection(notIn ? JDBConjunctionOp.AND : JDBConjunctionOp.OR,
					new JDBFieldComparison(column, notIn ? JDBComparisonOp.NE : JDBComparisonOp.EQ, value));
		}
		return in;
	}

	public static JDBSelection createWhereIn(DBRef column, Object[] values, boolean notIn) {
		return createWhereIn(column.getDict(), values, notIn);
	}

	public void addWhereColumn(JDBSelection condition) {
		mWhere.addSelection(condition);
	}

	/**
	 * @param op one of =, <>, <, <=, >, >=
	 */
	public void addWhereColumn(String column, Object value, String op) {
		// An unknown op throws IllegalArgumentException here, when the condition is added, not
		// when the request runs.
		mWhere.addSelection(new JDBFieldComparison(column, toOperator(op), value));
	}

	public void addWhereColumn(DBRef column, Object value, String op) {
		addWhereColumn(column.getDict(), value, op);
	}

	/**
	 * A condition that the column compares to either value.
	 */
	public void addWhereOr(String column, Object value1, String op1, Object value2, String op2) {
		addWhereOr(column, value1, op1, column, value2, op2);
	}

	public void addWhereOr(String column1, Object value1, String op1, String column2, Object value2, String op2) {
		mWhere.addSelection(new JDBCompositeSelection(new JDBFieldComparison(column1, toOperator(op1), value1),
				JDBConjunctionOp.OR, new JDBFieldComparison(column2, toOperator(op2), value2)));
	}

	public void addSelectColumn(String column) {
		mSelectColumns.add(column);
	}

	public void addSelectColumn(DBRef column) {
		addSelectColumn(column.getDict());
	}

	/**
	 * A value to insert, or to set on the rows of an update.
	 */
	public void addUpdateColumn(String column, Object value) {
		// Fields and values are kept in two lists whose entries match by index; an insert skips
		// the null values, an update sends them all.
		mUpdateFields.add(new JDBField(column));
		mUpdateValues.add(value);
	}

	/**
	 * Selects the aggregate instead of the rows; JDBField.COUNT_ALL_FIELD counts them.
	 */
	public void addAggregateColumn(JDBField field) {
		// Which field is added does not change the result: NetManager counts the rows matching the
		// where, whatever the field.
		mAggregates.add(field);
	}

	/**
	 * @param order NetConstants.ORDER_ASCENDING, or any other value for descending
	 */
	public void addOrderbyColumn(String column, int order) {
		mOrderBy.add(new JDBSortField(column,
				order == NetConstants.ORDER_ASCENDING ? JDBSortDirection.ASCENDING : JDBSortDirection.DESCENDING));
	}

	/**
	 * Groups the selected rows by the column, so each of its values comes once.
	 */
	public void setGroupBy(JDBGroupByField groupBy) {
		// NetManager does the grouping in memory after the select, keeping the first row of each
		// value.
		mGroupBy = groupBy;
	}

	/**
	 * Asks that the changes made through the template be committed when it is closed. The table
	 * calls commit each change as they make it, so none is left to commit at closing.
	 */
	public void setCommitAtClosing(boolean commit) {
	}

	String getTable() {
		return mTable;
	}

	String[] getSelectColumns() {
		// Empty when no column was added; NetManager then names the columns from the rows' fields.
		return mSelectColumns.toArray(new String[mSelectColumns.size()]);
	}

	/**
	 * The where conditions, null when there are none.
	 */
	JDBSelection getWhere() {
		// Returns the template's own selection, so conditions added later change it.
		return mWhere.getSelectionCount() == 0 ? null : mWhere;
	}

	JDBField[] getUpdateFields() {
		return mUpdateFields.toArray(new JDBField[mUpdateFields.size()]);
	}

	Object[] getUpdateValues() {
		return mUpdateValues.toArray();
	}

	/**
	 * The values to insert; a column whose value is null is left out, so it takes its default.
	 */
	JDBFieldMap getInsertValues() {
		List<JDBField> fields = new ArrayList<JDBField>();
		List<Object> values = new ArrayList<Object>();
		for (int i = 0; i < mUpdateFields.size(); i++) {
			if (mUpdateValues.get(i) != null) {
				fields.add(mUpdateFields.get(i));
				values.add(mUpdateValues.get(i));
			}
		}
		return new JDBFieldMap(fields.toArray(new JDBField[fields.size()]), values.toArray());
	}

	boolean isAggregate() {
		return !mAggregates.isEmpty();
	}

	List<JDBSortField> getOrderBy() {
		// The live list; NetManager adds its entries to the sort in the order they were added
		// here.
		return mOrderBy;
	}

	JDBGroupByField getGroupBy() {
		return mGroupBy;
	}

	private static JDBComparisonOp toOperator(String op) {
		// Surrounding spaces are ignored and "!=" is taken as "<>"; a null op throws
		// NullPointerException.
		String o = op.trim();
		if (o.equals("=")) {
			return JDBComparisonOp.EQ;
		} else if (o.equals("<>") || o.equals("!=")) {
			return JDBComparisonOp.NE;
		} else if (o.equals("<")) {
			return JDBComparisonOp.LT;
		} else if (o.equals("<=")) {
			return JDBComparisonOp.LE;
		} else if (o.equals(">")) {
			return JDBComparisonOp.GT;
		} else if (o.equals(">=")) {
			return JDBComparisonOp.GE;
		}
		throw new IllegalArgumentException("Unknown comparison " + op);
	}
}
