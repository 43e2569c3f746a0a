/*
 * JAXB-bound bean for a runtime-options element with five optional children: aggregate, column
 * selection, data selection, data sequencing and data source. Values come in through the
 * constructors or setters, and JAXB reads and writes the annotated fields directly. Any child
 * never set stays null.
 */
package com.brivoza.system.xml.beans;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;

/**
 * With access type NONE only the annotated fields are mapped, so the getters and setters play no
 * part in binding, and a new property needs its own annotated field.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class RuntimeOptions {

	/**
	 * Element names are matched case-sensitively, so the mix of lowercase and uppercase names here
	 * must match the XML exactly.
	 */
	@XmlElement(name = "aggregate")
	private Aggregate mAggregate;
	@XmlElement(name = "COLUMN_SELECTION")
	private ColumnSelection mColumnSelection;
	@XmlElement(name = "DATA_SELECTION")
	private DataSelection mDataSelection;
	@XmlElement(name = "DATA_SEQUENCING")
	private DataSequencing mDataSequencing;
	@XmlElement(name = "data_source")
	private DataSource mDataSource;

	/**
	 * JAXB needs this no-argument constructor to create instances when unmarshalling.
	 */
	public RuntimeOptions() {
	}

	/**
	 * 
	 * @param pDs DataSelection
	 */
	public RuntimeOptions(DataSelection pDs) {
		setDataSelection(pDs);
	}
	
	/**
	 * 
	 * @param pDs DataSelection
	 * @param pDg DataSequencing
	 */
	public RuntimeOptions(DataSelection pDs, DataSequencing pDg) {
		setDataSelection(pDs);
		setDataSequencing(pDg);
	}
	
	public ColumnSelection getColumnSelection() {
		return mColumnSelection;
	}

	public void setColumnSelection(ColumnSelection pColumnSelection) {
		this.mColumnSelection = pColumnSelection;
	}

	public DataSelection getDataSelection() {
		return mDataSelection;
	}

	public void setDataSelection(DataSelection pDataSelection) {
		this.mDataSelection = pDataSelection;
	}

	public DataSequencing getDataSequencing() {
		return mDataSequencing;
	}

	public void setDataSequencing(DataSequencing pDataSequencing) {
		this.mDataSequencing = pDataSequencing;
	}

	public Aggregate getAggregate() {
		return mAggregate;
	}

	public void setAggregate(Aggregate pAggregate) {
		this.mAggregate = pAggregate;
	}
	
	public DataSource getDataSource() {
		return mDataSource;
	}
	
	public void setDataSource(DataSource pDataSource) {
		this.mDataSource = pDataSource;
	}

}
