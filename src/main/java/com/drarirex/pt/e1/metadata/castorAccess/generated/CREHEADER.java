/*
 * Binds the CRE_HEADER root XML element, which has repeated CRE_NODE children, an optional ERPDate
 * child in the erptypes namespace, and four string attributes. JAXB accesses the fields directly,
 * and propOrder writes every CRE_NODE element before the ERPDate element. The node list is created
 * lazily and has no setter, so callers edit the list that the getter returns.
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
    "crenode",
    "erpDate"
})
@XmlRootElement(name = "CRE_HEADER")
public class CREHEADER {

    @XmlElement(name = "CRE_NODE")
    protected List<CRENODE> crenode;
    @XmlElement(name = "ERPDate", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes")
    protected ERPDate erpDate;
    @XmlAttribute(name = "szDescription")
    protected String szDescription;
    @XmlAttribute(name = "szView")
    protected String szView;
    // Held as raw text with no parsing or format check, so any string passes through unchanged in
    // both directions.
    @XmlAttribute(name = "szLastChangeTime")
    protected String szLastChangeTime;
    @XmlAttribute(name = "szLastChangeUser")
    protected String szLastChangeUser;

    // Never returns null: the first call stores a new empty list, so an object with no nodes
    // marshals with no CRE_NODE elements.
    public List<CRENODE> getCRENODE() {
        if (crenode == null) {
            crenode = new ArrayList<CRENODE>();
        }
        return this.crenode;
    }

    public ERPDate getERPDate() {
        return erpDate;
    }

    public void setERPDate(ERPDate value) {
        this.erpDate = value;
    }

    public String getSzDescription() {
        return szDescription;
    }

    public void setSzDescription(String value) {
        this.szDescription = value;
    }

    public String getSzView() {
        return szView;
    }

    public void setSzView(String value) {
        this.szView = value;
    }

    public String getSzLastChangeTime() {
        return szLastChangeTime;
    }

    public void setSzLastChangeTime(String value) {
        this.szLastChangeTime = value;
    }

    public String getSzLastChangeUser() {
        return szLastChangeUser;
    }

    public void setSzLastChangeUser(String value) {
        this.szLastChangeUser = value;
    }

}
