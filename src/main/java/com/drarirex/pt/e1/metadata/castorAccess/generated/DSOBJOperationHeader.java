package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * Java class for anonymous complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}ArgumentCollection" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="szOperationType" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="idReturnDataType" type="{http://drarirex.com/e1/metadata/v1.0/erptypes}EVDT" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "argumentCollection"
})
@XmlRootElement(name = "DSOBJOperationHeader")
public class DSOBJOperationHeader {

    // Optional wrapper element; null means no ArgumentCollection child at all, which differs from
    // present but empty, an element with zero DSOBJCalcArgument children.
    @XmlElement(name = "ArgumentCollection")
    protected DSOBJOperationHeader.ArgumentCollection argumentCollection;
    // Required only at the schema level, so the field can still be null after unmarshalling
    // unvalidated input or after a null set.
    @XmlAttribute(name = "szOperationType", required = true)
    protected String szOperationType;
    // EVDT is mapped through its own type; an absent attribute leaves this null, and a value EVDT
    // cannot map is not reported by this class.
    @XmlAttribute(name = "idReturnDataType")
    protected EVDT idReturnDataType;

    /**
     * Gets the value of the argumentCollection property.
     *
     * @return possible object is
     *         {@link DSOBJOperationHeader.ArgumentCollection }
     */
    public DSOBJOperationHeader.ArgumentCollection getArgumentCollection() {
        return argumentCollection;
    }

    /**
     * Sets the value of the argumentCollection property.
     *
     * @param value allowed object is
     *              {@link DSOBJOperationHeader.ArgumentCollection }
     */
    public void setArgumentCollection(DSOBJOperationHeader.ArgumentCollection value) {
        // The collection is held by reference, so later changes to the passed object show up in
        // what this header marshals.
        this.argumentCollection = value;
    }

    /**
     * Gets the value of the szOperationType property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getSzOperationType() {
        return szOperationType;
    }

    /**
     * Sets the value of the szOperationType property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSzOperationType(String value) {
        this.szOperationType = value;
    }

    /**
     * Gets the value of the idReturnDataType property.
     *
     * @return possible object is
     *         {@link EVDT }
     */
    public EVDT getIdReturnDataType() {
        return idReturnDataType;
    }

    /**
     * Sets the value of the idReturnDataType property.
     *
     * @param value allowed object is
     *              {@link EVDT }
     */
    public void setIdReturnDataType(EVDT value) {
        this.idReturnDataType = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * <p/>
     * <p>The following schema fragment specifies the expected content contained within this class.
     * <p/>
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}DSOBJCalcArgument" minOccurs="0" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
            "dsobjCalcArgument"
    })
    public static class ArgumentCollection {

        // Left null until first access so an absent or empty list needs no allocation; code
        // reading the field directly must therefore handle null.
        @XmlElement(name = "DSOBJCalcArgument")
        protected List<DSOBJCalcArgument> dsobjCalcArgument;

        /**
         * Gets the value of the dsobjCalcArgument property.
         * <p/>
         * <p/>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getDSOBJCalcArgument().add(newItem);
         * </pre>
         * <p/>
         * <p/>
         * <p/>
         * Objects of the following type(s) are allowed in the list
         * {@link DSOBJCalcArgument }
         */
        public List<DSOBJCalcArgument> getDSOBJCalcArgument() {
            // Lazy creation means this getter never returns null, and callers add or remove items
            // on the live list rather than through a setter, which this class lacks.
            if (dsobjCalcArgument == null) {
                dsobjCalcArgument = new ArrayList<DSOBJCalcArgument>();
            }
            // Returns the internal list itself, not a copy, so edits by the caller change what is
            // marshalled.
            return this.dsobjCalcArgument;
        }

    }

}
