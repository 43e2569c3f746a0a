/*
 * Adapts a generated GBRFileIOOp record to the IGBRFileIOOperation interface. Both constructors
 * hand the record to initialize, which makes sure a DSOBJFileIO child exists, wraps it in a
 * DSOFileIOCbImpl, and mirrors the record's GBRParam list in an AggregateCollection of
 * GBRParamCbImpl wrappers. Flag word and index id are kept as nullable longs: they read back as
 * zero when absent and are cleared to null when set to the generated default. The operation is
 * stored as its string label and mapped back to an Operations constant on read.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.dsobj.DSOFileIO;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRFileIOOperation;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;
import com.drarirex.pt.e1.metadata.castorAccess.AggregateCollection;
import com.drarirex.pt.e1.metadata.castorAccess.dsobj.DSOFileIOCbImpl;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJFileIO;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DSOBJType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRFileIOOp;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRParam;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

public class GBRFileIOOperationCbImpl extends GBRRecordCbImpl implements IGBRFileIOOperation {
	
	public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {

		@Override
		public GBRRecordCbImpl createGBRRecordCbImpl() {
			return new GBRFileIOOperationCbImpl();
		}

		@Override
		public GBRRecordCbImpl wrapGBRRecordCbImpl(
				GBRRecordBase castorbasegbrrecord) {
			return new GBRFileIOOperationCbImpl(castorbasegbrrecord);
		}

		@Override
		public GBRRecordBuilder createMetadataBuilder() {
			return new GBRFileIOBuilderCbImpl();
		}
		
	};
	
	/**
	 * Defaults are read once from a freshly constructed GBRFileIOOp, with an unset value counted
	 * as 0, so the setters can tell when a value matches the default.
	 */
	private static final long default_indexId  = Optional.ofNullable(new GBRFileIOOp().getIndexId()).orElse(0L);
	private static final long default_flagWord = Optional.ofNullable(new GBRFileIOOp().getFlagWord()).orElse(0L);
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRFileIOOperationCbImpl.class.getName());
	private GBRFileIOOp thisCastorObj = null;
	private DSOFileIO dsoFileIO = null;
	private AggregateCollection aggregateGbrParams = null;

	protected GBRFileIOOperationCbImpl() {
		this.thisCastorObj = new GBRFileIOOp();
		this.initialize();
	}
	
	private GBRFileIOOperationCbImpl(GBRRecordBase castorbasegrbrec) {
		this.thisCastorObj = (GBRFileIOOp)castorbasegrbrec;
		this.initialize();
	}

	private void initialize() {
		if (this.thisCastorObj.getDSOBJFileIO() == null) {
			this.thisCastorObj.setDSOBJFileIO(new DSOBJFileIO());
		}
		
		// The record's own DSOBJFileIO object is handed to the DSOBJType that the DSOFileIOCbImpl
		// is built from, so the wrapper is based on this record's child rather than a separate
		// one.
		DSOBJType dsobjt = new DSOBJType();
		dsobjt.setDSOBJFileIO(this.thisCastorObj.getDSOBJFileIO());
		this.dsoFileIO = new DSOFileIOCbImpl(dsobjt);
		
		// The AggregateCollection receives the castor GBRParam list alongside an empty wrapper
		// list; each existing GBRParam is then wrapped and added in list order.
		List target = new ArrayList();
		this.aggregateGbrParams = new AggregateCollection(GBRParamCbImpl.class, target, this.thisCastorObj.getGBRParam());
		Iterator iter = this.thisCastorObj.getGBRParam().iterator();
		while (iter.hasNext()) {
			GBRParamCbImpl cbi = new GBRParamCbImpl((GBRParam)iter.next());
			this.aggregateGbrParams.add(cbi);
		}
	}// initialize()
	
	@Override
	public DSOFileIO getDsFileIO() {
		return this.dsoFileIO;
	}

	@Override
	public UnsignedInt getFlagWord() {
		// A null flag word in the record reads as 0.
		return new UnsignedInt(Optional.ofNullable(this.thisCastorObj.getFlagWord()).orElse(0L));
	}

	@Override
	public Collection getGBRParams() {
		return this.aggregateGbrParams;
	}
	
	@Override
	public UnsignedInt getIndexId() {
		return new UnsignedInt(Optional.ofNullable(this.thisCastorObj.getIndexId()).orElse(0L));
	}

	@Override
	public Operations getOperation() {
		// The stored label is mapped back through getEnumFromLabel, so the record must already
		// hold an operation when this is called.
		return Operations.getEnumFromLabel(this.thisCastorObj.getOperation().toString());
	}

	@Override
	public void setFlagWord(UnsignedInt flagWord) {
		// The value is written first and then cleared to null when it equals the default; for
		// example, with a default of 0, setFlagWord(0) leaves the field null while getFlagWord
		// still returns 0.
		this.thisCastorObj.setFlagWord(flagWord.toLong());
		if (default_flagWord == flagWord.toLong()) this.thisCastorObj.setFlagWord(null); 
	}

	@Override
	public void setIndexId(UnsignedInt indexId) {
		this.thisCastorObj.setIndexId(indexId.toLong());
		if (default_indexId == indexId.toLong()) this.thisCastorObj.setIndexId(null);
	}

	@Override
	public void setOperation(Operations operation) {
		// Rejecting null up front means this setter can never remove the record's operation.
		if (null == operation) {
			throw new IllegalArgumentException("Table IO must be set with a valid operation.");
		}
		this.thisCastorObj.setOperation(operation.toString());
	}

	@Override
	public IGBRRecord.GBRRecordType getRecordType() {
		return IGBRRecord.GBRRecordType.FILEIO_OP;
	}

	@Override
	protected GBRRecordBase getRecordBase() {
		return this.thisCastorObj;
	}

}
