/*
 * Wraps a generated GBRCOMMENT record that holds one comment text, created empty by the factory or
 * adopted from an existing record. The setter stores null for null or empty text, so an absent
 * comment and an empty one look the same in the record.
 */
package com.drarirex.pt.e1.metadata.castorAccess.gbrspec;

import com.brivoza.base.logging.E1Logger;
import com.brivoza.base.logging.JdeLog;
import com.drarirex.pt.e1.base.metadata.factory.gbrspec.GBRRecordBuilder;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRComment;
import com.drarirex.pt.e1.base.metadata.gbrspec.IGBRRecord;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRCOMMENT;
import com.drarirex.pt.e1.metadata.castorAccess.generated.GBRRecordBase;
import com.drarirex.pt.e1.metadata.common.utilities.ReflectionBasedToStringHelper;

public class GBRCommentCbImpl extends GBRRecordCbImpl implements IGBRComment {
    /**
     * Factory for comment records; the builder path returns GBRCommentBuilderCbImpl.
     */
    public static final ICastorGBRRecordFactory myFactory = new ICastorGBRRecordFactory() {

        @Override
        public GBRRecordCbImpl createGBRRecordCbImpl() {
            return new GBRCommentCbImpl();
        }

        @Override
        public GBRRecordCbImpl wrapGBRRecordCbImpl(GBRRecordBase sourceObject) {
            return new GBRCommentCbImpl(sourceObject);
        }

        @Override
        public GBRRecordBuilder createMetadataBuilder() {
            return new GBRCommentBuilderCbImpl();
        }
    };

    private static final E1Logger sE1Logger = JdeLog.getE1Logger(GBRCommentCbImpl.class.getName());

    private GBRCOMMENT thisGBRComment;

    protected GBRCommentCbImpl() {
        this.thisGBRComment = new GBRCOMMENT();
    }

    private GBRCommentCbImpl(GBRRecordBase castorRecordSpec) {
        // Wrap the contained GBRCOMMENT object in this object.
        if (sE1Logger.isDebug()) {
            sE1Logger.debug(
                25,
                "new GBRCommentCbImpl(GBRCOMMENT)",
                null,
                null,
                null
            );
        }
        // The cast throws ClassCastException if the record is not a GBRCOMMENT.
        this.thisGBRComment = (GBRCOMMENT) castorRecordSpec;
    }

    @Override
    public CommentText getCommentText() {
        // getText may be null, for example after an empty text was set, and is passed to
        // CommentText as it is.
        return new CommentText(thisGBRComment.getText());
    }

    @Override
    public void setCommentText(CommentText text) {
        // Null or zero-length text clears the field; setCommentText with "" stores nothing, while
        // "  " has length 2 and is stored as it is.
        if (text == null || text.toString().length() <= 0) {
            thisGBRComment.setText(null);
        } else {
            thisGBRComment.setText(text.toString());
        }
    }

    @Override
    public GBRRecordType getRecordType() {
        return IGBRRecord.GBRRecordType.GBRCOMMENT;
    }

    @Override
    public String toString() {
        return ReflectionBasedToStringHelper.toString(IGBRComment.class.getSimpleName(), this);
    }

    @Override
    protected GBRRecordBase getRecordBase() {
        // Gives the base class the underlying generated record.
        return thisGBRComment;
    }
}
