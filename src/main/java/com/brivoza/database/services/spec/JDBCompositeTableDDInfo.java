package com.brivoza.database.services.spec;

import com.brivoza.base.spec.DDInfo;
import com.brivoza.base.spec.TableInfo;

import java.io.Serializable;

/**
 * A table spec together with the data dictionary specs of its columns, in column order (null for
 * a column that has none). The serialized spec map stores it as built from stored specs.
 */
public class JDBCompositeTableDDInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private final TableInfo mTableInfo;
	/**
	 * One entry per table column, in column order. The array is kept as passed.
	 */
	private final DDInfo[] mDDInfos;

	public JDBCompositeTableDDInfo(TableInfo tableInfo, DDInfo[] ddInfos)
	{
		mTableInfo = tableInfo;
		mDDInfos = ddInfos;
	}

	/**
	 * The table and the aliases of its columns' dictionary specs, e.g. "F9861(OBNM, PATHCD)".
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder(mTableInfo.getTableName()).append('(');
		for (int i = 0; i < mDDInfos.length; i++)
		{
			// A null entry prints as "null", so a column without a dictionary spec keeps its
			// position, e.g. "F9861(OBNM, null)".
			sb.append(i > 0 ? ", " : "").append(mDDInfos[i] == null ? null : mDDInfos[i].getAlias());
		}
		return sb.append(')').toString();
	}
}
