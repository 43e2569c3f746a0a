package com.drarirex.pt.e1.base.metadata.rda;

/**
 * An override of the data dictionary rules of a report mapping.
 */
public interface IRDAMapOverride extends IRDARecord {
}
