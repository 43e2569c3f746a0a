/*
 * Binds the right-hand side of a clause, which may be a COLUMN, a LIST of literals, a single
 * LITERAL or a RANGE. The four fields are independent, so JAXB fills whichever children appear.
 */
package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class Operand {

    @XmlElement(name = "COLUMN")
    private Column mColumn;

    /**
     * List here is this package's List bean, not java.util.List.
     */
    @XmlElement(name = "LIST")
    private List mList;

    @XmlElement(name = "LITERAL")
    private ValueHolder mLiteral;

    @XmlElement(name = "RANGE")
    private Range mRange;

    public ValueHolder getLiteral() {
        return mLiteral;
    }

    public void setLiteral(ValueHolder literal) {
        this.mLiteral = literal;
    }

    public Column getColumn() {
        return mColumn;
    }

    public List getList() {
        return mList;
    }

    public Range getRange() {
        return mRange;
    }

    public void setColumn(Column column) {
        mColumn = column;
    }

    public void setList(List list) {
        mList = list;
    }

    public void setRange(Range range) {
        mRange = range;
    }

    /**
     * JAXB needs this no-argument constructor to create instances while unmarshalling.
     */
    public Operand() {
    }

    /**
     * Builds a literal operand in one step; the column, list and range stay null.
     */
    public Operand(ValueHolder literal) {
        super();
        setLiteral(literal);
    }

}
