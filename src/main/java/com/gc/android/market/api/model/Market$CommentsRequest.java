/*
 * A protocol buffer message with three optional fields, an app ID string and two int32 values
 * named start index and entries count. Each field has a presence flag that
 * Market$CommentsRequest$Builder sets when it writes a value. Parsing runs through the static
 * parseFrom overloads, which fill a new builder and finish with buildParsed. Serialization runs
 * through writeTo, which writes flagged fields in number order, and through getSerializedSize,
 * which caches its byte count.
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

public final class Market$CommentsRequest extends GeneratedMessage
{
    /**
     * Sets every field to its default with flags false; the builder's create() relies on this to
     * start from an empty message.
     */
    Market$CommentsRequest()
    {
        appId_ = "";
        startIndex_ = 0;
        entriesCount_ = 0;
        memoizedSerializedSize = -1;
    }

    public static Market$CommentsRequest getDefaultInstance()
    {
        return defaultInstance;
    }

    public Market$CommentsRequest getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
        return Market.internal_static_CommentsRequest_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return Market.internal_static_CommentsRequest_fieldAccessorTable;
    }

    public boolean hasAppId()
    {
        return hasAppId;
    }

    public String getAppId()
    {
        return appId_;
    }

    public boolean hasStartIndex()
    {
        return hasStartIndex;
    }

    public int getStartIndex()
    {
        return startIndex_;
    }

    public boolean hasEntriesCount()
    {
        return hasEntriesCount;
    }

    public int getEntriesCount()
    {
        return entriesCount_;
    }

    /**
     * Always true, so the builder's build and buildParsed never throw for missing fields.
     */
    public final boolean isInitialized()
    {
        return true;
    }

    /**
     * Example: appId "a", startIndex 10 and entriesCount 20 are written as 0A 01 61, 10 0A and 18
     * 14, seven bytes in all, followed by any unknown fields.
     */
    public void writeTo(CodedOutputStream output)
        throws IOException
    {
        if(hasAppId())
            output.writeString(1, getAppId());
        if(hasStartIndex())
            output.writeInt32(2, getStartIndex());
        if(hasEntriesCount())
            output.writeInt32(3, getEntriesCount());
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize()
    {
        int size;
label0:
        {
            // The size is computed once and stored in memoizedSerializedSize; for the writeTo
            // example the sum is 3 + 2 + 2 = 7. A negative int32 such as -1 costs 11 bytes for its
            // field: one for the tag and ten for the sign-extended varint.
            size = memoizedSerializedSize;
            if(size != -1)
                break label0;
            size = 0;
            if(hasAppId())
                size += CodedOutputStream.computeStringSize(1, getAppId());
            if(hasStartIndex())
                size += CodedOutputStream.computeInt32Size(2, getStartIndex());
            if(hasEntriesCount())
                size += CodedOutputStream.computeInt32Size(3, getEntriesCount());
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
        }
        return size;
    }

    public static Market$CommentsRequest parseFrom(ByteString data)
        throws InvalidProtocolBufferException
    {
        // Each parseFrom overload routes the bytes through the builder's
        // mergeFrom(CodedInputStream, ...) loop and then buildParsed, so malformed input surfaces
        // as InvalidProtocolBufferException or IOException.
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Market$CommentsRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
    {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }

    public static Market$CommentsRequest parseFrom(byte data[])
        throws InvalidProtocolBufferException
    {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Market$CommentsRequest parseFrom(byte data[], ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
    {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }

    public static Market$CommentsRequest parseFrom(InputStream input)
        throws IOException
    {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Market$CommentsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
    {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    /**
     * Yields null when the stream is already at its end before a length prefix, rather than an
     * empty message.
     */
    public static Market$CommentsRequest parseDelimitedFrom(InputStream input)
        throws IOException
    {
        Market$CommentsRequest$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
    }

    public static Market$CommentsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
    {
        Market$CommentsRequest$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
    }

    public static Market$CommentsRequest parseFrom(CodedInputStream input)
        throws IOException
    {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Market$CommentsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
    {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static Market$CommentsRequest$Builder newBuilder()
    {
        return Market$CommentsRequest$Builder.create();
    }

    public Market$CommentsRequest$Builder newBuilderForType()
    {
        return newBuilder();
    }

    public static Market$CommentsRequest$Builder newBuilder(Market$CommentsRequest prototype)
    {
        // Copies only the prototype's flagged fields and its unknown fields into the new builder;
        // unflagged values are not carried over.
        return newBuilder().mergeFrom(prototype);
    }

    public Market$CommentsRequest$Builder toBuilder()
    {
        return newBuilder(this);
    }

    /**
     * A shared empty instance; the builder's merge returns at once when handed this exact object.
     */
    private static final Market$CommentsRequest defaultInstance = new Market$CommentsRequest();
    /**
     * These field numbers match the tags 10, 16 and 24 that the builder decodes.
     */
    public static final int APPID_FIELD_NUMBER = 1;
    boolean hasAppId;
    String appId_;
    public static final int STARTINDEX_FIELD_NUMBER = 2;
    boolean hasStartIndex;
    int startIndex_;
    public static final int ENTRIESCOUNT_FIELD_NUMBER = 3;
    boolean hasEntriesCount;
    int entriesCount_;
    private int memoizedSerializedSize;

    static 
    {
        // Makes Market initialize its descriptors as part of this class's initialization.
        Market.getDescriptor();
        Market.internalForceInit();
    }
}
