/*
 * Maps a DSOBJCOMEventParam element made only of attributes: a required sequence number plus
 * optional object, event, type, type-kind and copy-word values. JAXB fills the fields directly,
 * and the accessors just read or replace them with no defaults or checks.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DSOBJCOMEventParam")
public class DSOBJCOMEventParam {

	/**
	 * nSeq is a primitive short, so it holds 0 when the attribute is absent; it is the only field
	 * here that cannot be null.
	 */
	@XmlAttribute(name = "nSeq", required = true)
	protected short nSeq;
	/**
	 * The boxed Long and Integer fields stay null when their attribute is missing, and a null
	 * field is omitted when the object is written out.
	 */
	@XmlAttribute(name = "idObject")
	protected Long idObject;
	@XmlAttribute(name = "wEvent")
	protected Integer wEvent;
	@XmlAttribute(name = "idOWType")
	protected Long idOWType;
	@XmlAttribute(name = "idType")
	protected Long idType;
	@XmlAttribute(name = "idType2")
	protected Long idType2;
	@XmlAttribute(name = "idType3")
	protected Long idType3;
	@XmlAttribute(name = "TypeKind")
	protected Integer typeKind;
	@XmlAttribute(name = "wCopyWord")
	protected Integer wCopyWord;

	public short getNSeq() {
		return nSeq;
	}

	public void setNSeq(short nSeq) {
		this.nSeq = nSeq;
	}

	public Long getIdObject() {
		return idObject;
	}

	public void setIdObject(Long idObject) {
		this.idObject = idObject;
	}

	public Integer getWEvent() {
		return wEvent;
	}

	public void setWEvent(Integer wEvent) {
		this.wEvent = wEvent;
	}

	public Long getIdOWType() {
		return idOWType;
	}

	public void setIdOWType(Long idOWType) {
		this.idOWType = idOWType;
	}

	public Long getIdType() {
		return idType;
	}

	public void setIdType(Long idType) {
		this.idType = idType;
	}

	public Long getIdType2() {
		return idType2;
	}

	public void setIdType2(Long idType2) {
		this.idType2 = idType2;
	}

	public Long getIdType3() {
		return idType3;
	}

	public void setIdType3(Long idType3) {
		this.idType3 = idType3;
	}

	public Integer getTypeKind() {
		return typeKind;
	}

	public void setTypeKind(Integer typeKind) {
		this.typeKind = typeKind;
	}

	/**
	 * Unlike DSItem.getCopyWord, this returns the raw number with no fallback, and returns null
	 * when the value is unset.
	 */
	public Integer getWCopyWord() {
		return wCopyWord;
	}

	public void setWCopyWord(Integer wCopyWord) {
		this.wCopyWord = wCopyWord;
	}
}
