/*
 * Wraps a generated FDAColumn binding object behind the IFDAColumn interface. It converts between
 * the typed values callers use (NID, UnsignedInt, UnsignedShort, SortOrder) and the strings, longs
 * and ints the binding stores. The wrapped column is the shared state: getters read it, setters
 * write into it, marshal writes it out through MarshallingUtility, and the Reader constructor
 * fills it from input. Most optional numeric and boolean setters store null when given zero or the
 * default, and the numeric getters read null back as zero. The DD overrides and DB reference child
 * wrappers are rebuilt by recreateObjects after each constructor and unmarshal, so they wrap the
 * current column's elements.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDAColumn;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.DataTypeUtilities;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.DdOverridesCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAColumn;
import com.drarirex.pt.e1.metadata.castorAccess.generated.SortOrderType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;
import java.util.Optional;

public class FDAColumnCbImpl implements IFDAColumn, IMarshaler, ICastorWrapper
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAColumnCbImpl.class.getName());

    private static final boolean defaultVisible = false;
    // Default value of Visible; setting it stores null instead
    private static final boolean defaultInputCapable = false;
    // Default value of InputCapable; setting it stores null instead
    private static final boolean defaultOverrideText = false;
    // Default value of OverrideText; setting it stores null instead


    private FDAColumn theColumn;
    
    /**
     * Wraps the DdOverrides element of theColumn. It is null after removeDdOverrides until
     * createDdOverrides is called again.
     */
    private DdOverridesCbImpl    ddOvrCbImpl;
    /**
     * Wraps the DBRef element of theColumn. setDbref replaces this field and the column's element
     * together, so the two stay the same object.
     */
    private DbrefCbImpl          dbrefCbImpl;

    public FDAColumnCbImpl()
    {
        // Delegates to the binding constructor with an empty FDAColumn, so the child wrappers are
        // built the same way for a fresh column.
        this(new FDAColumn());

        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "FDAColumnCbImpl called",
                    null, null, null);
        } 
    }
    
    public FDAColumnCbImpl(Reader reader) throws SerializationException 
    {
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "FDAColumnCbImpl(Reader) called", null,
                        null, null);
        }
        
        // Nothing is assigned before this call. unmarshal both loads theColumn and builds the
        // child wrappers.
        unmarshal(reader);
    }

    public FDAColumnCbImpl(FDAColumn theColumn)
    {
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "new FDAColumnCbImpl(FDAColumn)",
                    null, null, null);
        }
        
        this.theColumn = theColumn;
        // This must follow the assignment above, because recreateObjects reads the DdOverrides and
        // Dbref elements of theColumn.
        recreateObjects();
    }
    
    /**
     * Makes sure the column has DdOverrides and DBRef elements, creating empty ones when they are
     * missing, and wraps each in a new wrapper. Any previous wrappers are discarded.
     */
    private void recreateObjects()
    {
        createDdOverrides();

        // A column read without a DBRef element gets an empty one, so getDbref returns a wrapper
        // over a real element rather than over null.
        if (null == theColumn.getDbref())
        {
            theColumn.setDbref( new DBRefType());
        }
        
        dbrefCbImpl = new DbrefCbImpl(theColumn.getDbref());
    }
    
    // IMarshaler
    
    @Override
    public void marshal(Writer writer) throws SerializationException
    {
        if(sE1Logger.isDebug())
        {
			sE1Logger.debug(25,
					"Begin marshal", null, null, null);
        }
		
        // Using Utility class to marshal the column
		MarshallingUtility.marshalObject(theColumn, writer);
		
		if(sE1Logger.isDebug())
        {
			sE1Logger.debug(25,
					"End marshal", null, null, null);
        }
    }
    
    private void unmarshal(Reader reader) throws SerializationException
    {	
        if(sE1Logger.isDebug())
        {
			sE1Logger.debug(25,
					"Begin unmarshal", null, null, null);
        }
        
        if(reader == null)
        {
			sE1Logger.severe(25,
					"Input reader for unmarshal is null", null, null, null);
			// A null reader is logged and rejected before MarshallingUtility is reached, so
			// theColumn stays unset and no wrappers are built.
			throw new IllegalArgumentException("Input reader should not be null");
        }
		
        // Using Utility class to unmarshal the column
		theColumn = (FDAColumn) MarshallingUtility.unmarshalObject(reader,FDAColumn.class);
		
        // The unmarshalled object replaces theColumn. Without this step, getDbref and
        // getDdOverrides would return null for a column built from a Reader.
        recreateObjects();
        
        if(sE1Logger.isDebug())
        {
			sE1Logger.debug(25,
					"Existing unmarshal", null, null, null);
        }
    }

    /* IFDAColumn */
    
    @Override
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IFDAColumn", this);
    }
    
    @Override
    public Object getCastorObject()
    {
        return theColumn;
    }

    public JdeSpecType getSpecType()
    {
        return JdeSpecType.FDASPEC;
    }

    @Override
    public IFDARecord.FDARecordTypes getRecordType()
    {
        return IFDARecord.FDARecordTypes.DR_COLUMN;
    }

    /**
     * Builds a key view whose four elements are form name, grid id, a fixed zero and sequence
     * number. Each element method reads the current field when called, so the key reflects setters
     * called after getKeyInfo.
     */
    @Override
    public IFDARecordKey getKeyInfo()
    {
        return new IFDARecordKey()
        {
            @Override
            public NID getKeyElement1()
            {
                return getFormName();
            }

            @Override
            public UnsignedInt getKeyElement2()
            {
                return getGridId();
            }

            @Override
            public UnsignedShort getKeyElement3()
            {
                return UnsignedShort.ZERO_VALUE;
            }

            @Override
            public UnsignedInt getKeyElement4()
            {
                return getSequenceNumber();
            }
        };
    }

    @Override
    public NID getFormName()
    {
        return NID.createNIDNoThrow(theColumn.getFormName());
    }

    @Override
    public void setFormName(NID formname)
    {
        if (null != formname)
        {
            theColumn.setFormName(formname.toString());
        }
        else
        {
            throw new IllegalArgumentException("Form name should not be null");
        }
    }

    @Override
    public UnsignedInt getGridId()
    {
        return new UnsignedInt(theColumn.getGridID());
    }

    @Override
    public void setGridId(UnsignedInt gridId)
    {
        if (null != gridId)
        {
            // The UnsignedInt is stored as its long value. getGridId wraps that long in a new
            // UnsignedInt on every call.
            theColumn.setGridID(gridId.toLong());
        }
        else
        {
            throw new IllegalArgumentException("Grid ID should not be null");
        }
    }

    @Override
    public UnsignedInt getSequenceNumber()
    {
        return new UnsignedInt(theColumn.getSequenceNumber());
    }

    @Override
    public void setSequenceNumber(UnsignedInt sequenceNumber)
    {
        if (null != sequenceNumber)
        {
            theColumn.setSequenceNumber(sequenceNumber.toLong());
        }
        else
        {
            throw new IllegalArgumentException("Sequence Number should not be null");
        }
    }

    @Override
    public UnsignedInt getObjectId()
    {
        return new UnsignedInt(theColumn.getObjectID());
    }

    @Override
    public void setObjectId(UnsignedInt objectId)
    {
        if (null != objectId)
        {
            theColumn.setObjectID(objectId.toLong());
        }
        else
        {
            throw new IllegalArgumentException("ObjectId should not be null");
        }
    }

    @Override
    public boolean getOverrideText()
    {
    	return theColumn.isOverrideText();
    }

    @Override
    public void setOverrideText(boolean overrideText)
    {
        // The value is written, then cleared when it equals the default. For example,
        // setOverrideText(false) leaves the field null, while setOverrideText(true) stores true.
        theColumn.setOverrideText(overrideText);
        if (defaultOverrideText == overrideText)
    	{
    		theColumn.setOverrideText(null);
    	}
    }

    @Override
    public UnsignedInt getColumnTitleId()
    {
        // An absent title id reads as 0. Because the setter stores 0 as null, setColumnTitleId
        // with a zero value followed by this getter returns UnsignedInt 0.
        return new UnsignedInt(Optional.ofNullable(theColumn.getColumnTitleId()).orElse(0l));
    }

    @Override
    public void setColumnTitleId(UnsignedInt columnTitleId)
    {
        theColumn.setColumnTitleId(DataTypeUtilities.unsignedIntToLong(columnTitleId));
        if (0l == theColumn.getColumnTitleId())
        {
        	theColumn.setColumnTitleId(null);
        }
    }

    @Override
    public short getNumberOfTextChar()
    {
        return Optional.ofNullable(theColumn.getNumberOfTextChar()).orElse((short)0);
    }

    @Override
    public void setNumberOfTextChar(short numberOfTextChar)
    {
        // Unlike the neighbouring optional fields, zero is stored as given rather than cleared.
        // The getter still reads an absent value as 0.
        theColumn.setNumberOfTextChar(numberOfTextChar);
    }

    @Override
    public UnsignedInt getWindowStyle()
    {
        return new UnsignedInt(Optional.ofNullable(theColumn.getWindowStyle()).orElse(0l));
    }

    @Override
    public void setWindowStyle(UnsignedInt windowStyle)
    {
        theColumn.setWindowStyle(DataTypeUtilities.unsignedIntToLong(windowStyle));
        if (0l == theColumn.getWindowStyle())
        {
        	theColumn.setWindowStyle(null);
        }
    }

    @Override
    public boolean getVisible()
    {
    	return theColumn.isVisible();
    }

    @Override
    public void setVisible(boolean visible)
    {
        theColumn.setVisible(visible);
        if (defaultVisible == visible)
    	{
    		theColumn.setVisible(null);
    	}
    }

    @Override
    public boolean getInputCapable()
    {
    	return theColumn.isInputCapable();
    }

    @Override
    public void setInputCapable(boolean inputCapable)
    {
        theColumn.setInputCapable(inputCapable);
        if (defaultInputCapable == inputCapable)
    	{
    		theColumn.setInputCapable(null);
    	}
    }

    @Override
    public IDBREF getDbref()
    {
        return dbrefCbImpl;
    }
    
    /**
     * Takes the concrete wrapper type so its binding object can be installed on theColumn. A null
     * argument is rejected rather than removing the reference.
     */
    public void setDbref(DbrefCbImpl dbref)
    {
    	if (null != dbref)
    	{
            dbrefCbImpl = dbref;
            // The cast requires this wrapper's getCastorObject to return a DBRefType.
            theColumn.setDbref((DBRefType)dbrefCbImpl.getCastorObject());
    	}
    	else
    	{
    		throw new IllegalArgumentException("Dbref should not be null");
    	}
    }

    @Override
    public UnsignedShort getSortSequence()
    {
        return new UnsignedShort(Optional.ofNullable(theColumn.getSortSequence()).orElse(0));
    }

    @Override
    public void setSortSequence(UnsignedShort sortSequence)
    {
        theColumn.setSortSequence(DataTypeUtilities.unsignedShortToInt(sortSequence));
        // Zero is the default sort sequence and is stored as null. getSortSequence reads null back
        // as 0.
        if (0 == theColumn.getSortSequence())
        {
        	theColumn.setSortSequence(null);
        }
    }

    @Override
    public SortOrder getSortOrder()
    {
        // A null sort order means none is set and is returned as null. Otherwise the generated
        // SortOrderType's text is mapped to the interface enum by label.
        if(null != theColumn.getSortOrder())
        {
            return SortOrder.getEnumFromLabel(theColumn.getSortOrder().toString());
        }
        else
        {
            return null;
        }
    }

    @Override
    public void setSortOrder(SortOrder order)
    {
        if(null != order)
        {
            // The conversion goes through text, so SortOrder's toString must match a value
            // accepted by SortOrderType.fromValue. A null order clears the field.
            theColumn.setSortOrder(SortOrderType.fromValue(order.toString()));
        }
        else
        {
            theColumn.setSortOrder(null);
        }
    }

    @Override
    public UnsignedInt getCgStyle()
    {
        return new UnsignedInt(Optional.ofNullable(theColumn.getCgStyle()).orElse(0l));
    }

    @Override
    public void setCgStyle(UnsignedInt cgStyle)
    {
        theColumn.setCgStyle(DataTypeUtilities.unsignedIntToLong(cgStyle));
        if (0l == theColumn.getCgStyle())
        {
        	theColumn.setCgStyle(null);
        }
    }
    
    @Override
    public UnsignedShort getDisplayStyle()
    {
        return new UnsignedShort(Optional.ofNullable(theColumn.getDisplayStyle()).orElse(0));
    }

    @Override
    public void setDisplayStyle(UnsignedShort displayStyle)
    {
        theColumn.setDisplayStyle(DataTypeUtilities.unsignedShortToInt(displayStyle));
        if (0 == theColumn.getDisplayStyle())
        {
        	theColumn.setDisplayStyle(null);
        }
    }

    @Override
    public UnsignedInt getObjectAssocDesc()
    {
        return new UnsignedInt(Optional.ofNullable(theColumn.getObjectAssocDesc()).orElse(0l));
    }

    @Override
    public void setObjectAssocDesc(UnsignedInt objectAssocDesc)
    {
        theColumn.setObjectAssocDesc(DataTypeUtilities.unsignedIntToLong(objectAssocDesc));
        if (0l == theColumn.getObjectAssocDesc())
        {
        	theColumn.setObjectAssocDesc(null);
        }
    }

    @Override
    public UnsignedInt getValueText()
    {
        return new UnsignedInt(Optional.ofNullable(theColumn.getValueText()).orElse(0l));
    }

    @Override
    public void setValueText(UnsignedInt valueText)
    {
        theColumn.setValueText(DataTypeUtilities.unsignedIntToLong(valueText));
        if (0l == theColumn.getValueText())
        {
        	theColumn.setValueText(null);
        }
    }

    @Override
    public IDdOverrides getDdOverrides()
    {
        return ddOvrCbImpl;
    }

    /**
     * Reuses the column's existing DdOverrides element when there is one, so overrides already
     * read in are kept. In either case a new wrapper replaces ddOvrCbImpl.
     */
    @Override
    public void createDdOverrides()
    {
        if (null == theColumn.getDdOverrides())
        {
            theColumn.setDdOverrides(new DdOverrides());
        }
        ddOvrCbImpl = new DdOverridesCbImpl(theColumn.getDdOverrides());
    }

	@Override
	public void removeDdOverrides() {
		// Drops the wrapper and empties the DdOverrides element on theColumn; the schema requires
		// the element on a column, so it is kept with no overrides.
		theColumn.setDdOverrides(new DdOverrides());
		// getDdOverrides returns null from here until createDdOverrides is called again. That call
		// then wraps the empty element set above.
		ddOvrCbImpl = null;
	}

	@Override
	public UnsignedInt getFlags() {
		return new UnsignedInt(Optional.ofNullable(theColumn.getFlags()).orElse(0l));
	}

	@Override
	public void setFlags(UnsignedInt flags) {
		// As with the other numeric fields, zero flags are stored as null and read back as 0.
		theColumn.setFlags(DataTypeUtilities.unsignedIntToLong(flags));
		if (0l == theColumn.getFlags())
		{
			theColumn.setFlags(null);
		}
	}

	@Override
	public UnsignedInt getMoreFlags() {
		return new UnsignedInt(Optional.ofNullable(theColumn.getMoreFlags()).orElse(0l));
	}

	@Override
	public void setMoreFlags(UnsignedInt moreFlags) {
		// Zero is stored as null, as for flags.
		theColumn.setMoreFlags(DataTypeUtilities.unsignedIntToLong(moreFlags));
		if (0l == theColumn.getMoreFlags())
		{
			theColumn.setMoreFlags(null);
		}
	}
	
}
