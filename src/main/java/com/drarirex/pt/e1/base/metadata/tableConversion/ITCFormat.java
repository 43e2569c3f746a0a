package com.drarirex.pt.e1.base.metadata.tableConversion;

/**
 * A format of a table conversion, which tables refer to.
 */
public interface ITCFormat {
}
