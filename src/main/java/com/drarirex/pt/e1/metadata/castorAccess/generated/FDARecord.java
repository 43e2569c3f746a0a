package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type</p>.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.</p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDAApplication"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDAForm"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDAControl"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDABitmapControl"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDAEditControl"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDARadioButtonControl"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDACheckBoxControl"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDAGridControl"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDAHyperButtonControl"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDASubFormProxy"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDASubForm"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDAHyperItem"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDABitmapStrip"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDAColumn"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDAPCKey"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDATabPage"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDATabPageChild"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDATextSegment"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDADSTemplateExtension"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDAComObject"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0/erptypes}FDABIControl"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "fdaApplication",
    "fdaForm",
    "fdaControl",
    "fdaBitmapControl",
    "fdaEditControl",
    "fdaRadioButtonControl",
    "fdaCheckBoxControl",
    "fdaGridControl",
    "fdaHyperButtonControl",
    "fdaSubFormProxy",
    "fdaSubForm",
    "fdaHyperItem",
    "fdaBitmapStrip",
    "fdaColumn",
    "fdapcKey",
    "fdaTabPage",
    "fdaTabPageChild",
    "fdaTextSegment",
    "fdadsTemplateExtension",
    "fdaComObject",
    "fdabiControl"
})
@XmlRootElement(name = "FDARecord")
public class FDARecord {

    // The schema declares an xs:choice, so a valid record carries exactly one of these elements.
    // The class does not enforce this. Every field is an independent nullable reference, and any
    // number may be set at once.
    @XmlElement(name = "FDAApplication")
    protected FDAApplication fdaApplication;
    @XmlElement(name = "FDAForm")
    protected FDAForm fdaForm;
    // Each field maps to one alternative of the choice. An element absent from the document leaves
    // its field null.
    @XmlElement(name = "FDAControl")
    protected FDAControl fdaControl;
    @XmlElement(name = "FDABitmapControl")
    protected FDABitmapControl fdaBitmapControl;
    @XmlElement(name = "FDAEditControl")
    protected FDAEditControl fdaEditControl;
    @XmlElement(name = "FDARadioButtonControl")
    protected FDARadioButtonControl fdaRadioButtonControl;
    @XmlElement(name = "FDACheckBoxControl")
    protected FDACheckBoxControl fdaCheckBoxControl;
    @XmlElement(name = "FDAGridControl")
    protected FDAGridControl fdaGridControl;
    @XmlElement(name = "FDAHyperButtonControl")
    protected FDAHyperButtonControl fdaHyperButtonControl;
    @XmlElement(name = "FDASubFormProxy")
    protected FDASubFormProxy fdaSubFormProxy;
    @XmlElement(name = "FDASubForm")
    protected FDASubForm fdaSubForm;
    @XmlElement(name = "FDAHyperItem")
    protected FDAHyperItem fdaHyperItem;
    @XmlElement(name = "FDABitmapStrip")
    protected FDABitmapStrip fdaBitmapStrip;
    @XmlElement(name = "FDAColumn")
    protected FDAColumn fdaColumn;
    // The field name fdapcKey must match the propOrder entry exactly. Renaming one without the
    // other makes JAXB fail when it builds the context.
    @XmlElement(name = "FDAPCKey")
    protected FDAPCKey fdapcKey;
    @XmlElement(name = "FDATabPage")
    protected FDATabPage fdaTabPage;
    @XmlElement(name = "FDATabPageChild")
    protected FDATabPageChild fdaTabPageChild;
    @XmlElement(name = "FDATextSegment")
    protected FDATextSegment fdaTextSegment;
    // As with fdapcKey, this lower-case spelling is what propOrder refers to.
    @XmlElement(name = "FDADSTemplateExtension")
    protected FDADSTemplateExtension fdadsTemplateExtension;
    @XmlElement(name = "FDAComObject")
    protected FDAComObject fdaComObject;
    // This is the last alternative in propOrder. If several fields are set, they marshal in that
    // listed order, which would break the single-choice schema.
    @XmlElement(name = "FDABIControl")
    protected FDABIControl fdabiControl;

    /**
     * Gets the value of the fdaApplication property.
     * 
     * @return
     *     possible object is
     *     {@link FDAApplication }
     *     
     */
    public FDAApplication getFDAApplication() {
        // Callers usually probe the getters in turn and take the one non-null result. Null here
        // only means this alternative was not present.
        return fdaApplication;
    }

    /**
     * Sets the value of the fdaApplication property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDAApplication }
     *     
     */
    public void setFDAApplication(FDAApplication value) {
        // This does not clear the other alternatives. The caller must null them itself to keep the
        // record a single choice.
        this.fdaApplication = value;
    }

