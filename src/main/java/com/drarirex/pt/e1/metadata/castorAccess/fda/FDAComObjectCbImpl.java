/*
 * Wraps a generated FDAComObject binding behind the IFDAComObject interface. It converts between
 * typed values (NID, UnsignedInt, UnsignedShort, JdeGuidString, ComObjectType) and the strings and
 * numbers the binding holds. theFDAComObject is the only state: setters write into it, getters
 * read it, marshal writes it out through MarshallingUtility, and the Reader constructor loads it.
 * Optional numeric fields are stored as null when set to zero and read back as zero. The
 * byte-array fields are stored as null when empty and read back as a shared empty array. There are
 * no child wrappers, so unmarshal only has to replace the binding object.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDAComObject;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.gbrspec.types.JdeGuidString;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDAComObject;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;
import java.util.Optional;

public class FDAComObjectCbImpl implements IFDAComObject, IMarshaler, ICastorWrapper
{
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDAComObjectCbImpl.class.getName());

    private static final UnsignedShort defaultFDAComObjectGuideHeight = new UnsignedShort(600);
    // Default guide height of an automation object
    private static final UnsignedShort defaultFDAComObjectGuideWidth = new UnsignedShort(800);
    // Default guide width of an automation object
    private static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    
    private FDAComObject theFDAComObject;


    public FDAComObjectCbImpl()
    {
        // Delegates to the binding constructor with an empty FDAComObject.
        this(new FDAComObject());

        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "FDAComObjectCbImpl called",
                    null, null, null);
        }       
    }
    
    public FDAComObjectCbImpl(Reader reader) throws SerializationException 
    {
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "FDAComObjectCbImpl(Reader) called", null,
                        null, null);
        }
        
        unmarshal(reader);
    }

    public FDAComObjectCbImpl(FDAComObject theFDAComObject)
    {
        if (sE1Logger.isDebug())
        {
            sE1Logger.debug(25, "new FDAComObjectCbImpl(FDAComObject)", null,
                    null, null);
        }
        
        // The given binding is kept by reference, so later setters write into the caller's object.
        this.theFDAComObject = theFDAComObject;
    }
    
    // IMarshaler
    
    @Override
    public void marshal(Writer writer) throws SerializationException
    {
		if(sE1Logger.isDebug())
        {
            sE1Logger.debug(25,
                        "Begin marshal", null, null, null);
        }
		
        // Using Utility class to marshal the FDAComObject
		MarshallingUtility.marshalObject(theFDAComObject, writer);
		
		if(sE1Logger.isDebug())
        {
			sE1Logger.debug(25,
                        "End marshal", null, null, null);
        }
    }
    
    private void unmarshal(Reader reader) throws SerializationException
    {	
		if(sE1Logger.isDebug())
        {
			sE1Logger.debug(25,
                        "Begin unmarshal", null, null, null);
        }
		
		if(reader == null)
        {
			sE1Logger.severe(25,
                        "Input reader for unmarshal is null", null, null, null);
			// A null reader is logged and rejected before MarshallingUtility is called, leaving
			// theFDAComObject unset.
			throw new IllegalArgumentException("Input reader should not be null");
        }
		
        // Using Utility class to unmarshal the FDAComObject
		theFDAComObject = (FDAComObject) MarshallingUtility.unmarshalObject(reader,FDAComObject.class);

		if(sE1Logger.isDebug())
        {
			sE1Logger.debug(25,
                        "Existing unmarshal", null, null, null);
        }
    }
    
    /* IFDAComObject */

    @Override
    public String toString()
    {
        return ReflectionBasedToStringHelper.toString("IFDAComObject", this);
    }

    @Override
    public Object getCastorObject()
    {
        return theFDAComObject;
    }
    
    public JdeSpecType getSpecType()
    {
        return JdeSpecType.FDASPEC;
    }

    @Override
    public IFDARecord.FDARecordTypes getRecordType()
    {
        return IFDARecord.FDARecordTypes.DR_COMOBJECT;
    }    // end getRecordType()

    /**
     * Builds a key view of form name, ActiveX control object id, automation object sequence number
     * and a fixed zero. Each element reads the current field when called.
     */
    @Override
    public IFDARecordKey getKeyInfo()
    {
        return new IFDARecordKey()
        {
            @Override
            public NID getKeyElement1()
            {
                return getFormName();
            }

            @Override
            public UnsignedInt getKeyElement2()
            {
                return getActiveXControlObjectId();
            }

            @Override
            public UnsignedShort getKeyElement3()
            {
                return getAutomationObjectSequenceNumber();
            }

            @Override
            public UnsignedInt getKeyElement4()
            {
                return UnsignedInt.ZERO_VALUE;
            }
        };
    }

    @Override
    public NID getFormName()
    {
        return NID.createNIDNoThrow(theFDAComObject.getFormName());
    }

    @Override
    public void setFormName(NID formName)
    {
        // Form name is optional here: null clears it. FDAColumnCbImpl.setFormName throws on null
        // instead.
        if (null != formName)
        {
            theFDAComObject.setFormName(formName.toString());
        }
        else
        {
            theFDAComObject.setFormName(null);
        }
    }

    @Override
    public UnsignedShort getAutomationObjectSequenceNumber()
    {
        return new UnsignedShort(Optional.ofNullable(theFDAComObject.getAutomationObjectSequenceNumber()).orElse(0));
    }

    @Override
    public void setAutomationObjectSequenceNumber(UnsignedShort automationObjectSequenceNumber)
    {
        // Null is rejected, but zero is accepted and stored as null. For example, setting a
        // sequence number of 0 leaves the field null, and the getter then returns UnsignedShort 0.
        if (null == automationObjectSequenceNumber)
        {
            throw new IllegalArgumentException("Automation Object Sequence Number should not be null");
        }
        else
        {
            theFDAComObject.setAutomationObjectSequenceNumber(automationObjectSequenceNumber.toInt());
            if (0 == automationObjectSequenceNumber.toInt())
            {
            	theFDAComObject.setAutomationObjectSequenceNumber(null);
            }
        }
    }

    @Override
    public UnsignedInt getActiveXControlObjectId()
    {
        return new UnsignedInt(Optional.ofNullable(theFDAComObject.getActiveXControlObjectID()).orElse(0l));
    }

    @Override
    public void setActiveXControlObjectId(UnsignedInt activeXControlObjectId)
    {
        // Same pattern as the sequence number: null throws, and zero is stored as null so the
        // getter reads it back as 0.
        if (null == activeXControlObjectId)
        {
        	throw new IllegalArgumentException("activeXControlObjectId must not be null");
        }
        else 
        {
        	theFDAComObject.setActiveXControlObjectID(activeXControlObjectId.toLong());
        	if(0l == activeXControlObjectId.toLong())
        	{
        		theFDAComObject.setActiveXControlObjectID(null);
        	}
        }
    }

    @Override
    public ComObjectType getComObjectType() 
    {
        if(null != theFDAComObject.getComObjectType())
        {
            // The type is kept as a plain string and mapped to ComObjectType by label. An absent
            // type returns null.
            return ComObjectType.getEnumFromLabel(theFDAComObject.getComObjectType().toString());
        }
        else
        {
            return null;
        }
    }

    @Override
    public void setComObjectType(ComObjectType comObjectType) 
    {
        if(null != comObjectType)
        {
            // The enum's toString text is what gets stored, and getComObjectType maps it back by
            // label.
            theFDAComObject.setComObjectType(comObjectType.toString());
        }
        else
        {
            theFDAComObject.setComObjectType(null);
        }
    }

    @Override
    public JdeGuidString getCOMClassId() 
    {
        // The stored string is passed straight to the JdeGuidString constructor. getIIDCP uses
        // createGuidNoThrow instead.
        return new JdeGuidString(theFDAComObject.getCOMClassId());
    }
    
    @Override
    public void setCOMClassId(JdeGuidString COMClassId) 
    {
        // The class id is required, so null throws. The IIDCP setter below clears its field on
        // null instead.
        if (null != COMClassId)
        {
        	theFDAComObject.setCOMClassId(COMClassId.toString());
        }
        else
        {
            throw new IllegalArgumentException("COM Class Id should not be null");
        }
    }

    @Override
    public JdeGuidString getIIDCP() 
    {
        return JdeGuidString.createGuidNoThrow(theFDAComObject.getIIDCP());
    }

    @Override
    public void setIIDCP(JdeGuidString iIDCP) 
    {
        if(null != iIDCP)
        {
            theFDAComObject.setIIDCP(iIDCP.toString());
        }
        else
        {
            theFDAComObject.setIIDCP(null);
        }
    }

    @Override
    public short getMajorLibVersionNumber() 
    {
        return Optional.ofNullable(theFDAComObject.getMajorLibVersionNumber()).orElse((short)0);
    }

    @Override
    public void setMajorLibVersionNumber(short majorLibVersionNumber) 
    {
        theFDAComObject.setMajorLibVersionNumber(majorLibVersionNumber);
        // A version number of 0 is stored as null, and the getter maps null back to 0.
        if(0 == majorLibVersionNumber)
        {
        	theFDAComObject.setMajorLibVersionNumber(null);
        }
    }

    @Override
    public short getMinorLibVersionNumber() 
    {
        return Optional.ofNullable(theFDAComObject.getMinorLibVersionNumber()).orElse((short)0);
    }

    @Override
    public void setMinorLibVersionNumber(short minorLibVersionNumber)
    {
        theFDAComObject.setMinorLibVersionNumber(minorLibVersionNumber);
        // Same zero-as-null rule as the major version number.
        if(0 == minorLibVersionNumber)
        {
        	theFDAComObject.setMinorLibVersionNumber(null);
        }
    }


    @Override
    public UnsignedInt getFlags() {
        return new UnsignedInt(Optional.ofNullable(theFDAComObject.getFlags()).orElse(0l));
    }

    @Override
    public void setFlags(UnsignedInt flags) {
        // The long value is written first, then cleared when it is zero, so zero flags are left
        // absent.
        theFDAComObject.setFlags(flags.toLong());
        if (flags.toLong() == 0l)
        {
        	theFDAComObject.setFlags(null);
        }
    }

    @Override
    public byte[] getPropertiesByteArray() {
        // Returns the stored array when present, otherwise the shared empty array. Callers never
        // receive null.
        byte[] propertiesByteArray = theFDAComObject.getPropertiesByteArray();
        if(null == propertiesByteArray) {
            propertiesByteArray = EMPTY_BYTE_ARRAY;
        }
        return propertiesByteArray;
    }

    @Override
    public void setPropertiesByteArray(byte[] propertiesByteArray) {
        // Both null and zero-length input clear the field. For example, setting new byte[0] and
        // then calling the getter returns EMPTY_BYTE_ARRAY.
        if(propertiesByteArray != null && propertiesByteArray.length > 0) {
            theFDAComObject.setPropertiesByteArray(propertiesByteArray);
        }
        else {
            theFDAComObject.setPropertiesByteArray(null);
        }
    }

    @Override
    public byte[] getLicenseKeyByteArray() {
        // Same rule as the properties array: an absent value reads as the shared empty array.
        byte[] licenseKeyByteArray = theFDAComObject.getLicenseKeyByteArray();
        if(null == licenseKeyByteArray) {
            licenseKeyByteArray = EMPTY_BYTE_ARRAY;
        }
        return licenseKeyByteArray;
    }

    @Override
    public void setLicenseKeyByteArray(byte[] licenseKeyByteArray) {
        // Null or zero-length input leaves the field null, as for the properties array.
        if(licenseKeyByteArray != null && licenseKeyByteArray.length > 0) {
            theFDAComObject.setLicenseKeyByteArray(licenseKeyByteArray);
        }
        else {
            theFDAComObject.setLicenseKeyByteArray(null);
        }
    }
}
