/*
 * Binds one CLAUSE of a data selection. The TYPE, CASESENSITIVE and INCSIMILAR attributes qualify
 * the clause, while the COLUMN, OPERATOR, OPERAND and PARENS children describe a column compared
 * against an operand and its grouping. Every part is optional to JAXB, so any field may be null
 * after unmarshalling.
 */
package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.NONE)
public class Clause {

    @XmlAttribute(name = "TYPE")
    private String mType;

    /**
     * CASESENSITIVE and INCSIMILAR are kept as raw attribute text, not parsed into booleans.
     */
    @XmlAttribute(name = "CASESENSITIVE")
    private String mCaseSensitive;

    @XmlAttribute(name = "INCSIMILAR")
    private String mIncSimilar;

    @XmlElement(name = "COLUMN")
    private Column mColumn;

    @XmlElement(name = "OPERATOR")
    private Operator mOperator;

    @XmlElement(name = "OPERAND")
    private Operand mOperand;

    /**
     * A clause carries at most one PARENS element, giving a parenthesis type and count.
     */
    @XmlElement(name = "PARENS")
    private Parens mParens;

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getCaseSensitive() {
        return mCaseSensitive;
    }

    public void setCaseSensitive(String caseSensitive) {
        mCaseSensitive = caseSensitive;
    }

    public String getIncSimilar() {
        return mIncSimilar;
    }

    public void setIncSimilar(String incSimilar) {
        mIncSimilar = incSimilar;
    }

    public Column getColumn() {
        return mColumn;
    }

    public void setColumn(Column column) {
        mColumn = column;
    }

    public Operator getOperator() {
        return mOperator;
    }

    public void setOperator(Operator operator) {
        mOperator = operator;
    }

    public Operand getOperand() {
        return mOperand;
    }

    public void setOperand(Operand operand) {
        mOperand = operand;
    }

    public Parens getParens() {
        return mParens;
    }

    public void setParens(Parens parens) {
        mParens = parens;
    }

}
