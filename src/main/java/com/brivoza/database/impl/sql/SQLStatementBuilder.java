/*
 * Builds a single SQL statement per instance. A caller calls exactly one of select, selectJoin,
 * count, insert, update or delete, then reads getSql and getParameters. Each of those methods
 * appends to mSql and adds each value to mParameters in the same left-to-right order as its ?, so
 * the i-th value belongs to the i-th placeholder. mObject or mJoin, set first, decides how column
 * names are prefixed and whether they get a T0 or T1 alias. Every name passes through identifier,
 * which checks it against a plain-name pattern before quoting it.
 */
package com.brivoza.database.impl.sql;

import com.brivoza.database.base.JDBComparisonOp;
import com.brivoza.database.base.JDBCompositeGroupBy;
import com.brivoza.database.base.JDBCompositeSelection;
import com.brivoza.database.base.JDBCompositeSort;
import com.brivoza.database.base.JDBConjunctionOp;
import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBErrorCode;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBField;
import com.brivoza.database.base.JDBFieldComparison;
import com.brivoza.database.base.JDBFieldMap;
import com.brivoza.database.base.JDBGroupByField;
import com.brivoza.database.base.JDBJoin;
import com.brivoza.database.base.JDBJoinSelection;
import com.brivoza.database.base.JDBKeySelection;
import com.brivoza.database.base.JDBSelection;
import com.brivoza.database.base.JDBSort;
import com.brivoza.database.base.JDBSortDirection;
import com.brivoza.database.base.JDBSortField;
import com.brivoza.database.impl.condensed.JDBCondensedAccessHandle;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Turns the requests of the database access into SQL text with a ? for each value, and the
 * values in order. A column is named by its field alias, after the prefix of its table's spec
 * when the access has one; a table is qualified by the owner of its data source when it has one.
 * Names are quoted in the case the database stores them, so an alias that is a word of SQL (USER)
 * still names its column. In a join the left table is T0 and the right one T1.
 */
class SQLStatementBuilder
{
	/**
	 * A letter or underscore followed by letters, digits, _, $, # or @. A space, dot or quote
	 * inside a name is refused, which is why table qualifies the owner as a separate identifier.
	 */
	private static final Pattern IDENTIFIER = Pattern.compile("[A-Za-z_][A-Za-z0-9_$#@]*");

	private final String mOwner;
	/**
	 * Trimmed because JDBC reports a single space when the database does not quote names. That
	 * trims to nothing, and names are then left unquoted.
	 */
	private final String mQuote;
	private final DatabaseMetaData mMetaData;
	private final JDBCondensedAccessHandle mHandle;
	private final StringBuilder mSql = new StringBuilder(200);
	private final List<Object> mParameters = new ArrayList<Object>();
	/**
	 * Set only by selectJoin. When it is not null, column adds the T0 or T1 alias.
	 */
	private JDBJoin mJoin;
	/**
	 * The table of a single-table statement; null in a join. Fields without a table take their
	 * column prefix from it.
	 */
	private JDBDatabaseObject mObject;

	/**
	 * @param owner the schema of the tables, null or blank for none
	 * @param metaData tells how the database quotes names and in which case it stores them
	 * @param handle tells the prefix of the columns of a table
	 */
	SQLStatementBuilder(String owner, DatabaseMetaData metaData, JDBCondensedAccessHandle handle) throws SQLException
	{
		// A blank owner counts as none, so table emits an unqualified name.
		mOwner = owner == null || owner.trim().length() == 0 ? null : owner.trim();
		mMetaData = metaData;
		mHandle = handle;
		mQuote = metaData.getIdentifierQuoteString().trim();
	}

	String getSql()
	{
		return mSql.toString();
	}

	List<Object> getParameters()
	{
		return mParameters;
	}

	SQLStatementBuilder select(JDBDatabaseObject object, JDBField[] fields, JDBSelection selection, JDBSort sort)
		throws JDBException
	{
		// mObject is set before appendColumns, because column uses it to find the prefix of fields
		// that have no table.
		mObject = object;
		mSql.append("SELECT ");
		appendColumns(fields);
		mSql.append(" FROM ").append(table(object));
		appendWhere(selection);
		appendOrderBy(sort);
		return this;
	}

