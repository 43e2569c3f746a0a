/*
 * Wraps a generated report-object record, converting between its nullable boxed fields and
 * unsigned or enum types. Most optional numeric fields follow one rule: the setter stores zero as
 * null, and the getter turns null back into zero. Edit code, point size and justify use the values
 * a new record starts with as defaults; a setter given the default stores null, and the getters
 * for edit code and justify give the default back when the field is null. The database reference
 * and font children are optional, and each is held both in the record and in a wrapper that the
 * create and remove methods keep in step. Section ID, sequence ID and object sequence form the
 * record key.
 */
package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.rda.IRDAObject;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.types.RDATotalType;
import com.drarirex.pt.e1.base.metadata.types.JDEJustify;
import com.drarirex.pt.e1.base.metadata.types.JdeEVDT;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.DbrefCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.JdeLogFontCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.EVDT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Justify;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAObject;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TotalType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.math.BigInteger;
import java.util.Optional;

/**
 * @see IRDAObject
 */
public class RDAObjectCbImpl implements IRDAObject, ICastorWrapper {

	private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDAObjectCbImpl.class.getName());

	// Define 'defaults' to use in get/set methods
	private static final char default_editCode;
	/**
	 * Taken from a newly built record in the static block, so these match whatever the generated
	 * class starts with.
	 */
	private static final UnsignedShort default_pointSize;
	private static final String default_justify;

	/**
	 * Initialize the 'default' values for this class.
	 */
	static {
		// We can use our newly initialized 'default' object to initialize our
		// 'default' constants.
		RDAObject defTmp = new RDAObject();
		// Relies on a new record having a non-null edit code with at least one character, plus a
		// point size and a justify value; the first character becomes the default edit code.
		default_editCode = defTmp.getEditCode().charAt(0);
		default_pointSize = new UnsignedShort(defTmp.getPointSize());
		default_justify = defTmp.getJustify().toString();
	}

	// This is the cached Castor generated object that we are wrapping.
	private RDAObject thisRDAObject;
	/**
	 * Both stay null until the record holds the matching child or createLogFont or createDbRef is
	 * called, so callers of getLogFont and getDBRef must handle null.
	 */
	private IJdeLogFont logFont;
	private IDBREF dbref;

	/**
	 * Default constructor
	 */
	public RDAObjectCbImpl() {
		// A fresh record has no font or database reference yet, so both wrappers are left null.
		thisRDAObject = new RDAObject();
	}

	public RDAObjectCbImpl(RDAObject thisRDAObject) {

		if (sE1Logger.isDebug()) {
			sE1Logger.debug(25, "new RDAObjectCbImpl(RDAObject)", null, null, null);
		}

		this.thisRDAObject = thisRDAObject;

		// Wraps only the children already present; absent ones stay null until they are created.
		if (null != this.thisRDAObject.getJdeLogFont()) {
			logFont = new JdeLogFontCbImpl(this.thisRDAObject.getJdeLogFont());
		}

		if (null != this.thisRDAObject.getDbref()) {
			dbref = new DbrefCbImpl(this.thisRDAObject.getDbref());
		}

	}

	public UnsignedInt getSectionID() {
		return new UnsignedInt(thisRDAObject.getSectionID());
	}

	public void setSectionID(UnsignedInt ui) {
		thisRDAObject.setSectionID(ui.toLong());
	}

	public UnsignedInt getSequenceID() {
		return new UnsignedInt(thisRDAObject.getSequenceID());
	}

	public void setSequenceID(UnsignedInt ui) {
		thisRDAObject.setSequenceID(ui.toLong());
	}

	public UnsignedShort getObjectSequence() {
		// An absent object sequence reads as zero, matching setObjectSequence, which stores zero
		// as null.
		if (thisRDAObject.getObjectSequence() != null) {
			return new UnsignedShort(thisRDAObject.getObjectSequence());
		} else {
			return UnsignedShort.ZERO_VALUE;
		}
	}

	public void setObjectSequence(UnsignedShort us) {
		thisRDAObject.setObjectSequence(us.toInt());
		// The value is set first and then cleared, so zero ends up as null and nonzero values stay
		// stored; for example 0 leaves the field empty and 3 stores 3.
		if(0 == us.toInt()) {
			thisRDAObject.setObjectSequence(null);
		}
	}

	public UnsignedInt getObjectPropertyFlags() {
		// A null property flag reads as zero.
		return new UnsignedInt(Optional.ofNullable(thisRDAObject.getPropertyFlags()).orElse(0L));
	}

	public void setObjectPropertyFlags(UnsignedInt ui) {
		// Unlike most setters here, zero is stored as a real value rather than null.
		thisRDAObject.setPropertyFlags(ui.toLong());
	}

	public RDAObjectType getObjectType() {
		// The stored type string is mapped back to the enum by its label.
		return RDAObjectType.getEnumFromLabel(thisRDAObject.getObjectType().toString());
	}

	public void setObjectType(RDAObjectType type) {
		thisRDAObject.setObjectType(type.toString());
	}

	public UnsignedInt getObjectStyleFlags() {
		if (thisRDAObject.getStyleFlags() != null) {
			return new UnsignedInt(thisRDAObject.getStyleFlags());
		} else {
			return UnsignedInt.ZERO_VALUE;
		}

	}

	public void setObjectStyleFlags(UnsignedInt ui) {

		thisRDAObject.setStyleFlags(ui.toLong());
		// Zero style flags are stored as null, and getObjectStyleFlags turns null back into
		// ZERO_VALUE.
		if(0L == ui.toLong()) {
			thisRDAObject.setStyleFlags(null);			
		}
	}

	public short getDBGroup() {
		// An absent database group reads as zero, and setDBGroup stores zero as null.
		return Optional.ofNullable(thisRDAObject.getDBGroup()).orElse((short) 0);
	}

	public void setDBGroup(short s) {
		thisRDAObject.setDBGroup(s);
		if(0 == s) {
			thisRDAObject.setDBGroup(null);
		}
	}

	public UnsignedShort getLeftCoordinate() {
		return new UnsignedShort(thisRDAObject.getLeftCoordinate());
	}

	public void setLeftCoordinate(UnsignedShort us) {
		thisRDAObject.setLeftCoordinate(us.toInt());
	}

	public UnsignedShort getTopCoordinate() {
		return new UnsignedShort(thisRDAObject.getTopCoordinate());
	}

	public void setTopCoordinate(UnsignedShort us) {
		thisRDAObject.setTopCoordinate(us.toInt());
	}

	public UnsignedShort getObjectWidth() {
		return new UnsignedShort(thisRDAObject.getWidth());
	}

	public void setObjectWidth(UnsignedShort us) {
		thisRDAObject.setWidth(us.toInt());
	}

	public UnsignedShort getObjectHeight() {
		return new UnsignedShort(thisRDAObject.getHeight());
	}

	public void setObjectHeight(UnsignedShort us) {
		thisRDAObject.setHeight(us.toInt());
	}

	public JdeEVDT getDataType() {
		// Converts by label: the generated value string is mapped to the matching JdeEVDT
		// constant, and setDataType goes the other way through the enum's string form.
		return JdeEVDT.getEnumFromLabel(thisRDAObject.getDataType().value());
	}

	public void setDataType(JdeEVDT evdt) {
		thisRDAObject.setDataType(EVDT.fromValue(evdt.toString()));
	}

	public UnsignedShort getDispLength() {
		if (thisRDAObject.getDispLength() != null) {
			return new UnsignedShort(thisRDAObject.getDispLength());
		} else {
			return UnsignedShort.ZERO_VALUE;
		}

	}

	public void setDispLength(UnsignedShort us) {
		thisRDAObject.setDispLength(us.toInt());
		if(0 == us.toInt()) {
			thisRDAObject.setDispLength(null);
		}
	}

	public UnsignedShort getDispDecimals() {
		if (thisRDAObject.getDispDecimals() != null) {
			return new UnsignedShort(thisRDAObject.getDispDecimals());
		} else {
			return UnsignedShort.ZERO_VALUE;
		}

	}

	public void setDispDecimals(UnsignedShort us) {
		thisRDAObject.setDispDecimals(us.toInt());
		if(0 == us.toInt()) {
			thisRDAObject.setDispDecimals(null);
		}
	}

	public UnsignedByte getDisplayStyle() {
		if (thisRDAObject.getDisplayStyle() != null) {
			return new UnsignedByte(thisRDAObject.getDisplayStyle());
		} else {
			return new UnsignedByte((short) 0);
		}

	}

	public void setDisplayStyle(UnsignedByte ub) {

		thisRDAObject.setDisplayStyle(ub.toShort());
		if(0 == ub.toShort()) {
			thisRDAObject.setDisplayStyle(null);
		}
	}

	public char getEditCode() {
		if (null != thisRDAObject.getEditCode()) {
			// Only the first character of the stored edit code is returned.
			return thisRDAObject.getEditCode().charAt(0);
		} else {
			return default_editCode;
		}

	}

	public void setEditCode(char c) {

		// Both the default code and the NUL character are stored as null, so setEditCode((char) 0)
		// followed by getEditCode() returns default_editCode, not NUL.
		if (default_editCode == c || (char) 0 == c) {
			thisRDAObject.setEditCode(null);
		} else {
			thisRDAObject.setEditCode(c + "");
		}
	}

	public int getScaleFactor() {
		if (thisRDAObject.getScaleFactor() != null) {
			return thisRDAObject.getScaleFactor().intValue();
		}
		return 0;
	}

	public void setScaleFactor(int i) {

		// Stored as a BigInteger; zero is cleared to null, and getScaleFactor reads it back
		// through intValue.
		thisRDAObject.setScaleFactor(BigInteger.valueOf(i));
		if(0 == i) {
			thisRDAObject.setScaleFactor(null);
		}
	}

	public UnsignedInt getTextID() {
		if (thisRDAObject.getTextID() != null) {
			return new UnsignedInt(thisRDAObject.getTextID());
		} else {
			return UnsignedInt.ZERO_VALUE;
		}

	}

	public void setTextID(UnsignedInt ui) {
		thisRDAObject.setTextID(ui.toLong());
		if(0L == ui.toLong()) {
			thisRDAObject.setTextID(null);
		}
	}

	public UnsignedInt getColumnHeaderTextID() {
		if (thisRDAObject.getColumnHeaderTextID() != null) {
			return new UnsignedInt(thisRDAObject.getColumnHeaderTextID());
		} else {
			return UnsignedInt.ZERO_VALUE;
		}

	}

	public void setColumnHeaderTextID(UnsignedInt ui) {
		thisRDAObject.setColumnHeaderTextID(ui.toLong());
		if(0L == ui.toLong()) {
			thisRDAObject.setColumnHeaderTextID(null);
		}
	}

	public UnsignedInt getObjectID() {
		return new UnsignedInt(Optional.ofNullable(thisRDAObject.getObjectID()).orElse(0L));
	}

	public void setObjectID(UnsignedInt ui) {
		thisRDAObject.setObjectID(ui.toLong());
	}

	public UnsignedShort getPointSize() {
		return new UnsignedShort(thisRDAObject.getPointSize());
	}

	public void setPointSize(UnsignedShort us) {

		thisRDAObject.setPointSize(us.toInt());
		// Equality is checked against the default UnsignedShort, so a point size equal to the
		// default is stored as null rather than written out.
		if(default_pointSize.equals(us)) {
			thisRDAObject.setPointSize(null);
		}
	}

	public UnsignedInt getRGBColorRef() {
		if (thisRDAObject.getRGBColorRef() != null) {
			return new UnsignedInt(thisRDAObject.getRGBColorRef());
		} else {
			return UnsignedInt.ZERO_VALUE;
		}
	}

	public void setRGBColorRef(UnsignedInt ui) {

		thisRDAObject.setRGBColorRef(ui.toLong());
		if(0L ==ui.toLong()) {
			thisRDAObject.setRGBColorRef(null);
		}

	}

	public JDEJustify getJustify() {
		// A missing justify value reads as the default taken from a new record.
		if ( null == thisRDAObject.getJustify() ) {
			return JDEJustify.getEnumFromLabel(default_justify);
		}
		else {
			return JDEJustify.getEnumFromLabel(thisRDAObject.getJustify().toString());
		}
	}

	public void setJustify(JDEJustify justify) {
		// Compared by label: passing the default justify clears the field, and any other label is
		// converted with Justify.fromValue.
		if ( default_justify.equals(justify.toString()) ) {
			thisRDAObject.setJustify(null);
		} else {
			thisRDAObject.setJustify(Justify.fromValue(justify.toString()));
		}
	}

	public RDATotalType getTotalType() {

		// Unlike the numeric getters, an absent total type gives null rather than a default.
		if ( null == thisRDAObject.getTotalType() ) {
			return null;
		}
		else {
			return RDATotalType.getEnumFromLabel(thisRDAObject.getTotalType().toString());
		}
	}

	public void setTotalType(RDATotalType type) {		
		// A null type or one whose label is blank after trimming clears the field.
		if (null == type || type.toString().trim().length() == 0) {
			thisRDAObject.setTotalType(null);
		}
		else {			
			thisRDAObject.setTotalType(TotalType.fromValue(type.toString()));
		}
	}

	public UnsignedInt getSourceSectionID() {
		if (thisRDAObject.getSourceSectionID() != null) {
			return new UnsignedInt(thisRDAObject.getSourceSectionID());
		} else {
			return UnsignedInt.ZERO_VALUE;
		}
	}

	public void setSourceSectionID(UnsignedInt ui) {
		thisRDAObject.setSourceSectionID(ui.toLong());
		if(0L == ui.toLong()) {
			thisRDAObject.setSourceSectionID(null);
		}
	}

	public UnsignedInt getSourceObjectID() {
		if (thisRDAObject.getSourceObjectID() != null) {
			return new UnsignedInt(thisRDAObject.getSourceObjectID());
		} else {
			return UnsignedInt.ZERO_VALUE;
		}
	}

	public void setSourceObjectID(UnsignedInt ui) {
		thisRDAObject.setSourceObjectID(ui.toLong());
		if(0L == ui.toLong()) {
			thisRDAObject.setSourceObjectID(null);
		}
	}

	public UnsignedInt getAssociateObjectID() {
		if (thisRDAObject.getAssociateObjectID() != null) {
			return new UnsignedInt(thisRDAObject.getAssociateObjectID());
		} else {
			return UnsignedInt.ZERO_VALUE;
		}
	}

	public void setAssociateObjectID(UnsignedInt ui) {
		thisRDAObject.setAssociateObjectID(ui.toLong());
		if(0L == ui.toLong()) {
			thisRDAObject.setAssociateObjectID(null);
		}
	}

	public IDBREF getDBRef() {
		return dbref;
	}

	public void createDbRef() {
		// Does nothing if a reference already exists, so existing reference data is kept.
		if (null == dbref) {
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(25, "Creating IDBREF object.", null, null, null);
			}

			// The new child is attached to the record first, then wrapped, so the wrapper edits
			// the stored child.
			thisRDAObject.setDbref(new DBRefType());
			dbref = new DbrefCbImpl(thisRDAObject.getDbref());
		}
	}

	public void removeDbRef() {
		if (null != dbref) {
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(25, "Removing IDBREF object.", null, null, null);
			}

			// Clears the child in the record and drops the wrapper, so getDBRef returns null
			// afterwards.
			thisRDAObject.setDbref(null);
			dbref = null;

		}
	}

	public IJdeLogFont getLogFont() {
		return logFont;
	}

	public void createLogFont() {
		// Does nothing if a font already exists; otherwise it attaches a new font child to the
		// record and wraps that same instance.
		if (null == logFont) {
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(25, "Creating LogFont object.", null, null, null);
			}

			thisRDAObject.setJdeLogFont(new JdeLogFont());
			logFont = new JdeLogFontCbImpl(thisRDAObject.getJdeLogFont());
		}
	}

	public void removeLogFont() {
		if (null != logFont) {
			if (sE1Logger.isDebug()) {
				sE1Logger.debug(25, "Removing LogFont object.", null, null, null);
			}

			// Clears the font child in the record and drops its wrapper together, so getLogFont
			// returns null afterwards.
			thisRDAObject.setJdeLogFont(null);
			logFont = null;
		}
	}

	// ================================================================================
	//     IRDARecord method
	// ================================================================================

	public RDARecordType getRecordType() {
		return IRDARecord.RDARecordType.RDAOBJECT;
	}

	public IRDARecordKey getKeyInfo() {
		// Each key getter reads the record when it is called, so the key follows later changes.
		return new IRDARecordKey() {

			public UnsignedInt getKeyElement1() {
				return RDAObjectCbImpl.this.getSectionID();
			}

			public UnsignedInt getKeyElement2() {
				return RDAObjectCbImpl.this.getSequenceID();
			}

			// The key here is section ID, sequence ID, object sequence and a fixed zero, unlike
			// the map override's section, object, zero and sequence.
			public UnsignedShort getKeyElement3() {
				return RDAObjectCbImpl
						.this.getObjectSequence();
			}

			public UnsignedInt getKeyElement4() {
				return UnsignedInt.ZERO_VALUE;
			}
		};
	}

	//================================================================================
	//   ICastorWrapper methods
	//================================================================================

	public Object getCastorObject() {
		// Returns the wrapped record itself, whose optional fields are null wherever the setters
		// stored zero or a default.
		return thisRDAObject;
	}

	public String toString() {
		return ReflectionBasedToStringHelper.toString("IRDAObject", this);
	}

}
