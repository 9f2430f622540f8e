/*
 * Builds a Market$GetImageResponse, which declares no fields, so merging only collects unknown
 * fields, from another message or from a stream. One message, created in create, receives all
 * changes. buildPartial hands that message to the caller and sets the reference to null, so the
 * builder cannot build twice.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Builder that fills one Market$GetImageResponse in place and hands that same object out on build.
 * Afterwards it holds null and cannot be used again.
 */
public final class Market$GetImageResponse$Builder extends GeneratedMessage.Builder<Market$GetImageResponse$Builder>
{
    /**
     * Null once build or buildPartial has returned the message.
     */
    private Market$GetImageResponse result;

    private Market$GetImageResponse$Builder()
    {
    }

    static Market$GetImageResponse$Builder create()
    {
        Market$GetImageResponse$Builder builder = new Market$GetImageResponse$Builder();
        builder.result = new Market$GetImageResponse();
        return builder;
    }

    protected Market$GetImageResponse internalGetResult()
    {
        return this.result;
    }

    public Market$GetImageResponse getDefaultInstanceForType()
    {
        return Market$GetImageResponse.getDefaultInstance();
    }

    public Market$GetImageResponse build()
    {
        // The null guard keeps a second build from running the initialization check on a missing
        // message; buildPartial then reports the misuse.
        if ((this.result != null) && (!isInitialized()))
            throw newUninitializedMessageException(this.result);
        return buildPartial();
    }

    public Market$GetImageResponse buildPartial()
    {
        if (this.result == null)
            throw new IllegalStateException("build() has already been called on this Builder.");
        Market$GetImageResponse returnMe = this.result;
        // Clearing the reference prevents the builder from mutating a message that has already
        // been handed out.
        this.result = null;
        return returnMe;
    }

    public Market$GetImageResponse$Builder mergeFrom(Market$GetImageResponse other)
    {
        // Identity check against the shared empty message, which carries nothing to merge.
        if (other == Market$GetImageResponse.getDefaultInstance())
            return this;
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public Market$GetImageResponse$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        // Begins from the current unknown fields, so fields read here are added to those already
        // merged.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                // End of input is signalled by tag 0.
                case 0:
                    setUnknownFields(unknownFields.build());
                    return this;
                default:
                    // Each tag is kept as unknown; parseUnknownField returns false on an end-group
                    // tag, which ends this message when it is nested as a group.
                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
                        break;
                    setUnknownFields(unknownFields.build());
                    return this;
            }
        }
    }
}
