/*
 * Maps a DSComment XML element whose three required attributes give a page number, a display
 * sequence and a comment text ID. JAXB reads and writes the fields directly, so the getters and
 * setters exist only for Java callers.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DSComment")
public class DSComment {

	/**
	 * These fields are primitives, so a missing attribute leaves 0 rather than null unless schema
	 * validation rejects the document.
	 */
	@XmlAttribute(name = "PageNumber", required = true)
	protected short pageNumber;
	@XmlAttribute(name = "DisplaySequence", required = true)
	protected short displaySequence;
	@XmlAttribute(name = "CommentTextID", required = true)
	protected long commentTextID;

	public short getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(short pageNumber) {
		this.pageNumber = pageNumber;
	}

	public short getDisplaySequence() {
		return displaySequence;
	}

	public void setDisplaySequence(short displaySequence) {
		this.displaySequence = displaySequence;
	}

	public long getCommentTextID() {
		return commentTextID;
	}

	public void setCommentTextID(long commentTextID) {
		this.commentTextID = commentTextID;
	}
}
