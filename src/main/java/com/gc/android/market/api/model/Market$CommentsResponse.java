/*
 * Comments message with no declared fields; it carries only unknown fields set by its builder.
 * Writing emits those fields, and the size method sums their bytes once and caches the total. New
 * builders and copies of this message go through Market$CommentsResponse$Builder.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;

/**
 * Comments answer of a response group. It has no fields.
 */
public final class Market$CommentsResponse extends GeneratedMessage
{
    /**
     * The empty instance that builders detect by identity in mergeFrom.
     */
    private static final Market$CommentsResponse defaultInstance = new Market$CommentsResponse();
    /**
     * Cache for getSerializedSize; -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Forces Market to initialize, so the accessor table returned by internalGetFieldAccessorTable
     * exists before this class uses it.
     */
    static
    {
        Market.getDescriptor();
        Market.internalForceInit();
    }

    Market$CommentsResponse()
    {
    }

    public static Market$CommentsResponse getDefaultInstance()
    {
        return defaultInstance;
    }

    public Market$CommentsResponse getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return Market.internal_static_CommentsResponse_fieldAccessorTable;
    }

    public final boolean isInitialized()
    {
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Market$CommentsResponse$Builder newBuilder()
    {
        return Market$CommentsResponse$Builder.create();
    }

    public Market$CommentsResponse$Builder newBuilderForType()
    {
        return newBuilder();
    }

    public static Market$CommentsResponse$Builder newBuilder(Market$CommentsResponse prototype)
    {
        return newBuilder().mergeFrom(prototype);
    }

    public Market$CommentsResponse$Builder toBuilder()
    {
        return newBuilder(this);
    }
}
