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
 *       &lt;attribute name="idSection" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="idConstant" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DSOBJReportConstant")
public class DSOBJReportConstant {

    /**
     * Both ids are primitive longs, so a missing attribute becomes zero and marshalling always
     * writes both attributes.
     */
    @XmlAttribute(name = "idSection", required = true)
    protected long idSection;
    /**
     * Zero here cannot be told apart from an absent idConstant.
     */
    @XmlAttribute(name = "idConstant", required = true)
    protected long idConstant;

    /**
     * Gets the value of the idSection property.
     */
    public long getIdSection() {
        return idSection;
    }

    /**
     * Sets the value of the idSection property.
     */
    public void setIdSection(long value) {
        this.idSection = value;
    }

    /**
     * Gets the value of the idConstant property.
     */
    public long getIdConstant() {
        return idConstant;
    }

    /**
     * Sets the value of the idConstant property.
     */
    public void setIdConstant(long value) {
        this.idConstant = value;
    }

}
