/*
 * Wraps a generated FDATabPageChild record so the form metadata layer can read and write it
 * through typed values such as NID, UnsignedInt and UnsignedShort. The wrapped object is made
 * fresh, read from a Reader through MarshallingUtility, or passed in, and every getter and setter
 * then works directly on it, so marshal always writes out the latest setter changes. getKeyInfo
 * exposes four of the fields as the record key, and each setter rejects null with an
 * IllegalArgumentException instead of clearing the field.
 */
package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDATabPageChild;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * One control placed on a page of a tab control: the page (form, tab control, page number), the
 * position of the control on the page and the control's object id.
 */
public class FDATabPageChildCbImpl implements IFDARecord, IMarshaler, ICastorWrapper {
	/** the tab page child associated with this class */
	private FDATabPageChild theChild;
	/** the e1Logger */
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDATabPageChildCbImpl.class.getName());

	/**
	 * Delegates to the wrapping constructor with an empty generated record, so the debug message
	 * comes after theChild is set.
	 */
	public FDATabPageChildCbImpl() {
		this(new FDATabPageChild());
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "FDATabPageChildCbImpl called", null, null, null);
		}
	}

	public FDATabPageChildCbImpl(java.io.Reader aStream) throws SerializationException {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "FDATabPageChildCbImpl(Reader) called", null, null, null);
		}
		// A null reader is logged as severe and rejected before MarshallingUtility is called, so
		// theChild is never left unset by this path without an exception.
		if (aStream == null) {
			sE1Logger.severe(25, "Input reader for unmarshal is null", null, null, null);
			throw new IllegalArgumentException("Input reader should not be null");
		}
		// The cast relies on unmarshalObject returning an instance of the class it was asked for.
		theChild = (FDATabPageChild) MarshallingUtility.unmarshalObject(aStream, FDATabPageChild.class);
	}

	/**
	 * Wraps the given castor object; it is stored by reference, not copied.
	 */
	public FDATabPageChildCbImpl(FDATabPageChild theChild) {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "new FDATabPageChildCbImpl(FDATabPageChild)", null, null, null);
		}
		this.theChild = theChild;
	}

	public void marshal(java.io.Writer outputStream) throws SerializationException {
		// Writes theChild as it stands now, including every change made through the setters.
		MarshallingUtility.marshalObject(theChild, outputStream);
	}

	public String toString() {
		return ReflectionBasedToStringHelper.toString("IFDATabPageChild", this);
	}

	public Object getCastorObject() {
		return theChild;
	}

	/**
	 * The spec type and the record type together tell callers this is a form spec record of the
	 * tab page child kind.
	 */
	public JdeSpecType getSpecType() {
		return JdeSpecType.FDASPEC;
	}

	public IFDARecord.FDARecordTypes getRecordType() {
		return IFDARecord.FDARecordTypes.DR_TABPAGECHILD;
	}

	/**
	 * Form name, tab control object id, page number and the child's sequence on the page.
	 */
	public IFDARecordKey getKeyInfo() {
		// Each key element calls the matching getter when asked, not when the key is built, so
		// after setPageNumber(2) getKeyElement3 returns 2 even on an older key object. The child
		// object id is not part of the key.
		return new IFDARecordKey() {
			public NID getKeyElement1() {
				return getFormName();
			}
			public UnsignedInt getKeyElement2() {
				return getTabControlObjectId();
			}
			public UnsignedShort getKeyElement3() {
				return getPageNumber();
			}
			public UnsignedInt getKeyElement4() {
				return getSequenceNumber();
			}
		};
	}

	public NID getFormName() {
		return NID.createNIDNoThrow(theChild.getFormName());
	}

	public void setFormName(NID formName) {
		if (null != formName) {
			// The form name is stored in its string form and turned back into an NID by
			// getFormName.
			theChild.setFormName(formName.toString());
		} else {
			throw new IllegalArgumentException("Form name should not be null");
		}
	}

	public UnsignedInt getTabControlObjectId() {
		return new UnsignedInt(theChild.getTabControlObjectId());
	}

	public void setTabControlObjectId(UnsignedInt tabControlObjectId) {
		if (null != tabControlObjectId) {
			// The unsigned value is widened to a long for the generated field;
			// getTabControlObjectId wraps it back.
			theChild.setTabControlObjectId(tabControlObjectId.toLong());
		} else {
			throw new IllegalArgumentException("TabControl Object Id should not be null");
		}
	}

	public UnsignedShort getPageNumber() {
		return new UnsignedShort(theChild.getPageNumber());
	}

	public void setPageNumber(UnsignedShort pageNumber) {
		if (null != pageNumber) {
			// The page number is stored as an int and wrapped in an UnsignedShort again on read.
			theChild.setPageNumber(pageNumber.toInt());
		} else {
			throw new IllegalArgumentException("Page number should not be null");
		}
	}

	public UnsignedInt getSequenceNumber() {
		return new UnsignedInt(theChild.getSequenceNumber());
	}

	public void setSequenceNumber(UnsignedInt sequenceNumber) {
		if (null != sequenceNumber) {
			// Like the other ids, the sequence number is widened to a long; it is the fourth key
			// element.
			theChild.setSequenceNumber(sequenceNumber.toLong());
		} else {
			throw new IllegalArgumentException("Sequence number should not be null");
		}
	}

	/**
	 * Not a key element, so changing it leaves getKeyInfo unchanged.
	 */
	public UnsignedInt getChildObjectId() {
		return new UnsignedInt(theChild.getChildObjectId());
	}

	public void setChildObjectId(UnsignedInt childObjectId) {
		if (null != childObjectId) {
			theChild.setChildObjectId(childObjectId.toLong());
		} else {
			throw new IllegalArgumentException("Child object id should not be null");
		}
	}
}
