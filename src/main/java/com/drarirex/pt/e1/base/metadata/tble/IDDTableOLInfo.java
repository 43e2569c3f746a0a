package com.drarirex.pt.e1.base.metadata.tble;

/**
 * Object librarian information of a table.
 */
public interface IDDTableOLInfo {
}
