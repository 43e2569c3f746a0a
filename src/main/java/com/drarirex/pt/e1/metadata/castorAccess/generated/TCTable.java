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
 * <p>
 * Java class for anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "tcProperty", "refTableFormat" })
@XmlRootElement(name = "TCTable")
public class TCTable {

    // With FIELD access, JAXB binds these fields directly, and the propOrder above fixes
    // TCProperty elements before RefTableFormat elements on output. Renaming a field means
    // updating propOrder as well.
    @XmlElement(name = "TCProperty")
    protected List<TCProperty> tcProperty;
    @XmlElement(name = "RefTableFormat")
    protected List<RefTableFormat> refTableFormat;
    // Name and Sequence are required attributes, but nothing here checks them when a setter is
    // called. An object built in code can still carry a null name.
    @XmlAttribute(name = "Name", required = true)
    protected String name;
    // Because this is a primitive int, an absent Sequence attribute reads as 0 and cannot be told
    // apart from an explicit 0.
    @XmlAttribute(name = "Sequence", required = true)
    protected int sequence;
    // Type is optional and stays null when the attribute is absent.
    @XmlAttribute(name = "Type")
    protected String type;

    /**
     * Gets the value of the tcProperty property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the tcProperty property.
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getTCProperty().add(newItem);
     * </pre>
     *
     * Objects of the following type(s) are allowed in the list
     * {@link TCProperty }
     *
     * @return the tcProperty property value
     */
    public List<TCProperty> getTCProperty() {
        // The list is created lazily, so a table with no TCProperty elements still returns an
        // empty list rather than null. Callers may add to the result directly.
        if (tcProperty == null) {
            tcProperty = new ArrayList<TCProperty>();
        }
        return this.tcProperty;
    }

    /**
     * Gets the value of the refTableFormat property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the refTableFormat property.
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getRefTableFormat().add(newItem);
     * </pre>
     *
     * Objects of the following type(s) are allowed in the list
     * {@link RefTableFormat }
     *
     * @return the refTableFormat property value
     */
    public List<RefTableFormat> getRefTableFormat() {
        // This follows the same lazy rule as getTCProperty. The list is never null once read, and
        // an empty list writes no RefTableFormat elements.
        if (refTableFormat == null) {
            refTableFormat = new ArrayList<RefTableFormat>();
        }
        return this.refTableFormat;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the sequence property.
     *
     */
    public int getSequence() {
        return sequence;
    }

    /**
     * Sets the value of the sequence property.
     *
     */
    public void setSequence(int value) {
        this.sequence = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is {@link String }
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value allowed object is {@link String }
     */
    public void setType(String value) {
        this.type = value;
    }

    /**
     * <p>
     * Java class for anonymous complex type.
     *
     * <p>
     * The following schema fragment specifies the expected content contained within
     * this class.
     *
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;attribute name="FormatRef" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     *
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class RefTableFormat {

        /**
         * FormatRef is a required int, so a missing attribute yields 0 instead of failing here.
         */
        @XmlAttribute(name = "FormatRef", required = true)
        protected int formatRef;

        /**
         * Gets the value of the formatRef property.
         *
         */
        public int getFormatRef() {
            return formatRef;
        }

        /**
         * Sets the value of the formatRef property.
         *
         */
        public void setFormatRef(int value) {
            this.formatRef = value;
        }

    }

}