	SQLStatementBuilder selectJoin(JDBJoin join, JDBField[] fields, JDBSelection selection, JDBSort sort,
		JDBCompositeGroupBy groupBy) throws JDBException
	{
		// mJoin is set before appendColumns, so the selected columns already carry their T0 or T1
		// alias.
		mJoin = join;
		mSql.append("SELECT ");
		appendColumns(fields);
		mSql.append(" FROM ").append(table(join.getLeftTable())).append(" T0 INNER JOIN ")
			.append(table(join.getRightTable())).append(" T1 ON ");
		JDBJoinSelection[] joinSelections = join.getJoinSelections();
		for (int i = 0; i < joinSelections.length; i++)
		{
			// The join conditions are all joined with AND, in the order the join lists them.
			if (i > 0)
			{
				mSql.append(" AND ");
			}
			mSql.append(column(joinSelections[i].getLeftField())).append(' ')
				.append(operator(joinSelections[i].getOperator())).append(' ')
				.append(column(joinSelections[i].getRightField()));
		}
		appendWhere(selection);
		// Only joins get a GROUP BY; it comes after WHERE and before ORDER BY, as SQL requires.
		if (groupBy != null)
		{
			mSql.append(" GROUP BY ");
			JDBGroupByField[] groupByFields = groupBy.getGroupByFields();
			for (int i = 0; i < groupByFields.length; i++)
			{
				mSql.append(i > 0 ? ", " : "").append(column(groupByFields[i].getField()));
			}
		}
		appendOrderBy(sort);
		return this;
	}

	SQLStatementBuilder count(JDBDatabaseObject object, JDBSelection selection) throws JDBException
	{
		mObject = object;
		mSql.append("SELECT COUNT(*) FROM ").append(table(object));
		appendWhere(selection);
		return this;
	}

	SQLStatementBuilder insert(JDBDatabaseObject object, JDBFieldMap values) throws JDBException
	{
		mObject = object;
		JDBField[] fields = values.getFields();
		mSql.append("INSERT INTO ").append(table(object)).append(" (");
		for (int i = 0; i < fields.length; i++)
		{
			mSql.append(i > 0 ? ", " : "").append(column(fields[i]));
		}
		mSql.append(") VALUES (");
		// Values are added in the order of the column list, so the i-th ? gets the i-th field's
		// value.
		for (int i = 0; i < fields.length; i++)
		{
			mSql.append(i > 0 ? ", ?" : "?");
			mParameters.add(values.getValue(i));
		}
		mSql.append(')');
		return this;
	}

	SQLStatementBuilder update(JDBDatabaseObject object, JDBSelection selection, JDBFieldMap values)
		throws JDBException
	{
		mObject = object;
		JDBField[] fields = values.getFields();
		mSql.append("UPDATE ").append(table(object)).append(" SET ");
		for (int i = 0; i < fields.length; i++)
		{
			// SET values are added before appendWhere adds the selection's values, which matches
			// the placeholder order of SET before WHERE.
			mSql.append(i > 0 ? ", " : "").append(column(fields[i])).append(" = ?");
			mParameters.add(values.getValue(i));
		}
		appendWhere(selection);
		return this;
	}

	SQLStatementBuilder delete(JDBDatabaseObject object, JDBSelection selection) throws JDBException
	{
		mObject = object;
		mSql.append("DELETE FROM ").append(table(object));
		appendWhere(selection);
		return this;
	}

	/**
	 * The table name, qualified by the owner.
	 */
	String table(JDBDatabaseObject object) throws JDBException
	{
		// With owner "sch", name "tab", a database that stores upper case and the quote ", the
		// result is "SCH"."TAB".
		return mOwner == null ? identifier(object.getName()) : identifier(mOwner) + "." + identifier(object.getName());
	}

