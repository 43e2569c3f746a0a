/*
 * Binds a JdeDispParam XML element holding one required ERParamCOM child and three optional
 * numeric attributes. The wrapper types let each attribute stay null when absent, and the getters
 * pass that null through with no default.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "erParamCOM"
})
@XmlRootElement(name = "JdeDispParam")
public class JdeDispParam
{

    // Although required in the mapping, this field is still null on a new instance until it is set
    // or unmarshalled.
    @XmlElement(name = "ERParamCOM", required = true)
    protected ERParamCOM erParamCOM;
    @XmlAttribute(name = "idType2")
    protected Long idType2;
    @XmlAttribute(name = "idType3")
    protected Long idType3;
    @XmlAttribute(name = "TypeKind")
    protected Integer typeKind;

    public ERParamCOM getERParamCOM()
    {
        return erParamCOM;
    }

    public void setERParamCOM(ERParamCOM value)
    {
        this.erParamCOM = value;
    }

    public Long getIdType2()
    {
        return idType2;
    }

    public void setIdType2(Long idType2)
    {
        this.idType2 = idType2;
    }

    public Long getIdType3()
    {
        return idType3;
    }

    public void setIdType3(Long idType3)
    {
        this.idType3 = idType3;
    }

    // Returns an Integer, so unboxing it into an int throws NullPointerException when TypeKind was
    // absent.
    public Integer getTypeKind()
    {
        return typeKind;
    }

    public void setTypeKind(Integer typeKind)
    {
        this.typeKind = typeKind;
    }

}
