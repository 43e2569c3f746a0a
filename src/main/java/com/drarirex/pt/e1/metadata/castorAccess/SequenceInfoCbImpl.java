/*
 * Wraps a generated SequenceInfoType so that it can be read and written through ISequenceInfo,
 * with every read and write going straight to that wrapped object. The constructor makes sure a
 * DBRefType is attached before wrapping it in a DbrefCbImpl. A missing sort order stands for the
 * default order, which is taken from a freshly built SequenceInfoType.
 */
package com.drarirex.pt.e1.metadata.castorAccess;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.ISequenceInfo;
import com.drarirex.pt.e1.base.metadata.tble.IDDKEYD;
import com.drarirex.pt.e1.metadata.castorAccess.generated.DBRefType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.SequenceInfoType;
import com.drarirex.pt.e1.metadata.castorAccess.generated.SortOrderType;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class SequenceInfoCbImpl implements ISequenceInfo, ICastorWrapper {
	private static final E1Logger sE1Logger = JdeLog.getE1Logger(SequenceInfoCbImpl.class.getName());
	/**
	 * Built once, from a new SequenceInfoType's sort order label, so class loading relies on a
	 * fresh instance reporting a non-null sort order.
	 */
	private static final IDDKEYD.OrderBy defaultOrderBy = IDDKEYD.OrderBy.getEnumFromLabel((new SequenceInfoType()).getSortOrder().toString());
	
	private SequenceInfoType castorSeqInfo;
	private DbrefCbImpl dbref;
	
	public SequenceInfoCbImpl(SequenceInfoType castorSeqInfo) {
		if (castorSeqInfo == null) {
			throw new IllegalArgumentException("seqInfo cannot be null.");
		}
		
		this.castorSeqInfo = castorSeqInfo;
		
		if (castorSeqInfo.getDbref() == null)
		{
			// Attaches an empty DBRefType so that the dbref wrapper always has an object to wrap,
			// and the wrapped sequence info holds that same instance.
			castorSeqInfo.setDbref(new DBRefType());
		}
		this.dbref = new DbrefCbImpl(castorSeqInfo.getDbref());
	}

	@Override
	public IDBREF getDBRef() {
		return dbref;
	}

	@Override
	public IDDKEYD.OrderBy getSequence() {
		if (castorSeqInfo.getSortOrder() == null) {
			// An absent sort order reads back as the default order, which matches how setSequence
			// stores it.
			return defaultOrderBy;
		}
		
		return IDDKEYD.OrderBy.getEnumFromLabel(castorSeqInfo.getSortOrder().toString());
	}

	@Override
	public void setSequence(IDDKEYD.OrderBy label) {
		// The default order is stored as an absent sort order
		if (label != defaultOrderBy) {
			castorSeqInfo.setSortOrder(SortOrderType.fromValue(label.toString()));
		} else {
			// Choosing the default clears the stored sort order instead of writing it out, so
			// getSequence still returns defaultOrderBy.
			castorSeqInfo.setSortOrder(null);
		}
	}

	@Override
	public Object getCastorObject() {
		return castorSeqInfo;
	}
	
	@Override
	public String toString() {
		return ReflectionBasedToStringHelper.toString("ISequenceInfo", this);
	}
}
