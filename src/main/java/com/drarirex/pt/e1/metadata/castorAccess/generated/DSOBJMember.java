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
 *       &lt;attribute name="szTmplName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="idItem" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DSOBJMember")
public class DSOBJMember {

    /**
     * Optional attribute, so this stays null when szTmplName is absent from the XML, and a null
     * value is left out of the marshalled element entirely.
     */
    @XmlAttribute(name = "szTmplName")
    protected String szTmplName;
    /**
     * A primitive long cannot record absence; an element with no idItem unmarshals to zero, which
     * reads the same as an explicit idItem of zero.
     */
    @XmlAttribute(name = "idItem", required = true)
    protected long idItem;

    /**
     * Gets the value of the szTmplName property.
     *
     * @return possible object is
     *         {@link String }
     */
    public String getSzTmplName() {
        return szTmplName;
    }

    /**
     * Sets the value of the szTmplName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSzTmplName(String value) {
        this.szTmplName = value;
    }

    /**
     * Gets the value of the idItem property.
     */
    public long getIdItem() {
        return idItem;
    }

    /**
     * Sets the value of the idItem property.
     */
    public void setIdItem(long value) {
        this.idItem = value;
    }

}
