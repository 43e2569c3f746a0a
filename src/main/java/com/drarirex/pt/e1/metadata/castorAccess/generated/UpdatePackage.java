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
@XmlType(name = "", propOrder = { "objectRef" })
@XmlRootElement(name = "UpdatePackage")
public class UpdatePackage {

    // Under propOrder, ObjectRef is the only child element, and it may repeat any number of times.
    @XmlElement(name = "ObjectRef")
    protected List<ObjectRef> objectRef;
    // Name is required by the schema, but the setter does not enforce it.
    @XmlAttribute(name = "Name", required = true)
    protected String name;
    // @XmlSchemaType maps this value to xs:dateTime, so both date and time are written in lexical
    // dateTime form.
    @XmlAttribute(name = "Built", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar built;
    // Deployed is a required dateTime like Built, and it is also unchecked on set.
    @XmlAttribute(name = "Deployed", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar deployed;

    /**
     * Gets the value of the objectRef property.
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the objectRef property.
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getObjectRef().add(newItem);
     * </pre>
     *
     * Objects of the following type(s) are allowed in the list {@link ObjectRef }
     *
     * @return the objectRef property value
     */
    public List<ObjectRef> getObjectRef() {
        // The list is created on first access, so callers always get a modifiable list. An empty
        // list writes no ObjectRef elements.
        if (objectRef == null) {
            objectRef = new ArrayList<ObjectRef>();
        }
        return this.objectRef;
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
     * Gets the value of the built property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getBuilt() {
        // This returns the stored calendar reference itself. Changing it alters this package's
        // Built value.
        return built;
    }

    /**
     * Sets the value of the built property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     */
    public void setBuilt(XMLGregorianCalendar value) {
        this.built = value;
    }

    /**
     * Gets the value of the deployed property.
     *
     * @return possible object is {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getDeployed() {
        // This returns the stored reference, just as getBuilt does.
        return deployed;
    }

    /**
     * Sets the value of the deployed property.
     *
     * @param value allowed object is {@link XMLGregorianCalendar }
     */
    public void setDeployed(XMLGregorianCalendar value) {
        this.deployed = value;
    }

}
