package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * PackageManifest is optional and may be null after unmarshalling; Name is a required attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "packageManifest"
})
@XmlRootElement(name = "SpecManifest")
public class SpecManifest {

    // A single child element, not a list, so a setter is provided here.
    @XmlElement(name = "PackageManifest")
    protected PackageManifest packageManifest;
    @XmlAttribute(name = "Name", required = true)
    protected String name;

    /**
     * Gets the value of the packageManifest property.
     * 
     * @return
     *     possible object is
     *     {@link PackageManifest }
     *     
     */
    public PackageManifest getPackageManifest() {
        return packageManifest;
    }

    /**
     * Sets the value of the packageManifest property.
     * 
     * @param value
     *     allowed object is
     *     {@link PackageManifest }
     *     
     */
    public void setPackageManifest(PackageManifest value) {
        this.packageManifest = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

}
