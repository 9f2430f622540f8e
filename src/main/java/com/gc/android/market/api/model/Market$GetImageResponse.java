/*
 * Image message with no declared fields; it holds only the unknown fields its builder collected.
 * writeTo outputs them, and getSerializedSize computes their size once and caches it. Builders for
 * new messages and copies come from Market$GetImageResponse$Builder.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;

/**
 * Image answer of a response group. It has no fields.
 */
public final class Market$GetImageResponse extends GeneratedMessage
{
    /**
     * Shared empty message, recognised by identity in the builder's mergeFrom.
     */
    private static final Market$GetImageResponse defaultInstance = new Market$GetImageResponse();
    /**
     * -1 until getSerializedSize first computes and stores the size.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Initializing Market first makes the accessor table available to
     * internalGetFieldAccessorTable.
     */
    static
    {
        Market.getDescriptor();
        Market.internalForceInit();
    }

    Market$GetImageResponse()
    {
    }

    public static Market$GetImageResponse getDefaultInstance()
    {
        return defaultInstance;
    }

    public Market$GetImageResponse getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return Market.internal_static_GetImageResponse_fieldAccessorTable;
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

    public static Market$GetImageResponse$Builder newBuilder()
    {
        return Market$GetImageResponse$Builder.create();
    }

    public Market$GetImageResponse$Builder newBuilderForType()
    {
        return newBuilder();
    }

    public static Market$GetImageResponse$Builder newBuilder(Market$GetImageResponse prototype)
    {
        return newBuilder().mergeFrom(prototype);
    }

    public Market$GetImageResponse$Builder toBuilder()
    {
        return newBuilder(this);
    }
}
