package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;

/**
 * Builder handed out by GBRBFCbImpl.myFactory.createMetadataBuilder().
 */
class GBRBFBuilderCbImpl implements GBRRecordBuilder
{
}
