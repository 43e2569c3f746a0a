/*
 * Wraps a generated JdeLogFont behind IJdeLogFont and exposes byte-sized fields as UnsignedByte. A
 * static block reads the defaults of a freshly built JdeLogFont once. The setters for height,
 * weight, flags, output and clip precision, quality, pitch-and-family and face name store null
 * when given that default, so default fields stay absent. Width and escapement treat zero as the
 * default instead, and orientation and character set are stored as given. Width, escapement and
 * orientation getters read a missing value as zero, and the other getters read the binding
 * directly.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;

import java.util.Optional;

public class JdeLogFontCbImpl implements IJdeLogFont, ICastorWrapper {
		
	/**
	 * Defaults are captured once at class load and shared by all instances. The setters compare
	 * against them.
	 */
	private static final short default_height;
	private static final short default_weight;
	private static final short default_flag;
	private static final short default_outPrecision;
	private static final short default_clipPrecision;
	private static final short default_quality;
	private static final short default_pitchAndFamily;
	private static final String default_faceName;

	private JdeLogFont jdeLogFont = null;
	
	static {
		// Built only to read its initial field values.
		JdeLogFont lf = new JdeLogFont ();
		
		default_height = lf.getHeight();
		default_weight = lf.getWeight();
		default_flag = lf.getFlag();
		default_outPrecision = lf.getOutPrecision();
		default_clipPrecision = lf.getClipPrecision();
		default_quality = lf.getQuality();
		default_pitchAndFamily = lf.getPitchAndFamily();
		default_faceName = lf.getFaceName();

		lf = null;
	}

	public JdeLogFontCbImpl () {
		jdeLogFont = new JdeLogFont ();
	}

	/**
	 * Wraps the given object by reference.
	 */
	public JdeLogFontCbImpl (JdeLogFont lfont) {
		jdeLogFont = lfont;
	}

	public short getHeight() {
		return jdeLogFont.getHeight();
	}

	public void setHeight (short height) {
		// Passing the captured default height stores null, and any other height is stored.
		if (default_height != height)
			jdeLogFont.setHeight (height);
		else
			jdeLogFont.setHeight (null);
	}

	public short getWidth() {
		return Optional.ofNullable (jdeLogFont.getWidth()).orElse (Short.valueOf((short)0)).shortValue();
	}

	public void setWidth (short width) {
		jdeLogFont.setWidth (width);
		// A width of zero is stored as null, and getWidth reads null back as 0.
		if (width == 0)
			jdeLogFont.setWidth (null);
	}

	public short getEscapement() {
		return Optional.ofNullable (jdeLogFont.getEscapement()).orElse (Short.valueOf((short)0)).shortValue();
	}

	public void setEscapement (short escapement) {
		jdeLogFont.setEscapement (escapement);
		// An escapement of zero is cleared the same way as the width.
		if (escapement == 0)
			jdeLogFont.setEscapement (null);
	}

	public short getOrientation() {
		return Optional.ofNullable (jdeLogFont.getOrientation()).orElse (Short.valueOf((short)0)).shortValue();
	}

	public void setOrientation (short orientation) {
		// Orientation is stored even when it is zero, unlike width and escapement, although
		// getOrientation still reads a missing value as 0.
		jdeLogFont.setOrientation (orientation);
	}

	public short getWeight() {
		return jdeLogFont.getWeight();
	}

	public void setWeight (short weight) {
		// A weight equal to the captured default is stored as null.
		if (default_weight != weight)
			jdeLogFont.setWeight(weight);
		else
			jdeLogFont.setWeight (null);
	}
	
	public UnsignedByte getFlags () {
		// Wraps the stored short flag value in an UnsignedByte.
		return new UnsignedByte (jdeLogFont.getFlag());
	}

	public void setFlags (UnsignedByte flags) {
		// The internal flags type is "short", so don't worry about checking
		// overflow.
		if (default_flag != flags.toShort())
			jdeLogFont.setFlag (flags.toShort());
		else
			jdeLogFont.setFlag (null);
	}
	
	public UnsignedByte getCharSet () {
		return new UnsignedByte (jdeLogFont.getCharSet());
	}

	public void setCharSet (UnsignedByte charSet) {
		// The character set is always stored, with no comparison against a default.
		jdeLogFont.setCharSet (charSet.toShort());
	}
	
	public UnsignedByte getOutPrecision () {
		return new UnsignedByte (jdeLogFont.getOutPrecision());
	}

	public void setOutPrecision (UnsignedByte outPrecision) {
		// An output precision equal to the default is cleared to null; the clip precision, quality
		// and pitch-and-family setters below follow the same rule.
		if (default_outPrecision != outPrecision.toShort())
			jdeLogFont.setOutPrecision (outPrecision.toShort());
		else
			jdeLogFont.setOutPrecision (null);
	}

	public UnsignedByte getClipPrecision () {
		return new UnsignedByte (jdeLogFont.getClipPrecision());
	}

	public void setClipPrecision (UnsignedByte clipPrecision) {
		if (default_clipPrecision != clipPrecision.toShort())
			jdeLogFont.setClipPrecision (clipPrecision.toShort());
		else
			jdeLogFont.setClipPrecision (null);
	}
	
	public UnsignedByte getQuality () {
		return new UnsignedByte (jdeLogFont.getQuality());
	}

	public void setQuality (UnsignedByte quality) {
		if (default_quality != quality.toShort())
			jdeLogFont.setQuality (quality.toShort());
		else
			jdeLogFont.setQuality (null);
	}

	public UnsignedByte getPitchAndFamily () {
		return new UnsignedByte (jdeLogFont.getPitchAndFamily());
	}

	public void setPitchAndFamily (UnsignedByte pitchAndFamily) {
		if (default_pitchAndFamily != pitchAndFamily.toShort())
			jdeLogFont.setPitchAndFamily (pitchAndFamily.toShort());
		else
			jdeLogFont.setPitchAndFamily (null);
	}

	public LFFaceName getLFFaceName () {
		return new LFFaceName (jdeLogFont.getFaceName());
	}

	public void setLFFaceName (LFFaceName lfFaceName) {
		// A null face name, or one equal to the default name, clears the field; any other name is
		// stored as its string.
		if ((null != lfFaceName) && !default_faceName.equals (lfFaceName.toString()))
			jdeLogFont.setFaceName (lfFaceName.toString());
		else
			jdeLogFont.setFaceName (null);
	}
	
	public Object getCastorObject() {
		return jdeLogFont;
	}

}
