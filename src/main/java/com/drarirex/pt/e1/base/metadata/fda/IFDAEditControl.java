package com.drarirex.pt.e1.base.metadata.fda;

/**
 * An edit control of a form.
 */
public interface IFDAEditControl extends IFDAControl {
}
