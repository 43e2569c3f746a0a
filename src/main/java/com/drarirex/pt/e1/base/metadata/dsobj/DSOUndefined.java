package com.drarirex.pt.e1.base.metadata.dsobj;

/**
 * An object of no defined kind.
 */
public interface DSOUndefined extends DataStructObject {
}
