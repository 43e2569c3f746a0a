package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * propOrder fixes the child element order on output as details, comments, then page titles; a
 * renamed field must also be renamed here or the JAXB context fails to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
                "dsTemplateDetails",
                "dsComments",
                "dsPageTitles"
                })
@XmlRootElement(name = "DSTemplate")
public class DSTemplate {

    // Each wrapper element may be absent, and its getter then returns null rather than an empty
    // wrapper.
    @XmlElement(name = "DSTemplateDetails")
    protected DSTemplate.DSTemplateDetails dsTemplateDetails;
    @XmlElement(name = "DSComments")
    protected DSTemplate.DSComments        dsComments;
    @XmlElement(name = "DSPageTitles")
    protected DSTemplate.DSPageTitles      dsPageTitles;
    @XmlAttribute(name = "DsTemplateName", required = true)
    protected String                       dsTemplateName;
    @XmlAttribute(name = "TemplateType", required = true)
    protected String                       templateType;
    @XmlAttribute(name = "ShortTemplateName")
    protected String                       shortTemplateName;
    @XmlAttribute(name = "FullTemplateName")
    protected String                       fullTemplateName;
    @XmlAttribute(name = "Owner")
    protected String                       owner;
    @XmlAttribute(name = "SystemCode")
    protected String                       systemCode;
    // This is a primitive long, so a template built in code without calling the setter marshals
    // NextItemID as 0.
    @XmlAttribute(name = "NextItemID", required = true)
    protected long                         nextItemID;
    // This attribute is boxed, so it stays null and is omitted when not set, unlike NextItemID.
    @XmlAttribute(name = "LengthInVersData")
    protected Long                         lengthInVersData;

    /**
     * Gets the value of the dsTemplateDetails property.
     * 
     * @return
     *     possible object is
     *     {@link DSTemplate.DSTemplateDetails }
     *     
     */
    public DSTemplate.DSTemplateDetails getDSTemplateDetails() {
        return dsTemplateDetails;
    }

    /**
     * Sets the value of the dsTemplateDetails property.
     * 
     * @param value
     *     allowed object is
     *     {@link DSTemplate.DSTemplateDetails }
     *     
     */
    public void setDSTemplateDetails(DSTemplate.DSTemplateDetails value) {
        this.dsTemplateDetails = value;
    }

    /**
     * Gets the value of the dsComments property.
     * 
     * @return
     *     possible object is
     *     {@link DSTemplate.DSComments }
     *     
     */
    public DSTemplate.DSComments getDSComments() {
        return dsComments;
    }

    /**
     * Sets the value of the dsComments property.
     * 
     * @param value
     *     allowed object is
     *     {@link DSTemplate.DSComments }
     *     
     */
    public void setDSComments(DSTemplate.DSComments value) {
        this.dsComments = value;
    }

    /**
     * Gets the value of the dsPageTitles property.
     * 
     * @return
     *     possible object is
     *     {@link DSTemplate.DSPageTitles }
     *     
     */
    public DSTemplate.DSPageTitles getDSPageTitles() {
        return dsPageTitles;
    }

    /**
     * Sets the value of the dsPageTitles property.
     * 
     * @param value
     *     allowed object is
     *     {@link DSTemplate.DSPageTitles }
     *     
     */
    public void setDSPageTitles(DSTemplate.DSPageTitles value) {
        this.dsPageTitles = value;
    }

