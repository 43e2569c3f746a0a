package com.drarirex.pt.e1.metadata.castorAccess.bsvw;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.brivoza.base.util.UserLoginInfo;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumn;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWColumnDDInfo;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbAccessFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.BobColumn;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Implements the IBSVWColumn interface as a wrapper around the Castor data
 * model for a bsvw column instance
 */
public class BSVWColumnCbImpl 
	implements IBSVWColumn, ICastorWrapper
{
	/* static members */
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(BSVWColumnCbImpl.class.getName());
	/**
	 *  controlled constants for optional schema default attribute values
	 */
	private static final long default_idInstance;
	/**
	 * These values are read from the generated model's defaults and compared in the setters to
	 * decide whether to store null.
	 */
	private static final int default_bRequired;
	private static final int default_iFlags;

	/**
	 * static initializer to avoid obtaining defaults on every object instance
	 */
	static
	{
		BobColumn temp = new BobColumn();
		default_idInstance = temp.getIdInstance();
		default_bRequired = temp.getBRequired();
		default_iFlags = temp.getIFlags();
	}    
	/* members */
	private BobColumn theColumn;

	/**
	 * wrapper constructor for new instances
	 */
	public BSVWColumnCbImpl()
	{
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "new BSVWColumnCbImpl",null,null,null);
		}
		theColumn = new BobColumn();
	}

	/**
	 * wrapper constructor for existing instance part of unmarshalled collection
	 * @param		BobColumn
	 *
	 */
    public BSVWColumnCbImpl(BobColumn theColumn)
    {
		if (sE1Logger.isDebug())
		{
			sE1Logger.debug(25, "new BSVWColumnCbImpl( Bob_Column)",null,null,null);
		}
        // Wraps the unmarshalled object itself, so changes through this wrapper show up in the
        // parent view's Castor collection.
        this.theColumn = theColumn;
    }

    public String toString() 
    {
        return ReflectionBasedToStringHelper.toString("IBSVWColumn",this);
    }
    /**
     * returns the full wrapped BobColumn Castor object for internal use only
     * @return      Object
     *
     */
    public Object    getCastorObject() 
    {
        return theColumn;
    }

	/**
	 * @return the instance id for this column
	 */
	public long getIdInstance()
	{
		return theColumn.getIdInstance();
	}

	/**
	 * @param  the instance id for this column
	 */
	public void setIdInstance(UnsignedInt uint)
	{
		// uint must not be null. A value equal to the default is stored as null so the attribute
		// is omitted on marshal.
		if(default_idInstance != uint.toLong())
		{
			theColumn.setIdInstance(uint.toLong());
		} else
		{
			theColumn.setIdInstance(null);
		}
	}

	/**
	 * @return the required flag for this column
	 */
	public int getBRequired()
	{
		return theColumn.getBRequired();
	}


	/**
	 * @param  the required flag for this column
	 */
	public void setBRequired(int required)
	{
		if(default_bRequired != required)
		{
			theColumn.setBRequired(required);
		} else
		{
			theColumn.setBRequired(null);
		}
		/*
		 * a required column always has flag bit 1 set
		 */
		if(0 != required)
		{
			 this.setIFlags(this.getIFlags() | 0x00000001);
		}
	}

	/**
	 * @return the flags for this column, with bit 1 set when required
	 */
	public int getIFlags()
	{
        // The low bit is reported as set whenever the column is required, even if the stored flags
        // lack it.
        return (theColumn.getIFlags()|(0 != getBRequired()? 0x00000001:0));
	}


	/**
	 * @param  the flags for this column; bit 1 is kept when required
	 */
	public void setIFlags(int flags)
	{
        int myFlags = flags;
        // The required bit is forced on before the default comparison. So with a default of 0 and
        // required set, flags 0 are stored as 1, not null.
        if (0 != getBRequired())
        {
            myFlags |= 0x00000001;
        }
		if(default_iFlags != myFlags)
		{
			theColumn.setIFlags(myFlags);
		} else
		{
			theColumn.setIFlags(null);
		}
	}

    /**
     * @return the sequence number of this column
     */
    public int getNSeq() {
        return theColumn.getNSeq();
    }

    public void setNSeq(UnsignedShort nSeq)
    {
        // nSeq must not be null; no default comparison is made, so the value is always stored.
        theColumn.setNSeq(nSeq.toInt());
    }

	/**
	 * @param  NID name of the table in which this column is defined 
	 */
	public void setSzTable(NID table)
	{
		theColumn.setSzTable(table.toString());
	}

	/**
	 * @return NID name of the table in which this column is defined 
	 */
	public NID getSzTable()
	{
		return NID.createNIDNoThrow(theColumn.getSzTable());
	}

	/**
	 * @return NID name of the data dictionary name for this column 
	 */
	public NID getSzDict()
	{
		return NID.createNIDNoThrow(theColumn.getSzDict());
	}

	/**
	 * @param  NID name of the data dictionary name for this column 
	 */
	public void setSzDict(NID dict)
	{
		theColumn.setSzDict(dict.toString());
	}

	/**
	 * @return returns the IBSVWColumnDDInfo for this object instance
	 */
	public IBSVWColumnDDInfo getDDInfo(UserLoginInfo uli)
	{
		// getSzDict must yield a non-null NID here, or toString throws.
		return DbAccessFactory.createBSVWColumnDDInfo(this.getSzDict().toString(), uli);
	}
}
