/*
 * Collects response groups for one Response, either added through the setters or parsed from a
 * stream as group field 1, and then gives the filled message away. The builder owns one
 * Market$Response from create() onward and writes its responseGroup_ list directly. Stream parsing
 * passes each group through addResponseGroup, so parsed and hand-added groups follow the same list
 * rules.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder that fills one Market$Response in place and hands that same object out on build.
 * Afterwards it holds null and cannot be used again.
 */
public final class Market$Response$Builder extends GeneratedMessage.Builder<Market$Response$Builder>
{
    /**
     * The message under construction; it is null once built, which is what buildPartial tests to
     * refuse a second build.
     */
    private Market$Response result;

    private Market$Response$Builder()
    {
    }

    static Market$Response$Builder create()
    {
        Market$Response$Builder builder = new Market$Response$Builder();
        builder.result = new Market$Response();
        return builder;
    }

    protected Market$Response internalGetResult()
    {
        return this.result;
    }

    public Market$Response getDefaultInstanceForType()
    {
        return Market$Response.getDefaultInstance();
    }

    public Market$Response build()
    {
        // The null test comes first so a reused builder gets the IllegalStateException from
        // buildPartial instead of isInitialized working on a null result;
        // Market$Response.isInitialized returns true, so in practice only the null case matters.
        if ((this.result != null) && (!isInitialized()))
            throw newUninitializedMessageException(this.result);
        return buildPartial();
    }

    final Market$Response buildParsed()
            throws InvalidProtocolBufferException
    {
        // Used after parsing, so a failed check surfaces as InvalidProtocolBufferException, the
        // checked type that parseFrom callers already handle.
        if (!isInitialized())
            throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
        return buildPartial();
    }

    public Market$Response buildPartial()
    {
        if (this.result == null)
            throw new IllegalStateException("build() has already been called on this Builder.");
        // A cleared or never-filled builder holds the shared immutable empty list, which needs no
        // wrapping; any other list is the builder's own ArrayList and is wrapped so the built
        // message cannot be changed through getResponseGroupList.
        if (this.result.responseGroup_ != Collections.EMPTY_LIST)
            this.result.responseGroup_ = Collections.unmodifiableList(this.result.responseGroup_);
        Market$Response returnMe = this.result;
        // Dropping the reference hands the message to the caller and makes later setter calls on
        // this builder fail instead of changing a returned message.
        this.result = null;
        return returnMe;
    }

    public Market$Response$Builder mergeFrom(Market$Response other)
    {
        // Merging the default instance adds nothing, so the identity check skips the list and
        // unknown-field work.
        if (other == Market$Response.getDefaultInstance())
            return this;
        if (!other.responseGroup_.isEmpty())
        {
            // Groups are appended, not replaced: a builder holding [a] merged with [b, c] ends
            // with [a, b, c]; an empty list may be the shared immutable one, so a fresh ArrayList
            // goes in first, which also keeps the builder from sharing other's list.
            if (this.result.responseGroup_.isEmpty())
                this.result.responseGroup_ = new ArrayList<Market$Response$ResponseGroup>();
            this.result.responseGroup_.addAll(other.responseGroup_);
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public Market$Response$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        // Seeded with the unknown fields already held, so data kept by an earlier merge survives
        // this one.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                case 0:
                    setUnknownFields(unknownFields.build());
                    return this;
                // Tag 11 is field 1 with the start-group wire type, (1 << 3) | 3; readGroup reads
                // the group's fields up to the matching end-group tag.
                case 11:
                {
                    Market$Response$ResponseGroup$Builder subBuilder = Market$Response$ResponseGroup.newBuilder();
                    input.readGroup(1, subBuilder, extensionRegistry);
                    addResponseGroup(subBuilder.buildPartial());
                    break;
                }
                default:
                    // parseUnknownField returns false on an end-group tag, which ends this message
                    // when it is itself read inside a group; tag 0 above marks the end of the
                    // input.
                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
                        break;
                    setUnknownFields(unknownFields.build());
                    return this;
            }
        }
    }

    public List<Market$Response$ResponseGroup> getResponseGroupList()
    {
        return Collections.unmodifiableList(this.result.responseGroup_);
    }

    public int getResponseGroupCount()
    {
        return this.result.getResponseGroupCount();
    }

    public Market$Response$ResponseGroup getResponseGroup(int index)
    {
        return this.result.getResponseGroup(index);
    }

    public Market$Response$Builder setResponseGroup(int index, Market$Response$ResponseGroup value)
    {
        if (value == null)
            throw new NullPointerException();
        // The index must name an existing group; with no groups the list is the immutable empty
        // one and the call throws.
        this.result.responseGroup_.set(index, value);
        return this;
    }

    public Market$Response$Builder addResponseGroup(Market$Response$ResponseGroup value)
    {
        if (value == null)
            throw new NullPointerException();
        // Collections.emptyList() does not accept add, so the first group replaces it with an
        // ArrayList.
        if (this.result.responseGroup_.isEmpty())
            this.result.responseGroup_ = new ArrayList<Market$Response$ResponseGroup>();
        this.result.responseGroup_.add(value);
        return this;
    }

    public Market$Response$Builder clearResponseGroup()
    {
        // Puts back the shared empty list; the next add swaps in a new ArrayList.
        this.result.responseGroup_ = Collections.emptyList();
        return this;
    }
}
