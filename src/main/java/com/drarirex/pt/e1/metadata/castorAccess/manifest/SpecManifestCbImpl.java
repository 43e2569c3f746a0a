package com.drarirex.pt.e1.metadata.castorAccess.manifest;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.factory.TypeUtils;
import com.drarirex.pt.e1.base.metadata.manifest.IPackageManifest;
import com.drarirex.pt.e1.base.metadata.manifest.ISpecManifest;
import com.drarirex.pt.e1.base.metadata.manifest.SpecManifestType;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.ManifestName;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorSpecTypeFactory;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.PackageManifest;
import com.drarirex.pt.e1.metadata.castorAccess.generated.SpecManifest;
import com.drarirex.pt.e1.metadata.common.manifest.ManifestUtils;

import java.io.Reader;
import java.io.Writer;

/**
 * Castor wrapper for the generated castor SpecManifest type.
 */
public class SpecManifestCbImpl implements ISpecManifest, IMarshaler {
	// Logger
	private static final E1Logger sE1Logger = JdeLog.getE1Logger( SpecManifestCbImpl.class
			.getName() );

	/**
	 * My factory for castor based spec manifests
	 */
	public static final ICastorSpecTypeFactory MY_FACTORY = new SpecManifestCbImplFactory();

	// Members
	private SpecManifest mSpecManifestImpl;
	/**
	 * Kept in step with the PackageManifest inside mSpecManifestImpl; null means none, which
	 * getManifestType reports as UNKNOWN.
	 */
	private IPackageManifest mPackageManifest;

	/*
	 * Default Constructor
	 */
	public SpecManifestCbImpl() {
		if( sE1Logger.isDebug() ) {
			sE1Logger.debug( 25, "new SpecManifestCbImpl", null, null, null );
		}

		mSpecManifestImpl = new SpecManifest();
		// With no package manifest the type starts as UNKNOWN until addPackageManifest is called.
		mPackageManifest = null;
	}

	/**
	 * Constructor that given a Reader unmarshals the spec
	 * @param pReader
	 * @throws SerializationException
	 */
	public SpecManifestCbImpl( final Reader pReader ) throws SerializationException {
		if( sE1Logger.isDebug() ) {
			sE1Logger.debug( 25, "new SpecManifestCbImpl( Reader )", null, null, null );
		}

		// mSpecManifestImpl and mPackageManifest are set only by unmarshal; if it throws, no
		// object is built.
		unmarshal( pReader );
	}

	///////////////////////////////////////////////////////////////////////////////////////
	// Methods
	///////////////////////////////////////////////////////////////////////////////////////

	/**
	 * this method serializes the castor spec manifest to the given writer
	 * @param pWriter
	 * @throws SerializationException
	 */
	public void marshal( final Writer pWriter ) throws SerializationException {
		if( sE1Logger.isDebug() ) {
			sE1Logger.debug( 25, "begin marshal", null, null, null );
		}

		// Writes only the generated object; mPackageManifest is written too because
		// addPackageManifest stores its generated object inside it.
		MarshallingUtility.marshalObject( mSpecManifestImpl, pWriter );

		if( sE1Logger.isDebug() ) {
			sE1Logger.debug( 25, "end marshal", null, null, null );
		}
	}

	/**
	 * Unmarshal the spec manifest from the given reader and wrap its package
	 * manifest, if any.
	 * @throws SerializationException
	 */
	private void unmarshal( final Reader pReader ) throws SerializationException {
		if( sE1Logger.isDebug() ) {
			sE1Logger.debug( 25, "begin unmarshal", null, null, null );
		}

		// Replaces the whole generated object, so any earlier state is dropped.
		mSpecManifestImpl = (SpecManifest)MarshallingUtility.unmarshalObject( pReader, SpecManifest.class );
		final PackageManifest thePackageManifest = mSpecManifestImpl.getPackageManifest();
		// Wrap the package manifest only when the document has one, so that getManifestType gives
		// PACKAGE only then.
		if( thePackageManifest != null ) {
			mPackageManifest = new PackageManifestCbImpl( thePackageManifest );
		} else {
			mPackageManifest = null;
		}

		if( sE1Logger.isDebug() ) {
			sE1Logger.debug( 25, "end unmarshal", null, null, null );
		}
	}

	/**
	 * Override toString method
	 * @return String representation of the SpecManifestCbImpl instance.
	 */
	public String toString() {
		return ManifestUtils.toString( this );
	}

	///////////////////////////////////////////////////////////////////////////////////////
	// com.drarirex.pt.e1.base.metadata.manifest.ISpecManifest implementation.
	///////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Add a package manifest to this spec manifest.
	 * @param pPackageManifest The package manifest to add to this spec manifest.
	 */
	public void addPackageManifest( final PackageManifestCbImpl pPackageManifest ) {
		// Both fields are set together so the wrapper and the generated object that gets
		// marshalled stay in step; a second call replaces the first.
		mPackageManifest = pPackageManifest;
		mSpecManifestImpl.setPackageManifest( pPackageManifest.getTypedCastorObject() );
	}

	/**
	 * Return the package manifest contained within the spec manifest.
	 * @return The package manifest, or null if there is none.
	 */
	public IPackageManifest getPackageManifest() { return mPackageManifest; }

	/**
	 * Return the spec manifest type.
	 * @return The spec manifest type.
	 */
	public SpecManifestType getManifestType() {
		// The type depends only on whether a package manifest is present.
		if( mPackageManifest != null ) { return SpecManifestType.PACKAGE; }
		return SpecManifestType.UNKNOWN;
	}

	/**
	 * Get the name of this spec manifest.
	 * @return The name of this spec manifest.
	 */
	public ManifestName getManifestName() {
		// A new ManifestName is built on every call from the stored name string.
		return new ManifestName( mSpecManifestImpl.getName() );
	}

	/**
	 * Set the manifest name for this spec.
	 * @param pName
	 */
	public void setManifestName( final ManifestName pName ) {
		// Stored as a plain string; a null pName throws here.
		mSpecManifestImpl.setName( pName.toString() );
	}

	/**
	 * Returns the unique id for the spec object.
	 * @return java.lang.String
	 */
	public String getID() {
		// The id is worked out by TypeUtils from this object, not stored in it.
		return TypeUtils.getObjectID( this );
	}

	/**
	 * Always reports the manifest spec type, whatever the contents.
	 */
	public JdeSpecType getSpecType() {
		return JdeSpecType.MANIFEST;
	}

	///////////////////////////////////////////////////////////////////////////////////////
	// Overriding java.lang.Object Methods
	///////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Override equals method
	 * @param pObj
	 * @return True if the two SpecManifestCbImpl objects are equal, false otherwise.
	 */
	public boolean equals( final Object pObj ) {
		return ManifestUtils.isEqual( this, pObj );
	}

	/**
	 * Override hashCode method
	 * @return Hashcode for the SpecManifestCbImpl instance.
	 */
	public int hashCode() {
		return ManifestUtils.getHashCode( this );
	}
}