    /**
     * Gets the value of the dsTemplateName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDsTemplateName() {
        return dsTemplateName;
    }

    /**
     * Sets the value of the dsTemplateName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDsTemplateName(String value) {
        this.dsTemplateName = value;
    }

    /**
     * Gets the value of the templateType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTemplateType() {
        return templateType;
    }

    /**
     * Sets the value of the templateType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTemplateType(String value) {
        this.templateType = value;
    }

    /**
     * Gets the value of the shortTemplateName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShortTemplateName() {
        return shortTemplateName;
    }

    /**
     * Sets the value of the shortTemplateName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShortTemplateName(String value) {
        this.shortTemplateName = value;
    }

    /**
     * Gets the value of the fullTemplateName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFullTemplateName() {
        return fullTemplateName;
    }

    /**
     * Sets the value of the fullTemplateName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFullTemplateName(String value) {
        this.fullTemplateName = value;
    }

    /**
     * Gets the value of the owner property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOwner() {
        return owner;
    }

    /**
     * Sets the value of the owner property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOwner(String value) {
        this.owner = value;
    }

    /**
     * Gets the value of the systemCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSystemCode() {
        return systemCode;
    }

    /**
     * Sets the value of the systemCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSystemCode(String value) {
        this.systemCode = value;
    }

    /**
     * Gets the value of the nextItemID property.
     * 
     */
    public long getNextItemID() {
        return nextItemID;
    }

    /**
     * Sets the value of the nextItemID property.
     * 
     */
    public void setNextItemID(long value) {
        this.nextItemID = value;
    }

    /**
     * Gets the value of the lengthInVersData property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getLengthInVersData() {
        return lengthInVersData;
    }

    /**
     * Sets the value of the lengthInVersData property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setLengthInVersData(Long value) {
        this.lengthInVersData = value;
    }

    // The wrapper holds the repeated DSTemplateDetail elements, so the XML nests them one level
    // below DSTemplateDetails.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
                    "dsTemplateDetail"
                    })
    public static class DSTemplateDetails {

        // Being marked required does not stop the list from being empty in memory; an empty list
        // produces a wrapper element with no children.
        @XmlElement(name = "DSTemplateDetail", required = true)
        protected List<DSTemplateDetail> dsTemplateDetail;

        /**
         * Gets the value of the dsTemplateDetail property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the dsTemplateDetail property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getDSTemplateDetail().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link DSTemplateDetail }
         * 
         * 
         * @return
         *     The value of the dsTemplateDetail property.
         */
        public List<DSTemplateDetail> getDSTemplateDetail() {
            // The list is created lazily, so after a call to this getter it is non-null even when
            // no element was read.
            if (dsTemplateDetail == null) {
                dsTemplateDetail = new ArrayList<DSTemplateDetail>();
            }
            return this.dsTemplateDetail;
        }

    }

    // The wrapper holds the repeated DSPageTitle elements under a single DSPageTitles element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
                    "dsPageTitle"
                    })
    public static class DSPageTitles {

        @XmlElement(name = "DSPageTitle", required = true)
        protected List<DSPageTitle> dsPageTitle;

        /**
         * Gets the value of the dsPageTitle property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the dsPageTitle property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getDSPageTitle().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link DSPageTitle }
         * 
         * 
         * @return
         *     The value of the dsPageTitle property.
         */
        public List<DSPageTitle> getDSPageTitle() {
            // Lazy creation means a caller can add to the result directly without a null check.
            if (dsPageTitle == null) {
                dsPageTitle = new ArrayList<DSPageTitle>();
            }
            return this.dsPageTitle;
        }

    }

    /**
     * <p>
     * Java class for anonymous complex type.
     * <p>
     * The following schema fragment specifies the expected content contained within this class.
     * <p>
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}DSComment" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
                    "dsComment"
                    })
    public static class DSComments {

        // The schema fragment above allows unbounded DSComment children in this sequence.
        @XmlElement(name = "DSComment", required = true)
        protected List<DSComment> dsComment;

        /**
         * Gets the value of the dsComment property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the dsComment property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getDSComment().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link DSComment }
         * 
         * 
         * @return
         *     The value of the dsComment property.
         */
        public List<DSComment> getDSComment() {
            // The list is created lazily on first access, as for the other wrapper lists.
            if (dsComment == null) {
                dsComment = new ArrayList<DSComment>();
            }
            return this.dsComment;
        }

    }

}