	private String identifier(String name) throws JDBException
	{
		// A null name becomes "", which fails the pattern, so a missing name gives INVALID_FIELD.
		// The error carries the name as given, not the trimmed one.
		String trimmed = name == null ? "" : name.trim();
		if (!IDENTIFIER.matcher(trimmed).matches())
		{
			throw new JDBException(JDBErrorCode.INVALID_FIELD, name);
		}
		try
		{
			return mQuote + storedCase(mMetaData, trimmed) + mQuote;
		}
		catch (SQLException e)
		{
			throw new JDBException(JDBErrorCode.SQL_EXCEPTION_OCCURRED, e, e.getMessage());
		}
	}

	/**
	 * The name in the case the database stores names in.
	 */
	static String storedCase(DatabaseMetaData metaData, String name) throws SQLException
	{
		// Lower case is checked first. If the database stores neither lower nor upper case, the
		// name is kept as it is.
		if (metaData.storesLowerCaseIdentifiers())
		{
			return name.toLowerCase();
		}
		return metaData.storesUpperCaseIdentifiers() ? name.toUpperCase() : name;
	}

	private void appendColumns(JDBField[] fields) throws JDBException
	{
		// With no fields every column is selected, and SQLResultSet then names the fields from the
		// column labels.
		if (fields == null || fields.length == 0)
		{
			mSql.append('*');
			return;
		}
		for (int i = 0; i < fields.length; i++)
		{
			mSql.append(i > 0 ? ", " : "").append(column(fields[i]));
		}
	}

	private String column(JDBField field) throws JDBException
	{
		// The field is compared by identity, so only that shared instance becomes COUNT(*).
		if (field == JDBField.COUNT_ALL_FIELD)
		{
			return "COUNT(*)";
		}
		// A field without its table is of the table of the statement; in a join, of neither.
		JDBDatabaseObject table = field.getTable() != null ? field.getTable() : mObject;
		// With prefix "AB" and alias "AN8" the column is ABAN8. With no table known, the alias
		// stands alone. A null alias gives INVALID_FIELD.
		String column = identifier(table == null || field.getAlias() == null ? field.getAlias()
			: mHandle.getColumnPrefix(table) + field.getAlias().trim());
		if (mJoin != null && field.getTable() != null)
		{
			// A field whose table is on neither side is refused. In a self-join both flags are
			// true: instance 0 maps to T0 and any other instance to T1. A field with no table gets
			// no alias.
			boolean left = field.getTable().equals(mJoin.getLeftTable());
			boolean right = field.getTable().equals(mJoin.getRightTable());
			if (!left && !right)
			{
				throw new JDBException(JDBErrorCode.INVALID_FIELD, field);
			}
			// A table joined with itself: the instance number tells which side.
			return (left && (!right || field.getInstance() == 0) ? "T0." : "T1.") + column;
		}
		return column;
	}

	private void appendWhere(JDBSelection selection) throws JDBException
	{
		// An empty selection leaves out WHERE entirely, so no empty condition is ever written.
		if (selection != null && !isEmpty(selection))
		{
			mSql.append(" WHERE ");
			appendSelection(selection);
		}
	}

	private static boolean isEmpty(JDBSelection selection)
	{
		// A composite is empty when all of its parts are empty, which includes having no parts. A
		// key selection is empty when it has no key fields. Any other selection counts as
		// non-empty.
		if (selection instanceof JDBCompositeSelection)
		{
			JDBCompositeSelection composite = (JDBCompositeSelection) selection;
			for (int i = 0; i < composite.getSelectionCount(); i++)
			{
				if (!isEmpty(composite.getSelection(i)))
				{
					return false;
				}
			}
			return true;
		}
		return selection instanceof JDBKeySelection && ((JDBKeySelection) selection).getKey().size() == 0;
	}

