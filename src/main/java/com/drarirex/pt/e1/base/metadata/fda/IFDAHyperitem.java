package com.drarirex.pt.e1.base.metadata.fda;

/**
 * A hyper item (menu or toolbar exit) of a form.
 */
public interface IFDAHyperitem extends IFDARecord {
}
