package com.drarirex.pt.e1.base.metadata.dataAccess.workflow;

import com.drarirex.pt.e1.metadata.dataAccess.SpecKeyImpl;

/**
 * The primary key of a workflow spec: its process name and version.
 */
public class WorkflowPrimarySpecKey extends SpecKeyImpl
{
	public WorkflowPrimarySpecKey()
	{
		// JDESpecKeyFactory does not make this key; SpecAccessWrite takes it directly.
		super(1, new String[] {"WFNAME", "WFVER"});
	}
}
