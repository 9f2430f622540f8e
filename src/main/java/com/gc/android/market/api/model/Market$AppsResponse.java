/*
 * Holds the apps of a query result, as app messages, plus an optional match count, and turns them
 * into protobuf wire bytes. writeTo and getSerializedSize walk the same fields in the same order:
 * each app as field 1 in list order, then the count as field 2, then any unknown fields. Because
 * both follow that order, the cached size always equals the number of bytes written. Instances
 * come from Market$AppsResponse$Builder through newBuilder or toBuilder.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Immutable answer to an AppsRequest: the apps returned, and entriesCount, the number of apps that
 * match the query.
 */
public final class Market$AppsResponse extends GeneratedMessage implements Market.AppsResponse
{
    private static final Market$AppsResponse defaultInstance = new Market$AppsResponse();
    /**
     * Starts as the shared immutable empty list, so a response with no apps reports a count of
     * zero.
     */
    List<Market$App> app_ = Collections.emptyList();
    /**
     * Presence flag for field 2; when it is false, entriesCount_ is neither written nor counted,
     * whatever it holds.
     */
    boolean hasEntriesCount;
    int entriesCount_ = 0;
    /**
     * -1 means not yet computed; the first getSerializedSize call stores the total and later calls
     * return it, so fields must not change after that.
     */
    private int memoizedSerializedSize = -1;

    static
    {
        Market.getDescriptor();
        Market.internalForceInit();
    }

    Market$AppsResponse()
    {
    }

    public static Market$AppsResponse getDefaultInstance()
    {
        return defaultInstance;
    }

    public Market$AppsResponse getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return Market.internal_static_AppsResponse_fieldAccessorTable;
    }

    public List<Market$App> getAppList()
    {
        return this.app_;
    }

    public int getAppCount()
    {
        return this.app_.size();
    }

    public Market$App getApp(int index)
    {
        // The index must lie within 0 to getAppCount()-1, or the list throws.
        return this.app_.get(index);
    }

    public boolean hasEntriesCount()
    {
        return this.hasEntriesCount;
    }

    public int getEntriesCount()
    {
        return this.entriesCount_;
    }

    public final boolean isInitialized()
    {
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        for (Market$App element : getAppList())
            output.writeMessage(1, element);
        if (hasEntriesCount())
            output.writeInt32(2, getEntriesCount());
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        for (Market$App element : getAppList())
            size += CodedOutputStream.computeMessageSize(1, element);
        // Example: a count of 5 costs two bytes, one tag byte for field 2 and one varint byte; a
        // negative count takes ten varint bytes.
        if (hasEntriesCount())
            size += CodedOutputStream.computeInt32Size(2, getEntriesCount());
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Market$AppsResponse$Builder newBuilder()
    {
        return Market$AppsResponse$Builder.create();
    }

    public Market$AppsResponse$Builder newBuilderForType()
    {
        return newBuilder();
    }

    public static Market$AppsResponse$Builder newBuilder(Market$AppsResponse prototype)
    {
        // Starts a fresh builder and merges prototype into it; toBuilder relies on this.
        return newBuilder().mergeFrom(prototype);
    }

    public Market$AppsResponse$Builder toBuilder()
    {
        return newBuilder(this);
    }
}
