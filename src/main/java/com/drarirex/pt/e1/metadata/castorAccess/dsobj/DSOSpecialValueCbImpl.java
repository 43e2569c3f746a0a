/*
 * Adapts a DSOBJType that carries a DSOBJSpecialValue to the DSOSpecialValue interface. The data
 * is converted between SpecialValueData and a string. The type is converted between
 * SpecialValueType and the short number kept in NType. Both constructors ensure that the
 * special-value part exists before any accessor reads it.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOSpecialValue;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.SpecialValueData;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJSpecialValue;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOSpecialValueCbImpl implements DSOSpecialValue,
       ICastorWrapper {

    private DSOBJType mCastorObject;

    public DSOSpecialValueCbImpl() {
        mCastorObject = new DSOBJType();
        mCastorObject.setDSOBJSpecialValue(new DSOBJSpecialValue());
    }

    /**
     * Rejecting a missing special-value part here keeps every accessor from failing on a missing
     * record.
     */
    public DSOSpecialValueCbImpl(DSOBJType jaxbObject) {
        if (jaxbObject == null || jaxbObject.getDSOBJSpecialValue() == null) {
            throw new IllegalArgumentException("DSOBJ must contain DSOBJSpecialValue");
        }
        this.mCastorObject = jaxbObject;
    }

    public SpecialValueData getData() {
        // Whatever string is stored, including null, is wrapped in a new SpecialValueData.
        return new SpecialValueData(this.mCastorObject.getDSOBJSpecialValue().getData());
    }

    public void setData(SpecialValueData aValue) {
        // A null value, or one whose string form is empty, is stored as null rather than as an
        // empty string. For example, a value whose toString returns "" leaves the data null.
        String dataString = null;
        if(aValue != null && aValue.toString().length() > 0) {
            dataString = aValue.toString();
        }
        this.mCastorObject.getDSOBJSpecialValue().setData(dataString);
    }

    public SpecialValueType getType() {
        // The stored short is mapped back to the enum through getEnumFromNum, the reverse of
        // toShort in setType.
        return SpecialValueType.getEnumFromNum(this.mCastorObject.getDSOBJSpecialValue().getNType());
    }

    public void setType(SpecialValueType aValue) {
        // A null type fails here, because toShort is called on it.
        this.mCastorObject.getDSOBJSpecialValue().setNType(aValue.toShort());
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.SPCLVAL;
    }

    public Object getCastorObject() {
        return this.mCastorObject.getDSOBJSpecialValue();
    }

    public String toString() {
        return ReflectionBasedToStringHelper.toString("DSOSpecialValue", this);
    }
}