    /**
     * Gets the value of the fdaForm property.
     * 
     * @return
     *     possible object is
     *     {@link FDAForm }
     *     
     */
    public FDAForm getFDAForm() {
        return fdaForm;
    }

    /**
     * Sets the value of the fdaForm property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDAForm }
     *     
     */
    public void setFDAForm(FDAForm value) {
        this.fdaForm = value;
    }

    /**
     * Gets the value of the fdaControl property.
     * 
     * @return
     *     possible object is
     *     {@link FDAControl }
     *     
     */
    public FDAControl getFDAControl() {
        return fdaControl;
    }

    /**
     * Sets the value of the fdaControl property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDAControl }
     *     
     */
    public void setFDAControl(FDAControl value) {
        this.fdaControl = value;
    }

    /**
     * Gets the value of the fdaBitmapControl property.
     * 
     * @return
     *     possible object is
     *     {@link FDABitmapControl }
     *     
     */
    public FDABitmapControl getFDABitmapControl() {
        return fdaBitmapControl;
    }

    /**
     * Sets the value of the fdaBitmapControl property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDABitmapControl }
     *     
     */
    public void setFDABitmapControl(FDABitmapControl value) {
        this.fdaBitmapControl = value;
    }

    /**
     * Gets the value of the fdaEditControl property.
     * 
     * @return
     *     possible object is
     *     {@link FDAEditControl }
     *     
     */
    public FDAEditControl getFDAEditControl() {
        return fdaEditControl;
    }

    /**
     * Sets the value of the fdaEditControl property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDAEditControl }
     *     
     */
    public void setFDAEditControl(FDAEditControl value) {
        this.fdaEditControl = value;
    }

    /**
     * Gets the value of the fdaRadioButtonControl property.
     * 
     * @return
     *     possible object is
     *     {@link FDARadioButtonControl }
     *     
     */
    public FDARadioButtonControl getFDARadioButtonControl() {
        return fdaRadioButtonControl;
    }

    /**
     * Sets the value of the fdaRadioButtonControl property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDARadioButtonControl }
     *     
     */
    public void setFDARadioButtonControl(FDARadioButtonControl value) {
        this.fdaRadioButtonControl = value;
    }

    /**
     * Gets the value of the fdaCheckBoxControl property.
     * 
     * @return
     *     possible object is
     *     {@link FDACheckBoxControl }
     *     
     */
    public FDACheckBoxControl getFDACheckBoxControl() {
        return fdaCheckBoxControl;
    }

    /**
     * Sets the value of the fdaCheckBoxControl property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDACheckBoxControl }
     *     
     */
    public void setFDACheckBoxControl(FDACheckBoxControl value) {
        this.fdaCheckBoxControl = value;
    }

    /**
     * Gets the value of the fdaGridControl property.
     * 
     * @return
     *     possible object is
     *     {@link FDAGridControl }
     *     
     */
    public FDAGridControl getFDAGridControl() {
        return fdaGridControl;
    }

    /**
     * Sets the value of the fdaGridControl property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDAGridControl }
     *     
     */
    public void setFDAGridControl(FDAGridControl value) {
        this.fdaGridControl = value;
    }

    /**
     * Gets the value of the fdaHyperButtonControl property.
     * 
     * @return
     *     possible object is
     *     {@link FDAHyperButtonControl }
     *     
     */
    public FDAHyperButtonControl getFDAHyperButtonControl() {
        return fdaHyperButtonControl;
    }

    /**
     * Sets the value of the fdaHyperButtonControl property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDAHyperButtonControl }
     *     
     */
    public void setFDAHyperButtonControl(FDAHyperButtonControl value) {
        this.fdaHyperButtonControl = value;
    }

    /**
     * Gets the value of the fdaSubFormProxy property.
     * 
     * @return
     *     possible object is
     *     {@link FDASubFormProxy }
     *     
     */
    public FDASubFormProxy getFDASubFormProxy() {
        return fdaSubFormProxy;
    }

    /**
     * Sets the value of the fdaSubFormProxy property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDASubFormProxy }
     *     
     */
    public void setFDASubFormProxy(FDASubFormProxy value) {
        this.fdaSubFormProxy = value;
    }

    /**
     * Gets the value of the fdaSubForm property.
     * 
     * @return
     *     possible object is
     *     {@link FDASubForm }
     *     
     */
    public FDASubForm getFDASubForm() {
        return fdaSubForm;
    }

    /**
     * Sets the value of the fdaSubForm property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDASubForm }
     *     
     */
    public void setFDASubForm(FDASubForm value) {
        this.fdaSubForm = value;
    }

