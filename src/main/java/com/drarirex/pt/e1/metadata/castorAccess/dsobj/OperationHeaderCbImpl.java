/*
 * Adapts a Castor-generated DSOBJOperationHeader to the OperationHeader interface. The constructor
 * makes sure the header has an argument collection, then wraps each raw DSOBJCalcArgument in a
 * CalcArgumentCbImpl. It keeps those wrappers, together with the raw list, in an
 * AggregateCollection that getArguments returns. Operation type and return data type are converted
 * between their typed forms and the string or EVDT values the record stores.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.OperationHeader;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.OperationHeaderType;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJCalcArgument;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJOperationHeader;
import com.drarirex.pt.e1.metadata.castorAccess.generated.EVDT;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Version of OperationHeader implemented as a wrapper for the Castor object
 * DSOBJOperationHeader.
 */

public class OperationHeaderCbImpl implements OperationHeader, ICastorWrapper
{
    /**
     * E1Logger for this class
     */
    private static final E1Logger sE1Logger = JdeLog
            .getE1Logger(OperationHeaderCbImpl.class.getName());
    private DSOBJOperationHeader castorObject;
    /**
     * Built once in the constructor from the wrapper list and the record's raw argument list, and
     * returned as is by getArguments.
     */
    private AggregateCollection aggregatedArguments;

    public OperationHeaderCbImpl()
    {
        this(new DSOBJOperationHeader());
    }

    public OperationHeaderCbImpl(DSOBJOperationHeader obj)
    {
        if (obj == null)
        {
            throw new IllegalArgumentException("DSOBJOperationHeader can not be null");
        }

        castorObject = obj;

        // Create the CalcArgument wrapper class objects

        ArrayList aList = new ArrayList();

        // A header without arguments gets an empty collection, so the getDSOBJCalcArgument call
        // below has a list to read.
        if (null == castorObject.getArgumentCollection())
        {
        	DSOBJOperationHeader.ArgumentCollection arColl = new DSOBJOperationHeader.ArgumentCollection();
            castorObject.setArgumentCollection(arColl);
        }
        // This AggregateCollection will add the auto created arrays from the castor object
        aggregatedArguments = new AggregateCollection(CalcArgumentCbImpl.class, aList, castorObject
                .getArgumentCollection().getDSOBJCalcArgument());

        if (null != castorObject && null != castorObject.getArgumentCollection())
        {
            if (sE1Logger.isDebug())
            {
                sE1Logger.debug(25, "populating DataStructObject Arguments in wrapper classes", null, null, null);
            }

            // Wraps the raw arguments, in order, into aList, the list already passed to the
            // AggregateCollection above; an empty argument list leaves aList empty.
            for (Iterator i = castorObject.getArgumentCollection().getDSOBJCalcArgument().iterator(); i
                    .hasNext();)
            {
                aList.add(new CalcArgumentCbImpl((DSOBJCalcArgument) i.next()));
            }
        }
    }

    public OperationHeaderType getOperationType()
    {
        return new OperationHeaderType(castorObject.getSzOperationType());
    }

    public void setOperationType(OperationHeaderType opType)
    {
        castorObject.setSzOperationType(opType.toString());
    }

    public JdeEVDT getReturnDataType()
    {
        // Maps the stored EVDT to JdeEVDT through the EVDT's string value.
        return JdeEVDT.getEnumFromLabel(castorObject.getIdReturnDataType().value());
    }

    public void setReturnDataType(JdeEVDT type)
    {
        // The reverse conversion goes through the JdeEVDT's string form.
        castorObject.setIdReturnDataType(EVDT.fromValue(type.toString()));
    }

    public Collection getArguments()
    {
        return aggregatedArguments;
    }

    public Object getCastorObject()
    {
        // Returns the whole header record, unlike DSOVariableCbImpl, which returns the object
        // nested inside its record.
        return castorObject;
    }

}
