package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Acts as a container in which each child element is optional and held as a single reference, so
 * any combination of them may be null. An element that repeats in the input binds only once, so
 * earlier occurrences are lost; the bean keeps no list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="", propOrder={"rdaReport","rdaSection","rdaRow","rdaCell","rdaObject","rdaSelect",
	"rdaJoin","rdaCalc","rdaDest","rdaMap","rdaSort","rdaSectionOverride","rdaerOverride","rdaMapOverride",
	"rdaRowCriterion","rdaColumnCriterion","rdaCellCriterion","tcHeader"})
@XmlRootElement(name="RDARecord")
public class RDARecord {

    // These child elements have no namespace, unlike the erptypes elements inside RDAObject and
    // RDAReport. The name given in each @XmlElement must match the incoming XML exactly, including
    // case.
    @XmlElement(name="RDAReport")
    protected RDAReport rdaReport;

    @XmlElement(name="RDASection")
    protected RDASection rdaSection;

    @XmlElement(name="RDARow")
    protected RDARow rdaRow;

    @XmlElement(name="RDACell")
    protected RDACell rdaCell;

    @XmlElement(name="RDAObject")
    protected RDAObject rdaObject;

    @XmlElement(name="RDASelect")
    protected RDASelect rdaSelect;

    @XmlElement(name="RDAJoin")
    protected RDAJoin rdaJoin;

    @XmlElement(name="RDACalc")
    protected RDACalc rdaCalc;

    @XmlElement(name="RDADest")
    protected RDADest rdaDest;

    @XmlElement(name="RDAMap")
    protected RDAMap rdaMap;

    @XmlElement(name="RDASort")
    protected RDASort rdaSort;

    @XmlElement(name="RDASectionOverride")
    protected RDASectionOverride rdaSectionOverride;

    // The field is named rdaerOverride while its getter and setter use RDAEROverride. Because
    // access is by field, renaming this field also requires updating propOrder, or building the
    // context will fail.
    @XmlElement(name="RDAEROverride")
    protected RDAEROverride rdaerOverride;

    @XmlElement(name="RDAMapOverride")
    protected RDAMapOverride rdaMapOverride;

    @XmlElement(name="RDARowCriterion")
    protected RDARowCriterion rdaRowCriterion;

    @XmlElement(name="RDAColumnCriterion")
    protected RDAColumnCriterion rdaColumnCriterion;

    @XmlElement(name="RDACellCriterion")
    protected RDACellCriterion rdaCellCriterion;

    // TCHeader sits last in propOrder. The XML name differs from the field name only in case.
    @XmlElement(name="TCHeader")
    protected TCHeader tcHeader;

    /**
     * Gets the value of the rdaReport property.
     *
     * @return Object of type RDAReport
     */
    public RDAReport getRDAReport() {
        return rdaReport;
    }

    /**
     * Sets the value of the rdaReport property.
     *
     * @param value Object of type RDAReport
     */
    public void setRDAReport(RDAReport value) {
        this.rdaReport = value;
    }

    /**
     * Gets the value of the rdaSection property.
     *
     * @return Object of type RDASection
     */
    public RDASection getRDASection() {
        return rdaSection;
    }

    /**
     * Sets the value of the rdaSection property.
     *
     * @param value Object of type RDASection
     */
    public void setRDASection(RDASection value) {
        this.rdaSection = value;
    }
    /**
     * Gets the value of the RDARow property.
     *
     * @return Object of type RDARow
     */
    public RDARow getRDARow() {
        return rdaRow;
    }

    /**
     * Sets the value of the RDARow property.
     *
     * @param value Object of type RDARow
     */
    public void setRDARow(RDARow value) {
        this.rdaRow = value;
    }

    /**
     * Gets the value of the RDACell property.
     *
     * @return Object of type RDACell
     */
    public RDACell getRDACell() {
        return rdaCell;
    }

    /**
     * Sets the value of the RDACell property.
     *
     * @param value Object of type RDACell
     */
    public void setRDACell(RDACell value) {
        this.rdaCell = value;
    }
    /**
     * Gets the value of the RDAObject property.
     *
     * @return Object of type RDAObject
     */
    public RDAObject getRDAObject() {
        return rdaObject;
    }

    /**
     * Sets the value of the RDAObject property.
     *
     * @param value Object of type RDAObject
     */
    public void setRDAObject(RDAObject value) {
        this.rdaObject = value;
    }
    /**
     * Gets the value of the RDASelect property.
     *
     * @return Object of type RDASelect
     */
    public RDASelect getRDASelect() {
        return rdaSelect;
    }

    /**
     * Sets the value of the RDASelect property.
     *
     * @param value Object of type RDASelect
     */
    public void setRDASelect(RDASelect value) {
        this.rdaSelect = value;
    }
    /**
     * Gets the value of the RDAJoin property.
     *
     * @return Object of type RDAJoin
     */
    public RDAJoin getRDAJoin() {
        return rdaJoin;
    }

