package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElements;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded">
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}GBRSLBF"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}GBRElse"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}GBREndIf"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}GBREndWhile"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}GBREvent"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}GBRBF"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}GBRCRIT"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}GBRVAR"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}GBROPTIONS"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}GBRINTERFACEVAR"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}GBRINVOKE"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}GBRFI"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}GBRRI"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}GBRASSIGN"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}GBRCOMMENT"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}GBRCOMEvent"/>
 *         &lt;element ref="{http://drarirex.com/e1/metadata/v1.0}GBRFileIOOp"/>
 *       &lt;/choice>
 *       &lt;attribute name="szEventSpecKey" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "gbrRecord"
})
@XmlRootElement(name = "GBRSPEC")
public class GBRSPEC {

    // The unbounded choice is held as one list, so records of different kinds keep their relative
    // order from the document; the element name written for each entry comes from its runtime
    // class.
    @XmlElements({
        // Every class named here must also be in the XmlSeeAlso list of GBRRecordBase and must
        // extend it, since the list is typed as GBRRecordBase.
        @XmlElement(name = "GBROPTIONS", type = GBROPTIONS.class),
        @XmlElement(name = "GBRASSIGN", type = GBRASSIGN.class),
        @XmlElement(name = "GBRCOMMENT", type = GBRCOMMENT.class),
        @XmlElement(name = "GBRRI", type = GBRRI.class),
        @XmlElement(name = "GBRFI", type = GBRFI.class),
        @XmlElement(name = "GBRINVOKE", type = GBRINVOKE.class),
        @XmlElement(name = "GBRINTERFACEVAR", type = GBRINTERFACEVAR.class),
        @XmlElement(name = "GBRVAR", type = GBRVAR.class),
        @XmlElement(name = "GBRCRIT", type = GBRCRIT.class),
        @XmlElement(name = "GBRBF", type = GBRBF.class),
        @XmlElement(name = "GBREvent", type = GBREvent.class),
        @XmlElement(name = "GBREndWhile", type = GBREndWhile.class),
        @XmlElement(name = "GBREndIf", type = GBREndIf.class),
        @XmlElement(name = "GBRElse", type = GBRElse.class),
        @XmlElement(name = "GBRSLBF", type = GBRSLBF.class),
        @XmlElement(name = "GBRCOMEvent", type = GBRCOMEvent.class),
        @XmlElement(name = "GBRFileIOOp", type = GBRFileIOOp.class)
    })
    protected List<GBRRecordBase> gbrRecord;
    // Required in the schema, yet it stays null until set or unmarshalled, so code reading it must
    // allow for null.
    @XmlAttribute(name = "szEventSpecKey", required = true)
    protected String szEventSpecKey;

    /**
     * Gets the value of the gbrRecord property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the gbrRecord property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getGBRRecord().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link GBROPTIONS }
     * {@link GBRASSIGN }
     * {@link GBRCOMMENT }
     * {@link GBRRI }
     * {@link GBRFI }
     * {@link GBRINVOKE }
     * {@link GBRINTERFACEVAR }
     * {@link GBRVAR }
     * {@link GBRCRIT }
     * {@link GBRBF }
     * {@link GBREvent }
     * {@link GBREndWhile }
     * {@link GBREndIf }
     * {@link GBRElse }
     * {@link GBRSLBF }
     * {@link GBRCOMEvent }
     * {@link GBRFileIOOp }
     * 
     * 
     */
    public List<GBRRecordBase> getGBRRecord() {
        // Lazy creation means an empty specification returns an empty list rather than null, and
        // the same list instance is returned on each later call.
        if (gbrRecord == null) {
            gbrRecord = new ArrayList<GBRRecordBase>();
        }
        // Changes made to the returned list are written out on marshalling; there is no setter, so
        // replacing the contents means clearing and adding through this list.
        return this.gbrRecord;
    }

    /**
     * Gets the value of the szEventSpecKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSzEventSpecKey() {
        return szEventSpecKey;
    }

    /**
     * Sets the value of the szEventSpecKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSzEventSpecKey(String value) {
        this.szEventSpecKey = value;
    }

}
