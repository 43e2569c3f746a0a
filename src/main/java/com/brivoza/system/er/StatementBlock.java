package com.brivoza.system.er;

import com.brivoza.system.er.base.ERException;
import com.brivoza.system.er.interfaces.IERStateBase;

import java.io.Serializable;

/**
 * A block of event-rule statements that ERModule runs for an object and event. The rules of an
 * application subclass it: each says how its statements run, whether it is run again for each
 * selected row and whether it is part of the caller's transaction.
 */
public abstract class StatementBlock implements Serializable {

	/**
	 * tranProcessing is -1 when called from ERModule.executeEventRules.
	 */
	public abstract void execute(IERStateBase sbs, Object objectID, int eventID, int tranProcessing) throws ERException;

	/**
	 * True makes ERModule run the block again right after this run.
	 */
	public abstract boolean getRepeatForSelected();

	/**
	 * ERModule reports this for the block's object and event.
	 */
	public abstract boolean isIncludedInTransaction();
}
