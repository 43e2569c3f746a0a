/*
 * Holds the CLAUSE children of a data selection in the order they are read; the collection is null
 * when the element has no clauses.
 */
package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

import java.util.Collection;

@XmlAccessorType(XmlAccessType.NONE)
public class DataSelection {

    @XmlElement(name = "CLAUSE")
    private Collection<Clause> mClauses;

    public Collection getClauses() {
        return mClauses;
    }

    public void setClauses(Collection clauses) {
        mClauses = clauses;
    }

}
