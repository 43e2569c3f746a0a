/*
 * Adapts a Castor-generated ERDDOverrides record to the EventRuleDDOverrides interface. The
 * constructor makes sure the record holds a nested DdOverrides and wraps it once in a
 * DdOverridesCbImpl, which getDDOverrides hands out, so edits through that wrapper land in the
 * same record. Flags and the two description texts treat their default as absent: setters store
 * null for zero or empty input, and getFlags maps a missing value back to 0.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDdOverrides;
import com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.DdOverridesCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DdOverrides;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ERDDOverrides;

import java.util.Optional;

/**
 * Implementation using Castor Binding for <code>EventRuleDDOverrides</code>.
 */
public class EventRuleDdOverridesCbImpl implements EventRuleDDOverrides
{
    private static final E1Logger sE1Logger =
            JdeLog.getE1Logger(EventRuleDdOverridesCbImpl.class.getName());
    /**
     * The record that every getter and setter here reads and writes; code in this package reaches
     * it through getCastorDdOverrides.
     */
    private ERDDOverrides castorObj;
    private DdOverridesCbImpl ddOvrWrapper;
    
    public EventRuleDdOverridesCbImpl()
    {
        this(new ERDDOverrides());
    }

    /**
     * Package-private, so only code in this package can wrap an existing record.
     */
    EventRuleDdOverridesCbImpl(ERDDOverrides castorObj)
    {
        if (castorObj == null)
        {
            throw new IllegalArgumentException("ddOverrides can not be null");
        }
        
        this.castorObj = castorObj;
        
        // Fills in an empty DdOverrides on the passed-in record itself, so the wrapper built next
        // always has a non-null target and the caller's object gains the nested element.
        if (this.castorObj.getDdOverrides() == null)
        {
            this.castorObj.setDdOverrides(new DdOverrides());
        }
        
        // Create wrapper 
        ddOvrWrapper = new DdOverridesCbImpl(this.castorObj.getDdOverrides());
        
    }
    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides#getDDOverrides()
     */
    public IDdOverrides getDDOverrides()
    {
        // Returns the same wrapper on every call, backed by the DdOverrides inside castorObj.
        return ddOvrWrapper;
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides#getFlags()
     */
    public UnsignedInt getFlags()
    {
        // An unset flags field reads as 0.
        return new UnsignedInt(Optional.ofNullable(castorObj.getFlags()).orElse(0L));
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides#setFlags(
     *     com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    public void setFlags(UnsignedInt flags)
    {
        // The value is stored first and then replaced by null when it is zero, so setFlags(0)
        // leaves the field unset and getFlags then returns 0 again.
        castorObj.setFlags(flags.toLong());
        
        if (flags.toLong() == 0)
        {
            // The debug message is emitted only when debug logging is enabled.
            if (sE1Logger.isDebug())
            {
                sE1Logger.debug(25, "Setting flags to default (zero)",
                        null, null, null);
            }
            castorObj.setFlags(null);
        }

    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides#getRowColumnOneDesc()
     */
    public OverrideText getRowColumnOneDesc()
    {
        return new OverrideText(castorObj.getRowColumnOneDesc());
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides#setRowColumnOneDesc(
     *      OverrideText)
     */
    public void setRowColumnOneDesc(OverrideText rowColOneDesc)
    {
        // The default value for this field is null,
        // so we need to make that conversion when setting the value.
        if (rowColOneDesc.toString().length() == 0)
        {
            if (sE1Logger.isDebug())
            {
                sE1Logger.debug(25, "Setting RowColumnOneDesc to default (null)",
                        null, null, null);
            }
            castorObj.setRowColumnOneDesc(null);
        }
        else
        {
            // Non-empty text is stored as the OverrideText's string form.
            castorObj.setRowColumnOneDesc(rowColOneDesc.toString());
        }
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides#getColumnTwoDesc()
     */
    public OverrideText getColumnTwoDesc()
    {
        return new OverrideText(castorObj.getColumnTwoDesc());
    }

    /**
     * @see com.drarirex.pt.e1.base.metadata.dsobj.EventRuleDDOverrides#setColumnTwoDesc(
     *      OverrideText)
     */
    public void setColumnTwoDesc(OverrideText columnTwoDesc)
    {
        // The default value for this field is null,
        // so we need to make that conversion when setting the value.
        if (columnTwoDesc.toString().length() == 0)
        {
            if (sE1Logger.isDebug())
            {
                sE1Logger.debug(25, "Setting ColumnTwoDesc to default (null)",
                        null, null, null);
            }
            castorObj.setColumnTwoDesc(null);
        }
        else
        {
            // Any non-empty text is stored unchanged, as for the row and column one description.
            castorObj.setColumnTwoDesc(columnTwoDesc.toString());
        }
    }
	/**
	 * Gets the castor object associated with the DDOverrides object
	 * of this class.
	 * @return the underlying <code>ERDDOverrides</code>
	 */
    ERDDOverrides getCastorDdOverrides()
    {
        // Gives package code the whole backing ERDDOverrides, including the nested DdOverrides
        // that the wrapper edits.
        return castorObj;
    }

}
