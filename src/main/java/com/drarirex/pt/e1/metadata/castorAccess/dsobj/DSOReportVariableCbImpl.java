package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOReportVariable;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJReportVariableType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ObjectFactory;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import jakarta.xml.bind.JAXBElement;

/**
 * Serves both REPORTVAR and PREVREPORTVAR records, which share DSOBJReportVariableType; mType
 * records which DSOBJType slot is in use.
 */
public class DSOReportVariableCbImpl implements DSOReportVariable,
        ICastorWrapper {

    private DSOBJType mCastorObject;
    private DataStructObject.DataStructObjectRecordType mType;

    // Either the DSOBJReportVariable or the DSOBJPrevReportVariable held
    // in mCastorObject.
    private DSOBJReportVariableType mCastorRepVar;

    /**
     * This constructor is to be used for creation of a new object.  We must
     * generate the correct castor object based on the type.
     *
     * @param type REPORTVAR or PREVREPORTVAR
     */
    public DSOReportVariableCbImpl(DataStructObject.DataStructObjectRecordType type) {
        mType = type;
        mCastorObject = new DSOBJType();
        // Only REPORTVAR and PREVREPORTVAR are accepted; any other type, including null, throws
        // before the object can be used.
        if (type == DataStructObject.DataStructObjectRecordType.REPORTVAR) {
            mCastorObject.setDSOBJReportVariable(new DSOBJReportVariableType());
            mCastorRepVar = mCastorObject.getDSOBJReportVariable();
        } else if (type == DataStructObject.DataStructObjectRecordType.PREVREPORTVAR) {
            mCastorObject.setDSOBJPrevReportVariable(new DSOBJReportVariableType());
            mCastorRepVar = mCastorObject.getDSOBJPrevReportVariable();
        } else {
            throw new IllegalArgumentException("DSOReportVariableCbImpl does not support the type, " + type);
        }
    }

    /**
     * This constructor is to be used for wrapping existing objects.  We do not
     * need to know the type in this case, as we can determine it from
     * the passed in jaxbObject.
     *
     * @param jaxbObject the object to wrap
     */
    public DSOReportVariableCbImpl(DSOBJType jaxbObject) {
        // A null argument is rejected with the same message as a missing variable, but a non-null
        // DSOBJType with neither child is reported separately below.
        if (jaxbObject == null) {
            throw new IllegalArgumentException("DSOBJ must contain DSOBJReportVariable");
        }
        this.mCastorObject = jaxbObject;
        // The type is taken from whichever of the two variables is non-null.
        if (this.mCastorObject.getDSOBJReportVariable() != null) {
            mType = DataStructObject.DataStructObjectRecordType.REPORTVAR;
            mCastorRepVar = this.mCastorObject.getDSOBJReportVariable();
        } else if (this.mCastorObject.getDSOBJPrevReportVariable() != null) {
            mType = DataStructObject.DataStructObjectRecordType.PREVREPORTVAR;
            mCastorRepVar = this.mCastorObject.getDSOBJPrevReportVariable();
        } else {
            throw new IllegalArgumentException("Unknown castor object passed to this method.");
        }
    }

    @Override
    public UnsignedInt getSectionID() {
        // Section and variable IDs go through mCastorRepVar, so they hit whichever child was
        // chosen at construction.
        return new UnsignedInt(this.mCastorRepVar.getIdSection());
    }

    @Override
    public void setSectionID(UnsignedInt aValue) {
        this.mCastorRepVar.setIdSection(aValue.toLong());
    }

    public UnsignedInt getVariableID() {
        return new UnsignedInt(this.mCastorRepVar.getIdVariable());
    }

    public void setVariableID(UnsignedInt aValue) {
        this.mCastorRepVar.setIdVariable(aValue.toLong());
    }

    /**
     * Unlike the other wrappers, this returns a JAXBElement, because both kinds share one Java
     * type and only the element name tells them apart when marshalled. A fresh element is built on
     * each call around the current child.
     */
    public Object getCastorObject() {
    	JAXBElement element = null;
    	if(mType == DataStructObject.DataStructObjectRecordType.REPORTVAR) {
    		element = new ObjectFactory().createDSOBJReportVariable(mCastorObject.getDSOBJReportVariable());
    	} else if (mType == DataStructObject.DataStructObjectRecordType.PREVREPORTVAR) {
    		element = new ObjectFactory().createDSOBJPrevReportVariable(mCastorObject.getDSOBJPrevReportVariable());
    	}
        return element;
    }

    public DataStructObject.DataStructObjectRecordType getDSOType() {
        return mType;
    }

    public String toString() {
        return ReflectionBasedToStringHelper.toString("DSOReportVariable of type " + this.mType, this);
    }
}
