package com.drarirex.pt.e1.metadata.castorAccess.fda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.exception.SerializationException;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecord;
import com.drarirex.pt.e1.base.metadata.fda.IFDARecordKey;
import com.drarirex.pt.e1.base.metadata.types.JdeSpecType;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.IMarshaler;
import com.drarirex.pt.e1.metadata.castorAccess.JdeLogFontCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.MarshallingUtility;
import com.drarirex.pt.e1.metadata.castorAccess.generated.FDATextSegment;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * One segment of a text block control: a piece of form text with its own font, size and color.
 * Optional values equal to their default (point size 120, no color, not clickable) are left out
 * of the XML.
 */
public class FDATextSegmentCbImpl implements IFDARecord, IMarshaler, ICastorWrapper {

	/**
	 * A point size equal to this value is stored as null, so it is left out of the XML.
	 */
	private static final int defaultFontPointSize = 120;

	/** the text segment associated with this class */
	private FDATextSegment theSegment;
	/** wrapper of the segment's (required) font */
	private JdeLogFontCbImpl logFont;
	/** the e1Logger */
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(FDATextSegmentCbImpl.class.getName());

	public FDATextSegmentCbImpl() {
		// The delegated constructor runs while the new segment has no font, so logFont is still
		// null at that point. The font must be set on the segment before it is wrapped, so that
		// logFont and the segment hold the same JdeLogFont.
		this(new FDATextSegment());
		theSegment.setJdeLogFont(new JdeLogFont());
		logFont = new JdeLogFontCbImpl(theSegment.getJdeLogFont());
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "FDATextSegmentCbImpl called", null, null, null);
		}
	}

	public FDATextSegmentCbImpl(java.io.Reader aStream) throws SerializationException {
		// The null check sits in a static helper because this(...) has to be the first statement.
		// The reader is therefore validated before any constructor body runs.
		this((FDATextSegment) unmarshal(aStream));
	}

	/**
	 * Wraps the given castor object; it is stored by reference, not copied.
	 */
	public FDATextSegmentCbImpl(FDATextSegment theSegment) {
		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "new FDATextSegmentCbImpl(FDATextSegment)", null, null, null);
		}
		// A null segment throws NullPointerException on the next line.
		this.theSegment = theSegment;
		// A segment read without a font leaves logFont null, and getLogFont then returns null.
		if (null != theSegment.getJdeLogFont()) {
			logFont = new JdeLogFontCbImpl(theSegment.getJdeLogFont());
		}
	}

	private static Object unmarshal(java.io.Reader aStream) throws SerializationException {
		if (aStream == null) {
			sE1Logger.severe(25, "Input reader for unmarshal is null", null, null, null);
			throw new IllegalArgumentException("Input reader should not be null");
		}
		return MarshallingUtility.unmarshalObject(aStream, FDATextSegment.class);
	}

	public void marshal(java.io.Writer outputStream) throws SerializationException {
		MarshallingUtility.marshalObject(theSegment, outputStream);
	}

	public String toString() {
		return ReflectionBasedToStringHelper.toString("IFDATextSegment", this);
	}

	public Object getCastorObject() {
		return theSegment;
	}

	public JdeSpecType getSpecType() {
		return JdeSpecType.FDASPEC;
	}

	public IFDARecord.FDARecordTypes getRecordType() {
		return IFDARecord.FDARecordTypes.DR_TEXTSEGMENT;
	}

	/**
	 * Form name, text block control object id and segment id; element 3 is always zero.
	 */
	public IFDARecordKey getKeyInfo() {
		return new IFDARecordKey() {
			public NID getKeyElement1() {
				return getFormName();
			}
			public UnsignedInt getKeyElement2() {
				return getTextBlockControlObjectId();
			}
			public UnsignedShort getKeyElement3() {
				return UnsignedShort.ZERO_VALUE;
			}
			public UnsignedInt getKeyElement4() {
				return getSegmentId();
			}
		};
	}

	public NID getFormName() {
		return NID.createNIDNoThrow(theSegment.getFormName());
	}

	public void setFormName(NID formName) {
		if (null != formName) {
			theSegment.setFormName(formName.toString());
		} else {
			throw new IllegalArgumentException("Form name should not be null");
		}
	}

	public UnsignedInt getTextBlockControlObjectId() {
		return new UnsignedInt(theSegment.getTextBlockControlObjectId());
	}

	public void setTextBlockControlObjectId(UnsignedInt objectId) {
		if (null != objectId) {
			theSegment.setTextBlockControlObjectId(objectId.toLong());
		} else {
			throw new IllegalArgumentException("Text block control object id should not be null");
		}
	}

	public UnsignedInt getSegmentId() {
		return new UnsignedInt(theSegment.getSegmentId());
	}

	public void setSegmentId(UnsignedInt segmentId) {
		if (null != segmentId) {
			theSegment.setSegmentId(segmentId.toLong());
		} else {
			throw new IllegalArgumentException("Segment id should not be null");
		}
	}

	/**
	 * The id of the segment's text in the form text spec.
	 */
	public UnsignedInt getFDATextId() {
		return new UnsignedInt(theSegment.getFDATextId());
	}

	public void setFDATextId(UnsignedInt textId) {
		if (null != textId) {
			theSegment.setFDATextId(textId.toLong());
		} else {
			throw new IllegalArgumentException("FDA text id should not be null");
		}
	}

	/**
	 * This can be null when the wrapped segment had no font.
	 */
	public IJdeLogFont getLogFont() {
		return logFont;
	}

	public UnsignedShort getFontPointSize() {
		return new UnsignedShort(theSegment.getFontPointSize());
	}

	public void setFontPointSize(UnsignedShort pointSize) {
		// The default size is stored as null so it is left out of the marshalled output.
		if (null == pointSize || defaultFontPointSize == pointSize.toInt()) {
			theSegment.setFontPointSize(null);
		} else {
			theSegment.setFontPointSize(pointSize.toInt());
		}
	}

	/**
	 * @return the segment color, or null when the segment has none of its own
	 */
	public UnsignedInt getSegmentColor() {
		// A null field means the segment has no color of its own. It is not read as zero.
		return null == theSegment.getSegmentColor() ? null : new UnsignedInt(theSegment.getSegmentColor());
	}

	public void setSegmentColor(UnsignedInt color) {
		// Passing null clears the color, so it is left out of the XML.
		theSegment.setSegmentColor(null == color ? null : color.toLong());
	}

	public boolean getClickable() {
		return theSegment.isClickable();
	}

	public void setClickable(boolean clickable) {
		// False is stored as null, so only a clickable segment writes the value.
		theSegment.setClickable(clickable ? Boolean.TRUE : null);
	}
}
