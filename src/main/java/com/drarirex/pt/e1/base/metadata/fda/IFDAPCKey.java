package com.drarirex.pt.e1.base.metadata.fda;

/**
 * A key column of a parent/child grid.
 */
public interface IFDAPCKey extends IFDARecord {
}
