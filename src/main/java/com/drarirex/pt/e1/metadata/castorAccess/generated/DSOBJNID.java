package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Java class for anonymous complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="szName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DSOBJNID")
public class DSOBJNID {

    /**
     * Marked required for schema generation only; unmarshalling without a validating schema still
     * accepts a missing szName and leaves this null.
     */
    @XmlAttribute(name = "szName", required = true)
    protected String szName;

    /**
     * Gets the value of the szName property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getSzName() {
        return szName;
    }

    /**
     * Sets the value of the szName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSzName(String value) {
        // Nothing here rejects null; setting null makes the marshalled element omit szName even
        // though the schema declares it required.
        this.szName = value;
    }

}
