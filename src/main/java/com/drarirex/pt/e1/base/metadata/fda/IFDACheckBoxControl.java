package com.drarirex.pt.e1.base.metadata.fda;

/**
 * A check box control of a form.
 */
public interface IFDACheckBoxControl extends IFDAControl {
}
