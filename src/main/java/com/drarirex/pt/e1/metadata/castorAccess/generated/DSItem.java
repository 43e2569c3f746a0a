/*
 * Maps a DSItem XML element that links a source object, DsObjFrom, to a target object, DsObjTo,
 * both of DSOBJType. It also carries a required item ID and optional attributes for page, display
 * sequence, copy word, dictionary, prompt ID and data item. JAXB binds the fields directly, so
 * output writes the two elements in propOrder, from before to, and takes attributes from the field
 * values rather than from the getters.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"dsObjFrom", "dsObjTo"})
@XmlRootElement(name = "DSItem")
public class DSItem {

	@XmlElement(name = "DsObjFrom", required = true)
	protected DSOBJType dsObjFrom;
	@XmlElement(name = "DsObjTo", required = true)
	protected DSOBJType dsObjTo;
	@XmlAttribute(name = "itemId", required = true)
	protected long itemId;
	// Boxed types let null mean the attribute was absent, unlike the primitive itemId, which falls
	// back to 0.
	@XmlAttribute(name = "page")
	protected Short page;
	@XmlAttribute(name = "displaySeq")
	protected Short displaySeq;
	@XmlAttribute(name = "copyWord")
	protected CopyWord copyWord;
	@XmlAttribute(name = "dictionaryId")
	protected String dictionaryId;
	@XmlAttribute(name = "dsPromptId")
	protected Long dsPromptId;
	@XmlAttribute(name = "dataItem")
	protected String dataItem;

	public DSOBJType getDsObjFrom() {
		return dsObjFrom;
	}

	public void setDsObjFrom(DSOBJType dsObjFrom) {
		this.dsObjFrom = dsObjFrom;
	}

	public DSOBJType getDsObjTo() {
		return dsObjTo;
	}

	public void setDsObjTo(DSOBJType dsObjTo) {
		this.dsObjTo = dsObjTo;
	}

	public long getItemId() {
		return itemId;
	}

	public void setItemId(long itemId) {
		this.itemId = itemId;
	}

	public Short getPage() {
		return page;
	}

	public void setPage(Short page) {
		this.page = page;
	}

	public Short getDisplaySeq() {
		return displaySeq;
	}

	public void setDisplaySeq(Short displaySeq) {
		this.displaySeq = displaySeq;
	}

	// An absent copyWord is reported as CopyWord.UNDEFINED, so callers never get null. The field
	// itself stays null, and because JAXB reads fields, the attribute is still left out when the
	// object is written back.
	public CopyWord getCopyWord() {
		if (copyWord == null) {
			return CopyWord.UNDEFINED;
		} else {
			return copyWord;
		}
	}

	// Passing null clears the attribute, and getCopyWord then returns UNDEFINED again.
	public void setCopyWord(CopyWord copyWord) {
		this.copyWord = copyWord;
	}

	public String getDictionaryId() {
		return dictionaryId;
	}

	public void setDictionaryId(String dictionaryId) {
		this.dictionaryId = dictionaryId;
	}

	public Long getDsPromptId() {
		return dsPromptId;
	}

	public void setDsPromptId(Long dsPromptId) {
		this.dsPromptId = dsPromptId;
	}

	public String getDataItem() {
		return dataItem;
	}

	public void setDataItem(String dataItem) {
		this.dataItem = dataItem;
	}
}
