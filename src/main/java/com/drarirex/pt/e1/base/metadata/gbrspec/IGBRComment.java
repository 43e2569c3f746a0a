package com.drarirex.pt.e1.base.metadata.gbrspec;

import com.drarirex.pt.e1.base.metadata.types.AbstractStringValue;

/**
 * A comment line.
 */
public interface IGBRComment extends IGBRRecord {

	/**
	 * The text of a comment.
	 */
	class CommentText extends AbstractStringValue {
		/**
		 * No length or content check is made here.
		 */
		public CommentText(String value) {
			super(value);
		}
	}

	CommentText getCommentText();

	void setCommentText(CommentText commentText);
}
