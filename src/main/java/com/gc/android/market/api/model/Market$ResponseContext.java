/*
 * An empty message type that carries only unknown fields and writes them back as read; it
 * implements the Market.ResponseContext interface that callers use. Its size is memoized like the
 * other messages, since nothing changes after build.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;

/**
 * Context of a response group. It has no fields.
 */
public final class Market$ResponseContext extends GeneratedMessage implements Market.ResponseContext
{
    private static final Market$ResponseContext defaultInstance = new Market$ResponseContext();
    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Forces Market's static block, so the accessor table returned below is set before use.
     */
    static
    {
        Market.getDescriptor();
        Market.internalForceInit();
    }

    Market$ResponseContext()
    {
    }

    public static Market$ResponseContext getDefaultInstance()
    {
        return defaultInstance;
    }

    public Market$ResponseContext getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return Market.internal_static_ResponseContext_fieldAccessorTable;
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
        // Only unknown fields count; the default instance has none and caches 0.
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Market$ResponseContext$Builder newBuilder()
    {
        return Market$ResponseContext$Builder.create();
    }

    public Market$ResponseContext$Builder newBuilderForType()
    {
        return newBuilder();
    }

    public static Market$ResponseContext$Builder newBuilder(Market$ResponseContext prototype)
    {
        // The prototype's unknown fields go into a fresh builder, so later edits touch only the
        // copy.
        return newBuilder().mergeFrom(prototype);
    }

    public Market$ResponseContext$Builder toBuilder()
    {
        return newBuilder(this);
    }
}
