/*
 * Adapts a DSOBJType that carries a DSOBJReportSection to the DSOReportSection interface. The
 * section ID is exchanged as UnsignedInt and kept as a long on the inner record. Both constructors
 * guarantee that the report-section part is present, and every accessor depends on this.
 * getDSOType always reports REPORTSECTION.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOReportSection;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportSection;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOReportSectionCbImpl implements DSOReportSection, ICastorWrapper  {

    private DSOBJType mCastorObject;

    /**
     * Starts from an empty DSOBJType with a new section record, so that setSectionID has a record
     * to write into.
     */
    public DSOReportSectionCbImpl() {
        mCastorObject = new DSOBJType();
        mCastorObject.setDSOBJReportSection(new DSOBJReportSection());
    }

    public DSOReportSectionCbImpl(DSOBJType jaxbObject) {
        // An object without the report-section part is rejected here rather than failing later in
        // the accessors.
        if (jaxbObject == null || jaxbObject.getDSOBJReportSection() == null) {
            throw new IllegalArgumentException("DSOBJ must contain DSOBJReportSection");
        }
        this.mCastorObject = jaxbObject;
    }

    @Override
    public UnsignedInt getSectionID() {
        return new UnsignedInt(this.mCastorObject.getDSOBJReportSection().getIdSection());
    }

    @Override
    public void setSectionID(UnsignedInt aValue) {
        this.mCastorObject.getDSOBJReportSection().setIdSection(aValue.toLong());
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return DataStructObject.DataStructObjectRecordType.REPORTSECTION;
    }

    /**
     * Returns the inner section record, not the enclosing DSOBJType.
     */
    public Object getCastorObject() {
        return mCastorObject.getDSOBJReportSection();
    }

    public String toString() {
        return ReflectionBasedToStringHelper.toString("DSOReportSection", this);
    }
}
