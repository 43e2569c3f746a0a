/*
 * Declares a getter and setter for each field of a logical font: height, width, escapement,
 * orientation and weight as signed shorts, the byte-sized settings through UnsignedByte, and the
 * face name as its own LFFaceName string type. No ranges are set here.
 */
package com.drarirex.pt.e1.base.metadata;

import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;

/**
 * A logical font: size, weight, style flags and face name.
 */
public interface IJdeLogFont {

	class LFFaceName extends AbstractStringValue {
		public LFFaceName(String value) {
			super(value);
		}
	}

	short getHeight();

	void setHeight(short height);

	short getWidth();

	void setWidth(short width);

	short getEscapement();

	void setEscapement(short escapement);

	short getOrientation();

	void setOrientation(short orientation);

	short getWeight();

	void setWeight(short weight);

	/**
	 * Style flags share one UnsignedByte rather than separate booleans, so they are read and
	 * written together as a single value.
	 */
	UnsignedByte getFlags();

	void setFlags(UnsignedByte flags);

	UnsignedByte getCharSet();

	void setCharSet(UnsignedByte charSet);

	UnsignedByte getOutPrecision();

	void setOutPrecision(UnsignedByte outPrecision);

	UnsignedByte getClipPrecision();

	void setClipPrecision(UnsignedByte clipPrecision);

	UnsignedByte getQuality();

	void setQuality(UnsignedByte quality);

	UnsignedByte getPitchAndFamily();

	void setPitchAndFamily(UnsignedByte pitchAndFamily);

	LFFaceName getLFFaceName();

	void setLFFaceName(LFFaceName lfFaceName);
}
