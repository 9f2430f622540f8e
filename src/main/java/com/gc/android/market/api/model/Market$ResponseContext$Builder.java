/*
 * Builds a ResponseContext, which has no declared fields: parsing keeps every field it meets as
 * unknown data, so a context that is read and written again keeps its bytes. The single result
 * object is given away on build and the builder cannot be reused.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Builder that fills one Market$ResponseContext in place and hands that same object out on build.
 * Afterwards it holds null and cannot be used again.
 */
public final class Market$ResponseContext$Builder extends GeneratedMessage.Builder<Market$ResponseContext$Builder>
{
    /**
     * Null once buildPartial has run; buildPartial tests this to reject a second build.
     */
    private Market$ResponseContext result;

    private Market$ResponseContext$Builder()
    {
    }

    static Market$ResponseContext$Builder create()
    {
        Market$ResponseContext$Builder builder = new Market$ResponseContext$Builder();
        builder.result = new Market$ResponseContext();
        return builder;
    }

    protected Market$ResponseContext internalGetResult()
    {
        return this.result;
    }

    public Market$ResponseContext getDefaultInstanceForType()
    {
        return Market$ResponseContext.getDefaultInstance();
    }

    public Market$ResponseContext build()
    {
        // The null check comes first so a reused builder gets the IllegalStateException from
        // buildPartial rather than failing in isInitialized.
        if ((this.result != null) && (!isInitialized()))
            throw newUninitializedMessageException(this.result);
        return buildPartial();
    }

    public Market$ResponseContext buildPartial()
    {
        if (this.result == null)
            throw new IllegalStateException("build() has already been called on this Builder.");
        Market$ResponseContext returnMe = this.result;
        this.result = null;
        return returnMe;
    }

    public Market$ResponseContext$Builder mergeFrom(Market$ResponseContext other)
    {
        if (other == Market$ResponseContext.getDefaultInstance())
            return this;
        // Unknown fields are the only content, so merging copies only those.
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public Market$ResponseContext$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        // Starts from the fields already held so that repeated merges add up.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                case 0:
                    setUnknownFields(unknownFields.build());
                    return this;
                default:
                    // Every nonzero tag lands here; false means an end-group tag, which closes
                    // this message when a parent reads it as a group.
                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
                        break;
                    setUnknownFields(unknownFields.build());
                    return this;
            }
        }
    }
}
