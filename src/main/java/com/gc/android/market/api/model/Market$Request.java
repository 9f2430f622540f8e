/*
 * Holds one protocol-buffer request message: an optional context submessage and an ordered list of
 * request groups, plus any unrecognized fields kept from parsing. The static parse methods all
 * follow the same path: a fresh builder merges the input, then buildParsed produces the message.
 * Serialization goes through getSerializedSize and writeTo, which walk the same fields in the same
 * order. The computed size is cached in the instance, so the message is treated as fixed once
 * built.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Market$Request extends GeneratedMessage
{
    public static final int CONTEXT_FIELD_NUMBER = 1;
    /**
     * Starts as the context type's shared default instance, so getContext never returns null;
     * hasContext, not this value, tells whether the field was actually set.
     */
    Market$RequestContext context_;
    boolean hasContext;
    public static final int REQUESTGROUP_FIELD_NUMBER = 2;
    /**
     * Begins as the immutable empty list from Collections.emptyList, so an unpopulated request
     * reports zero groups rather than null.
     */
    List<Market$Request$RequestGroup> requestGroup_;
    private static final Market$Request defaultInstance = new Market$Request();
    /**
     * A value of -1 means the size has not been computed yet; getSerializedSize replaces it on
     * first use.
     */
    private int memoizedSerializedSize;

    /**
     * Loads the enclosing descriptor before any instance is used, so getDescriptor and the
     * accessor table below find their static fields already populated.
     */
    static
    {
        Market.getDescriptor();
        Market.internalForceInit();
    }

    Market$Request()
    {
        this.context_ = Market$RequestContext.getDefaultInstance();
        this.requestGroup_ = Collections.emptyList();
        this.memoizedSerializedSize = -1;
    }

    public static Market$Request getDefaultInstance()
    {
        return defaultInstance;
    }

    public Market$Request getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
        return Market.internal_static_Request_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return Market.internal_static_Request_fieldAccessorTable;
    }

    public boolean hasContext()
    {
        return this.hasContext;
    }

    public Market$RequestContext getContext()
    {
        return this.context_;
    }

    public List<Market$Request$RequestGroup> getRequestGroupList()
    {
        return this.requestGroup_;
    }

    public int getRequestGroupCount()
    {
        return this.requestGroup_.size();
    }

    public Market$Request$RequestGroup getRequestGroup(int index)
    {
        return this.requestGroup_.get(index);
    }

    /**
     * Only the context is checked, and only when present; the request groups are not examined
     * here, so an absent context alone counts as initialized.
     */
    public final boolean isInitialized()
    {
        return (!hasContext()) || (getContext().isInitialized());
    }

    /**
     * Writes field 1 first, then every request group in list order as field 2, then any unknown
     * fields, so a round trip keeps both ordering and unrecognized data.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        if (hasContext())
            output.writeMessage(1, getContext());

        Iterator<Market$Request$RequestGroup> iterator = getRequestGroupList().iterator();
        while (true)
        {
            if (!iterator.hasNext())
            {
                getUnknownFields().writeTo(output);
                return;
            }
            Market$Request$RequestGroup requestGroup = iterator.next();
            // Groups use start and end tags rather than a length prefix; for field 2 that is tag
            // (2<<3)|3 = 19 and a matching end tag (2<<3)|4 = 20.
            output.writeGroup(2, requestGroup);
        }
    }

    /**
     * Sums the same parts writeTo emits, in the same order. The first call stores the total, and
     * later calls return it unchanged, so the result reflects the fields as they were at that
     * first call.
     */
    public int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (hasContext())
            size += CodedOutputStream.computeMessageSize(1, getContext());

        Iterator<Market$Request$RequestGroup> iterator = getRequestGroupList().iterator();
        while (true)
        {
            if (!iterator.hasNext())
            {
                size += getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
            Market$Request$RequestGroup requestGroup = iterator.next();
            // computeGroupSize counts both group tags plus the group's own bytes, mirroring
            // writeGroup above.
            size += CodedOutputStream.computeGroupSize(2, requestGroup);
        }
    }

    /**
     * Each parseFrom overload differs only in its input source and in whether an extension
     * registry is passed on to the builder's merge.
     */
    public static Market$Request parseFrom(ByteString data)
            throws InvalidProtocolBufferException
    {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Market$Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }

    public static Market$Request parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Market$Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException
    {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }

    public static Market$Request parseFrom(InputStream input)
            throws IOException
    {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Market$Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    /**
     * mergeDelimitedFrom returns false when the stream ends before a length prefix, so null here
     * means no message remained rather than an empty one.
     */
    public static Market$Request parseDelimitedFrom(InputStream input)
            throws IOException
    {
        Market$Request$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
    }

    public static Market$Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        Market$Request$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
    }

    public static Market$Request parseFrom(CodedInputStream input)
            throws IOException
    {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Market$Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static Market$Request$Builder newBuilder()
    {
        return Market$Request$Builder.create();
    }

    public Market$Request$Builder newBuilderForType()
    {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and merges in the prototype's set fields; toBuilder relies on
     * this to produce an editable copy.
     */
    public static Market$Request$Builder newBuilder(Market$Request prototype)
    {
        return newBuilder().mergeFrom(prototype);
    }

    public Market$Request$Builder toBuilder()
    {
        return newBuilder(this);
    }

}
