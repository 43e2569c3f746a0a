package com.drarirex.pt.e1.metadata.castorAccess.bsvw;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVW;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWOLInfo;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.DbAccessFactory;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.BSVW;
import com.drarirex.pt.e1.metadata.castorAccess.generated.BobColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.BobJoin;
import com.drarirex.pt.e1.metadata.castorAccess.generated.BobTable;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Implements the IBSVW interface as a wrapper around the Castor data
 * model for a bsvw metadata object
 */
public class BSVWCbImpl
	implements IBSVW, ICastorWrapper, IMarshaler
{
    /**
     * Factory for creating spec types in the metadata library via Castor
     */
    public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory()
        {
            public IMetaDataObject createMetadataObject(Reader reader) throws SerializationException
            {
                // Wraps the unmarshalled view; the reader is consumed by the constructor.
                return new BSVWCbImpl(reader);
            }
            public Builder createMetadataBuilder()
            {
                return new BSVWBuilderCbImpl();
            }
        };

	/* static members */
    private static Map olInfoMap = Collections.synchronizedMap(new HashMap());
	/**
	 * Every debug call below is guarded by isDebug so message strings are only built when debug
	 * logging is on.
	 */
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(BSVWCbImpl.class.getName());
	/**
	 * controlled constants for optional attributes
	 */
	private static final int default_idStyle;
	private static final short default_Type;
	
	/**
	 * static initializer to avoid obtaining defaults on every object instance
	 */
	static
	{
		// Defaults are read once from a fresh Castor object, so setters can compare against
		// whatever the generated model treats as the schema default.
		BSVW temp = new BSVW();
		default_idStyle = temp.getIdStyle();
		default_Type = temp.getNType();
	}    
	/* members */
	private BSVW theView;
	/**
	 * Each aggregate is created lazily by its getter and, once created, also installs a matching
	 * Castor collection on theView, so the two stay paired.
	 */
	private AggregateCollection aggregateJoins;
	private AggregateCollection aggregateColumns;
	private AggregateCollection aggregateTables;
	private AggregateCollection aggregateDbrefs;

	/**
	 * wrapper constructor for new instances
	 */
	public BSVWCbImpl()
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "new BSVWCbImpl",null,null,null);
		}
		// The aggregates stay null until a getter is called, so a new view marshals with no child
		// collections.
		theView = new BSVW();
	}

	/**
	 * wrapper constructor for unmarshalling instance
	 */
	public BSVWCbImpl(Reader r)
		throws SerializationException
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "new BSVWCbImpl( Reader )",null,null,null);
		}
		// Unmarshal replaces theView and fills the aggregates; a failure propagates as
		// SerializationException and no instance is returned.
		unmarshal(r);
	}

	/**
	 * marshals the BSVW object to the provided Writer 
	 * @param 		Writer
	 * @return		void
	 *
	 */
	public void marshal(Writer w) throws SerializationException
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "begin marshal",null,null,null);
		}
		/*
		 *  automatic collection management
		 */
		if ((null != aggregateColumns)&&(0 == aggregateColumns.size()))
		{
			if (sE1Logger.isDebug())
			{
				sE1Logger.debug(25, "columns collection is empty, deleting for marshal",null,null,null);
			}
			theView.setBobColumnCollection(null);
			aggregateColumns = null;
		}
		if ((null != aggregateJoins)&&(0 == aggregateJoins.size()))
		{
			if (sE1Logger.isDebug())
			{
				sE1Logger.debug(25, "joins collection is empty, deleting for marshal",null,null,null);
			}
			theView.setBobJoinCollection(null);
			aggregateJoins = null;
		}
		if ((null != aggregateDbrefs)&&(0 == aggregateDbrefs.size()))
		{
			if (sE1Logger.isDebug())
			{
				sE1Logger.debug(25, "Dbrefs collection is empty, deleting for marshal",null,null,null);
			}
			theView.setDbrefCollection(null);
			aggregateDbrefs = null;
		}
		if ((null != aggregateTables)&&(0 == aggregateTables.size()))
		{
			if (sE1Logger.isDebug())
			{
				sE1Logger.debug(25, "tables collection is empty, deleting for marshal",null,null,null);
			}
			theView.setBobTableCollection(null);
			aggregateTables = null;
		}

		// marshal the view to the writer
		MarshallingUtility.marshalObject(theView,w);
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "end marshal",null,null,null);
		}
	}
	
    /**
     * unmarshals a BSVW metadata object to the BSVW castor
     * model from a Reader
     */
    private void unmarshal(Reader r)
		throws SerializationException
    {
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "begin unmarshal",null,null,null);
		}
		/*
		 *  unmarshal the BSVW model
		 */
		theView = (BSVW)MarshallingUtility.unmarshalObject(r,BSVW.class);
	
	   /*
		* populate the aggregated wrapper classes
		*/
		BobJoin jTemp; 
		// Each child collection is optional in the input; a missing one leaves its aggregate null
		// rather than empty.
		if (null != theView.getBobJoinCollection())
		{
			if (sE1Logger.isDebug())
			{
				sE1Logger.debug(25, "populating Joins in wrapper classes",null,null,null);
			}
			Iterator bjcIter = theView.getBobJoinCollection().getBobJoin().iterator();
			while (bjcIter.hasNext())
			{
				jTemp = (BobJoin)bjcIter.next();
				BSVWJoinCbImpl aJoin = new BSVWJoinCbImpl(jTemp);
				// Adding through getJoins creates the aggregate on first use, which also installs
				// a new BobJoinCollection on theView. The wrapped BobJoin objects are then added
				// through the aggregate into that new collection.
				this.getJoins().add(aJoin);
			}
		}

		BobColumn cTemp;
		if (null != theView.getBobColumnCollection())
		{
			if (sE1Logger.isDebug())
			{
				sE1Logger.debug(25, "populating Columns in wrapper classes",null,null,null);
			}
			Iterator bjcIter = theView.getBobColumnCollection().getBobColumn().iterator();
			while (bjcIter.hasNext())
			{
				cTemp = (BobColumn)bjcIter.next();
				BSVWColumnCbImpl aColumn = new BSVWColumnCbImpl(cTemp);
				this.getColumns().add(aColumn);
			}
		}

		BobTable tTemp; 
		if (null != theView.getBobTableCollection())
		{
			if (sE1Logger.isDebug())
			{
				sE1Logger.debug(25, "populating Tables in wrapper classes",null,null,null);
			}
			Iterator bjcIter = theView.getBobTableCollection().getBobTable().iterator();
			while (bjcIter.hasNext())
			{
				tTemp = (BobTable)bjcIter.next();
				BSVWTableCbImpl aTable = new BSVWTableCbImpl(tTemp);
				this.getTables().add(aTable);
			}
		}

		DBRefType dTemp; 
		if (null != theView.getDbrefCollection())
		{
			if (sE1Logger.isDebug())
			{
				sE1Logger.debug(25, "populating Dbrefs in wrapper classes",null,null,null);
			}
			Iterator bjcIter = theView.getDbrefCollection().getDbref().iterator();
			while (bjcIter.hasNext())
			{
				dTemp = (DBRefType)bjcIter.next();
				DbrefCbImpl aKey = new DbrefCbImpl(dTemp);
				// Dbref entries are exposed through getKeys, not a getDbrefs accessor.
				this.getKeys().add(aKey);
			}
		}

		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "end unmarshal",null,null,null);
		}
    }

    /**
     * standard toString debugging override
     */
	public String toString() 
	{
		return ReflectionBasedToStringHelper.toString("IBSVW",this);
	}
    /**
     * returns the full wrapped BSVW Castor object for internal use only
     * @return		Object
     *
     */
    public Object getCastorObject()
    {
        return theView;
    }

	/**
	 * @return the name of the BSVW in NID form
	 */
	public NID getSzView() 
	{
		return NID.createNIDNoThrow(theView.getSzView());
	}

	/**
	 * @param The name of the BSVW in NID form
	 */
	public void setSzView(NID szView)
	{
			// A null szView throws NullPointerException here; unlike setSzTable there is no null
			// branch.
			theView.setSzView(szView.toString());
	}

	/**
	 * @return the style switch for the ID field
	 */
	public int getIdStyle() {
		return theView.getIdStyle();
	}
	
	/**
	 * @return an empty BitSet
	 */
	public BitSet getIdStyleBitSet()
	{
		// Always a new empty BitSet; it does not reflect the stored idStyle.
		BitSet result = new BitSet(32);
		return result;
	}
	/**
	 * @param the style switch for the ID field
	 */
	public void setIdStyle(int n_id)
	{
		// Storing null for the default value leaves the optional attribute unset, so it is not
		// written on marshal, and the getter still returns the default.
		if (default_idStyle != n_id)
		{
			theView.setIdStyle(n_id);
		}
		else
		{
			theView.setIdStyle(null);
		}
	
	}

	/**
	 * ignored; the style bits are not stored
	 */
	public void setIdStyle(BitSet id) {
		return;
	}

	/**
	 * @return the usage type for this BSVW
	 */
	public IBSVW.Types getNType() {
		return IBSVW.Types.getEnumFromNum(theView.getNType());
	}

	/**
	 * @param the usage type for this BSVW
	 */
	public void setNType(IBSVW.Types n_type)
	{
		// n_type must not be null. The default type is stored as null so it is left out of the
		// marshalled output.
		if (default_Type != n_type.toShort())
		{
			theView.setNType(n_type.toShort());
		}
		else
		{
			theView.setNType(null);
		}
	}

	/**
	 * @return the NID name of the BSVW's anchor table
	 */
	public NID getSzTable()
	{
		// A view with no anchor table returns null rather than a NID built from null.
		NID temp = null;
		if(null != theView.getSzTable())
		{
			temp = NID.createNIDNoThrow(theView.getSzTable());
		}
		return temp;
	}

	/**
	 * @return the description for this BSVW
	 */
	public String getSzDescription()
	{
		return theView.getSzDescription();
	}

	public String getSzSystemCode()
	{
		return theView.getSzSystemCode();
	}

	public String getSzBusinessViewUse()
	{
		return theView.getSzBusinessViewUse();
	}

	/**
	 * @param the NID name of the BSVW's anchor table
	 */
	public void setSzTable(NID szTable)
	{
		if( null != szTable)
		{
			theView.setSzTable(szTable.toString());
		}
		else
		{
			theView.setSzTable(null);
		}
	}

	/**
	 * @param txt the description for this BSVW
	 */
	public void setSzDescription(String txt)
	{
		// Null or empty text is stored as a single space, so the field is never empty after this
		// setter runs.
		if((null != txt)&&(0 < txt.length()))
		{
			theView.setSzDescription(txt);
		}
		else
		{
			theView.setSzDescription(" ");
		}
	}

	public void setSzSystemCode(String txt)
	{
		if((null != txt)&&(0 < txt.length()))
		{
			theView.setSzSystemCode(txt);
		}
		else
		{
			theView.setSzSystemCode(" ");
		}
	}

	public void setSzBusinessViewUse(String txt)
	{
		if((null != txt)&&(0 < txt.length()))
		{
			theView.setSzBusinessViewUse(txt);
		}
		else
		{
			theView.setSzBusinessViewUse(" ");
		}
	}

	/**
	 * @return a collection of the tables in this BSVW
	 */
	public Collection getTables()
	{
		// On first use, a fresh Castor table collection is created and set on theView. The
		// AggregateCollection writes through to that list.
		if(null == aggregateTables)
		{
			BSVW.BobTableCollection temp = new BSVW.BobTableCollection();

			theView.setBobTableCollection(temp);
			aggregateTables = new AggregateCollection(BSVWTableCbImpl.class,
				new ArrayList(),temp.getBobTable());

		}

		if (sE1Logger.isDebug())
		{
			// The buffer capacity only presizes the buffer; it does not limit the message length.
			StringBuffer buff = new StringBuffer(286);
			buff.append("returning");
			buff.append  (aggregateTables.size());
			buff.append ("Tables in getTables collection");
			sE1Logger.debug(25, buff.toString(),null,null,null);
		}
		return aggregateTables;
	}

	/**
	 * @return a collection of the columns in this BSVW
	 */
	public Collection getColumns()
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "entering getColumns",null,null,null);
		}

		if(null == aggregateColumns)
		{
			BSVW.BobColumnCollection temp = new BSVW.BobColumnCollection();

			theView.setBobColumnCollection(temp);
			aggregateColumns = new AggregateCollection(BSVWColumnCbImpl.class,
				new ArrayList(),temp.getBobColumn());

		}

		if (sE1Logger.isDebug())
		{
			StringBuffer buff = new StringBuffer(286);
			buff.append("returning");
			buff.append  (aggregateColumns.size());
			buff.append ("Columns in getColumns collection");
			sE1Logger.debug(25, buff.toString(),null,null,null);
		}
		return aggregateColumns;
	}

	/**
	 * @return a collection of the joins in this BSVW
	 */
	public Collection getJoins()
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "entering getJoins",null,null,null);
		}
		if(null == aggregateJoins)
		{
			BSVW.BobJoinCollection temp = new BSVW.BobJoinCollection();

			theView.setBobJoinCollection(temp);
			aggregateJoins = new AggregateCollection(BSVWJoinCbImpl.class,
				new ArrayList(),temp.getBobJoin());
		}
		if (sE1Logger.isDebug())
		{
			StringBuffer buff = new StringBuffer(286);
			buff.append("returning");
			buff.append  (aggregateJoins.size());
			buff.append ("Joins in getJoins collection");
			sE1Logger.debug(25, buff.toString(),null,null,null);
		}
		return aggregateJoins;
	}

	/**
	 * @return a collection of the Dbref keys in this BSVW
	 */
	public Collection getKeys()
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "entering getKeys",null,null,null);
		}
		if(null == aggregateDbrefs)
		{
			BSVW.DbrefCollection temp = new BSVW.DbrefCollection();

			theView.setDbrefCollection(temp);
			aggregateDbrefs = new AggregateCollection(DbrefCbImpl.class,
				new ArrayList(),temp.getDbref());
		}
		if (sE1Logger.isDebug())
		{
			StringBuffer buff = new StringBuffer(286);
			buff.append("returning");
			buff.append  (aggregateDbrefs.size());
			buff.append ("Dbrefs in getKeys collection");
			sE1Logger.debug(25, buff.toString(),null,null,null);
		}
		return aggregateDbrefs;
	}

	public String[] getGTDataStructures()
	{
		return theView.getGT().toArray(new String[0]);
	}

	public void addGTDataStructure(NID dataStructure)
	{
		if(null == dataStructure)
		{
			// Null is rejected because toString would otherwise fail with a less specific
			// NullPointerException.
			throw new IllegalArgumentException("getDataStructure is null");
		}
		theView.getGT().add(dataStructure.toString());
	}

	public void removeGTDataStructure(NID dataStructure)
	{
		if(null == dataStructure)
		{
			throw new IllegalArgumentException("getDataStructure is null");
		}
		// Removing a name that is not present leaves the list unchanged.
		theView.getGT().remove(dataStructure.toString());
	}


	/**
	 * @return returns the JdeSpecType for this object instance
	 */
	public JdeSpecType  getSpecType()
	{
		return  JdeSpecType.BUSVIEW;
	}

	/**
	 * @return returns the hierarchical ID string for this object instance
	 */
	public String getID()
	{
		return TypeUtils.getObjectID(this);
	}

	/**
	 * @return returns the IBSVWOLInfo for this object instance, cached per view name
	 */
	public IBSVWOLInfo getOLInfo(UserLoginInfo uli, String E1Language)
	{
        // The cache is static and keyed by view name, so every instance with the same name shares
        // one entry. Separate get and put calls are not atomic, so concurrent first calls may each
        // query the database.
        if (olInfoMap.containsKey(this.getSzView().toString()))
        {
            return (IBSVWOLInfo)olInfoMap.get(this.getSzView().toString());
        }
		IBSVWOLInfo olInfo = DbAccessFactory.createBSVWOLInfo(this.getSzView().toString(), uli, E1Language);
        
        if (olInfo != null)
        {
            // An info object with any of the three text fields null is treated as unusable and
            // replaced with null.
            if (olInfo.getSzBusinessViewUse() == null || olInfo.getSzDescription() == null
             || olInfo.getSzSystemCode() == null)
            {
                olInfo = null;
            }
        }
        // A null result is not cached, so a missing or incomplete entry is looked up again on the
        // next call.
        if (olInfo != null)
        {
            olInfoMap.put(this.getSzView().toString(), olInfo);
        }
		return olInfo;
	}


}
