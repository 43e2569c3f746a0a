package com.drarirex.pt.e1.metadata.castorAccess.rda;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IJdeLogFont;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecord;
import com.drarirex.pt.e1.base.metadata.rda.IRDARecordKey;
import com.drarirex.pt.e1.base.metadata.rda.IRDARow;
import com.drarirex.pt.e1.base.metadata.rda.types.JDERDAType;
import com.drarirex.pt.e1.base.metadata.rda.types.RDATotalType;
import com.drarirex.pt.e1.base.metadata.types.JDEJustify;
import com.drarirex.pt.e1.base.metadata.types.UnsignedByte;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.base.metadata.types.UnsignedShort;
import com.drarirex.pt.e1.metadata.castorAccess.ICastorWrapper;
import com.drarirex.pt.e1.metadata.castorAccess.JdeLogFontCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont;
import com.drarirex.pt.e1.metadata.castorAccess.generated.Justify;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDARow;
import com.drarirex.pt.e1.metadata.castorAccess.generated.RDAType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.TotalType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

import java.math.BigInteger;
import java.util.Optional;

public class RDARowCbImpl implements IRDARow, ICastorWrapper {

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(RDARowCbImpl.class.getName());

    /**
     * Constants for default value verification.
     */
    private static final char default_editCode;

    private static final UnsignedShort default_pointSize;

    private static final int default_scaleFactor;

    private static final String default_justify;

    static {
        RDARow rdaRow = new RDARow();
        default_editCode = rdaRow.getEditCode().charAt(0);
        default_pointSize = new UnsignedShort(rdaRow.getPointSize());
        default_scaleFactor = rdaRow.getScaleFactor().intValue();
        default_justify = rdaRow.getJustify().toString();
    }

    private RDARow thisRDARow;

    /* java analogue of JDELOGFONT structure */
    private IJdeLogFont logFont;

    public RDARowCbImpl() {
        this(new RDARow());
    }

