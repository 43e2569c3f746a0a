package com.drarirex.pt.e1.metadata.castorAccess.manifest;

import com.drarirex.pt.e1.base.metadata.factory.Builder;

/**
 * Builder of a new spec manifest.
 */
public class SpecManifestBuilderCbImpl implements Builder {
}
