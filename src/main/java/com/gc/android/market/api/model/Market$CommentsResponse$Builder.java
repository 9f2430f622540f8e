/*
 * Builds a Market$CommentsResponse; since that message declares no fields, only unknown fields are
 * collected, from another message or from the wire. The builder owns one message from create
 * onward, and every merge writes into it. buildPartial releases that message and nulls the
 * reference, which makes the builder single-use.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Builder that fills one Market$CommentsResponse in place and hands that same object out on build.
 * Afterwards it holds null and cannot be used again.
 */
public final class Market$CommentsResponse$Builder extends GeneratedMessage.Builder<Market$CommentsResponse$Builder>
{
    /**
     * Target of all merges; null after the message has been built.
     */
    private Market$CommentsResponse result;

    private Market$CommentsResponse$Builder()
    {
    }

    static Market$CommentsResponse$Builder create()
    {
        Market$CommentsResponse$Builder builder = new Market$CommentsResponse$Builder();
        builder.result = new Market$CommentsResponse();
        return builder;
    }

    protected Market$CommentsResponse internalGetResult()
    {
        return this.result;
    }

    public Market$CommentsResponse getDefaultInstanceForType()
    {
        return Market$CommentsResponse.getDefaultInstance();
    }

    public Market$CommentsResponse build()
    {
        // Skipping the initialization check when result is null routes a second build to the
        // IllegalStateException in buildPartial.
        if ((this.result != null) && (!isInitialized()))
            throw newUninitializedMessageException(this.result);
        return buildPartial();
    }

    public Market$CommentsResponse buildPartial()
    {
        if (this.result == null)
            throw new IllegalStateException("build() has already been called on this Builder.");
        Market$CommentsResponse returnMe = this.result;
        // After this, the returned message can no longer be altered through the builder.
        this.result = null;
        return returnMe;
    }

    public Market$CommentsResponse$Builder mergeFrom(Market$CommentsResponse other)
    {
        // Merging the shared empty instance would change nothing, so it returns early.
        if (other == Market$CommentsResponse.getDefaultInstance())
            return this;
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public Market$CommentsResponse$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        // Keeps the unknown fields gathered so far, so a stream read adds to earlier merges.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                // Tag 0 means the stream has no more fields.
                case 0:
                    setUnknownFields(unknownFields.build());
                    return this;
                default:
                    // No tag is declared here, so each one is stored as unknown; a false return
                    // means an end-group tag was read, which closes this message inside a group.
                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
                        break;
                    setUnknownFields(unknownFields.build());
                    return this;
            }
        }
    }
}
