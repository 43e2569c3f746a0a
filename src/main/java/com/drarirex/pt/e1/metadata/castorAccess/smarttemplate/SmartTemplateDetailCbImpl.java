/*
 * Wraps one generated Castor SmartTemplateDetail and converts between its raw fields (longs,
 * strings, Boolean flags, enum labels) and the typed values callers use (UnsignedInt, NID,
 * Literal, DataItem, SmartFieldsParamType). The static initializer reads the field defaults from a
 * throwaway Castor object, and the setters for sequence number, system value, both flags and
 * template type store null when given that default. Getters build a fresh wrapper value from the
 * stored field on each call. SmartTemplateHeaderCbImpl creates instances around already
 * unmarshalled Castor details through the second constructor, and getCastorObject hands the
 * wrapped object back to the marshalling code.
 */
package com.drarirex.pt.e1.metadata.castorAccess.smarttemplate;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.smarttemplate.ISmartTemplateDetail;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.generated.SmartTemplateDetail;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Encent Smart Template Detail. This class wraps the Castor object for a Smart Template Detail.
 */
public class SmartTemplateDetailCbImpl implements ISmartTemplateDetail,
                                                  ICastorWrapper {

    private static final E1Logger sE1Logger
     = JdeLog.getE1Logger(SmartTemplateDetailCbImpl.class.getName());
    /**
     * Set in the static block near the end of the class; used only to decide whether a setter
     * stores its value or null.
     */
    private static final UnsignedInt defaultSequenceNumber;
    private static final boolean defaultRequiredParameterFieldFlag;
    private static final boolean defaultReturnValue;
    private static final SmartFieldsParamType defaultSmartTemplateType;
    private static final UnsignedInt defaultSystemValue;
    /**
     * The single Castor object that every getter and setter reads and writes; it is also what
     * getCastorObject returns.
     */
    private SmartTemplateDetail theSmartTemplateDetail;

    public SmartTemplateDetailCbImpl() {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25,
             "new SmartTemplateDetailCbImpl", null, null, null);

        }
        // A fresh Castor object starts with the same field values the static block records as
        // defaults.
        theSmartTemplateDetail = new SmartTemplateDetail();

    }

    /**
     * Keeps the given instance itself rather than a copy, so setter calls change the caller's
     * object, including a detail held in a header's Castor list.
     */
    public SmartTemplateDetailCbImpl(SmartTemplateDetail aSmartTemplateDetail) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25,
             "new SmartTemplateDetailCbImpl", null, null, null);

        }
        theSmartTemplateDetail = aSmartTemplateDetail;

    }

    public void setSequenceNumber(UnsignedInt aUnsignedInt) {
        if (null != aUnsignedInt) {
            /*
             *  If they set it back to the default value, then set it back to
             *  null to that's its not marshaled.
             */
            if (!defaultSequenceNumber.equals(aUnsignedInt)) {
                // Any value not equal to the default is stored as a long, while a value equal to
                // the default clears the field instead.
                theSmartTemplateDetail.setSequenceNumber(aUnsignedInt.toLong());

            }
            else {
                theSmartTemplateDetail.setSequenceNumber(null);

            }
        }
        else {

            // A null argument is rejected here, whereas the NID setters for table name and named
            // mapping alias accept null.
            throw new java.lang.IllegalArgumentException
            ("null is invalid for uSequenceNumber - we treat this "
             + "attribute as primitive type");

        }

    }

    public UnsignedInt getSequenceNumber() {
        // Builds a new UnsignedInt from whatever the Castor field currently holds on each call.
        return new UnsignedInt(theSmartTemplateDetail.getSequenceNumber());

    }

    public void setRequiredParameterFieldFlag
    (boolean aRequiredParameterFieldFlag) {
        // A flag equal to the Castor default clears the field. For example, if the default is
        // false, passing true stores true and passing false stores null.
        if (aRequiredParameterFieldFlag != defaultRequiredParameterFieldFlag) {
            /*
             *  If they set it back to the default value, then set it back to
             *  null to that's its not marshaled.
             */
            theSmartTemplateDetail.setRequiredParameterFieldFlag
            (aRequiredParameterFieldFlag);

        }
        else {
            theSmartTemplateDetail.setRequiredParameterFieldFlag(null);

        }

    }

    public boolean getRequiredParameterFieldFlag() {
        return theSmartTemplateDetail.isRequiredParameterFieldFlag();

    }

    /**
     * Unlike setTableName and setNamedMappingDDAlias, this setter rejects null instead of clearing
     * the field.
     */
    public void setDataDictionaryAlias(NID aDataDictionaryAlias) {
        if (aDataDictionaryAlias != null) {
            theSmartTemplateDetail.setDataDictionaryAlias
             (aDataDictionaryAlias.toString());

        }
        else {

            throw new java.lang.IllegalArgumentException
            ("szDDAlias should not be null");

        }

    }

    public NID getDataDictionaryAlias() {

        // The stored alias is converted with toString before being parsed into an NID.
        return NID.createNIDNoThrow(theSmartTemplateDetail.getDataDictionaryAlias
                                    ().toString());

    }

    public void setReturnValueFlag(boolean aReturnValueFlag) {
        if (aReturnValueFlag != defaultReturnValue) {
            theSmartTemplateDetail.setReturnValueFlag(aReturnValueFlag);

        }
        else {
            theSmartTemplateDetail.setReturnValueFlag(null);

        }

    }

    public boolean getReturnValueFlag() {
        return theSmartTemplateDetail.isReturnValueFlag();

    }

    public void setSmartTemplateType(SmartFieldsParamType aSmartTemplateType) {
        // Uses reference comparison against the cached default constant. Both null and the default
        // clear the field.
        if (aSmartTemplateType != defaultSmartTemplateType
            && aSmartTemplateType != null) {
            theSmartTemplateDetail.setSmartTemplateType
             (aSmartTemplateType.toString());

        }
        else {
            theSmartTemplateDetail.setSmartTemplateType(null);

        }

    }

    public SmartFieldsParamType getSmartTemplateType() {
        // Converts the stored label back through getEnumFromLabel, the same conversion the static
        // block uses to compute the default.
        return SmartFieldsParamType.getEnumFromLabel
               (theSmartTemplateDetail.getSmartTemplateType().toString());

    }

    public void setLiteral(Literal aLiteral) {
        // A null literal and an empty one are treated alike: both clear the field, so getLiteral
        // later returns null instead of an empty Literal.
        if (null != aLiteral && aLiteral.toString().length() > 0) {
            theSmartTemplateDetail.setLiteral(aLiteral.toString());

        }
        else {
            theSmartTemplateDetail.setLiteral(null);

        }

    }

    public Literal getLiteral() {
        if (theSmartTemplateDetail.getLiteral() != null) {
            return new Literal(theSmartTemplateDetail.getLiteral().toString());

        }
        else {
            return null;

        }

    }

    /**
     * Null clears the table name instead of throwing.
     */
    public void setTableName(NID aTableName) {
        if (null != aTableName) {
            theSmartTemplateDetail.setTableName(aTableName.toString());

        }
        else {
            theSmartTemplateDetail.setTableName(null);

        }

    }

    public NID getTableName() {

        return NID.createNIDNoThrow(theSmartTemplateDetail.getTableName());

    }

    public void setNamedMappingDDAlias(NID aNMDDAlias) {
        if (null != aNMDDAlias) {
            theSmartTemplateDetail.setNamedMappingDDAlias(aNMDDAlias.toString());

        }
        else {
            theSmartTemplateDetail.setNamedMappingDDAlias(null);

        }

    }

    public NID getNamedMappingDDAlias() {

        return NID.createNIDNoThrow(theSmartTemplateDetail
                                    .getNamedMappingDDAlias());

    }

    /**
     * A null or empty item clears the field, so empty text is never stored.
     */
    public void setDataStructureDDAliasOrComment(DataItem anSmartTemplateDetail) {
        if (null != anSmartTemplateDetail
            && anSmartTemplateDetail.toString().length() > 0) {
            theSmartTemplateDetail.setDataStructureDDAliasOrComment
             (anSmartTemplateDetail.toString());

        }
        else {
            theSmartTemplateDetail.setDataStructureDDAliasOrComment(null);

        }

    }

    public DataItem getDataStructureDDAliasOrComment() {
        // Always returns a new DataItem, built from whatever string is stored, including null
        // after the field has been cleared.
        return new DataItem(theSmartTemplateDetail
                            .getDataStructureDDAliasOrComment());

    }

    public void setSystemValue(UnsignedInt aUnsignedInt) {
        if (null != aUnsignedInt) {
            /*
             *  If they set it back to the default value, then set it back to
             *  null to that's its not marshaled.
             */
            if (!defaultSystemValue.equals(aUnsignedInt)) {
                // Same default-to-null rule as setSequenceNumber: a value equal to the default
                // system value clears the field.
                theSmartTemplateDetail.setSystemValue(aUnsignedInt.toLong());

            }
            else {
                theSmartTemplateDetail.setSystemValue(null);

            }
        }
        else {

            throw new java.lang.IllegalArgumentException
            ("null is invalid for uSystemValue - we treat this "
             + "attribute as primitive type");

        }

    }

    public UnsignedInt getSystemValue() {
        return new UnsignedInt(theSmartTemplateDetail.getSystemValue());

    }
    /*
     * The defaults are static to save the cost of creating them multiple times.
     * They are read from a freshly created castor object.
     */ static {

        // One throwaway Castor object supplies every default. This runs once, at class
        // initialization, before any setter can compare against the defaults.
        SmartTemplateDetail castorSmartTemplateDetail = new SmartTemplateDetail();

        defaultSequenceNumber
         = new UnsignedInt(castorSmartTemplateDetail.getSequenceNumber());

        defaultRequiredParameterFieldFlag
         = castorSmartTemplateDetail.isRequiredParameterFieldFlag();

        defaultReturnValue
         = castorSmartTemplateDetail.isReturnValueFlag();

        defaultSmartTemplateType
         = SmartFieldsParamType.getEnumFromLabel
            (castorSmartTemplateDetail.getSmartTemplateType().toString());

        defaultSystemValue
         = new UnsignedInt(castorSmartTemplateDetail.getSystemValue());

    }
    // wrapperCastor ***************************************************************
    /*
     * returns the wrapped castor instance
     * for the purpose of marshaling/unmarshaling through castor routines
     */ public Object getCastorObject() {
        // Returns the wrapped instance itself, so marshalling sees every change made through the
        // setters.
        return theSmartTemplateDetail;

    }

    public String toString() {

        // Builds the text by reflection over this wrapper, labelled with the interface name.
        return ReflectionBasedToStringHelper.toString
               ("ISmartTemplateDetail", this);

    }

}
