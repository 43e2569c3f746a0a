package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.rda.IRDACell;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.types.JDERDAType;
import com.drarirex.pt.e1.base.metadata.types.JDEJustify;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.JdeLogFontCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Justify;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDACell;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

/**
 * Wraps a generated RDACell object. Optional attributes equal to zero or to the generated default
 * are stored as null so they are left out of the XML; getters map null back to that value.
 */
public class RDACellCbImpl implements IRDACell, ICastorWrapper {

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDACellCbImpl.class.getName());

    // static variables to hold default values for setXXX() method comparisons
    private static final UnsignedInt default_colObjectID;

    private static final String default_type;

    private static final UnsignedInt default_propertyFlags;

    private static final char default_editCode;

    private static final UnsignedShort default_pointSize;

    private static final String default_justify;

    // instantiate a new RDACell object to get the default values from which we'll need to compare during calls to setXXX
    static {
        // The defaults come from a fresh generated object, so the comparisons follow whatever
        // defaults the generated class declares. If any of those getters returned null, class
        // initialisation would fail.
        RDACell defaultsOnlyObj = new RDACell();
        default_colObjectID = new UnsignedInt(defaultsOnlyObj.getColObjectID());
        default_type = defaultsOnlyObj.getType().toString();
        default_propertyFlags = new UnsignedInt(defaultsOnlyObj.getPropertyFlags());
        // Only the first character of the default edit code is kept, which matches getEditCode()
        // and setEditCode(), since both handle a single char.
        default_editCode = defaultsOnlyObj.getEditCode().charAt(0);
        default_pointSize = new UnsignedShort(defaultsOnlyObj.getPointSize());
        default_justify = defaultsOnlyObj.getJustify().toString();
    }

    private RDACell thisRDACell = null;

    /**
     * Cached JdeLogFontCbImpl object returned by getLogFont()
     */
    private IJdeLogFont logFont = null;

    /**
     * default ctor
     * creates a wrapped Castor RDACell object
     */
    public RDACellCbImpl() {
        this(new RDACell());
    }

    /**
     * Required public ctor to be used by the Castor unmarshalling process
     * @param thisRDACell the Castor object wrapped by this instance
     */
    public RDACellCbImpl(RDACell thisRDACell) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new RDACellCbImpl(RDACell)", null, null, null);
        }
        this.thisRDACell = thisRDACell;

        // ensure the instance variable is initialized, before calling to generate the cached JdeLogFont object
        if (null == thisRDACell.getJdeLogFont()) {
            // The font is created before wrapping so getLogFont() is never null and edits through
            // it reach this cell's JdeLogFont.
            thisRDACell.setJdeLogFont(new JdeLogFont());
        }

        // cache the resultant JdeLogFont object
        logFont = new JdeLogFontCbImpl(thisRDACell.getJdeLogFont());
    }

    //
    // implementation of IRDACell's XML property accessors / mutators
    //

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getSectionID()
     */
    @Override
    public UnsignedInt getSectionID() {
        return new UnsignedInt(thisRDACell.getSectionID());
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setSectionID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setSectionID(UnsignedInt ui) {
        thisRDACell.setSectionID(ui.toLong());
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getRowID()
     */
    @Override
    public UnsignedInt getRowID() {
        return new UnsignedInt(thisRDACell.getRowID());
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setRowID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setRowID(UnsignedInt ui) {
        thisRDACell.setRowID(ui.toLong());
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getColumnID()
     */
    @Override
    public UnsignedInt getColumnID() {
        return new UnsignedInt(thisRDACell.getColumnID());
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setColumnID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setColumnID(UnsignedInt ui) {
        thisRDACell.setColumnID(ui.toLong());
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getTextID()
     */
    @Override
    public UnsignedInt getTextID() {
        if (thisRDACell.getTextID() != null) {
            return new UnsignedInt(thisRDACell.getTextID());
        } else {
            return UnsignedInt.ZERO_VALUE;
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setTextID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setTextID(UnsignedInt ui) {
        thisRDACell.setTextID(ui.toLong());
        /*
         * if the value is zero then set the ID to NULL as that is what the XML doc
         * intends - the attribute is optional
         */
        if (0 == ui.toLong()) {
            thisRDACell.setTextID(null);
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getCellTextID()
     */
    @Override
    public UnsignedInt getCellTextID() {
        if (thisRDACell.getCellTextID() != null) {
            return new UnsignedInt(thisRDACell.getCellTextID());
        } else {
            return UnsignedInt.ZERO_VALUE;
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setCellTextID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setCellTextID(UnsignedInt ui) {
        thisRDACell.setCellTextID(ui.toLong());
        /*
         * if the value is zero then set the ID to NULL as that is what the XML doc
         * intends - the attribute is optional
         */
        if (0 == ui.toLong()) {
            thisRDACell.setCellTextID(null);
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getColObjectID()
     */
    @Override
    public UnsignedInt getColObjectID() {
        return new UnsignedInt(thisRDACell.getColObjectID());
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setColObjectID(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setColObjectID(UnsignedInt ui) {
        // The default column object ID is stored as null, so reading it back gives whatever the
        // generated getter reports for an absent value.
        if (default_colObjectID.equals(ui)) {
            thisRDACell.setColObjectID(null);
        } else {
            thisRDACell.setColObjectID(ui.toLong());
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getType()
     */
    @Override
    public JDERDAType getType() {
        if (null == thisRDACell.getType()) {
            // A missing type reads back as the generated default, mirroring setType(), which
            // stores that default as null.
            return JDERDAType.getEnumFromLabel(default_type);
        } else {
            return JDERDAType.getEnumFromLabel(thisRDACell.getType().toString());
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setType(com.drarirex.pt.e1.base.metadata.rda.types.JDERDAType)
     */
    @Override
    public void setType(JDERDAType type) {
        if (default_type.equals(type.toString())) {
            thisRDACell.setType(null);
        } else {
            // Converts through the label string, so JDERDAType labels have to match the values
            // RDAType.fromValue accepts.
            thisRDACell.setType(RDAType.fromValue(type.toString()));
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getPropertyFlags()
     */
    @Override
    public UnsignedInt getPropertyFlags() {
        return new UnsignedInt(thisRDACell.getPropertyFlags());
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setPropertyFlags(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setPropertyFlags(UnsignedInt ui) {
        // Written first, then cleared when it equals the generated default, so the default flags
        // are never serialised.
        thisRDACell.setPropertyFlags(ui.toLong());
        /*
         * if the value is the default then set the flag to NULL as that is what the XML doc
         * intends - the attribute is optional
         */
        if (default_propertyFlags.equals(ui)) {
            thisRDACell.setPropertyFlags(null);
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getUlineThickness()
     */
    @Override
    public UnsignedShort getUlineThickness() {
        if (thisRDACell.getULineThickness() != null) {
            return new UnsignedShort(thisRDACell.getULineThickness());
        } else {
            return UnsignedShort.ZERO_VALUE;
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setUlineThickness(com.drarirex.pt.e1.base.metadata.types.UnsignedShort)
     */
    @Override
    public void setUlineThickness(UnsignedShort us) {
        // The underline thickness, margin, display length, decimals, colour and style setters all
        // treat 0 as absent and store null; their getters return zero for null.
        thisRDACell.setULineThickness(us.toInt());
        /*
         * if the value is zero then set the ID to NULL as that is what the XML doc
         * intends - the attribute is optional
         */
        if (0 == us.toInt()) {
            thisRDACell.setULineThickness(null);
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getUlineMargin()
     */
    @Override
    public UnsignedShort getUlineMargin() {
        if (thisRDACell.getULineMargin() != null) {
            return new UnsignedShort(thisRDACell.getULineMargin());
        } else {
            return UnsignedShort.ZERO_VALUE;
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setUlineMargin(com.drarirex.pt.e1.base.metadata.types.UnsignedShort)
     */
    @Override
    public void setUlineMargin(UnsignedShort us) {
        thisRDACell.setULineMargin(us.toInt());
        /*
         * if the value is zero then set the ID to NULL as that is what the XML doc
         * intends - the attribute is optional
         */
        if (0 == us.toInt()) {
            thisRDACell.setULineMargin(null);
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getDispLength()
     */
    @Override
    public UnsignedShort getDispLength() {
        if (thisRDACell.getDispLength() != null) {
            return new UnsignedShort(thisRDACell.getDispLength());
        } else {
            return UnsignedShort.ZERO_VALUE;
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setDispLength(com.drarirex.pt.e1.base.metadata.types.UnsignedShort)
     */
    @Override
    public void setDispLength(UnsignedShort us) {
        thisRDACell.setDispLength(us.toInt());
        /*
         * if the value is zero then set the ID to NULL as that is what the XML doc
         * intends - the attribute is optional
         */
        if (0 == us.toInt()) {
            thisRDACell.setDispLength(null);
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getDispDecimals()
     */
    @Override
    public UnsignedShort getDispDecimals() {
        if (thisRDACell.getDispDecimals() != null) {
            return new UnsignedShort(thisRDACell.getDispDecimals());
        } else {
            return UnsignedShort.ZERO_VALUE;
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setDispDecimals(com.drarirex.pt.e1.base.metadata.types.UnsignedShort)
     */
    @Override
    public void setDispDecimals(UnsignedShort us) {
        thisRDACell.setDispDecimals(us.toInt());
        /*
         * if the value is zero then set the ID to NULL as that is what the XML doc
         * intends - the attribute is optional
         */
        if (0 == us.toInt()) {
            thisRDACell.setDispDecimals(null);
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getEditCode()
     */
    @Override
    public char getEditCode() {
        if (null != thisRDACell.getEditCode()) {
            // Only the first character is read; an empty stored string would throw
            // StringIndexOutOfBoundsException here.
            return thisRDACell.getEditCode().charAt(0);
        } else {
            return default_editCode;
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setEditCode(char)
     */
    @Override
    public void setEditCode(char c) {
        // The default edit code is stored as null; any other char is stored as a one-character
        // string.
        if (default_editCode == c) {
            thisRDACell.setEditCode(null);
        } else {
            thisRDACell.setEditCode(c + "");
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getPointSize()
     */
    @Override
    public UnsignedShort getPointSize() {
        // The null check is left to the generated getter. The setter below clears the default
        // point size to null, so this relies on the getter supplying that default.
        return new UnsignedShort(thisRDACell.getPointSize());
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setPointSize(com.drarirex.pt.e1.base.metadata.types.UnsignedShort)
     */
    @Override
    public void setPointSize(UnsignedShort us) {
        thisRDACell.setPointSize(us.toInt());
        if (default_pointSize.equals(us)) {
            thisRDACell.setPointSize(null);
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getRGBColorRef()
     */
    @Override
    public UnsignedInt getRGBColorRef() {
        if (thisRDACell.getRGBColorRef() != null) {
            return new UnsignedInt(thisRDACell.getRGBColorRef());
        } else {
            return UnsignedInt.ZERO_VALUE;
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setRGBColorRef(com.drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setRGBColorRef(UnsignedInt ui) {
        thisRDACell.setRGBColorRef(ui.toLong());
        /*
         * if the value is zero then set the ID to NULL as that is what the XML doc
         * intends - the attribute is optional
         */
        if (0 == ui.toLong()) {
            thisRDACell.setRGBColorRef(null);
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getJustify()
     */
    @Override
    public JDEJustify getJustify() {
        if (null == thisRDACell.getJustify()) {
            return JDEJustify.getEnumFromLabel(default_justify);
        } else {
            return JDEJustify.getEnumFromLabel(thisRDACell.getJustify().toString());
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setJustify(com.drarirex.pt.e1.base.metadata.types.JDEJustify)
     */
    @Override
    public void setJustify(JDEJustify justify) {
        if (default_justify.equals(justify.toString())) {
            thisRDACell.setJustify(null);
        } else {
            // Like setType(), this goes through the label string, so JDEJustify labels have to
            // match Justify values.
            thisRDACell.setJustify(Justify.fromValue(justify.toString()));
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getDisplayStyle()
     */
    @Override
    public UnsignedByte getDisplayStyle() {
        if (thisRDACell.getDispStyle() != null) {
            return new UnsignedByte(thisRDACell.getDispStyle());
        } else {
            return new UnsignedByte((short) 0);
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#setDisplayStyle(com.drarirex.pt.e1.base.metadata.types.UnsignedByte)
     */
    @Override
    public void setDisplayStyle(UnsignedByte ub) {
        thisRDACell.setDispStyle(ub.toShort());
        /*
         * if the value is zero then set the ID to NULL as that is what the XML doc
         * intends - the attribute is optional
         */
        if (0 == ub.toShort()) {
            thisRDACell.setDispStyle(null);
        }
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDACell#getLogFont()
     */
    @Override
    public IJdeLogFont getLogFont() {
        return logFont;
    }

    /**
     * Java client-specific setter to set a JdeLogFontCbImpl object to this RDACell record
     * @param logFont is a JdeLogFontCbImpl Object which holds the LOGFONT records
     */
    public void setLogFont(JdeLogFontCbImpl logFont) {

        // ensure parameter passed isn't null
        if (null == logFont) {
            throw new IllegalArgumentException("JdeLogFont Object cannot be null");
        } else {
            // The Castor font is replaced before the cache, keeping getLogFont() and the wrapped
            // cell in agreement. A null argument changes nothing.
            this.thisRDACell.setJdeLogFont((JdeLogFont) logFont.getCastorObject());
            // now set the parameter as the 'logFont' variable
            this.logFont = logFont;
        }
    }

    //
    // implementation of IRDACell's derived / unsupported XML property accessors / mutators
    //

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getRecordType()
     */
    @Override
    public IRDARecord.RDARecordType getRecordType() {
        return IRDARecord.RDARecordType.RDACELL;
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARecord#getKeyInfo()
     */
    @Override
    public IRDARecordKey getKeyInfo() {
        // A cell key is section, row, a fixed zero, then column. This layout is shared with
        // RDACellCriterionCbImpl, so both record kinds key on the same cell position.
        return new IRDARecordKey() {
            @Override
            public UnsignedInt getKeyElement1() {
                return getSectionID();
            }

            @Override
            public UnsignedInt getKeyElement2() {
                return getRowID();
            }

            @Override
            public UnsignedShort getKeyElement3() {
                return UnsignedShort.ZERO_VALUE;
            }

            @Override
            public UnsignedInt getKeyElement4() {
                return getColumnID();
            }
        };
    }

    /* (non-Javadoc)
     * @see com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper#getCastorObject()
     */
    @Override
    public Object getCastorObject() {
        return thisRDACell;
    }

    /* (non-Javadoc)
     * return a human readable string representing this Rda Cell object.
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("IRDACell", this);
    }
}
