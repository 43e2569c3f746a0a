package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.drarirex.pt.e1.base.metadata.factory.Builder;

/**
 * Builder handed out by GBRSpecCbImpl.myFactory.createMetadataBuilder().
 */
class GBRSpecBuilderCbImpl implements Builder
{
}
