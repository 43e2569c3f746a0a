package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;

/**
 * Builder handed out by GBRFormInterConnectCbImpl.myFactory.createMetadataBuilder().
 */
class GBRFIBuilderCbImpl implements GBRRecordBuilder
{
}
