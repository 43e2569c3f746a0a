package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDASection;
import com.drarirex.pt.e1.base.metadata.types.NID;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.JdeLogFontCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDASection;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.math.BigInteger;
import java.util.Optional;

/**
 * Cb wrapper implementation of the {@link IRDASection} interface. This is not a full copy
 * of the object, but rather a wrapper that uses the castor object as storage adding in some
 * logic to make the proper retrieval of data happen.
 * 
 * Special attention should be paid to the fields <var>default_pointSize</var>, <var>default_scaleFactor</var>
 * <var>default_revSign</var>, and <var>default_printZeroRows</var>. These fields hold the default values of
 * a fresh castor object; the getters and setters use them to stand in for null values in the underlying
 * castor object.
 * 
 */
public class RDASectionCbImpl implements IRDASection, ICastorWrapper {
    /**
     * Each default below is read from a freshly built castor object, so the wrapper's notion of
     * "default" follows whatever the generated class initialises, and never a literal in this
     * file.
     */
    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDASectionCbImpl.class.getName());
    private static final String default_printZeroRows;
    private static final UnsignedShort default_pointSize;
    private static final int default_scaleFactor;
    private static final String default_revSign;
    static {

        // This throwaway object exists only to sample its initial values. If any of the four
        // getters returned null here, class initialisation would fail, so those fields must keep
        // non-null initial values.
        RDASection temp = new RDASection();
        default_printZeroRows = temp.getPrintZeroRows().toString();
        default_pointSize = new UnsignedShort(temp.getPointSize());
        default_scaleFactor = temp.getScaleFactor().intValue();
        default_revSign = temp.getRevSign().toString();
    }

    /**
     * The wrapper holds no copies: every getter and setter reads or writes this castor object
     * directly, so changes made through either reference are visible to both.
     */
    private RDASection thisRDASection;
    private IJdeLogFont logFont;

    /**
     * Generate a default RDASection wrapper object. This populates a new object of {@link RDASection}
     * and then passes that along to the main single argument constructor.
     */
    public RDASectionCbImpl() {
        this(new RDASection());
    }


    /**
     * Main constructor of RDASection wrapper. The <var>thisRDASection</var> argument represents
     * the underlying castor object that is being used as a storage object.
     * 
     * @param thisRDASection the castor object to wrap
     */
    public RDASectionCbImpl(RDASection thisRDASection) {
        if (sE1Logger.isDebug()) sE1Logger.debug(25, "new RDASectionCbImpl(RDASection)", null, null, null);
        // A null argument is not checked. It fails on the next line with a NullPointerException,
        // not with an IllegalArgumentException.
        this.thisRDASection = thisRDASection;

        //Make sure there is a log font to wrap:
        if (null == thisRDASection.getJdeLogFont()) thisRDASection.setJdeLogFont(new JdeLogFont());
        // The font wrapper shares the same castor font object, so edits through getLogFont() land
        // in the stored section.
        this.logFont = new JdeLogFontCbImpl(thisRDASection.getJdeLogFont());
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public UnsignedInt getSectionID() {
        return new UnsignedInt(thisRDASection.getSectionID());
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public void setSectionID(UnsignedInt sectionID) {
		thisRDASection.setSectionID(sectionID.toLong());
	}


    /**
     * {@inheritDoc}
     */
    @Override
	public NID getViewName() {
        // A missing view name stays null and does not become an empty NID, so callers must
        // null-check the result.
        if (null == thisRDASection.getViewName())
            return null;

        return NID.createNIDNoThrow(thisRDASection.getViewName());
	}

    /**
     * {@inheritDoc}
     */
    @Override
	public void setViewName(NID viewName) {
        if (null == viewName) {
            thisRDASection.setViewName(null);
        } else {
            thisRDASection.setViewName(viewName.toString());
        }
	}


    /**
     * {@inheritDoc}
     * <br>
     * Returns a zero value when the underlying objects returns null.
     */
    @Override
	public UnsignedInt getSectionPropertyFlags() {
        if (null != thisRDASection.getPropertyFlags())
            return new UnsignedInt(thisRDASection.getPropertyFlags());

	 	return UnsignedInt.ZERO_VALUE;
	}

    /**
     * {@inheritDoc}
     * <br>
     * Sets the underlying object to null when a zero value is used.
     */
    @Override
	public void setSectionPropertyFlags(UnsignedInt sectionPropertyFlags) {
        // The value is written first and then cleared when it is zero. The effect is that zero is
        // stored as an absent field, and the getter maps that absence back to ZERO_VALUE, so a
        // round trip is stable.
        thisRDASection.setPropertyFlags(sectionPropertyFlags.toLong());
        if (0l == sectionPropertyFlags.toLong())
            thisRDASection.setPropertyFlags(null);
	}


    /**
     * {@inheritDoc}
     * <br>
     * Returns a zero value when the underlying objects returns null.
     */
	@Override
    public UnsignedInt getTabularPropertyFlags() {
        if (null != thisRDASection.getTabularPropertyFlags())
            return new UnsignedInt(thisRDASection.getTabularPropertyFlags());

        return UnsignedInt.ZERO_VALUE;
    }

    /**
     * {@inheritDoc}
     * <br>
     * Sets the underlying object to null when a zero value is used.
     */
	@Override
    public void setTabularPropertyFlags( UnsignedInt tabularPropertyFlags ) {
        thisRDASection.setTabularPropertyFlags( tabularPropertyFlags.toLong() );
        if (0l == tabularPropertyFlags.toLong())
            thisRDASection.setTabularPropertyFlags(null);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public RDASectionType getSectionType() {
        return RDASectionType.getEnumFromLabel(thisRDASection.getSectionType());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSectionType(RDASectionType sectionType) {
        // A null section type throws a NullPointerException here, because toString() is called on
        // it.
        thisRDASection.setSectionType(sectionType.toString());
    }


    /**
     * {@inheritDoc}
     * <br>
     * Returns zero when the underlying objects returns null.
     */
    @Override
    public int getSectionStyleFlags() {
        if (null != thisRDASection.getStyleFlags())
            return thisRDASection.getStyleFlags().intValue();

        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSectionStyleFlags(int sectionStyleFlags) {
        // Unlike the other flags, zero is stored as an explicit value here and is not cleared.
        // Both zero and a missing value still read back as 0.
        thisRDASection.setStyleFlags(BigInteger.valueOf(sectionStyleFlags));
    }


    /**
     * {@inheritDoc}
     */
    @Override
	public UnsignedShort getLeftCoordinate() {
        // There is no null guard on this getter or on the other plain coordinate and ID getters.
        // They rely on the castor field being present, as the getters with explicit null checks do
        // not.
        return new UnsignedShort( thisRDASection.getLeftCoordinate() );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLeftCoordinate(UnsignedShort leftCoordinate) {
        thisRDASection.setLeftCoordinate(leftCoordinate.toInt());
    }


    /**
     * {@inheritDoc}
     */
	@Override
    public UnsignedInt getTopCoordinate() {
        return new UnsignedInt( thisRDASection.getTopCoordinate() );
    }

    /**
     * {@inheritDoc}
     */
	@Override
    public void setTopCoordinate(UnsignedInt topCoordinate) {
        thisRDASection.setTopCoordinate(topCoordinate.toLong());
    }


    /**
     * {@inheritDoc}
     */
	@Override
    public UnsignedShort getSectionWidth() {
        return new UnsignedShort( thisRDASection.getWidth() );
    }

    /**
     * {@inheritDoc}
     */
	@Override
    public void setSectionWidth(UnsignedShort width) {
        thisRDASection.setWidth(width.toInt());
    }


    /**
     * {@inheritDoc}
     */
	@Override
    public UnsignedShort getSectionHeight() {
        return new UnsignedShort( thisRDASection.getHeight() );
    }

    /**
     * {@inheritDoc}
     */
	@Override
    public void setSectionHeight(UnsignedShort height) {
        thisRDASection.setHeight(height.toInt());
    }


    /**
     * {@inheritDoc}
     */
	@Override
    public UnsignedInt getTextID() {
        return new UnsignedInt( thisRDASection.getTextID() );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTextID(UnsignedInt textID) {
        thisRDASection.setTextID(textID.toLong());
    }


    /**
     * {@inheritDoc}
     */
	@Override
    public UnsignedInt getSectionObjectID() {
        return new UnsignedInt( thisRDASection.getObjectID() );
    }

    /**
     * {@inheritDoc}
     */
	@Override
    public void setSectionObjectID(UnsignedInt objectID) {
        thisRDASection.setObjectID(objectID.toLong());
    }


    /**
     * {@inheritDoc}
     * <br>
     * Returns a zero value when the underlying object returns a null.
     */
	@Override
    public UnsignedInt getNextObjectID() {
        if (null != thisRDASection.getNextObjectID()) {
        	return new UnsignedInt(thisRDASection.getNextObjectID());
        }

        return UnsignedInt.ZERO_VALUE;
    }

    /**
     * {@inheritDoc}
     * <br>
     * Sets the underlying object value to null whenever a zero value is used.
     */
	@Override
    public void setNextObjectID(UnsignedInt nextObjectID) {
        thisRDASection.setNextObjectID(nextObjectID.toLong());
        if (0l == nextObjectID.toLong())
            thisRDASection.setNextObjectID(null);
    }


    /**
     * {@inheritDoc}
     */
	@Override
	public IJdeLogFont getLogFont() {
        return this.logFont;
	}


    /**
     * {@inheritDoc}
     */
	@Override
    public UnsignedShort getPointSize() {
        // This getter does not fall back to default_pointSize. After setPointSize(default) clears
        // the field, this line builds an UnsignedShort from a null value. It is not symmetric with
        // getScaleFactor.
        return new UnsignedShort( thisRDASection.getPointSize() );
    }

    /**
     * {@inheritDoc}
     * <br>
     * Sets the underlying value to NULL when it matches the constant <var>default_pointSize</var>
     */
	@Override
    public void setPointSize(UnsignedShort pointSize) {
        thisRDASection.setPointSize(pointSize.toInt());
        // The comparison uses UnsignedShort.equals against the default taken from a fresh castor
        // object. Only a value equal to that default is cleared, so that the stored object keeps
        // only non-default data.
        if (default_pointSize.equals(pointSize))
            thisRDASection.setPointSize(null);
    }


    /**
     * {@inheritDoc}
     * <br>
     * Returns a zero value when the underlying object returns null.
     */
    @Override
	public UnsignedInt getRGBColorRef() {
        if (null != thisRDASection.getRGBColorRef())
            return new UnsignedInt( thisRDASection.getRGBColorRef() );

        return UnsignedInt.ZERO_VALUE;
    }

    /**
     * {@inheritDoc}
     * <br>
     * Sets the underlying value to NULL when zero is used.
     */
    @Override
	public void setRGBColorRef(UnsignedInt RGBColorRef) {
        thisRDASection.setRGBColorRef(RGBColorRef.toLong());
        if (0l == RGBColorRef.toLong())
            thisRDASection.setRGBColorRef(null);
    }


    /**
     * {@inheritDoc}
     * <br>
     * Returns the constant <var>default_scaleFactor</var> when the underlying object
     * returns null
     */
    @Override
	public int getScaleFactor() {
        // If the field is absent, the default from a fresh castor object is returned, so a cleared
        // field reads back as the same value that caused it to be cleared.
        if ( null != thisRDASection.getScaleFactor() )
            return thisRDASection.getScaleFactor().intValue();

        return default_scaleFactor;
    }

    /**
     * {@inheritDoc}
     * <br>
     * Sets the underlying value to NULL whenever the value matches the constant
     * <var>default_scaleFactor</var>.
     */
    @Override
	public void setScaleFactor(int scaleFactor) {
        // BigInteger.valueOf keeps negative scale factors as they are. Only an exact match with
        // default_scaleFactor is turned into an absent field.
        thisRDASection.setScaleFactor(BigInteger.valueOf(scaleFactor));
        if (default_scaleFactor == scaleFactor)
            thisRDASection.setScaleFactor(null);
    }


    /**
     * {@inheritDoc}
     * <br>
     * Returns a zero value when the underlying object returns null.
     */
	@Override
    public UnsignedInt getParentSectionID() {
        if (null != thisRDASection.getParentSectionID())
            return new UnsignedInt( thisRDASection.getParentSectionID() );

        return UnsignedInt.ZERO_VALUE;
    }

    /**
     * {@inheritDoc}
     * <br>
     * Sets the underlying value to null whenever zero is used as an argument.
     */
    @Override
	public void setParentSectionID(UnsignedInt parentSectionID) {
        thisRDASection.setParentSectionID(parentSectionID.toLong());
        if (0l == parentSectionID.toLong())
            thisRDASection.setParentSectionID(null);
    }


    /**
     * {@inheritDoc}
     * <br>
     * Returns a zero value when the underlying object returns null.
     */
	@Override
    public UnsignedInt getTriggerSectionID() {
        if (null != thisRDASection.getTriggerSectionID())
            return new UnsignedInt( thisRDASection.getTriggerSectionID());

        return UnsignedInt.ZERO_VALUE;
    }

	/**
     * {@inheritDoc}
     * <br>
     * Sets the underlying value to null whenever zero is used as an argument.
     */
    @Override
	public void setTriggerSectionID(UnsignedInt triggerSectionID) {
        thisRDASection.setTriggerSectionID(triggerSectionID.toLong());
        if (0l == triggerSectionID.toLong())
            thisRDASection.setTriggerSectionID(null);
    }


    /**
     * {@inheritDoc}
     * <br>
     * Returns a zero value when the underlying object returns null.
     */
	@Override
    public UnsignedInt getTriggerObjectID() {
        if (null != thisRDASection.getTriggerObjectID())
            return new UnsignedInt( thisRDASection.getTriggerObjectID() );

        return UnsignedInt.ZERO_VALUE;
    }

    /**
     * {@inheritDoc}
     * <br>
     * Sets the underlying value to null whenever zero is used as an argument.
     */
    @Override
	public void setTriggerObjectID(UnsignedInt triggerObjectID) {
        thisRDASection.setTriggerObjectID(triggerObjectID.toLong());
        if (0l == triggerObjectID.toLong())
            thisRDASection.setTriggerObjectID(null);
    }


    /**
     * {@inheritDoc}
     * <br>
     * Returns a zero value when the underlying object returns null.
     */
	@Override
    public short getMaxColumnHeaderLines( ) {
        // Optional turns an absent Short into 0. The setter never clears the field, so 0 may be
        // stored explicitly and still read the same as absent.
        return Optional.ofNullable(thisRDASection.getMaxColumnHeaderLines()).orElse((short)0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setMaxColumnHeaderLines(short maxColumnHeaderLines) {
        thisRDASection.setMaxColumnHeaderLines(maxColumnHeaderLines);
    }


    /**
     * {@inheritDoc}
     * <br>
     * Returns a zero value when the underlying object returns null.
     */
	@Override
    public short getNumOfRowItems( ) {
        return Optional.ofNullable(thisRDASection.getNumOfRowItems()).orElse((short)0);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setNumOfRowItems(short numOfRowItems) {
        thisRDASection.setNumOfRowItems(numOfRowItems);
    }


    /**
     * {@inheritDoc}
     * <br>
     * Returns a zero value when the underlying object returns null.
     */
	@Override
    public UnsignedInt getRowDescColObjectID() {
        if (null != thisRDASection.getRowDescColObjectID())
            return new UnsignedInt( thisRDASection.getRowDescColObjectID() );

        return UnsignedInt.ZERO_VALUE;
    }

    /**
     * {@inheritDoc}
     * <br>
     * Sets the underlying object to null whenever zero is used as an argument.
     */
    @Override
	public void setRowDescColObjectID(UnsignedInt rowDescColObjectID) {
        thisRDASection.setRowDescColObjectID(rowDescColObjectID.toLong());
        if (0l == rowDescColObjectID.toLong())
            thisRDASection.setRowDescColObjectID(null);
    }

    /**
     * {@inheritDoc}
     * <br>
     * Returns zero when the underlying object returns null
     */
    @Override
    public UnsignedByte getSpaceStyleFlag() {
        // An absent flag becomes an UnsignedByte of 0. The setter stores 0 explicitly and never
        // clears it.
        return new UnsignedByte(Optional.ofNullable(thisRDASection.getSpaceStyleFlag()).orElse((short)0));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setSpaceStyleFlag(UnsignedByte spaceStyleFlag) {
        thisRDASection.setSpaceStyleFlag(spaceStyleFlag.toShort());
    }

    /**
     * {@inheritDoc}
     * <br>
     * Returns a zero value when the underlying object returns null.
     */
    @Override
	public UnsignedShort getLevelOfDetail() {
        if (null != thisRDASection.getLevelOfDetail())
            return new UnsignedShort( thisRDASection.getLevelOfDetail() );

        return UnsignedShort.ZERO_VALUE;
    }

    /**
     * {@inheritDoc}
     * <br>
     * Sets the underlying object to null whenever zero is used as an argument.
     */
    @Override
    public void setLevelOfdetail(UnsignedShort levelOfdetail) {
        thisRDASection.setLevelOfDetail(levelOfdetail.toInt());
        // The interface spells this setter with a lowercase "d". The castor field is still
        // LevelOfDetail, which the getter reads.
        if (0 == levelOfdetail.toInt())
            thisRDASection.setLevelOfDetail(null);
    }


    /**
     * {@inheritDoc}
     * <br>
     * Returns the value from the constant <var>default_revSign</var>
     * if the underlying returns null
     */
	@Override
	public RDARevSign getRevSign() {
        // The default label is compared as a string, so RDARevSign labels must match the castor
        // string form exactly for the getter and setter to agree.
        if (null == thisRDASection.getRevSign())
            return RDARevSign.getEnumFromLabel(default_revSign);

		return RDARevSign.getEnumFromLabel(thisRDASection.getRevSign().toString());
	}

	/**
     * {@inheritDoc}
     * <br>
     * Sets the underlying value to null whenever the argument matches
     * <var>default_revSign</var>
     */
    @Override
    public void setRevSign(RDARevSign revSign) {
        // A null revSign throws a NullPointerException here. Unlike setPrintZeroRows, null is not
        // treated as "use default".
        if (default_revSign.equals(revSign.toString())) {
            thisRDASection.setRevSign(null);
        } else {
            thisRDASection.setRevSign(revSign.toString());
        }
	}


    /**
     * {@inheritDoc}
     * <br>
     * Returns the value from the constant <var>default_printZeroRows</var> when the
     * underlying object returns null.
     */
	@Override
    public RDAPrintZeroRows getPrintZeroRows() {
        if (null == thisRDASection.getPrintZeroRows())
            return RDAPrintZeroRows.getEnumFromLabel(default_printZeroRows);

		return RDAPrintZeroRows.getEnumFromLabel(thisRDASection.getPrintZeroRows().toString());
	}

    /**
     * {@inheritDoc}
     * <br>
     * Sets the underlying object to null whenever the value is null or matches the constant <var>default_printZeroRows</var>
     */
    @Override
	public void setPrintZeroRows(RDAPrintZeroRows printZeroRows) {
        // Both null and the default label clear the field. Either way the getter then returns the
        // enum for default_printZeroRows, never null.
        if (null == printZeroRows  || default_printZeroRows.equals(printZeroRows.toString())) {
            thisRDASection.setPrintZeroRows(null);
        } else {
            thisRDASection.setPrintZeroRows(printZeroRows.toString());
        }
	}


    /**
     * {@inheritDoc}
     * <br>
     * Returns zero when the underlying object returns a null.
     */
	@Override
    public UnsignedInt getWizardTemplateID() {
        // The castor accessor is named getWizardTmplD. That name comes from the generated class
        // and must stay as it is.
        if (null != thisRDASection.getWizardTmplD())
            return new UnsignedInt( thisRDASection.getWizardTmplD() );

        return UnsignedInt.ZERO_VALUE;
    }

    /**
     * {@inheritDoc}
     * <br>
     * Sets the underlying object to null whenever zero is used as an argument.
     */
    @Override
	public void setWizardTemplateID(UnsignedInt WizardTemplateID) {
        thisRDASection.setWizardTmplD(WizardTemplateID.toLong());
        if (0l == WizardTemplateID.toLong())
            thisRDASection.setWizardTmplD(null);
    }


    /**
     * Replaces the log font of this section, both in the wrapper and in the
     * underlying castor object. The font may not be null.
     */
    public void setLogFont(JdeLogFontCbImpl jdeLogFont) {
        // The check happens before either reference changes, so a rejected call leaves the wrapper
        // and the castor object unchanged.
        if (null == jdeLogFont)
            throw new IllegalArgumentException("JdeLogFont Row cannot be null");

        // The castor font is replaced before the wrapper field, keeping getLogFont() and the
        // stored object pointing at the same font. The cast assumes getCastorObject() of a
        // JdeLogFontCbImpl returns a JdeLogFont.
        thisRDASection.setJdeLogFont(((JdeLogFont)(jdeLogFont.getCastorObject())));
        this.logFont = jdeLogFont;
    }



    /**
     * {@inheritDoc}
     */
    @Override
    public IRDARecord.RDARecordType getRecordType() {
        return IRDARecord.RDARecordType.RDASECTION;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public IRDARecordKey getKeyInfo() {
        // A section is keyed by its section ID alone, and the other three elements are always
        // zero. The key is computed on each call, so it reflects later setSectionID changes.
        return new IRDARecordKey() {

            @Override
            public UnsignedInt getKeyElement1() {
                return getSectionID();
            }

            @Override
            public UnsignedInt getKeyElement2() {
                return UnsignedInt.ZERO_VALUE;
            }

            @Override
            public UnsignedShort getKeyElement3() {
                return UnsignedShort.ZERO_VALUE;
            }

            @Override
            public UnsignedInt getKeyElement4() {
                return UnsignedInt.ZERO_VALUE;
            }
        };
    }

    /**
     * {@inheritDoc}
     * <br>
     * This provides the underlying castor object.
     */
    @Override
    public Object getCastorObject() {
        return this.thisRDASection;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // The label passed here names the interface, not this class, in the generated string.
        return ReflectionBasedToStringHelper.toString("IRDASection", this);
    }

}
