package com.drarirex.pt.e1.metadata.castorAccess.workflow;

import com.drarirex.pt.e1.base.metadata.factory.Builder;

/**
 * Builder handed out by WorkflowGBRCbImpl.myFactory.createMetadataBuilder().
 */
class WorkflowGBRBuilderCbImpl implements Builder
{
}
