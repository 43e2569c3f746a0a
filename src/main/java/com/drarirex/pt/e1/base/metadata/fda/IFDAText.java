package com.drarirex.pt.e1.base.metadata.fda;

import com.drarirex.pt.e1.base.metadata.IMetaDataObject;

/**
 * A form text spec (FDATEXT): one translated text of an application's forms.
 */
public interface IFDAText extends IMetaDataObject {
}
