/*
 * Creates builders and metadata objects for spec types by looking up a per-type factory in a
 * static array and handing the call to it. The static block fills the array once, indexing each
 * slot by the spec type's getArrayIndex. Spec types without an entry stay null, and both create
 * methods reject them with IllegalArgumentException. createMetaDataObj also requires its source to
 * be a Reader before it hands it to the factory.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IMetaDataObject;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.Builder;
import com.drarirex.pt.e1.base.metadata.factory.MetadataFactory;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.metadata.castorAccess.bsfn.BSFNCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.bsvw.BSVWCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.dstemplate.DSTemplateCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.fda.ASVRDetailCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.fda.ASVRHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.fda.FDACbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.fda.FDATextCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.gbrlink.GBRLinkCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.gbrspec.GBRSpecCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.manifest.SpecManifestCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.rda.RDASpecCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.rda.RDATextCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.smarttemplate.SmartTemplateHeaderCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.tble.TableCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.workflow.WorkflowGBRCbImpl;
import com.drarirex.pt.e1.metadata.dataAccess.dataStructures.POTEXTImpl;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDCLMNImpl;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDKEYDImpl;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDKEYHImpl;
import com.drarirex.pt.e1.metadata.dataAccess.tble.DDTABLImpl;

import java.io.Reader;

/**
 * MetadataFactory that creates builders and metadata objects for the supported
 * spec types, using one registered factory per spec type.
 */
public class ToJaxbFactory extends MetadataFactory {
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(ToJaxbFactory.class.getName());
	
	/** Factories for all support spec types */
	private static final ICastorSpecTypeFactory[] factories = new ICastorSpecTypeFactory[JdeSpecType.getNumOfSpecTypes()];
	
	// Initialize factories array, indexed by spec type.  Unsupported spec types stay null,
	// are logged, and throw exceptions when attempted to be used
	static {
		// Each slot is the spec type's array index, and the array is sized by getNumOfSpecTypes,
		// so every index must fall below that count. Two types sharing an index would leave only
		// the later factory.
		factories[JdeSpecType.GBRSPEC.getArrayIndex()] = GBRSpecCbImpl.myFactory;
		factories[JdeSpecType.RDASPEC.getArrayIndex()] = RDASpecCbImpl.myFactory;
		factories[JdeSpecType.BUSVIEW.getArrayIndex()] = BSVWCbImpl.myFactory;
		
		factories[JdeSpecType.SVRHDR.getArrayIndex()] = ASVRHeaderCbImpl.myFactory;
		factories[JdeSpecType.SVRDTL.getArrayIndex()] = ASVRDetailCbImpl.myFactory;
		factories[JdeSpecType.WORKFLOW.getArrayIndex()] = WorkflowGBRCbImpl.myFactory;
		factories[JdeSpecType.FDASPEC.getArrayIndex()] = FDACbImpl.myFactory;
		factories[JdeSpecType.BUSFUNC.getArrayIndex()] = BSFNCbImpl.myFactory;
		factories[JdeSpecType.GBRLINK.getArrayIndex()] = GBRLinkCbImpl.myFactory;
		factories[JdeSpecType.FDATEXT.getArrayIndex()] = FDATextCbImpl.myFactory;
		factories[JdeSpecType.RDATEXT.getArrayIndex()] = RDATextCbImpl.myFactory;

		
		factories[JdeSpecType.SMRTTMPL.getArrayIndex()] = SmartTemplateHeaderCbImpl.myFactory;
		factories[JdeSpecType.DSTMPL.getArrayIndex()] = DSTemplateCbImpl.myFactory;
	    factories[JdeSpecType.GLBLTBL.getArrayIndex()] = TableCbImpl.myFactory;
	    factories[JdeSpecType.MANIFEST.getArrayIndex()] = SpecManifestCbImpl.MY_FACTORY;
	    
	    // These five entries use the dataAccess implementations' FACTORY fields rather than
	    // castorAccess myFactory fields, but they are stored through the same
	    // ICastorSpecTypeFactory slot type.
	    factories[JdeSpecType.DDCLMN.getArrayIndex()] = DDCLMNImpl.FACTORY;
	    factories[JdeSpecType.DDKEYD.getArrayIndex()] = DDKEYDImpl.FACTORY;
	    factories[JdeSpecType.DDKEYH.getArrayIndex()] = DDKEYHImpl.FACTORY;
	    factories[JdeSpecType.DDTABL.getArrayIndex()] = DDTABLImpl.FACTORY;
	    factories[JdeSpecType.POTEXT.getArrayIndex()] = POTEXTImpl.FACTORY;
	    
	    // Runs after every assignment, so it is handed the completed array, including the null
	    // slots for unregistered types.
	    logSupportedSpecTypes(factories, sE1Logger);
	}

	/**
	 * Returns a metadata builder from the factory registered for the given spec type.
	 * 
	 * @param specType
	 *            The corresponding JDESpec type based on the JDESpecType Enum
	 *            Class.
	 * @return Builder created by the spec type's factory
	 * @throws SerializationException 
	 */
	@Override
	public Builder createBuilder(JdeSpecType specType) throws SerializationException {
		// A null specType fails here with NullPointerException before any factory check is made.
		ICastorSpecTypeFactory factory = factories[specType.getArrayIndex()];
		
		if (factory == null)
		{
			throw new IllegalArgumentException("The spec type, "+specType+", has no supported factory.");
		}
		
		// The builder comes entirely from the registered factory, and any SerializationException
		// it throws propagates unchanged.
		return factory.createMetadataBuilder();
	}

	@Override
	public IMetaDataObject createMetaDataObj(Object src, JdeSpecType specType ) throws SerializationException {

		// The same lookup as createBuilder runs first, so an unsupported spec type is reported
		// even when src is also of the wrong type.
		ICastorSpecTypeFactory factory = factories[specType.getArrayIndex()];
		
		if (factory == null)
		{
			throw new IllegalArgumentException("The spec type, "+specType+", has no supported factory.");
		}

		Reader srcReader = null;
		try
		{
			// A null src passes this cast and reaches the factory as a null Reader, because
			// casting null never throws.
			srcReader = (Reader) src;
		}
		catch (ClassCastException e)
		{
			// src cannot be null here, since only a non-null object can fail the cast, so getClass
			// is reached only for a real object.
			throw new IllegalArgumentException("src must be of type java.io.Reader."
				+"  It cannot be of type, " + src.getClass().getName());
		}
		// Reading and parsing the source is left wholly to the spec type's factory.
		return factory.createMetadataObject(srcReader);		
	}
	
}
