/*
 * Wraps a Castor-generated BobTable so callers can read and write its primary index id, instance
 * count and table name through IBSVWTable, and can get the raw object back through
 * getCastorObject. The two numeric setters compare each value with a default read once from a
 * fresh BobTable. A value equal to its default is stored as null, so the field is cleared rather
 * than written. Getters read straight from the wrapped object, and the table name is converted
 * between String and NID.
 */
package com.drarirex.pt.e1.metadata.castorAccess.bsvw;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.bsvw.IBSVWTable;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.BobTable;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * A wrapper implementation around a Castor object that represents a BSVW table
 */
public class BSVWTableCbImpl implements IBSVWTable, ICastorWrapper
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(BSVWTableCbImpl.class.getName());

    // Default values (never changes so cache this)
    private static final long default_idPrimaryIndex;
    private static final int default_nNumInstances;

    private BobTable theTable;

    /**
     * Builds a throwaway BobTable so that the cached defaults come from the generated class
     * itself; both numeric setters compare against them.
     */
    static
    {
        BobTable defaultTable = new BobTable();
        default_idPrimaryIndex = defaultTable.getIdPrimaryIndex();
        default_nNumInstances = defaultTable.getNNumInstances();
    }

    public BSVWTableCbImpl()
    {
        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "new BSVWTableCbImpl", null, null, null);
        theTable = new BobTable();
    }

    public BSVWTableCbImpl(BobTable aTable)
    {
        if (sE1Logger.isDebug())
            sE1Logger.debug(25, "new BSVWTableCbImpl(Bob_Table)", null, null, null);
        // Keeps the caller's reference, so later setter calls change the caller's BobTable too.
        theTable = aTable;
    }

    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IBSVWTable", this);
    }

    /**
     * @see ICastorWrapper#getCastorObject()
     */
    public Object getCastorObject()
    {
        return theTable;
    }

    /**
     * @see IBSVWTable#getIdPrimaryIndex()
     */
    public long getIdPrimaryIndex()
    {
        return theTable.getIdPrimaryIndex();
    }

    /**
     * @see IBSVWTable#setIdPrimaryIndex(UnsignedInt)
     */
    public void setIdPrimaryIndex(UnsignedInt id)
    {
        // Passing the default id leaves the field null instead of holding that number; any other
        // id is stored as a long.
        if (default_idPrimaryIndex != id.toLong())
            theTable.setIdPrimaryIndex(id.toLong());
        else
            theTable.setIdPrimaryIndex(null);
    }

    /**
     * @see IBSVWTable#getNNumInstances()
     */
    public int getNNumInstances()
    {
        return theTable.getNNumInstances();
    }

    /**
     * @see IBSVWTable#setNNumInstances(UnsignedShort)
     */
    public void setNNumInstances(UnsignedShort aNum)
    {
        // Passing the default count clears the field to null; any other count is stored as an int.
        if (default_nNumInstances != aNum.toInt())
            theTable.setNNumInstances(aNum.toInt());
        else
            theTable.setNNumInstances(null);
    }

    /**
     * @see IBSVWTable#getSzTable()
     */
    public NID getSzTable()
    {
        return NID.createNIDNoThrow(theTable.getSzTable());
    }

    /**
     * @see IBSVWTable#setSzTable(NID)
     */
    public void setSzTable(NID aTable)
    {
        // aTable must not be null, since toString is called on it directly.
        theTable.setSzTable(aTable.toString());
    }
}
