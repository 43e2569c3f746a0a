package com.drarirex.pt.e1.base.metadata.fda;

/**
 * A grid control of a form.
 */
public interface IFDAGridControl extends IFDAControl {
}
