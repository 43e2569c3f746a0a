package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="idValue" use="required" />
 *       &lt;attribute name="idEVDT" use="required" type="{http://drarirex.com/e1/metadata/v1.0}EVDT" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DSOBJSystemValue")
public class DSOBJSystemValue {

    /**
     * The attribute is a primitive long, so an unset value reads as 0. It cannot be told apart
     * from an explicit 0.
     */
    @XmlAttribute(name = "idValue", required = true)
    protected long idValue;
    /**
     * The attribute is required by the schema, but the field can still be null on an object built
     * in code.
     */
    @XmlAttribute(name = "idEVDT", required = true)
    protected EVDT idEVDT;

    /**
     * Gets the value of the idValue property.
     */
    public long getIdValue() {
        return idValue;
    }

    /**
     * Sets the value of the idValue property.
     */
    public void setIdValue(long value) {
        this.idValue = value;
    }

    /**
     * Gets the value of the idEVDT property.
     *
     * @return possible object is
     * {@link EVDT }
     */
    public EVDT getIdEVDT() {
        return idEVDT;
    }

    /**
     * Sets the value of the idEVDT property.
     *
     * @param value allowed object is
     *              {@link EVDT }
     */
    public void setIdEVDT(EVDT value) {
        this.idEVDT = value;
    }

}