    /**
     * Sets the value of the RDAJoin property.
     *
     * @param value Object of type RDAJoin
     */
    public void setRDAJoin(RDAJoin value) {
        this.rdaJoin = value;
    }
    /**
     * Gets the value of the RDACalc property.
     *
     * @return Object of type RDACalc
     */
    public RDACalc getRDACalc() {
        return rdaCalc;
    }

    /**
     * Sets the value of the RDACalc property.
     *
     * @param value Object of type RDACalc
     */
    public void setRDACalc(RDACalc value) {
        this.rdaCalc = value;
    }
    /**
     * Gets the value of the RDADest property.
     *
     * @return Object of type RDADest
     */
    public RDADest getRDADest() {
        return rdaDest;
    }

    /**
     * Sets the value of the RDADest property.
     *
     * @param value Object of type RDADest
     */
    public void setRDADest(RDADest value) {
        this.rdaDest = value;
    }
    /**
     * Gets the value of the RDAMap property.
     *
     * @return Object of type RDAMap
     */
    public RDAMap getRDAMap() {
        return rdaMap;
    }

    /**
     * Sets the value of the RDAMap property.
     *
     * @param value Object of type RDAMap
     */
    public void setRDAMap(RDAMap value) {
        this.rdaMap = value;
    }
    /**
     * Gets the value of the RDASort property.
     *
     * @return Object of type RDASort
     */
    public RDASort getRDASort() {
        return rdaSort;
    }

    /**
     * Sets the value of the RDASort property.
     *
     * @param value Object of type RDASort
     */
    public void setRDASort(RDASort value) {
        this.rdaSort = value;
    }
    /**
     * Gets the value of the RDASectionOverride property.
     *
     * @return Object of type RDASectionOverride
     */
    public RDASectionOverride getRDASectionOverride() {
        return rdaSectionOverride;
    }

    /**
     * Sets the value of the RDASectionOverride property.
     *
     * @param value Object of type RDASectionOverride
     */
    public void setRDASectionOverride(RDASectionOverride value) {
        this.rdaSectionOverride = value;
    }
    /**
     * Gets the value of the RDAEROverride property.
     *
     * @return Object of type RDAEROverride
     */
    public RDAEROverride getRDAEROverride() {
        return rdaerOverride;
    }

    /**
     * Sets the value of the RDAEROverride property.
     *
     * @param value Object of type RDAEROverride
     */
    public void setRDAEROverride(RDAEROverride value) {
        this.rdaerOverride = value;
    }
    /**
     * Gets the value of the RDAMapOverride property.
     *
     * @return Object of type RDAMapOverride
     */
    public RDAMapOverride getRDAMapOverride() {
        return rdaMapOverride;
    }

    /**
     * Sets the value of the RDAMapOverride property.
     *
     * @param value Object of type RDAMapOverride
     */
    public void setRDAMapOverride(RDAMapOverride value) {
        this.rdaMapOverride = value;
    }
    /**
     * Gets the value of the RDARowCriterion property.
     *
     * @return Object of type RDARowCriterion
     */
    public RDARowCriterion getRDARowCriterion() {
        return rdaRowCriterion;
    }

    /**
     * Sets the value of the RDARowCriterion property.
     *
     * @param value Object of type RDARowCriterion
     */
    public void setRDARowCriterion(RDARowCriterion value) {
        this.rdaRowCriterion = value;
    }
    /**
     * Gets the value of the RDAColumnCriterion property.
     *
     * @return Object of type RDAColumnCriterion
     */
    public RDAColumnCriterion getRDAColumnCriterion() {
        return rdaColumnCriterion;
    }

    /**
     * Sets the value of the RDAColumnCriterion property.
     *
     * @param value Object of type RDAColumnCriterion
     */
    public void setRDAColumnCriterion(RDAColumnCriterion value) {
        this.rdaColumnCriterion = value;
    }
    /**
     * Gets the value of the RDACellCriterion property.
     *
     * @return Object of type RDACellCriterion
     */
    public RDACellCriterion getRDACellCriterion() {
        return rdaCellCriterion;
    }

    /**
     * Sets the value of the RDACellCriterion property.
     *
     * @param value Object of type RDACellCriterion
     */
    public void setRDACellCriterion(RDACellCriterion value) {
        this.rdaCellCriterion = value;
    }
    /**
     * Gets the value of the TCHeader property.
     *
     * @return Object of type TCHeader
     */
    public TCHeader getTCHeader() {
        return tcHeader;
    }

    /**
     * Sets the value of the TCHeader property.
     *
     * @param value Object of type TCHeader
     */
    public void setTCHeader(TCHeader value) {
        this.tcHeader = value;
    }

}