    /**
     * Gets the value of the fdaHyperItem property.
     * 
     * @return
     *     possible object is
     *     {@link FDAHyperItem }
     *     
     */
    public FDAHyperItem getFDAHyperItem() {
        return fdaHyperItem;
    }

    /**
     * Sets the value of the fdaHyperItem property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDAHyperItem }
     *     
     */
    public void setFDAHyperItem(FDAHyperItem value) {
        this.fdaHyperItem = value;
    }

    /**
     * Gets the value of the fdaBitmapStrip property.
     * 
     * @return
     *     possible object is
     *     {@link FDABitmapStrip }
     *     
     */
    public FDABitmapStrip getFDABitmapStrip() {
        return fdaBitmapStrip;
    }

    /**
     * Sets the value of the fdaBitmapStrip property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDABitmapStrip }
     *     
     */
    public void setFDABitmapStrip(FDABitmapStrip value) {
        this.fdaBitmapStrip = value;
    }

    /**
     * Gets the value of the fdaColumn property.
     * 
     * @return
     *     possible object is
     *     {@link FDAColumn }
     *     
     */
    public FDAColumn getFDAColumn() {
        return fdaColumn;
    }

    /**
     * Sets the value of the fdaColumn property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDAColumn }
     *     
     */
    public void setFDAColumn(FDAColumn value) {
        this.fdaColumn = value;
    }

    /**
     * Gets the value of the fdapcKey property.
     * 
     * @return
     *     possible object is
     *     {@link FDAPCKey }
     *     
     */
    public FDAPCKey getFDAPCKey() {
        return fdapcKey;
    }

    /**
     * Sets the value of the fdapcKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDAPCKey }
     *     
     */
    public void setFDAPCKey(FDAPCKey value) {
        this.fdapcKey = value;
    }

    /**
     * Gets the value of the fdaTabPage property.
     * 
     * @return
     *     possible object is
     *     {@link FDATabPage }
     *     
     */
    public FDATabPage getFDATabPage() {
        return fdaTabPage;
    }

    /**
     * Sets the value of the fdaTabPage property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDATabPage }
     *     
     */
    public void setFDATabPage(FDATabPage value) {
        this.fdaTabPage = value;
    }

    /**
     * Gets the value of the fdaTabPageChild property.
     * 
     * @return
     *     possible object is
     *     {@link FDATabPageChild }
     *     
     */
    public FDATabPageChild getFDATabPageChild() {
        return fdaTabPageChild;
    }

    /**
     * Sets the value of the fdaTabPageChild property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDATabPageChild }
     *     
     */
    public void setFDATabPageChild(FDATabPageChild value) {
        this.fdaTabPageChild = value;
    }

    /**
     * Gets the value of the fdaTextSegment property.
     * 
     * @return
     *     possible object is
     *     {@link FDATextSegment }
     *     
     */
    public FDATextSegment getFDATextSegment() {
        return fdaTextSegment;
    }

    /**
     * Sets the value of the fdaTextSegment property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDATextSegment }
     *     
     */
    public void setFDATextSegment(FDATextSegment value) {
        this.fdaTextSegment = value;
    }

    /**
     * Gets the value of the fdadsTemplateExtension property.
     * 
     * @return
     *     possible object is
     *     {@link FDADSTemplateExtension }
     *     
     */
    public FDADSTemplateExtension getFDADSTemplateExtension() {
        return fdadsTemplateExtension;
    }

    /**
     * Sets the value of the fdadsTemplateExtension property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDADSTemplateExtension }
     *     
     */
    public void setFDADSTemplateExtension(FDADSTemplateExtension value) {
        this.fdadsTemplateExtension = value;
    }

    /**
     * Gets the value of the fdaComObject property.
     * 
     * @return
     *     possible object is
     *     {@link FDAComObject }
     *     
     */
    public FDAComObject getFDAComObject() {
        return fdaComObject;
    }

    /**
     * Sets the value of the fdaComObject property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDAComObject }
     *     
     */
    public void setFDAComObject(FDAComObject value) {
        this.fdaComObject = value;
    }

    /**
     * Gets the value of the fdabiControl property.
     * 
     * @return
     *     possible object is
     *     {@link FDABIControl }
     *     
     */
    public FDABIControl getFDABIControl() {
        return fdabiControl;
    }

    /**
     * Sets the value of the fdabiControl property.
     * 
     * @param value
     *     allowed object is
     *     {@link FDABIControl }
     *     
     */
    public void setFDABIControl(FDABIControl value) {
        this.fdabiControl = value;
    }

}
