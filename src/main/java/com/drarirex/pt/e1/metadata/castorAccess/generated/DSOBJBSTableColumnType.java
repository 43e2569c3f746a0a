/*
 * Named XML type, not a root element, holding one database reference in the erptypes namespace and
 * a required szView attribute. DSOBJCalcArgument uses it for both its DSOBJBSTableColumn and
 * DSOBJPrevBSTableColumn elements.
 */
package com.drarirex.pt.e1.metadata.castorAccess.generated;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DSOBJBSTableColumnType", propOrder = {"dbref"})
public class DSOBJBSTableColumnType {

	// Only this child element is namespace-qualified; the szView attribute has no namespace.
	@XmlElement(name = "Dbref", namespace = "http://drarirex.com/e1/metadata/v1.0/erptypes", required = true)
	protected DBRefType dbref;
	@XmlAttribute(name = "szView", required = true)
	protected String szView;

	public DBRefType getDbref() {
		return dbref;
	}

	public void setDbref(DBRefType dbref) {
		this.dbref = dbref;
	}

	public String getSzView() {
		return szView;
	}

	public void setSzView(String szView) {
		this.szView = szView;
	}
}
