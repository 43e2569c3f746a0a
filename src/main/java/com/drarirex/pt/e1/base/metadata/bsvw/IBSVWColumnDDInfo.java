package com.drarirex.pt.e1.base.metadata.bsvw;

/**
 * Data dictionary information of a business view column.
 */
public interface IBSVWColumnDDInfo {
}
