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
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DSOBJReportSection")
public class DSOBJReportSection {

    /**
     * Primitive long: absent idSection reads as zero, and the attribute is always written when
     * marshalling.
     */
    @XmlAttribute(name = "idSection", required = true)
    protected long idSection;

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

}
