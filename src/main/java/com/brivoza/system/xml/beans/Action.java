/*
 * Maps one ACTION element to and from Java through JAXB. Child elements become fields typed by
 * other beans in this package, mostly ValueHolder for single values, and the element's own TYPE is
 * kept as an attribute. JAXB reads and writes the annotated fields directly, so the getters and
 * setters serve only code that builds or inspects an action. An element missing from the input
 * leaves its field null.
 */
package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

import java.util.Collection;

/**
 * With access type NONE only fields carrying an XML annotation are bound; a field added without
 * one is ignored by both marshalling and unmarshalling.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class Action {

    /**
     * Each repeated COLUMN child becomes one entry in document order; with no COLUMN child the
     * field stays null instead of holding an empty collection.
     */
    @XmlElement(name = "COLUMN")
    private Collection<Column> mColumns;

    @XmlElement(name = "FORMAT")
    private Collection<Format> mFormats;

    @XmlElement(name = "FROM")
    private ValueHolder mFrom;

    @XmlElement(name = "HANDLE")
    private Handle mHandle;

    @XmlElement(name = "LIST_TYPE")
    private ValueHolder mListType;

    /**
     * This MAXROWS child element is stored apart from the MAXROWS attribute inside FETCHRECORDS,
     * and the two are not kept in step here.
     */
    @XmlElement(name = "MAXROWS")
    private ValueHolder mMaxRows;

    @XmlElement(name = "FETCHRECORDS")
    private FetchRecords mFetchRecords;

    @XmlElement(name = "RUNTIME_OPTIONS")
    private RuntimeOptions mRuntimeOptions;

    /**
     * SIZE is parsed as an integer; being a boxed Integer, it stays null rather than 0 when the
     * element is absent.
     */
    @XmlElement(name = "SIZE")
    private Integer mSize;

    @XmlElement(name = "STATUS")
    private String mStatus;

    @XmlElement(name = "ERROR")
    private String mError;

    @XmlElement(name = "TABLE_NAME")
    private ValueHolder mTableName;

    @XmlElement(name = "TABLE_TYPE")
    private ValueHolder mTableType;

    @XmlElement(name = "TEMPLATE_TYPE")
    private ValueHolder mTemplateType;

    @XmlElement(name = "TC_NAME")
    private ValueHolder mTcName;

    @XmlElement(name = "TC_VERSION")
    private ValueHolder mTcVersion;

    @XmlElement(name = "TO")
    private ValueHolder mTo;

    /**
     * TYPE is the only attribute of ACTION itself; every other field maps to a child element.
     */
    @XmlAttribute(name = "TYPE")
    private String mType;

    public Handle getHandle() {
        return mHandle;
    }

    public void setHandle(Handle handle) {
        mHandle = handle;
    }

    public ValueHolder getListType() {
        return mListType;
    }

    public void setListType(ValueHolder listType) {
        mListType = listType;
    }

    public RuntimeOptions getRuntimeOptions() {

        return mRuntimeOptions;
    }

    public void setRuntimeOptions(RuntimeOptions runtimeOptions) {
        mRuntimeOptions = runtimeOptions;
    }

    public Integer getSize() {
        return mSize;
    }

    public void setSize(Integer size) {
        mSize = size;
    }

    public FetchRecords getFetchRecords() {
        return mFetchRecords;
    }

    public void setFetchRecords(FetchRecords fetchRecords) {
        mFetchRecords = fetchRecords;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public ValueHolder getTableName() {
        return mTableName;
    }

    public void setTableName(ValueHolder tableName) {
        mTableName = tableName;
    }

    public ValueHolder getTableType() {
        return mTableType;
    }

    public void setTableType(ValueHolder tableType) {
        mTableType = tableType;
    }

    public ValueHolder getTcName() {
        return mTcName;
    }

    public void setTcName(ValueHolder tcName) {
        mTcName = tcName;
    }

    public ValueHolder getTcVersion() {
        return mTcVersion;
    }

    public void setTcVersion(ValueHolder tcVersion) {
        mTcVersion = tcVersion;
    }

    public ValueHolder getTemplateType() {
        return mTemplateType;
    }

    public void setTemplateType(ValueHolder templateType) {
        mTemplateType = templateType;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public ValueHolder getFrom() {
        return mFrom;
    }

    public void setFrom(ValueHolder from) {
        this.mFrom = from;
    }

    public ValueHolder getTo() {
        return mTo;
    }

    public void setTo(ValueHolder mTo) {
        this.mTo = mTo;
    }

    public ValueHolder getMaxRows() {
        return mMaxRows;
    }

    public void setMaxRows(ValueHolder maxRows) {
        mMaxRows = maxRows;
    }

    /**
     * Returns the field itself, not a copy, so changes made through it alter what is marshalled
     * next.
     */
    public Collection getFormats() {
        return mFormats;
    }

    /**
     * Stores the given collection as is; the raw parameter type accepts any collection, while JAXB
     * writes this field as FORMAT elements.
     */
    public void setFormats(Collection formats) {
        this.mFormats = formats;
    }

    public Collection getColumns() {
        return mColumns;
    }

    public void setColumns(Collection columns) {
        mColumns = columns;
    }

    public String getError() {
        return mError;
    }

    public void setError(String error) {
        mError = error;
    }

}
