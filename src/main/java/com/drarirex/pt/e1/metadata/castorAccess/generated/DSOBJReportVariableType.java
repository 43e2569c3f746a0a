package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Java class for DSOBJReportVariableType complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="DSOBJReportVariableType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="idSection" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="idVariable" use="required" type="{http://www.w3.org/2001/XMLSchema}long" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DSOBJReportVariableType")
public class DSOBJReportVariableType {

    /**
     * Boxed Long because the schema makes idSection optional; null means the attribute is absent
     * and is left out on output, unlike the primitive idSection in the report section and constant
     * classes.
     */
    @XmlAttribute(name = "idSection")
    protected Long idSection;
    /**
     * Required and primitive, so a missing idVariable unmarshals to zero and is always written
     * back out.
     */
    @XmlAttribute(name = "idVariable", required = true)
    protected long idVariable;

    /**
     * Gets the value of the idSection property.
     *
     * @return possible object is
     *         {@link Long }
     */
    public Long getIdSection() {
        return idSection;
    }

    /**
     * Sets the value of the idSection property.
     *
     * @param value allowed object is
     *              {@link Long }
     */
    public void setIdSection(Long value) {
        // Pass null to drop idSection from the marshalled element; zero is written as an actual
        // value.
        this.idSection = value;
    }

    /**
     * Gets the value of the idVariable property.
     */
    public long getIdVariable() {
        return idVariable;
    }

    /**
     * Sets the value of the idVariable property.
     */
    public void setIdVariable(long value) {
        this.idVariable = value;
    }

}
