/*
 * Adapts a generated RDADest object to IRDADestination, covering section and object IDs, a
 * flat-file flag and path, a table name and an operation. A static block reads the defaults of a
 * freshly built RDADest. The setters for object ID, flat-file flag and operation clear the field
 * to null whenever the new value equals that default, so only non-default values stay set on the
 * generated object. Blank table names and paths are likewise stored as null. getOperationID maps
 * an unset operation back to the default label.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.rda.IRDADestination;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDADest;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class RDADestinationCbImpl implements IRDADestination, ICastorWrapper {
    /**
     * Logger instance.
     */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDADestinationCbImpl.class.getName());

    /* Static fields containing the default values */
    private static final UnsignedInt default_objectID;
    /**
     * Captured from a new RDADest so that the setters can tell when a value may be left unset.
     */
    private static final boolean default_flatFileFlag;
    private static final String default_operation;

    static {
        // The defaults come from whatever the generated class initialises. getOperation() must be
        // non-null on a new instance, or the static initializer throws and the class cannot be
        // used.
        RDADest temp = new RDADest();
        default_objectID = new UnsignedInt(temp.getObjectID());
        default_flatFileFlag = temp.isFlatFileFlag();
        default_operation = temp.getOperation().toString();
    }

    private RDADest thisRDADestination;

    /**
     * Constructor.
     */
    public RDADestinationCbImpl() {
        this(new RDADest());
    }

    /**
     * Constructor.
     *
     * @param destination
     *            Castor generated JAXB object
     */
    public RDADestinationCbImpl(RDADest destination) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new RDADestinationCbImpl(RDADest)", null, null, null);
        }
        // The reference is kept as given, not copied. Setters change the caller's RDADest, and
        // getCastorObject returns that same instance.
        thisRDADestination = destination;
    }

    @Override
    public UnsignedInt getSectionID() {
        return new UnsignedInt(thisRDADestination.getSectionID());
    }

    @Override
    public void setSectionID(UnsignedInt ui) {
        thisRDADestination.setSectionID(ui.toLong());
    }

    @Override
    public UnsignedInt getObjectID() {
        return new UnsignedInt(thisRDADestination.getObjectID());
    }

    @Override
    public void setObjectID(UnsignedInt ui) {
        thisRDADestination.setObjectID(ui.toLong());
        // The value is written first and then cleared when it equals the default, which leaves the
        // field unset for default values. For example, passing a value equal to default_objectID
        // stores null.
        if (default_objectID.equals(ui)) {
            thisRDADestination.setObjectID(null);
        }
    }

    @Override
    public boolean isFlatFile() {
        return thisRDADestination.isFlatFileFlag();
    }

    @Override
    public void setFlatFile(boolean flatFile) {
        thisRDADestination.setFlatFileFlag(flatFile);
        // The same pattern as setObjectID: writing the default flag leaves the field null, and
        // writing the other value stores it.
        if (default_flatFileFlag == flatFile) {
            thisRDADestination.setFlatFileFlag(null);
        }
    }

    @Override
    public NID getTableName() {
        // An absent name is returned as null rather than passed to NID.createNIDNoThrow.
        if (null == thisRDADestination.getTableName()) {
            return null;
        }
        return NID.createNIDNoThrow(thisRDADestination.getTableName());
    }

    @Override
    public void setTableName(NID tableName) {
        // Null, empty and whitespace-only names all clear the field. For example, a NID whose text
        // is "  " stores null, and getTableName then returns null.
        if (null == tableName || tableName.toString().trim().length() == 0) {
            thisRDADestination.setTableName(null);
        } else {
            thisRDADestination.setTableName(tableName.toString());
        }
    }

    @Override
    public RDAOperation getOperationID() {
        // An unset operation reads as the default label captured at class load. This matches
        // setOperationID, which clears the field when it is given the default.
        if (null == thisRDADestination.getOperation()) {
            return RDAOperation.getEnumFromLabel(default_operation);
        } else {
            return RDAOperation.getEnumFromLabel(thisRDADestination.getOperation().toString());
        }
    }

    @Override
    public void setOperationID(RDAOperation type) {
        // The operation is compared by label, so type must be non-null because toString is called
        // on it.
        if (default_operation.equals(type.toString())) {
            thisRDADestination.setOperation(null);
        } else {
            thisRDADestination.setOperation(type.toString());
        }
    }

    @Override
    public String getFlatFilePath() {
        return thisRDADestination.getFlatFilePath();
    }

    @Override
    public void setFlatFilePath(String s) {
        // Calling toString on a String returns the same String. As with setTableName, null or
        // whitespace-only paths are stored as null.
        if (null == s || s.toString().trim().length() == 0) {
            thisRDADestination.setFlatFilePath(null);
        } else {
            thisRDADestination.setFlatFilePath(s);
        }
    }

    @Override
    public IRDARecord.RDARecordType getRecordType() {
        return IRDARecord.RDARecordType.RDADEST;
    }

    @Override
    public IRDARecordKey getKeyInfo() {
        // Elements 1 and 2 read the current section and object IDs on each call, and elements 3
        // and 4 are always zero.
        return new IRDARecordKey() {

            @Override
            public UnsignedInt getKeyElement1() {
                return getSectionID();
            }

            @Override
            public UnsignedInt getKeyElement2() {
                return getObjectID();
            }

            @Override
            public UnsignedShort getKeyElement3() {
                return UnsignedShort.ZERO_VALUE;
            }

            @Override
            public UnsignedInt getKeyElement4() {
                return UnsignedInt.ZERO_VALUE;
            }
        };
    }

  @Override
  public Object getCastorObject() {
    return thisRDADestination;
  }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("IRDADestination", this);
    }
}
