/*
 * Builds a Market$CategoriesResponse, which declares no fields, so the only data it gathers are
 * unknown fields, either copied from another message or read from the wire. create pairs the
 * builder with a fresh message, and mergeFrom calls add to that message. build or buildPartial
 * hands the message out once and clears the reference, so any later build fails.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Builder that fills one Market$CategoriesResponse in place and hands that same object out on build.
 * Afterwards it holds null and cannot be used again.
 */
public final class Market$CategoriesResponse$Builder extends GeneratedMessage.Builder<Market$CategoriesResponse$Builder>
{
    /**
     * The message under construction; it is null once handed out, and methods that reach it after
     * that fail.
     */
    private Market$CategoriesResponse result;

    private Market$CategoriesResponse$Builder()
    {
    }

    static Market$CategoriesResponse$Builder create()
    {
        Market$CategoriesResponse$Builder builder = new Market$CategoriesResponse$Builder();
        builder.result = new Market$CategoriesResponse();
        return builder;
    }

    protected Market$CategoriesResponse internalGetResult()
    {
        return this.result;
    }

    public Market$CategoriesResponse getDefaultInstanceForType()
    {
        return Market$CategoriesResponse.getDefaultInstance();
    }

    public Market$CategoriesResponse build()
    {
        // The null check lets a repeated build fall through to buildPartial's
        // IllegalStateException instead of running the initialization check against no message.
        if ((this.result != null) && (!isInitialized()))
            throw newUninitializedMessageException(this.result);
        return buildPartial();
    }

    public Market$CategoriesResponse buildPartial()
    {
        if (this.result == null)
            throw new IllegalStateException("build() has already been called on this Builder.");
        Market$CategoriesResponse returnMe = this.result;
        // Dropping the reference keeps later builder calls from changing the object the caller now
        // owns.
        this.result = null;
        return returnMe;
    }

    public Market$CategoriesResponse$Builder mergeFrom(Market$CategoriesResponse other)
    {
        // Identity test against the shared empty instance, whose merge would add nothing.
        if (other == Market$CategoriesResponse.getDefaultInstance())
            return this;
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public Market$CategoriesResponse$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        // Seeded with the unknown fields already held, so reading from the wire adds to them
        // rather than replacing them.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                // A tag of 0 signals the end of the input.
                case 0:
                    setUnknownFields(unknownFields.build());
                    return this;
                default:
                    // Every tag is unknown to this message; parseUnknownField keeps it and returns
                    // false only on an end-group tag, which ends this message when it was read as
                    // a group.
                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
                        break;
                    setUnknownFields(unknownFields.build());
                    return this;
            }
        }
    }
}
