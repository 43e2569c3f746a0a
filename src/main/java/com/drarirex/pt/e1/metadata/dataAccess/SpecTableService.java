package com.drarirex.pt.e1.metadata.dataAccess;

import com.brivoza.database.base.JDBDatabaseObject;
import com.brivoza.database.base.JDBException;
import com.brivoza.database.base.JDBFieldAssignment;
import com.brivoza.database.base.JDBTable;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecErrorCode;
import com.drarirex.pt.e1.base.metadata.dataAccess.JDESpecException;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;

/**
 * The database service of a spec table named after its spec type: the primary key columns, the
 * object management columns, the user column and the blob of compressed spec XML (SPECBLOB).
 */
public abstract class SpecTableService extends SpecDatabaseService
{
	/** The column of the compressed spec XML in every spec table. */
	public static final String BLOB_FIELD = "SPECBLOB";

	private final JdeSpecType mSpecType;
	private final JDBTable mTable;
	private final String[] mKeyAliases;
	private final String[] mFields;

	/**
	 * @param keyAliases the primary key columns, in key order
	 */
	protected SpecTableService(JdeSpecType specType, String[] keyAliases)
	{
		mSpecType = specType;
		// The table is named after the spec type's enum constant, e.g. BUSVIEW.
		mTable = new JDBTable(specType.name());
		mKeyAliases = keyAliases;
		// Field order is the key columns, then the object management columns, with the blob always
		// last. For example, 3 key aliases and 4 object management aliases give 8 fields, with
		// SPECBLOB at index 7.
		mFields = new String[keyAliases.length + OMWFields.ALIASES.length + 1];
		System.arraycopy(keyAliases, 0, mFields, 0, keyAliases.length);
		System.arraycopy(OMWFields.ALIASES, 0, mFields, keyAliases.length, OMWFields.ALIASES.length);
		mFields[mFields.length - 1] = BLOB_FIELD;
	}

	/**
	 * The values of the primary key columns of the spec, in key order.
	 */
	protected abstract Object[] getKeyValues(IMetaDataObject iMDO);

	protected JDBFieldAssignment newPKeyFieldMap(IMetaDataObject iMDO) throws JDESpecException
	{
		// Rejects null and specs of another type before getKeyValues casts the object.
		if (iMDO == null || iMDO.getSpecType() != mSpecType)
		{
			throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, iMDO);
		}
		Object[] values = getKeyValues(iMDO);
		JDBFieldAssignment key = new JDBFieldAssignment();
		try
		{
			// getKeyValues must return at least one value per key alias, in key order.
			for (int i = 0; i < mKeyAliases.length; i++)
			{
				key.addField(mKeyAliases[i], values[i]);
			}
		}
		catch (JDBException e)
		{
			// A column the key cannot take is reported as a create failure for this spec.
			throw new JDESpecException(JDESpecErrorCode.SPEC_DATA_CREATE_FAILURE, e, iMDO);
		}
		return key;
	}

	public String[] getFields()
	{
		// A copy, so subclasses and callers may change it; POTEXT prefixes its copy.
		return mFields.clone();
	}

	public JDBDatabaseObject getDatabaseObject()
	{
		return mTable;
	}

	public String getBlobFieldName()
	{
		return BLOB_FIELD;
	}

	public JdeSpecType getSpecType()
	{
		return mSpecType;
	}
}
