package com.drarirex.pt.e1.metadata.castorAccess.gbrlink;

import com.drarirex.pt.e1.base.metadata.factory.Builder;

/**
 * Builder handed out by GBRLinkCbImpl.myFactory.createMetadataBuilder().
 */
class GBRLinkBuilderCbImpl implements Builder
{
}
