/*
 * Wraps the expression record of a data-structure object, a DSOBJExpression inside a DSOBJType,
 * whose header is exposed through a separate ExpressionHeaderCbImpl. The default constructor and
 * setData attach the header wrapper's own castor object to the record, and the other constructor
 * builds the wrapper from the header already in the record. The result data type is stored as an
 * EVDT and converted to and from JdeEVDT through its string value. getCastorObject hands out the
 * inner DSOBJExpression, not the DSOBJType around it.
 */
package com.drarirex.pt.e1.metadata.castorAccess.dsobj;

import com.drarirex.pt.e1.base.metadata.dsobj.DSOExpression;
import com.drarirex.pt.e1.base.metadata.dsobj.DataStructObject;
import com.drarirex.pt.e1.base.metadata.dsobj.ExpressionHeader;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpression;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJExpressionHeader;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.EVDT;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class DSOExpressionCbImpl
    implements DSOExpression
             , ICastorWrapper
{

    private DSOBJType mCastorObject;
    /**
     * Header wrapper for the record's header; the constructors and setData keep it in step with
     * the record.
     */
    private ExpressionHeaderCbImpl mExpressionHeader;

    /** Create a new Expression record from scratch */
    public DSOExpressionCbImpl()
    {
        this.mCastorObject =  new DSOBJType();
        this.mCastorObject.setDSOBJExpression(new DSOBJExpression());
        this.mExpressionHeader = new ExpressionHeaderCbImpl();
        // The header wrapper's own object is attached rather than a fresh header, so edits made
        // through getData() land in this record.
        this.mCastorObject.getDSOBJExpression().setDSOBJExpressionHeader((DSOBJExpressionHeader)mExpressionHeader.getCastorObject());
    }

    /** Create a new Expression record using an existing Castor object.
     * The Castor must have an Expression record. */
    public DSOExpressionCbImpl(final DSOBJType aDsobj)
    {
        if(aDsobj==null || aDsobj.getDSOBJExpression()==null)
        {
            throw new java.lang.IllegalArgumentException("DSOBJ must contain DSOBJExpression");
        }
        // The caller's object is kept by reference, not copied, so every setter writes into it.
        this.mCastorObject = aDsobj;
        this.mExpressionHeader = new ExpressionHeaderCbImpl(this.mCastorObject.getDSOBJExpression().getDSOBJExpressionHeader());
    }

    // Section 1: methods from DSOExpression
    @Override
    public JdeEVDT getResultDataType() {
        return JdeEVDT.getEnumFromLabel(this.mCastorObject.getDSOBJExpression().getIdEVDT().value());
    }
    @Override
    public void setResultDataType(JdeEVDT aEVDT) {
        // The JdeEVDT's toString must be a value that EVDT.fromValue accepts; getResultDataType
        // reverses this through value() and getEnumFromLabel.
        this.mCastorObject.getDSOBJExpression().setIdEVDT(EVDT.fromValue(aEVDT.toString()));
    }
    @Override
    public ExpressionHeader getData() {
        return this.mExpressionHeader;
    }
    public void setData(ExpressionHeader aExpressionHeader) {
        // The given header replaces the old one and is linked into the record.
        this.mExpressionHeader = (ExpressionHeaderCbImpl) aExpressionHeader;
        this.mCastorObject.getDSOBJExpression().setDSOBJExpressionHeader((DSOBJExpressionHeader)this.mExpressionHeader.getCastorObject());
    }
    // end of methods from DSOExpression

    // Section 2: methods from ICastorWrapper
    @Override
    public Object getCastorObject()
    {
        return this.mCastorObject.getDSOBJExpression();
    }

    @Override
    public DataStructObject.DataStructObjectRecordType getDSOType()
    {
        return DataStructObject.DataStructObjectRecordType.EXPRESSION;
    }

    @Override
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("DSOExpression", this);
    }
}
