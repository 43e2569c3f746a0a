package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * The element order in propOrder fixes the output order: Dbref comes before DdOverrides.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "dbref",
    "ddOverrides"
})
@XmlRootElement(name = "FDAColumn")
public class FDAColumn {

    // Bound in the erptypes namespace, not the default one, so a Dbref element in any other
    // namespace is not read into this field.
    @XmlElement(name = "Dbref", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes", required = true)
    protected DBRefType dbref;
    // Shares the erptypes namespace with Dbref; the required flag is not checked on unmarshal, so
    // this can still be null.
    @XmlElement(name = "DdOverrides", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes", required = true)
    protected DdOverrides ddOverrides;
    /**
     * The "Data Dictionary Form Name" to which the Data item is bound for the purposes of extracting the metadata
     * 
     */
    @XmlAttribute(name = "FormName", required = true)
    protected String formName;
    /**
     * The GridID value which uniquely identifies this grid in the form.
     * 
     */
    @XmlAttribute(name = "GridID", required = true)
    protected long gridID;
    /**
     * A sequential number, stored in the file to make sure that CopyFrom and Duplicate correctly edit/add data into the file.
     * 
     */
    @XmlAttribute(name = "SequenceNumber", required = true)
    protected long sequenceNumber;
    /**
     * Unique Object Id indicating the Data Dictionary Item that this grid column has been designed to contain.
     * 
     */
    @XmlAttribute(name = "ObjectID", required = true)
    protected long objectID;
    /**
     * OverrideText, if TRUE indicates that the text of this object should be used in the design time grid for readability only, the TextID of the Object will be refrenced at runtime.
     * 
     */
    @XmlAttribute(name = "OverrideText")
    protected Boolean overrideText;
    /**
     * Text Id for title of column
     * 
     */
    @XmlAttribute(name = "ColumnTitleId")
    protected Long columnTitleId;
    /**
     * The width of an edit column 
     * 
     */
    @XmlAttribute(name = "NumberOfTextChar")
    protected Short numberOfTextChar;
    /**
     * Same as a controls style. Initially only things like cgPassword are supported within a grid
     * 
     */
    @XmlAttribute(name = "WindowStyle")
    protected Long windowStyle;
    /**
     * To be used at runtime.. 0 = not visible by default
     * 
     */
    @XmlAttribute(name = "Visible")
    protected Boolean visible;
    /**
     * If true, a control will be created for this column within the grid
     * 
     */
    @XmlAttribute(name = "InputCapable")
    protected Boolean inputCapable;
    /**
     * Defines the order in which this column sorts when the sortsequence record is populated
     * 
     */
    @XmlAttribute(name = "SortSequence")
    protected Integer sortSequence;
    /**
     * Defines the order in which this column sorts when the sortsequence record is populated
     * 
     */
    @XmlAttribute(name = "SortOrder")
    protected SortOrderType sortOrder;
    // Returned as stored with no default; null when the CgStyle attribute is absent.
    @XmlAttribute(name = "CgStyle")
    protected Long cgStyle;
    /**
     * Indicated which method the presentation layer should use to render data held within this grid cell
     * 
     */
    @XmlAttribute(name = "DisplayStyle")
    protected Integer displayStyle;
    // Null when the ObjectAssocDesc attribute is absent.
    @XmlAttribute(name = "ObjectAssocDesc")
    protected Long objectAssocDesc;
    // Null when the ValueText attribute is absent.
    @XmlAttribute(name = "ValueText")
    protected Long valueText;
    // Flags and MoreFlags are separate attributes, each null when absent, and no bits are combined
    // here.
    @XmlAttribute(name = "Flags")
    protected Long flags;
    @XmlAttribute(name = "MoreFlags")
    protected Long moreFlags;

    /**
     * Data Dictionary Alias and Column Information    The DbRef is a union in that it can represent a DB Alias record, which in Form metadata will appear as nothing but the presence of a DbFmt entry, or a DB column, which in Form Metadata will contain a valid DbName, DataType, DataSize and DataDecimals.
     * 
     * @return
     *     possible object is
     *     {@link DBRefType }
     *     
     */
    public DBRefType getDbref() {
        return dbref;
    }

    /**
     * Sets the value of the dbref property.
     * 
     * @param value
     *     allowed object is
     *     {@link DBRefType }
     *     
     */
    public void setDbref(DBRefType value) {
        this.dbref = value;
    }

    /**
     * indicates the text that has been overridden for this column.
     * 
     * @return
     *     possible object is
     *     {@link DdOverrides }
     *     
     */
    public DdOverrides getDdOverrides() {
        return ddOverrides;
    }

    /**
     * Sets the value of the ddOverrides property.
     * 
     * @param value
     *     allowed object is
     *     {@link DdOverrides }
     *     
     */
    public void setDdOverrides(DdOverrides value) {
        this.ddOverrides = value;
    }

    /**
     * The "Data Dictionary Form Name" to which the Data item is bound for the purposes of extracting the metadata
     * 
     */
    public String getFormName() {
        return formName;
    }

    /**
     * Sets the value of the formName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormName(String value) {
        this.formName = value;
    }

    /**
     * The GridID value which uniquely identifies this grid in the form.
     * 
     */
    public long getGridID() {
        // GridID, SequenceNumber and ObjectID are primitive longs, so a missing attribute reads as
        // 0 and is always written back out.
        return gridID;
    }

    /**
     * Sets the value of the gridID property.
     * 
     */
    public void setGridID(long value) {
        this.gridID = value;
    }

    /**
     * A sequential number, stored in the file to make sure that CopyFrom and Duplicate correctly edit/add data into the file.
     * 
     */
    public long getSequenceNumber() {
        // The value is stored as given; no ordering or uniqueness across columns is checked here.
        return sequenceNumber;
    }

    /**
     * Sets the value of the sequenceNumber property.
     * 
     */
    public void setSequenceNumber(long value) {
        this.sequenceNumber = value;
    }

    /**
     * Unique Object Id indicating the Data Dictionary Item that this grid column has been designed to contain.
     * 
     */
    public long getObjectID() {
        return objectID;
    }

    /**
     * Sets the value of the objectID property.
     * 
     */
    public void setObjectID(long value) {
        this.objectID = value;
    }

    /**
     * OverrideText, if TRUE indicates that the text of this object should be used in the design time grid for readability only, the TextID of the Object will be refrenced at runtime.
     * 
     */
    public boolean isOverrideText() {
        // A missing OverrideText attribute counts as false, so only an explicit true turns the
        // override on.
        if (overrideText == null) {
            return false;
        } else {
            return overrideText;
        }
    }

    /**
     * Sets the value of the overrideText property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setOverrideText(Boolean value) {
        this.overrideText = value;
    }

    /**
     * Text Id for title of column
     * 
     */
    public Long getColumnTitleId() {
        return columnTitleId;
    }

    /**
     * Sets the value of the columnTitleId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setColumnTitleId(Long value) {
        this.columnTitleId = value;
    }

    /**
     * The width of an edit column 
     * 
     */
    public Short getNumberOfTextChar() {
        return numberOfTextChar;
    }

    /**
     * Sets the value of the numberOfTextChar property.
     * 
     * @param value
     *     allowed object is
     *     {@link Short }
     *     
     */
    public void setNumberOfTextChar(Short value) {
        this.numberOfTextChar = value;
    }

    /**
     * Same as a controls style. Initially only things like cgPassword are supported within a grid
     * 
     */
    public Long getWindowStyle() {
        return windowStyle;
    }

    /**
     * Sets the value of the windowStyle property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setWindowStyle(Long value) {
        this.windowStyle = value;
    }

    /**
     * To be used at runtime.. 0 = not visible by default
     * 
     */
    public boolean isVisible() {
        // A missing Visible attribute counts as false, which makes a column hidden unless it says
        // otherwise.
        if (visible == null) {
            return false;
        } else {
            return visible;
        }
    }

    /**
     * Sets the value of the visible property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setVisible(Boolean value) {
        this.visible = value;
    }

    /**
     * If true, a control will be created for this column within the grid
     * 
     */
    public boolean isInputCapable() {
        // A missing InputCapable attribute counts as false, so no input control is assumed.
        if (inputCapable == null) {
            return false;
        } else {
            return inputCapable;
        }
    }

    /**
     * Sets the value of the inputCapable property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setInputCapable(Boolean value) {
        this.inputCapable = value;
    }

    /**
     * Defines the order in which this column sorts when the sortsequence record is populated
     * 
     */
    public Integer getSortSequence() {
        // Null when SortSequence is absent; no default order is supplied.
        return sortSequence;
    }

    /**
     * Sets the value of the sortSequence property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setSortSequence(Integer value) {
        this.sortSequence = value;
    }

    /**
     * Defines the order in which this column sorts when the sortsequence record is populated
     * 
     */
    public SortOrderType getSortOrder() {
        return sortOrder;
    }

    /**
     * Sets the value of the sortOrder property.
     * 
     * @param value
     *     allowed object is
     *     {@link SortOrderType }
     *     
     */
    public void setSortOrder(SortOrderType value) {
        this.sortOrder = value;
    }

    // Returned as stored, with no default; null means the attribute was absent.
    public Long getCgStyle() {
        return cgStyle;
    }

    /**
     * Sets the value of the cgStyle property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setCgStyle(Long value) {
        this.cgStyle = value;
    }

    /**
     * Indicated which method the presentation layer should use to render data held within this grid cell
     * 
     */
    public Integer getDisplayStyle() {
        return displayStyle;
    }

    /**
     * Sets the value of the displayStyle property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setDisplayStyle(Integer value) {
        this.displayStyle = value;
    }

    // Returned as stored, with no default.
    public Long getObjectAssocDesc() {
        return objectAssocDesc;
    }

    /**
     * Sets the value of the objectAssocDesc property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setObjectAssocDesc(Long value) {
        this.objectAssocDesc = value;
    }

    // Returned as stored, with no default.
    public Long getValueText() {
        return valueText;
    }

    /**
     * Sets the value of the valueText property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setValueText(Long value) {
        this.valueText = value;
    }

    // Returned as stored; null means no Flags attribute, which is distinct from zero.
    public Long getFlags() {
        return flags;
    }

    /**
     * Sets the value of the flags property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setFlags(Long value) {
        this.flags = value;
    }

    // Returned as stored; null means no MoreFlags attribute.
    public Long getMoreFlags() {
        return moreFlags;
    }

    /**
     * Sets the value of the moreFlags property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setMoreFlags(Long value) {
        this.moreFlags = value;
    }

}
