/*
 * Abstract base for IF, WHILE and else-if records, all backed by one generated GBRCRIT type and
 * told apart by its type string. The nested GBRCritRecordFactory chooses the subclass by that
 * string when wrapping; each subclass supplies createGBRRecordCbImpl. Every instance owns a
 * CriteriaHeaderCbImpl over the record's CREHEADER, built in the constructors, plus getters and
 * setters for the criteria description.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.ICriteriaHeader;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRCriteria;
import com.drarirex.pt.e1.metadata.castorAccess.CriteriaHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.CREHEADER;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCRIT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public abstract class GBRCriteriaCbImpl extends GBRRecordCbImpl implements IGBRCriteria {
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRCriteriaCbImpl.class.getName());

    /**
     * Type string of a freshly built GBRCRIT; setRecordType stores null in place of this exact
     * object.
     */
    private static final String default_RecType = new GBRCRIT().getType();

    /**
     * Matching when wrapping ignores case, and both ELSEIF and "Else if" lead to GBRElseIfCbImpl;
     * GBRElseIfCbImpl creates new records with SC_ELSE_IF.
     */
    protected static final String SC_IF = "IF";
    protected static final String SC_WHILE = "WHILE";
    protected static final String SC_ELSEIF = "ELSEIF";
    protected static final String SC_ELSE_IF = "Else if";

    private GBRCRIT thisGBRCRIT;

    private ICriteriaHeader headerObj;

    /**
     * Factory object used to encapsulate the differences required to spawn GBRIfCbImpl, GBRWhileCbImpl and GBRElseIfCbImpl objects.
     *
     * The wrapper class is chosen by the type attribute of the wrapped record.
     */
    protected static abstract class GBRCritRecordFactory implements ICastorGBRRecordFactory {

        @Override
        public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecordBase sourceObject) {
            // The cast throws ClassCastException for any record that is not a GBRCRIT.
            GBRCRIT ingestedObject = (GBRCRIT) sourceObject;

            // Any other type is rejected.
            if (SC_IF.equalsIgnoreCase(ingestedObject.getType())) {
                return new GBRIfCbImpl(sourceObject);
            } else if (SC_WHILE.equalsIgnoreCase(ingestedObject.getType())) {
                return new GBRWhileCbImpl(sourceObject);
            } else if (SC_ELSEIF.equalsIgnoreCase(ingestedObject.getType())
                    || SC_ELSE_IF.equalsIgnoreCase(ingestedObject.getType())) {
                return new GBRElseIfCbImpl(sourceObject);
            } else {
                // A null type also ends here, because equalsIgnoreCase(null) is false; any
                // unmatched type, such as "For", throws an Error rather than an Exception.
                throw new Error("Unsupported criteria object type: " + ingestedObject.getType() );
            }
        }

        @Override
        public GBRRecordBuilder createMetadataBuilder() {
            return new GBRCriteriaBuilderCbImpl();
        }
    }

    /**
     * The type and a fresh CREHEADER are set on the new record before the header wrapper is built,
     * so the wrapper has a header object to wrap.
     */
    protected GBRCriteriaCbImpl(String strRecType) {
        this.thisGBRCRIT = new GBRCRIT();
        this.setRecordType(strRecType);
        CREHEADER aCREHEADER = new CREHEADER();
        thisGBRCRIT.setCREHEADER(aCREHEADER);
        this.headerObj = new CriteriaHeaderCbImpl(thisGBRCRIT.getCREHEADER());
    }

    protected GBRCriteriaCbImpl(GBRRecordBase castorRecordSpec) {
        // Wrap the contained GBRCRIT object in this object.
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(
                25,
                "new GBRCriteriaCbImpl(GBRCRIT)",
                null,
                null,
                null
            );
        }
        this.thisGBRCRIT = (GBRCRIT) castorRecordSpec;
        // Wraps whatever CREHEADER the adopted record carries.
        this.headerObj = new CriteriaHeaderCbImpl(thisGBRCRIT.getCREHEADER());
    }

    private void setRecordType(String aValue) {
        // Compared by reference, not equals, so null is stored only when aValue is the very String
        // object held in default_RecType.
        if (GBRCriteriaCbImpl.default_RecType != aValue) {
            thisGBRCRIT.setType(aValue);
        } else {
            thisGBRCRIT.setType( (String) null);
        }
    }

    @Override
    public ICriteriaHeader getCriteriaHeaderObj() {
        // Returns the wrapper built at construction; it is not rebuilt from the record.
        return this.headerObj;
    }

    @Override
    public String getCriteriaDescription() {
        return thisGBRCRIT.getLpszCritDesc();
    }

    @Override
    public void setCriteriaDescription(String lpszFuncDesc) {
        thisGBRCRIT.setLpszCritDesc(lpszFuncDesc);
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString(IGBRCriteria.class.getSimpleName(), this);
    }

    @Override
    protected GBRRecordBase getRecordBase() {
        return thisGBRCRIT;
    }
}
