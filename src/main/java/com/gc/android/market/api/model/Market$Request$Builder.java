/*
 * Assembles a Market$Request from an optional request context and a list of request groups,
 * through setters or by reading protobuf wire data. Every change goes straight into the one
 * message held in result. buildPartial makes the group list read-only and hands that message out,
 * leaving the builder unusable. Reading merges into what is already set: a repeated context field
 * is merged into the earlier one, and each group read is appended to the list.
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
 * Builder that fills one Market$Request in place and hands that same object out on build.
 * Afterwards it holds null and cannot be used again.
 */
public final class Market$Request$Builder extends GeneratedMessage.Builder<Market$Request$Builder>
{
    private Market$Request result;

    private Market$Request$Builder()
    {
    }

    static Market$Request$Builder create()
    {
        Market$Request$Builder builder = new Market$Request$Builder();
        builder.result = new Market$Request();
        return builder;
    }

    protected Market$Request internalGetResult()
    {
        return this.result;
    }

    public Market$Request getDefaultInstanceForType()
    {
        return Market$Request.getDefaultInstance();
    }

    public Market$Request build()
    {
        // With result null, the check is skipped so that buildPartial reports the repeated build.
        if ((this.result != null) && (!isInitialized()))
            throw newUninitializedMessageException(this.result);
        return buildPartial();
    }

    final Market$Request buildParsed()
            throws InvalidProtocolBufferException
    {
        // Parsing ends here, so a message failing isInitialized surfaces as
        // InvalidProtocolBufferException rather than an unchecked exception.
        if (!isInitialized())
            throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
        return buildPartial();
    }

    public Market$Request buildPartial()
    {
        if (this.result == null)
            throw new IllegalStateException("build() has already been called on this Builder.");
        // Collections.emptyList() returns the EMPTY_LIST singleton, so an untouched list is left
        // as it is; a list the builder filled is wrapped read-only before the message is released.
        if (this.result.requestGroup_ != Collections.EMPTY_LIST)
            this.result.requestGroup_ = Collections.unmodifiableList(this.result.requestGroup_);
        Market$Request returnMe = this.result;
        this.result = null;
        return returnMe;
    }

    public Market$Request$Builder mergeFrom(Market$Request other)
    {
        if (other == Market$Request.getDefaultInstance())
            return this;
        // The context is merged, not replaced, so fields set here that other lacks are kept.
        if (other.hasContext())
            mergeContext(other.getContext());
        if (!other.requestGroup_.isEmpty())
        {
            // An empty list here is the immutable one from creation or from clearRequestGroup, so
            // a fresh ArrayList is swapped in first; groups from other then follow this builder's
            // own groups.
            if (this.result.requestGroup_.isEmpty())
                this.result.requestGroup_ = new ArrayList<Market$Request$RequestGroup>();
            this.result.requestGroup_.addAll(other.requestGroup_);
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public Market$Request$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        // Seeded with the current unknown fields, so a stream read adds to them.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                case 0:
                    setUnknownFields(unknownFields.build());
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited context
                // message.
                case 10:
                {
                    Market$RequestContext$Builder subBuilder = Market$RequestContext.newBuilder();
                    // Seeding the sub-builder with the current context makes a second context on
                    // the wire merge into the first rather than replace it.
                    if (hasContext())
                        subBuilder.mergeFrom(getContext());
                    input.readMessage(subBuilder, extensionRegistry);
                    setContext(subBuilder.buildPartial());
                    break;
                }
                // Tag 19 is field 2 with wire type 3 (2 << 3 | 3), a start-group marker; readGroup
                // reads until the matching end-group tag 20 (2 << 3 | 4).
                case 19:
                {
                    Market$Request$RequestGroup$Builder subBuilder = Market$Request$RequestGroup.newBuilder();
                    input.readGroup(2, subBuilder, extensionRegistry);
                    // Each group read becomes a new entry, and groups are never merged with
                    // earlier ones.
                    addRequestGroup(subBuilder.buildPartial());
                    break;
                }
                default:
                    // Unrecognized tags are stored; a false return means an end-group tag, which
                    // ends this message.
                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
                        break;
                    setUnknownFields(unknownFields.build());
                    return this;
            }
        }
    }

    /**
     * These accessors read result, so calling them after build throws NullPointerException.
     */
    public boolean hasContext()
    {
        return this.result.hasContext();
    }

    public Market$RequestContext getContext()
    {
        return this.result.getContext();
    }

    public Market$Request$Builder setContext(Market$RequestContext value)
    {
        if (value == null)
            throw new NullPointerException();
        this.result.hasContext = true;
        this.result.context_ = value;
        return this;
    }

    public Market$Request$Builder mergeContext(Market$RequestContext value)
    {
        // Example: if the current context holds a token and value carries only a language, the
        // merged context has both. When no context is set, or it is the shared default, value is
        // stored as it is.
        if (this.result.hasContext() && this.result.context_ != Market$RequestContext.getDefaultInstance())
            this.result.context_ = Market$RequestContext.newBuilder(this.result.context_).mergeFrom(value).buildPartial();
        else
            this.result.context_ = value;
        this.result.hasContext = true;
        return this;
    }

    public Market$Request$Builder clearContext()
    {
        this.result.hasContext = false;
        // Resetting to the default instance keeps getContext from returning null.
        this.result.context_ = Market$RequestContext.getDefaultInstance();
        return this;
    }

    public List<Market$Request$RequestGroup> getRequestGroupList()
    {
        // Read-only view of the list object held now; the first add to an empty list swaps in a
        // new ArrayList, so a view taken while the list was empty does not see later additions.
        return Collections.unmodifiableList(this.result.requestGroup_);
    }

    public int getRequestGroupCount()
    {
        return this.result.getRequestGroupCount();
    }

    public Market$Request$RequestGroup getRequestGroup(int index)
    {
        return this.result.getRequestGroup(index);
    }

    public Market$Request$Builder setRequestGroup(int index, Market$Request$RequestGroup value)
    {
        if (value == null)
            throw new NullPointerException();
        // The index must lie within 0 to getRequestGroupCount()-1; on an empty list this fails.
        this.result.requestGroup_.set(index, value);
        return this;
    }

    public Market$Request$Builder addRequestGroup(Market$Request$RequestGroup value)
    {
        if (value == null)
            throw new NullPointerException();
        // Replaces the immutable empty list before the first add, as mergeFrom does.
        if (this.result.requestGroup_.isEmpty())
            this.result.requestGroup_ = new ArrayList<Market$Request$RequestGroup>();
        this.result.requestGroup_.add(value);
        return this;
    }

    public Market$Request$Builder clearRequestGroup()
    {
        // Back to the immutable empty list, which addRequestGroup and mergeFrom replace before
        // adding.
        this.result.requestGroup_ = Collections.emptyList();
        return this;
    }
}
