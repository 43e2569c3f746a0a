/*
 * Declares a report mapping record that links a source section and object to a target section and
 * object. It also holds a sequence id, a derived flag, a target flat file sequence, and target and
 * source database references.
 */
package com.drarirex.pt.e1.base.metadata.rda;

import com.drarirex.pt.e1.base.metadata.IDBREF;
import com.drarirex.pt.e1.base.metadata.types.UnsignedInt;

/**
 * The mapping of a report value to a target column or flat file field.
 */
public interface IRDAMap extends IRDARecord {

	UnsignedInt getSectionID();

	void setSectionID(UnsignedInt ui);

	UnsignedInt getSourceSectionID();

	void setSourceSectionID(UnsignedInt ui);

	UnsignedInt getObjectID();

	void setObjectID(UnsignedInt ui);

	UnsignedInt getSourceObjectID();

	void setSourceObjectID(UnsignedInt ui);

	UnsignedInt getSequenceID();

	void setSequenceID(UnsignedInt ui);

	boolean isDerived();

	void setDerived(boolean derived);

	/**
	 * The target reference has no setter and is made by createTargetDbRef. The source reference
	 * can be created and also removed.
	 */
	IDBREF getTargetDBRef();

	void createTargetDbRef();

	UnsignedInt getTargetFlatFileSequence();

	void setTargetFlatFileSequence(UnsignedInt sequence);

	IDBREF getSourceDBRef();

	void createSourceDbRef();

	void removeSourceDbRef();
}
