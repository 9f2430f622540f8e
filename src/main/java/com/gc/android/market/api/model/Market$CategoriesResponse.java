/*
 * Categories message with no declared fields; its content is only the unknown fields a builder
 * gathered. writeTo emits those fields, and getSerializedSize reports their byte count and caches
 * it. newBuilder, newBuilderForType and toBuilder all lead to Market$CategoriesResponse$Builder,
 * with toBuilder copying this message into it.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;

/**
 * Categories answer of a response group. It has no fields.
 */
public final class Market$CategoriesResponse extends GeneratedMessage
{
    /**
     * Shared empty message; builders compare against it by identity to skip merging.
     */
    private static final Market$CategoriesResponse defaultInstance = new Market$CategoriesResponse();
    /**
     * -1 marks the size as uncomputed until the first getSerializedSize call.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Loading Market here ensures that the descriptor and accessor table read by
     * internalGetFieldAccessorTable are set up before first use.
     */
    static
    {
        Market.getDescriptor();
        Market.internalForceInit();
    }

    Market$CategoriesResponse()
    {
    }

    public static Market$CategoriesResponse getDefaultInstance()
    {
        return defaultInstance;
    }

    public Market$CategoriesResponse getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return Market.internal_static_CategoriesResponse_fieldAccessorTable;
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

    public static Market$CategoriesResponse$Builder newBuilder()
    {
        return Market$CategoriesResponse$Builder.create();
    }

    public Market$CategoriesResponse$Builder newBuilderForType()
    {
        return newBuilder();
    }

    public static Market$CategoriesResponse$Builder newBuilder(Market$CategoriesResponse prototype)
    {
        return newBuilder().mergeFrom(prototype);
    }

    public Market$CategoriesResponse$Builder toBuilder()
    {
        return newBuilder(this);
    }
}
