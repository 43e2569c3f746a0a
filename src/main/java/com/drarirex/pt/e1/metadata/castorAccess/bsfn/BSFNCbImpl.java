/*
 * Wraps a generated BSFN object as the business function spec, reading and writing it through
 * MarshallingUtility. Every getter and setter goes straight to the one wrapped BSFN, and
 * getCastorObject hands out that same object. So changes made through either side show in the
 * other and in the next marshal. The setters for function name, source file, author and data
 * structure reject null. Location and description instead map the default or empty value to null
 * in the object.
 */
package com.drarirex.pt.e1.metadata.castorAccess.bsfn;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.types.FunctionName;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.BSFN;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.io.Reader;
import java.io.Writer;

/**
 * Business function spec (BUSFUNC) castor binding implementation: the function, the source file
 * that holds it and the data structure it takes.
 */
public class BSFNCbImpl implements IMetaDataObject, ICastorWrapper, IMarshaler
{
	/**
	 * Factory the metadata layer uses to build business function specs from XML or to start new
	 * ones through a builder.
	 */
	public static final ICastorSpecTypeFactory myFactory = new ICastorSpecTypeFactory()
	{
		public IMetaDataObject createMetadataObject(Reader aXmlReader) throws SerializationException
		{
			// Each call reads a new, independent spec from the reader.
			return new BSFNCbImpl(aXmlReader);
		}

		public Builder createMetadataBuilder()
		{
			// The builder is created with no link to any BSFNCbImpl.
			return new BSFNBuilderCbImpl();
		}
	};

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(BSFNCbImpl.class.getName());

	/**
	 * The location a spec without one has; it is left out of the written spec.
	 */
	private static final char default_Location = new BSFN().getCSibflocn().charAt(0);

	private BSFN theBSFN;

	public BSFNCbImpl()
	{
		// A fresh BSFN carries the generated defaults, which is also where default_Location takes
		// its value from.
		theBSFN = new BSFN();
	}

	public BSFNCbImpl(Reader aXmlReader) throws SerializationException
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "BSFNCbImpl(Reader) called", null, null, null);
		theBSFN = (BSFN) MarshallingUtility.unmarshalObject(aXmlReader, BSFN.class);
	}

	public void marshal(Writer aWriter) throws SerializationException
	{
		if (sE1Logger.isDebug())
			sE1Logger.debug(25, "BSFN begin marshal", null, null, null);
		MarshallingUtility.marshalObject(theBSFN, aWriter);
	}

	public JdeSpecType getSpecType()
	{
		return JdeSpecType.BUSFUNC;
	}

	public String getID()
	{
		// The ID is derived by TypeUtils from this object rather than stored in the BSFN.
		return TypeUtils.getObjectID(this);
	}

	public FunctionName getFunctionName()
	{
		return new FunctionName(theBSFN.getSzFcnName());
	}

	public void setFunctionName(FunctionName aFunctionName)
	{
		if (aFunctionName == null)
			throw new IllegalArgumentException("function name should not be null");
		theBSFN.setSzFcnName(aFunctionName.toString());
	}

	public String getSourceFileName()
	{
		return theBSFN.getSzSourceFileName();
	}

	public void setSourceFileName(String aSourceFileName)
	{
		if (aSourceFileName == null)
			throw new IllegalArgumentException("source file name should not be null");
		theBSFN.setSzSourceFileName(aSourceFileName);
	}

	/**
	 * @return the code of where the function runs
	 */
	public char getLocation()
	{
		// Only the first character of the stored string is read.
		return theBSFN.getCSibflocn().charAt(0);
	}

	public void setLocation(char aLocation)
	{
		// Only a location other than the default is stored, as a one-character string. Passing the
		// default stores null instead of the character.
		if (aLocation != default_Location)
			theBSFN.setCSibflocn(String.valueOf(aLocation));
		else
			theBSFN.setCSibflocn(null);
	}

	public String getAuthor()
	{
		return theBSFN.getSzAuthor();
	}

	public void setAuthor(String anAuthor)
	{
		if (anAuthor == null)
			throw new IllegalArgumentException("author should not be null");
		theBSFN.setSzAuthor(anAuthor);
	}

	public String getDescription()
	{
		return theBSFN.getSzFcnBriefDesc();
	}

	/**
	 * A null or empty description removes it from the spec.
	 */
	public void setDescription(String aDescription)
	{
		theBSFN.setSzFcnBriefDesc(aDescription != null && aDescription.length() > 0 ? aDescription : null);
	}

	public NID getDataStructureName()
	{
		// The no-throw factory turns a missing stored name into null. So a spec without a data
		// structure reads as null, even though the setter refuses null.
		return NID.createNIDNoThrow(theBSFN.getSzDsTmplName());
	}

	public void setDataStructureName(NID aDataStructureName)
	{
		if (aDataStructureName == null)
			throw new IllegalArgumentException("data structure name should not be null");
		theBSFN.setSzDsTmplName(aDataStructureName.toString());
	}

	public Object getCastorObject()
	{
		return theBSFN;
	}

	public String toString()
	{
		// The text is built by reflection over this wrapper, under the label BSFN.
		return ReflectionBasedToStringHelper.toString("BSFN", this);
	}
}
