/*
 * Wraps a generated TCTable data object: its name, sequence and type, a collection of property
 * wrappers, and a list of references to table formats held by the parent header. Format references
 * are stored in the data object as positions in the parent's format list, and alongside them as
 * resolved format wrappers in refTableFormats. Loading wraps each stored property and then
 * resolves each position against the parsed formats, failing on any position that is out of range.
 * Adding and removing a reference updates both lists, finding the stored entry by its position.
 */
package com.drarirex.pt.e1.metadata.castorAccess.tableConversion;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.tableConversion.TCUtil;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCFormat;
import com.drarirex.pt.e1.base.metadata.tableConversion.ITCTable;
import com.drarirex.pt.e1.metadata.castorAccess.AggrCollUtil;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TCTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class TCTableCbImpl
	implements ITCTable, ICastorWrapper
{
	/**
	 * The parent must be a TCHeaderCbImpl whose format list is read here, so formats must be
	 * wrapped before the tables that refer to them.
	 */
	static AggrCollUtil.WrapperFactory wrapperFactory = new AggrCollUtil.WrapperFactory()
	{
		public Object wrapObject(Object parent, Object aggregate)
			throws SerializationException
		{
			return new TCTableCbImpl((TCTable)aggregate, (List)(((TCHeaderCbImpl)parent).getTableFormats()));
		}
		public String getTypeForInfo()
		{
			return "TC Table";
		}
	};

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(TCTableCbImpl.class.getName());
	
	private TCTable castorTCTable;

	private AggregateCollection aggregateProperties;

	/**
	 * Resolved format wrappers, filled on load and changed by add and remove alongside the stored
	 * references.
	 */
	private ArrayList refTableFormats = new ArrayList();
	/**
	 * The parent's format list; its indexOf gives the position written into each stored reference.
	 */
	private List myParentsFormats;

	/**
	 * New tables start with no properties or format references; the given list is used later to
	 * turn formats into positions.
	 */
	public TCTableCbImpl(List parsedFormats)
	{
		castorTCTable = new TCTable();
		myParentsFormats = parsedFormats;

		initialize();
	}


	public TCTableCbImpl(TCTable castorTCTable, List parsedTableFormats)
		throws SerializationException
	{
		this.castorTCTable = castorTCTable;
		myParentsFormats = parsedTableFormats;

		// initialize must run before the properties are wrapped, since getProperties returns the
		// aggregate it creates.
		initialize();

		// convert and wrap the castor objects.
		AggrCollUtil.wrapCastorCollection(this.castorTCTable.getTCProperty(), getProperties(),
			TCPropertyCbImpl.wrapperFactory);

		// Resolve the references to the parent's table formats.
		resolveFormatReferences(parsedTableFormats);
	}

	/**
	 * Connect the reference to the TCFormat with the implementation that's
	 * represented by it.
	 * @param parsedTableFormats
	 * @throws SerializationException
	 */
	private void resolveFormatReferences(List parsedTableFormats)
		throws SerializationException
	{
		// Each reference's position picks an entry in parsedTableFormats. For example, a position
		// of 2 resolves to the third parsed format, and a position past the end ends the load with
		// UNKNOWN_TC_REF.
		Iterator it = castorTCTable.getRefTableFormat().iterator();
		TCTable.RefTableFormat castorFormatRef;

		while (it.hasNext())
		{
			castorFormatRef = (TCTable.RefTableFormat) it.next();
			try
			{
				TCFormatCbImpl refFmt = (TCFormatCbImpl) parsedTableFormats
					.get(castorFormatRef.getFormatRef());
				refTableFormats.add(refFmt);
			}
			catch (IndexOutOfBoundsException ex)
			{
				StringBuffer msg = new StringBuffer(286);
				msg.append("Table Conversion Load -- The TC Format with sequence, ");
				msg.append(castorFormatRef.getFormatRef());
				msg.append(", Could not be found.");

				sE1Logger.severe(
					25,
					msg.toString(),
					null, null, ex);
				throw new SerializationException(
					SerializationException.ErrorCode.UNKNOWN_TC_REF, ex);
			}

		}

	}

	private void initialize()
	{
		// Pairs a new wrapper list with the data object's property list.
		aggregateProperties = new AggregateCollection(TCPropertyCbImpl.class,
			new ArrayList(), castorTCTable.getTCProperty());
	}

	public TableName getTableName()
	{
		// A new TableName is made from the stored name on each call.
		return new TableName(castorTCTable.getName());
	}

	public void setTableName(TableName newValue)
	{
		if(newValue == null)
			throw new IllegalArgumentException("name cannot be null.");
			
		castorTCTable.setName(newValue.toString());
	}

	public int getSequence()
	{
		return castorTCTable.getSequence();
	}

	public void setSequence(int newValue)
	{
		castorTCTable.setSequence(newValue);
	}

	public ITCFormat[] getTableFormats()
	{
		return (ITCFormat[]) refTableFormats.toArray(TCUtil.TC_FRMT_ARRAY_TYPE);
	}

	/**
	 * Search the castor collection for the desired castor object.
	 * @param key
	 * @return the castor object if it is found, else null.
	 */
	private TCTable.RefTableFormat findFormat(int key)
	{
		// Linear search that returns the first reference whose position equals key, or null if
		// there is none.
		Iterator it = castorTCTable.getRefTableFormat().iterator();

		TCTable.RefTableFormat castorFmt;
		TCTable.RefTableFormat foundCastorFmt;

		foundCastorFmt = null;

		while (it.hasNext())
		{
			castorFmt = (TCTable.RefTableFormat) it.next();
			if (key == castorFmt.getFormatRef())
			{
				foundCastorFmt = castorFmt;
				break;
			}
		}

		if (sE1Logger.isDebug())
		{
			if (null == foundCastorFmt)
			{
				StringBuffer msg = new StringBuffer(286);
				msg.append("findFormat() - Could not find the Castor Format ref, ");
				msg.append(key);
				msg.append(".  Returning null.");

				sE1Logger.debug(
					25,
					msg.toString(),
					null, null, null);
			}
		}
		return foundCastorFmt;
	}

	public void addTCFormatRef(ITCFormat tcFormat)
	{
		if(tcFormat == null)
			throw new IllegalArgumentException("tcFormat cannot be null.");
		if(!(tcFormat instanceof TCFormatCbImpl))
			throw new IllegalArgumentException("tcFormat must be of type TCFormatCbImpl to be set in this object.");
			
		// Locate the castor format object (by location)
		int idx = myParentsFormats.indexOf(tcFormat);

		// Duplicates are ignored: if a format is already referenced by its position, both lists
		// stay unchanged.
		if (null == findFormat(idx))
		{
			addCastorTCFormatRef(tcFormat, idx);
		}
		else if (sE1Logger.isDebug())
		{
			StringBuffer msg = new StringBuffer(286);
			msg.append("Reference to TC Format, ");
			msg.append(tcFormat);
			msg.append(", already in TCTable - nothing added.");

			sE1Logger.debug(
				25,
				msg.toString(),
				null, null, null);

		}
	}

	/**
	 * Add the reference to a castor object reference.
	 * @param tcFormat
	 * @param idx
	 */
	private void addCastorTCFormatRef(ITCFormat tcFormat, int idx)
	{
		// The wrapper list and the stored reference list are extended together, so getTableFormats
		// shows the new reference at once.
		refTableFormats.add(tcFormat);
		TCTable.RefTableFormat castorObjRef = new TCTable.RefTableFormat();

		castorObjRef.setFormatRef(idx);
		castorTCTable.getRefTableFormat().add(castorObjRef);

		if (sE1Logger.isDebug())
		{
			StringBuffer msg = new StringBuffer(286);
			msg.append("Reference to TC Format, ");
			msg.append(tcFormat);
			msg.append(", added to TCTable.");

			sE1Logger.debug(
				25,
				msg.toString(),
				null, null, null);
		}
	}

	public void removeTCFormatRef(ITCFormat tcFormat)
	{
		if(tcFormat == null)
			throw new IllegalArgumentException("tcFormat cannot be null.");
		if(!(tcFormat instanceof TCFormatCbImpl))
			throw new IllegalArgumentException("tcFormat must be of type TCFormatCbImpl to be removed from this object.");
			
		int idx = myParentsFormats.indexOf(tcFormat);

		// Removal happens only when a stored reference with this position exists and the data
		// object's list removal succeeds; only then is the wrapper also removed from
		// refTableFormats.
		TCTable.RefTableFormat castorRefTableformat = findFormat(idx);
		// Remove it from the castor collection.
		if (null != castorRefTableformat
			&& castorTCTable.getRefTableFormat().remove(castorRefTableformat))
		{
			if (sE1Logger.isDebug())
			{
				sE1Logger.debug(
					25,
					"Removed format ref from Castor object.  Now attempting to remove from wrapper collection.",
					null, null, null);
			}

			// Remove it from the config object's objects.
			refTableFormats.remove(tcFormat);

			if (sE1Logger.isDebug())
			{
				StringBuffer msg = new StringBuffer(286);

				msg.append("Reference to TC Format, ");
				msg.append(tcFormat);
				msg.append(", removed from TCTable.");

				sE1Logger.debug(
					25,
					msg.toString(),
					null, null, null);
			}
		}
		else if (sE1Logger.isDebug())
		{
			StringBuffer msg = new StringBuffer(286);
			msg.append("Reference to TC Format, ");
			msg.append(tcFormat);
			msg.append(", not found in TCTable - Nothing removed.");

			sE1Logger.debug(
				25,
				msg.toString(),
				null, null, null);
		}
	}

	public TCTableType getTableType()
	{
		// Converts the stored type's text to the enum through its label.
		return TCTableType.getEnumFromLabel(castorTCTable.getType().toString());
	}

	public void setTableType(TCTableType newValue)
	{
		if(newValue == null)
			throw new IllegalArgumentException("type cannot be null.");
			
		// Stored as the enum's toString text, which getTableType reads back as a label.
		castorTCTable.setType(newValue.toString());
	}

	public Collection getProperties()
	{
		return aggregateProperties;
	}

	public Object getCastorObject()
	{
		return castorTCTable;
	}

}
