package com.brivoza.system.er;

import com.brivoza.system.er.base.ERException;
import com.brivoza.system.er.base.Util;
import com.brivoza.system.er.interfaces.IERStateBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A block of event-rule statements, run in order. A statement is itself a block. A block can ask
 * to be run again for each selected row, and can be part of the caller's transaction.
 */
public class StatementBlock implements Serializable {

	private final List<StatementBlock> statements = new ArrayList<StatementBlock>();

	private final boolean repeatForSelected;

	private final boolean includedInTransaction;

	public StatementBlock(boolean repeatForSelected, boolean includedInTransaction) {
		this.repeatForSelected = repeatForSelected;
		this.includedInTransaction = includedInTransaction;
	}

	public void addStatement(StatementBlock statement) {
		statements.add(statement);
	}

	public void execute(IERStateBase sbs, Object objectID, int eventID, int tranProcessing) throws ERException {
		for (StatementBlock statement : statements) {
			statement.execute(sbs, objectID, eventID, tranProcessing);
		}
	}

	public boolean getRepeatForSelected() {
		return repeatForSelected;
	}

	public boolean isIncludedInTransaction() {
		return includedInTransaction;
	}

	/**
	 * The nested statements one per line, indented by one tab; empty for an empty block.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (StatementBlock statement : statements) {
			sb.append(Util.createPad('\t', 1)).append(statement).append('\n');
		}
		return sb.toString();
	}
}
