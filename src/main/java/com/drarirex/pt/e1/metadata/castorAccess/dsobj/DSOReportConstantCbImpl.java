/*
 * Adapts a DSOBJType that carries a DSOBJReportConstant to the DSOReportConstant interface.
 * Callers read and write section and constant IDs as UnsignedInt, while the values are kept as
 * longs on the inner report-constant record. Both constructors leave the wrapper holding a
 * report-constant part that is not null, and every accessor relies on that. getDSOType always
 * reports REPORTCONST.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOReportConstant;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportConstant;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOReportConstantCbImpl implements DSOReportConstant,
        ICastorWrapper {

    private DSOBJType mCastorObject;

    /**
     * Builds an empty DSOBJType and attaches a fresh report-constant record, so that the setters
     * have a record to write into.
     */
    public DSOReportConstantCbImpl() {
        mCastorObject = new DSOBJType();
        mCastorObject.setDSOBJReportConstant(new DSOBJReportConstant());
    }

    public DSOReportConstantCbImpl(DSOBJType jaxbObject) {
        // Checking for the report-constant part here stops the accessors from failing later on a
        // missing record.
        if (jaxbObject == null || jaxbObject.getDSOBJReportConstant() == null) {
            throw new IllegalArgumentException("DSOBJ must contain DSOBJReportConstant");
        }
        mCastorObject = jaxbObject;
    }

    public UnsignedInt getSectionID() {
        return new UnsignedInt(this.mCastorObject.getDSOBJReportConstant().getIdSection());
    }

    public void setSectionID(UnsignedInt sectionid) {
        // The value is stored as the long from toLong, so a null argument fails at this point.
        this.mCastorObject.getDSOBJReportConstant().setIdSection(sectionid.toLong());
    }

    @Override
    public UnsignedInt getConstantID() {
        return new UnsignedInt(this.mCastorObject.getDSOBJReportConstant().getIdConstant());
    }

    @Override
    public void setConstantID(UnsignedInt aValue) {
        this.mCastorObject.getDSOBJReportConstant().setIdConstant(aValue.toLong());
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.REPORTCONST;
    }

    /**
     * Hands out only the inner report-constant record, not the enclosing DSOBJType.
     */
    public Object getCastorObject() {
        return mCastorObject.getDSOBJReportConstant();
    }

    public String toString() {
        return ReflectionBasedToStringHelper.toString("DSOReportConstant", this);
    }

}
