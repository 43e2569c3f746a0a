package com.drarirex.pt.e1.metadata.castorAccess.manifest;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.manifest.IObjectRef;
import com.drarirex.pt.e1.base.metadata.manifest.PackageObjectType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ObjectRef;
import com.drarirex.pt.e1.metadata.castorAccess.generated.ObjectType;
import com.drarirex.pt.e1.metadata.common.manifest.ManifestUtils;

/**
 * Castor wrapper for the generated castor ObjectRef type.
 */
public class ObjectRefCbImpl implements IObjectRef {
	// Logger
	private static final E1Logger sE1Logger = JdeLog.getE1Logger( ObjectRefCbImpl.class.getName() );

	// Members
	private ObjectRef mObjectRefImpl;

	/*
	 * Default Constructor
	 */
	public ObjectRefCbImpl() {
		if( sE1Logger.isDebug() ) {
			sE1Logger.debug( 25, "new ObjectRefCbImpl()", null, null, null );
		}

		// Start from an empty generated ObjectRef so the getters and setters below never act on a
		// null reference.
		mObjectRefImpl = new ObjectRef();
	}

	/**
	 * constructor that takes impl
	 * @param pImpl
	 */
	public ObjectRefCbImpl( final ObjectRef pImpl ) {
		if( sE1Logger.isDebug() ) {
			sE1Logger.debug( 25, "new ObjectRefCbImpl(ObjectRef)", null, null, null );
		}
		// The given object is kept, not copied, so changes made through this wrapper show up in
		// pImpl and the reverse.
		mObjectRefImpl = pImpl;
	}

	///////////////////////////////////////////////////////////////////////////////////////
	// Methods
	///////////////////////////////////////////////////////////////////////////////////////

	/**
	 * gets the underlying typed castor object
	 * @return ObjectRef
	 */
	public ObjectRef getTypedCastorObject() {
		// Returns the live wrapped object; a caller that changes it also changes this wrapper.
		return mObjectRefImpl;
	}

	///////////////////////////////////////////////////////////////////////////////////////
	// com.drarirex.pt.e1.base.metadata.manifest.IObjectRef implementation.
	///////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Return the name of this object.
	 * @return The name of this object ref.
	 */
	public String getObjectName() {
		return mObjectRefImpl.getName();
	}

	/**
	 * Set the name of this object in this object ref.
	 * @param pObjectName Name of the object for this object ref.
	 */
	public void setObjectName( final String pObjectName ) {
		mObjectRefImpl.setName( pObjectName );
	}

	/**
	 * Return the type of this object.
	 * @return The type of this object ref.
	 */
	public PackageObjectType getObjectType() {
		// The generated enum's string form is looked up as a label; a null type throws
		// NullPointerException here.
		return PackageObjectType.getEnumFromLabel( mObjectRefImpl.getType().toString() );
	}

	/**
	 * Set the object type for the contained object.
	 * @param pType Object type for the contained object.
	 */
	public void setObjectType( final PackageObjectType pType ) {
		// The setter relies on the PackageObjectType string matching a value that
		// ObjectType.fromValue accepts; a null pType throws here.
		final String typeString = pType.toString();
		mObjectRefImpl.setType( ObjectType.fromValue( typeString ) );
	}

	///////////////////////////////////////////////////////////////////////////////////////
	// Overriding java.lang.Object Methods
	///////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Override equals method
	 * @param pObj
	 * @return True if the two ObjectRefCbImpl objects are equal, false otherwise.
	 */
	public boolean equals( final Object pObj ) {
		// Equality is left to ManifestUtils so that equals, hashCode and toString all follow the
		// same rules.
		return ManifestUtils.isEqual( this, pObj );
	}

	/**
	 * Override hashCode method
	 * @return Hashcode for the ObjectRefCbImpl instance.
	 */
	public int hashCode() {
		return ManifestUtils.getHashCode( this );
	}

	/**
	 * Override toString method
	 * @return String representation of the ObjectRefCbImpl instance.
	 */
	public String toString() {
		return ManifestUtils.toString( this );
	}
}