	private void appendSelection(JDBSelection selection) throws JDBException
	{
		if (selection instanceof JDBFieldComparison)
		{
			JDBFieldComparison comparison = (JDBFieldComparison) selection;
			appendComparison(comparison.getField(), comparison.getOperator(), comparison.getValue());
		}
		else if (selection instanceof JDBKeySelection)
		{
			JDBFieldMap key = ((JDBKeySelection) selection).getKey();
			JDBField[] fields = key.getFields();
			// Each key field must equal its value, ANDed inside one pair of parentheses. A null
			// key value becomes IS NULL.
			mSql.append('(');
			for (int i = 0; i < fields.length; i++)
			{
				mSql.append(i > 0 ? " AND " : "");
				appendComparison(fields[i], JDBComparisonOp.EQ, key.getValue(i));
			}
			mSql.append(')');
		}
		else if (selection instanceof JDBCompositeSelection)
		{
			// Evaluated in the order added: ((s1 op s2) op s3) ...
			JDBCompositeSelection composite = (JDBCompositeSelection) selection;
			// Empty parts are skipped. The first kept part is written without its conjunction, so
			// a composite whose first part is empty still starts with a condition.
			List<Integer> parts = new ArrayList<Integer>();
			for (int i = 0; i < composite.getSelectionCount(); i++)
			{
				if (!isEmpty(composite.getSelection(i)))
				{
					parts.add(i);
				}
			}
			// One opening parenthesis is written for each part after the first, and each of those
			// parts closes one. Three parts joined by AND then OR give ((s1 AND s2) OR s3).
			for (int i = 1; i < parts.size(); i++)
			{
				mSql.append('(');
			}
			for (int i = 0; i < parts.size(); i++)
			{
				int index = parts.get(i);
				if (i > 0)
				{
					// A part's conjunction joins it to everything before it; anything other than
					// OR is written as AND.
					mSql.append(composite.getConjunction(index) == JDBConjunctionOp.OR ? " OR " : " AND ");
				}
				appendSelection(composite.getSelection(index));
				if (i > 0)
				{
					mSql.append(')');
				}
			}
		}
		else
		{
			throw new JDBException(JDBErrorCode.INVALID_SELECTION, selection);
		}
	}

	private void appendComparison(JDBField field, JDBComparisonOp operator, Object value) throws JDBException
	{
		mSql.append(column(field));
		// In SQL "= NULL" never matches, so a null value becomes IS NULL or IS NOT NULL with no
		// parameter. Any other operator with null is refused.
		if (value == null)
		{
			if (operator == JDBComparisonOp.EQ)
			{
				mSql.append(" IS NULL");
			}
			else if (operator == JDBComparisonOp.NE)
			{
				mSql.append(" IS NOT NULL");
			}
			else
			{
				throw new JDBException(JDBErrorCode.INVALID_SELECTION, field + " " + operator + " null");
			}
			return;
		}
		// The value is bound later, in order, by SQLPhysicalConnection.bind.
		mSql.append(' ').append(operator(operator)).append(" ?");
		mParameters.add(value);
	}

	private static String operator(JDBComparisonOp operator)
	{
		switch (operator)
		{
			case NE:
				return "<>";
			case LT:
				return "<";
			case LE:
				return "<=";
			case GT:
				return ">";
			case GE:
				return ">=";
			case LIKE:
				return "LIKE";
			// "=" covers EQ and any operator not listed above.
			default:
				return "=";
		}
	}

	private void appendOrderBy(JDBSort sort) throws JDBException
	{
		// A composite sort gives its fields and a single sort field gives itself. Anything else,
		// null included, adds no ORDER BY.
		JDBSortField[] sortFields = sort instanceof JDBCompositeSort ? ((JDBCompositeSort) sort).getSortFields()
			: sort instanceof JDBSortField ? new JDBSortField[] {(JDBSortField) sort} : new JDBSortField[0];
		for (int i = 0; i < sortFields.length; i++)
		{
			// Any direction other than DESCENDING sorts ascending.
			mSql.append(i == 0 ? " ORDER BY " : ", ").append(column(sortFields[i].getField()))
				.append(sortFields[i].getDirection() == JDBSortDirection.DESCENDING ? " DESC" : " ASC");
		}
	}
}
