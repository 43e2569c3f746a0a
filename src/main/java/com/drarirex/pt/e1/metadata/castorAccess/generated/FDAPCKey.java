package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type</p>.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ParentDbRef">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}Dbref"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="ChildDbRef">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}Dbref"/>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="FormName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ParentChildObjectId" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="SequenceNumber" type="{http://www.w3.org/2001/XMLSchema}long" default="1" />
 *       &lt;attribute name="ParentView" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ChildView" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="ObjectId" type="{http://www.w3.org/2001/XMLSchema}long" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "parentDbRef",
    "childDbRef"
})
@XmlRootElement(name = "FDAPCKey")
public class FDAPCKey {

    // Marshalled first because propOrder lists parentDbRef before childDbRef. Marked required, but
    // JAXB does not reject a missing element unless a Schema is set on the unmarshaller, so this
    // can still be null after reading.
    @XmlElement(name = "ParentDbRef", required = true)
    protected FDAPCKey.ParentDbRef parentDbRef;
    // Written after ParentDbRef in document order. It is null when the element is absent and no
    // schema validation is in effect.
    @XmlElement(name = "ChildDbRef", required = true)
    protected FDAPCKey.ChildDbRef childDbRef;
    @XmlAttribute(name = "FormName", required = true)
    protected String formName;
    // A primitive long, so a document without this attribute yields 0 rather than null. A missing
    // value cannot be told apart from an explicit 0.
    @XmlAttribute(name = "ParentChildObjectId", required = true)
    protected long parentChildObjectId;
    // Kept as a nullable Long so an absent attribute stays distinguishable from an explicit value.
    // The schema default of 1 is applied only by the getter.
    @XmlAttribute(name = "SequenceNumber")
    protected Long sequenceNumber;
    @XmlAttribute(name = "ParentView", required = true)
    protected String parentView;
    @XmlAttribute(name = "ChildView", required = true)
    protected String childView;
    // Optional and nullable, unlike the required ObjectId of FDATabPage. Callers must handle null
    // here.
    @XmlAttribute(name = "ObjectId")
    protected Long objectId;

    /**
     * Gets the value of the parentDbRef property.
     * 
     * @return
     *     possible object is
     *     {@link FDAPCKey.ParentDbRef }
     *     
     */
    public FDAPCKey.ParentDbRef getParentDbRef() {
        return parentDbRef;
    }

    /**
     * Sets the value of the parentDbRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDAPCKey.ParentDbRef }
     *     
     */
    public void setParentDbRef(FDAPCKey.ParentDbRef value) {
        this.parentDbRef = value;
    }

    /**
     * Gets the value of the childDbRef property.
     * 
     * @return
     *     possible object is
     *     {@link FDAPCKey.ChildDbRef }
     *     
     */
    public FDAPCKey.ChildDbRef getChildDbRef() {
        return childDbRef;
    }

    /**
     * Sets the value of the childDbRef property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDAPCKey.ChildDbRef }
     *     
     */
    public void setChildDbRef(FDAPCKey.ChildDbRef value) {
        this.childDbRef = value;
    }

    /**
     * Gets the value of the formName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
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
     * Gets the value of the parentChildObjectId property.
     * 
     */
    public long getParentChildObjectId() {
        return parentChildObjectId;
    }

    /**
     * Sets the value of the parentChildObjectId property.
     * 
     */
    public void setParentChildObjectId(long value) {
        this.parentChildObjectId = value;
    }

    /**
     * Gets the value of the sequenceNumber property.
     * 
     */
    public long getSequenceNumber() {
        // Null means the attribute was absent or was cleared through the setter. In that case the
        // schema default is reported.
        if (sequenceNumber == null) {
            // This mirrors default="1" in the schema fragment. The field itself stays null, so
            // marshalling omits the attribute instead of writing 1.
            return  1L;
        } else {
            return sequenceNumber;
        }
    }

    /**
     * Sets the value of the sequenceNumber property.
     * 
     */
    public void setSequenceNumber(Long value) {
        // Passing null restores the default: getSequenceNumber then returns 1 and the attribute is
        // left out on output.
        this.sequenceNumber = value;
    }

    /**
     * Gets the value of the parentView property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParentView() {
        return parentView;
    }

    /**
     * Sets the value of the parentView property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParentView(String value) {
        this.parentView = value;
    }

    /**
     * Gets the value of the childView property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChildView() {
        return childView;
    }

    /**
     * Sets the value of the childView property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChildView(String value) {
        this.childView = value;
    }

    /**
     * Gets the value of the objectId property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getObjectId() {
        return objectId;
    }

    /**
     * Sets the value of the objectId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setObjectId(Long value) {
        this.objectId = value;
    }


    /**
     * <p>Java class for anonymous complex type</p>.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.</p>
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}Dbref"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "dbref"
    })
    public static class ChildDbRef {

        // The child element belongs to the erptypes namespace rather than the default one.
        // Removing the namespace would stop existing documents from binding.
        @XmlElement(name = "Dbref", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes", required = true)
        protected DBRefType dbref;

        /**
         * Gets the value of the dbref property.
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

    }


    /**
     * <p>Java class for anonymous complex type</p>.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.</p>
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}Dbref"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "dbref"
    })
    public static class ParentDbRef {

        // This matches ChildDbRef exactly. The two wrappers are kept as separate types only so the
        // outer element names differ.
        @XmlElement(name = "Dbref", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes", required = true)
        protected DBRefType dbref;

        /**
         * Gets the value of the dbref property.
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

    }

}
