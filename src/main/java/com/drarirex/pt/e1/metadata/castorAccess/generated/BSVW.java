/*
 * Binds the BSVW XML element, which has scalar attributes such as szView and szTable, four
 * optional wrapper elements that each hold a repeated child list, and repeated GT string elements.
 * JAXB reads and writes the fields directly, and propOrder fixes the output order of the children
 * as Bob_TableCollection, DbrefCollection, Bob_ColumnCollection, Bob_JoinCollection, then GT. A
 * wrapper field stays null when its element is absent, while every list is created lazily by its
 * getter. The lists have no setters, so callers add or remove items on the list that a getter
 * returns.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "bobTableCollection",
    "dbrefCollection",
    "bobColumnCollection",
    "bobJoinCollection",
    "gt"
})
@XmlRootElement(name = "BSVW")
public class BSVW {

    // Null when the input had no Bob_TableCollection element, so callers must check it before
    // calling getBobTable; a null value leaves the wrapper out of the output.
    @XmlElement(name = "Bob_TableCollection")
    protected BobTableCollection bobTableCollection;
    @XmlElement(name = "DbrefCollection")
    protected DbrefCollection dbrefCollection;
    @XmlElement(name = "Bob_ColumnCollection")
    protected BobColumnCollection bobColumnCollection;
    @XmlElement(name = "Bob_JoinCollection")
    protected BobJoinCollection bobJoinCollection;
    // Each string becomes one GT element, in list order, written after all four wrappers.
    @XmlElement(name = "GT")
    protected List<String> gt;
    @XmlAttribute(name = "idStyle")
    protected Integer idStyle;
    @XmlAttribute(name = "szView", required = true)
    protected String szView;
    @XmlAttribute(name = "nType")
    protected Short nType;
    @XmlAttribute(name = "szTable")
    protected String szTable;
    @XmlAttribute(name = "szDescription")
    protected String szDescription;
    @XmlAttribute(name = "szSystemCode")
    protected String szSystemCode;
    @XmlAttribute(name = "szBusinessViewUse")
    protected String szBusinessViewUse;

    public BobTableCollection getBobTableCollection() {
        return bobTableCollection;
    }

    public void setBobTableCollection(BobTableCollection value) {
        this.bobTableCollection = value;
    }

    public DbrefCollection getDbrefCollection() {
        return dbrefCollection;
    }

    public void setDbrefCollection(DbrefCollection value) {
        this.dbrefCollection = value;
    }

    public BobColumnCollection getBobColumnCollection() {
        return bobColumnCollection;
    }

    public void setBobColumnCollection(BobColumnCollection value) {
        this.bobColumnCollection = value;
    }

    public BobJoinCollection getBobJoinCollection() {
        return bobJoinCollection;
    }

    public void setBobJoinCollection(BobJoinCollection value) {
        this.bobJoinCollection = value;
    }

    // Creates and stores an empty list on the first call, so the result is never null and changes
    // to it stay in this object; an empty list writes no GT elements.
    public List<String> getGT() {
        if (gt == null) {
            gt = new ArrayList<String>();
        }
        return this.gt;
    }

    // Reports 0 for a missing idStyle, and getNType uses the same fallback; in both cases the
    // field stays null, so output omits the attribute.
    public int getIdStyle() {
        if (idStyle == null) {
            return  0;
        } else {
            return idStyle;
        }
    }

    public void setIdStyle(Integer value) {
        this.idStyle = value;
    }

    public String getSzView() {
        return szView;
    }

    public void setSzView(String value) {
        this.szView = value;
    }

    public short getNType() {
        if (nType == null) {
            return  0;
        } else {
            return nType;
        }
    }

    public void setNType(Short value) {
        this.nType = value;
    }

    public String getSzTable() {
        return szTable;
    }

    public void setSzTable(String value) {
        this.szTable = value;
    }

    public String getSzDescription() {
        return szDescription;
    }

    public void setSzDescription(String value) {
        this.szDescription = value;
    }

    public String getSzSystemCode() {
        return szSystemCode;
    }

    public void setSzSystemCode(String value) {
        this.szSystemCode = value;
    }

    public String getSzBusinessViewUse() {
        return szBusinessViewUse;
    }

    public void setSzBusinessViewUse(String value) {
        this.szBusinessViewUse = value;
    }

    // The Dbref children are matched in the erptypes namespace given on the field, unlike the
    // other child fields in this file, which name no explicit namespace.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "dbref"
    })
    public static class DbrefCollection {

        @XmlElement(name = "Dbref", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes", required = true)
        protected List<DBRefType> dbref;

        // Lazily creates the list like the other wrapper getters; each item is a DBRefType bound
        // from one Dbref element.
        public List<DBRefType> getDbref() {
            if (dbref == null) {
                dbref = new ArrayList<DBRefType>();
            }
            return this.dbref;
        }
    }

    // Each wrapper class holds one repeated child list and has no root element annotation, so it
    // is bound only as a child of BSVW.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "bobTable"
    })
    public static class BobTableCollection {

        @XmlElement(name = "Bob_Table", required = true)
        protected List<BobTable> bobTable;

        public List<BobTable> getBobTable() {
            if (bobTable == null) {
                bobTable = new ArrayList<BobTable>();
            }
            return this.bobTable;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "bobJoin"
    })
    public static class BobJoinCollection {

        @XmlElement(name = "Bob_Join", required = true)
        protected List<BobJoin> bobJoin;

        // An empty list still marshals as an empty Bob_JoinCollection element whenever the wrapper
        // object itself is set.
        public List<BobJoin> getBobJoin() {
            if (bobJoin == null) {
                bobJoin = new ArrayList<BobJoin>();
            }
            return this.bobJoin;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "bobColumn"
    })
    public static class BobColumnCollection {

        @XmlElement(name = "Bob_Column", required = true)
        protected List<BobColumn> bobColumn;

        public List<BobColumn> getBobColumn() {
            if (bobColumn == null) {
                bobColumn = new ArrayList<BobColumn>();
            }
            return this.bobColumn;
        }
    }
}
