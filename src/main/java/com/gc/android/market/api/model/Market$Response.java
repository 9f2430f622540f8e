/*
 * Holds a list of response groups, each written to the wire as group field 1, and caches its
 * encoded size. Instances come from Market$Response$Builder, which fills responseGroup_ in place
 * and then stops touching it, so the list and the cached size stay fixed once a message is handed
 * out.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Immutable response to a Request: one response group for each request group, in the same order.
 */
public final class Market$Response extends GeneratedMessage
{
    /**
     * Shared empty message; builders compare against it by identity to skip merging.
     */
    private static final Market$Response defaultInstance = new Market$Response();
    List<Market$Response$ResponseGroup> responseGroup_ = Collections.emptyList();
    /**
     * -1 means not yet computed; a computed size is never negative.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Loading Market first builds the descriptors that internalGetFieldAccessorTable returns.
     */
    static
    {
        Market.getDescriptor();
        Market.internalForceInit();
    }

    Market$Response()
    {
    }

    public static Market$Response getDefaultInstance()
    {
        return defaultInstance;
    }

    public Market$Response getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return Market.internal_static_Response_fieldAccessorTable;
    }

    public List<Market$Response$ResponseGroup> getResponseGroupList()
    {
        return this.responseGroup_;
    }

    public int getResponseGroupCount()
    {
        return this.responseGroup_.size();
    }

    public Market$Response$ResponseGroup getResponseGroup(int index)
    {
        return this.responseGroup_.get(index);
    }

    public final boolean isInitialized()
    {
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        for (Market$Response$ResponseGroup element : getResponseGroupList())
            output.writeGroup(1, element);
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        for (Market$Response$ResponseGroup element : getResponseGroupList())
            size += CodedOutputStream.computeGroupSize(1, element);
        size += getUnknownFields().getSerializedSize();
        // Caching holds because the message does not change after build; an empty message caches
        // 0.
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Market$Response parseFrom(InputStream input)
            throws IOException
    {
        // The InputStream overload reads the whole stream through the builder's CodedInputStream
        // mergeFrom, and buildParsed then returns the message, so read errors come out as
        // IOException.
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Market$Response$Builder newBuilder()
    {
        return Market$Response$Builder.create();
    }

    public Market$Response$Builder newBuilderForType()
    {
        return newBuilder();
    }

    public static Market$Response$Builder newBuilder(Market$Response prototype)
    {
        return newBuilder().mergeFrom(prototype);
    }

    public Market$Response$Builder toBuilder()
    {
        return newBuilder(this);
    }
}