    public RDARowCbImpl(RDARow thisRDARow) {
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(25, "new RDARowCbImpl(RDARow)", null, null, null);
        }
        this.thisRDARow = thisRDARow;
        if (null == thisRDARow.getJdeLogFont()) {
            thisRDARow.setJdeLogFont(new com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont());
        }
        this.logFont = new JdeLogFontCbImpl(thisRDARow.getJdeLogFont());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#getSectionID()
     */
    @Override
    public UnsignedInt getSectionID() {
        return new UnsignedInt(thisRDARow.getSectionID());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.rda.IRDARow#setSectionID(com.drarirex
     * .pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setSectionID(UnsignedInt sectionID) {
        thisRDARow.setSectionID(sectionID.toLong());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#getRowID()
     */
    @Override
    public UnsignedInt getRowID() {
        return new UnsignedInt(thisRDARow.getRowID());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.rda.IRDARow#setRowID(com.drarirex.pt
     * .e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setRowID(UnsignedInt rowID) {
        thisRDARow.setRowID(rowID.toLong());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#getType()
     */
    @Override
    public JDERDAType getType() {
        return JDERDAType.getEnumFromLabel(thisRDARow.getType().toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.rda.IRDARow#setType(com.drarirex.
     * pt.e1.base.metadata.rda.types.JDERDAType)
     */
    @Override
    public void setType(JDERDAType type) {
        thisRDARow.setType(RDAType.fromValue(type.toString()));
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#getRowPropertyFlags()
     */
    @Override
    public UnsignedInt getRowPropertyFlags() {
        if (null != thisRDARow.getPropertyFlags()) {
            return new UnsignedInt(thisRDARow.getPropertyFlags());
        }
        return UnsignedInt.ZERO_VALUE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.rda.IRDARow#setRowPropertyFlags(com
     * .drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setRowPropertyFlags(UnsignedInt rpf) {
        thisRDARow.setPropertyFlags(rpf.toLong());
        if (0 == rpf.toLong()) {
            thisRDARow.setPropertyFlags(null);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.rda.IRDARow#getLeftCoordinate()
     */
    @Override
    public UnsignedInt getLeftCoordinate() {
        return new UnsignedInt(thisRDARow.getLeftCoordinate());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.rda.IRDARow#setLeftCoordinate(com
     * .drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setLeftCoordinate(UnsignedInt leftCoordinate) {
        thisRDARow.setLeftCoordinate(leftCoordinate.toLong());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#getTopCoordinate()
     */
    @Override
    public UnsignedInt getTopCoordinate() {
        return new UnsignedInt(thisRDARow.getTopCoordinate());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.rda.IRDARow#setTopCoordinate(com.
     * drarirex.pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setTopCoordinate(UnsignedInt topCoordinate) {
        thisRDARow.setTopCoordinate(topCoordinate.toLong());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#getRowWidth()
     */
    @Override
    public UnsignedShort getRowWidth() {
        return new UnsignedShort(thisRDARow.getWidth());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.rda.IRDARow#setRowWidth(com.drarirex
     * .pt.e1.base.metadata.types.UnsignedShort)
     */
    @Override
    public void setRowWidth(UnsignedShort rowWidth) {
        thisRDARow.setWidth(rowWidth.toInt());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#getRowHeight()
     */
    @Override
    public UnsignedShort getRowHeight() {
        return new UnsignedShort(thisRDARow.getHeight());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.rda.IRDARow#setRowHeight(com.drarirex
     * .pt.e1.base.metadata.types.UnsignedShort)
     */
    @Override
    public void setRowHeight(UnsignedShort rowHeight) {
        thisRDARow.setHeight(rowHeight.toInt());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#getUlineThickness()
     */
    @Override
    public UnsignedShort getUlineThickness() {
        if (null != thisRDARow.getULineThickness()) {
            return new UnsignedShort(thisRDARow.getULineThickness());
        }
        return UnsignedShort.ZERO_VALUE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.rda.IRDARow#setUlineThickness(com
     * .drarirex.pt.e1.base.metadata.types.UnsignedShort)
     */
    @Override
    public void setUlineThickness(UnsignedShort ulineThickness) {
        thisRDARow.setULineThickness(ulineThickness.toInt());
        if (0 == ulineThickness.toInt()) {
            thisRDARow.setULineThickness(null);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#getUlineMargin()
     */
    @Override
    public UnsignedShort getUlineMargin() {
        if (null != thisRDARow.getULineMargin()) {
            return new UnsignedShort(thisRDARow.getULineMargin());
        }
        return UnsignedShort.ZERO_VALUE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.rda.IRDARow#setUlineMargin(com.drarirex
     * .pt.e1.base.metadata.types.UnsignedShort)
     */
    @Override
    public void setUlineMargin(UnsignedShort ulineMargin) {
        thisRDARow.setULineMargin(ulineMargin.toInt());
        if (0 == ulineMargin.toInt()) {
            thisRDARow.setULineMargin(null);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#getDispLength()
     */
    @Override
    public UnsignedShort getDispLength() {
        if (null != thisRDARow.getDispLength()) {
            return new UnsignedShort(thisRDARow.getDispLength());
        }
        return UnsignedShort.ZERO_VALUE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.rda.IRDARow#setDispLength(com.drarirex
     * .pt.e1.base.metadata.types.UnsignedShort)
     */
    @Override
    public void setDispLength(UnsignedShort dispLength) {
        thisRDARow.setDispLength(dispLength.toInt());
        if (0 == dispLength.toInt()) {
            thisRDARow.setDispLength(null);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#getDispDecimals()
     */
    @Override
    public UnsignedShort getDispDecimals() {
        if (null != thisRDARow.getDispDecimals()) {
            return new UnsignedShort(thisRDARow.getDispDecimals());
        }
        return UnsignedShort.ZERO_VALUE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.rda.IRDARow#setDispDecimals(com.drarirex
     * .pt.e1.base.metadata.types.UnsignedShort)
     */
    @Override
    public void setDispDecimals(UnsignedShort dispDecimals) {
        thisRDARow.setDispDecimals(dispDecimals.toInt());
        if (0 == dispDecimals.toInt()) {
            thisRDARow.setDispDecimals(null);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#getEditCode()
     */
    @Override
    public char getEditCode() {
        if (null == thisRDARow.getEditCode()) {
            return default_editCode;
        }
        return thisRDARow.getEditCode().charAt(0);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.rda.IRDARow#setEditCode(char)
     */
    @Override
    public void setEditCode(char editCode) {
        if (default_editCode == editCode || '\u0000' == editCode) { // 0x00
                                                                  // means
                                                                  // not required
            thisRDARow.setEditCode(null);
        } else {
            thisRDARow.setEditCode(editCode + "");
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#getScaleFactor()
     */
    @Override
    public int getScaleFactor() {
        return thisRDARow.getScaleFactor().intValue();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.rda.IRDARow#setScaleFactor(int)
     */
    @Override
    public void setScaleFactor(int scaleFactor) {
        thisRDARow.setScaleFactor(BigInteger.valueOf(scaleFactor));
        if (default_scaleFactor == scaleFactor) {
            thisRDARow.setScaleFactor(null);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#getTextID()
     */
    @Override
    public UnsignedInt getTextID() {
        if (null != thisRDARow.getTextID()) {
            return new UnsignedInt(thisRDARow.getTextID());
        }
        return UnsignedInt.ZERO_VALUE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.rda.IRDARow#setTextID(com.drarirex
     * .pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setTextID(UnsignedInt textID) {
        thisRDARow.setTextID(textID.toLong());
        if (0 == textID.toLong()) {
            thisRDARow.setTextID(null);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#getRowTextID()
     */
    @Override
    public UnsignedInt getRowTextID() {
        if (null != thisRDARow.getRowTextID()) {
            return new UnsignedInt(thisRDARow.getRowTextID());
        }
        return UnsignedInt.ZERO_VALUE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.rda.IRDARow#setRowTextID(com.drarirex
     * .pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setRowTextID(UnsignedInt rowTextID) {
        thisRDARow.setRowTextID(rowTextID.toLong());
        if (0 == rowTextID.toLong()) {
            thisRDARow.setRowTextID(null);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#getObjectID()
     */
    @Override
    public UnsignedInt getObjectID() {
        return new UnsignedInt(thisRDARow.getObjectID());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.rda.IRDARow#setObjectID(com.drarirex
     * .pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setObjectID(UnsignedInt objectID) {
        thisRDARow.setObjectID(objectID.toLong());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#getLogFont()
     */
    @Override
    public IJdeLogFont getLogFont() {
        return this.logFont;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#getPointSize()
     */
    @Override
    public UnsignedShort getPointSize() {
        return new UnsignedShort(thisRDARow.getPointSize());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.rda.IRDARow#setPointSize(com.drarirex
     * .pt.e1.base.metadata.types.UnsignedShort)
     */
    @Override
    public void setPointSize(UnsignedShort pointSize) {
        thisRDARow.setPointSize(pointSize.toInt());
        if (default_pointSize.equals(pointSize)) {
            thisRDARow.setPointSize(null);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#getRGBColorRef()
     */
    @Override
    public UnsignedInt getRGBColorRef() {
        if (null != thisRDARow.getRGBColorRef()) {
            return new UnsignedInt(thisRDARow.getRGBColorRef());
        }
        return UnsignedInt.ZERO_VALUE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.rda.IRDARow#setRGBColorRef(com.drarirex
     * .pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setRGBColorRef(UnsignedInt rgbColorRef) {
        thisRDARow.setRGBColorRef(rgbColorRef.toLong());
        if (0 == rgbColorRef.toLong()) {
            thisRDARow.setRGBColorRef(null);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#getJustify()
     */
    @Override
    public JDEJustify getJustify() {
        if (null == thisRDARow.getJustify()) {
            return JDEJustify.getEnumFromLabel(default_justify);
        }
        return JDEJustify.getEnumFromLabel(thisRDARow.getJustify().toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.rda.IRDARow#setJustify(com.drarirex
     * .pt.e1.base.metadata.types.JDEJustify)
     */
    @Override
    public void setJustify(JDEJustify justify) {
        if (null == justify) {
            thisRDARow.setJustify(null);
        } else {
            thisRDARow.setJustify(Justify.fromValue(justify.toString()));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#getDisplayStyle()
     */
    @Override
    public UnsignedByte getDisplayStyle() {
        return new UnsignedByte(Optional.ofNullable(thisRDARow.getDispStyle()).orElse((short) 0));
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.rda.IRDARow#setDisplayStyle(com.drarirex
     * .pt.e1.base.metadata.types.UnsignedByte)
     */
    @Override
    public void setDisplayStyle(UnsignedByte displayStyle) {
        thisRDARow.setDispStyle(displayStyle.toShort());
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.drarirex.pt.e1.base.metadata.rda.IRDARow#getTotalType()
     */
    @Override
    public RDATotalType getTotalType() {
        if (null == thisRDARow.getTotalType()) {
            return null;
        }
        return RDATotalType.getEnumFromLabel(thisRDARow.getTotalType().toString());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#setTotalType(com.drarirex
     * .pt.e1.base.metadata.rda.types.RDATotalType)
     */
    @Override
    public void setTotalType(RDATotalType totalType) {
        if (null == totalType) {
            thisRDARow.setTotalType(null);
        } else {
            thisRDARow.setTotalType(TotalType.fromValue(totalType.toString()));
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#getObjectIDFromRow()
     */
    @Override
    public UnsignedInt getObjectIDFromRow() {
        if (null != thisRDARow.getObjectIDFromRow()) {
            return new UnsignedInt(thisRDARow.getObjectIDFromRow());
        }
        return UnsignedInt.ZERO_VALUE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#setObjectIDFromRow(com.drarirex
     * .pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setObjectIDFromRow(UnsignedInt objectIDFromRow) {
        thisRDARow.setObjectIDFromRow(objectIDFromRow.toLong());
        if (0 == objectIDFromRow.toLong()) {
            thisRDARow.setObjectIDFromRow(null);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#getObjectIDThruRow()
     */
    @Override
    public UnsignedInt getObjectIDThruRow() {
        if (null != thisRDARow.getObjectIDThruRow()) {
            return new UnsignedInt(thisRDARow.getObjectIDThruRow());
        }
        return UnsignedInt.ZERO_VALUE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.drarirex.pt.e1.base.metadata.rda.IRDARow#setObjectIDThruRow(com.drarirex
     * .pt.e1.base.metadata.types.UnsignedInt)
     */
    @Override
    public void setObjectIDThruRow(UnsignedInt objectIDThruRow) {
        thisRDARow.setObjectIDThruRow(objectIDThruRow.toLong());
        if (0 == objectIDThruRow.toLong()) {
            thisRDARow.setObjectIDThruRow(null);
        }
    }

    public void setLogFont(JdeLogFontCbImpl logFont) {
        if (logFont == null) {
            throw new IllegalArgumentException("JdeLogFont Row cannot be null");
        } else {
            this.thisRDARow.setJdeLogFont((com.drarirex.pt.e1.metadata.castorAccess.generated.JdeLogFont) logFont
                    .getCastorObject());
            this.logFont = logFont;
        }
    }

    @Override
    public IRDARecord.RDARecordType getRecordType() {
        return IRDARecord.RDARecordType.RDAROW;
    }

    @Override
    public IRDARecordKey getKeyInfo() {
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
                return UnsignedInt.ZERO_VALUE;
            }
        };
    }

    @Override
    public Object getCastorObject() {
        return this.thisRDARow;
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString("IRDARow", this);
    }
}
