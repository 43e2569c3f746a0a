package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "updatePackage"
})
@XmlRootElement(name = "PackageManifest")
public class PackageManifest {

    // The UpdatePackage list starts out null. It is created only on the first call to
    // getUpdatePackage.
    @XmlElement(name = "UpdatePackage")
    protected List<UpdatePackage> updatePackage;
    // Name, Built and Deployed are required attributes in the schema. The setters do not enforce
    // that and will accept null.
    @XmlAttribute(name = "Name", required = true)
    protected String name;
    @XmlAttribute(name = "Built", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar built;
    @XmlAttribute(name = "Deployed", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar deployed;

    /**
     * Gets the value of the updatePackage property.
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the updatePackage property.
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getUpdatePackage ().add(newItem);
     * </pre>
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link UpdatePackage }
     *
     *
     */
    public List<UpdatePackage> getUpdatePackage() {
        // The list is created on the first call here, so the result is never null. Calling this
        // getter on an object with no packages leaves an empty list in place of null.
        if (updatePackage == null) {
            updatePackage = new ArrayList<UpdatePackage>();
        }
        // This returns the live list, so changes made through it change what is marshalled.
        return this.updatePackage;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the built property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getBuilt() {
        return built;
    }

    /**
     * Sets the value of the built property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setBuilt(XMLGregorianCalendar value) {
        this.built = value;
    }

    /**
     * Gets the value of the deployed property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     *
     */
    public XMLGregorianCalendar getDeployed() {
        return deployed;
    }

    /**
     * Sets the value of the deployed property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     *
     */
    public void setDeployed(XMLGregorianCalendar value) {
        this.deployed = value;
    }

}
