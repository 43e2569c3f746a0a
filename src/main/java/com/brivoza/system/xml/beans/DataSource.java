package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;

/**
 * The data source a request runs against, named by its name attribute.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class DataSource {

    /**
     * Lower-case name, unlike the upper-case NAME on Column. The case must match the XML.
     */
    @XmlAttribute(name = "name")
    private String mName;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

}
