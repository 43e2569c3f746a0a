package com.drarirex.pt.e1.base.metadata.factory;

/**
 * Builds a metadata object of one spec type from scratch.
 */
public interface Builder {
}
