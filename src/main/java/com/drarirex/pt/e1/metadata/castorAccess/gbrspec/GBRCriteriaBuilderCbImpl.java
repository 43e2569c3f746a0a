package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;

/**
 * Builder handed out by GBRCriteriaCbImpl's record factories from createMetadataBuilder().
 */
class GBRCriteriaBuilderCbImpl implements GBRRecordBuilder
{
}
