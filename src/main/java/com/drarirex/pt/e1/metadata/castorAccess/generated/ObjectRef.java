package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlType;

/**
 * One object of an update package: its name and object type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectRef")
public class ObjectRef {

    /**
     * With field access, JAXB reads and writes this field directly, so the setters below are not
     * used during unmarshalling.
     */
    @XmlAttribute(name = "name", required = true)
    protected String name;

    /**
     * Marked required, but nothing here enforces it, so getType can return null on an object built
     * in code.
     */
    @XmlAttribute(name = "type", required = true)
    protected ObjectType type;

    /**
     * Gets the value of the name property.
     * 
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the type property.
     * 
     */
    public ObjectType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     */
    public void setType(ObjectType value) {
        this.type = value;
    }

}
