/*
 * Holds at most one apps request and writes it as field 4, followed by any unknown fields.
 * Market$Request$RequestGroup$Builder sets both the field and its flag directly, since they are
 * package-private. writeTo and getSerializedSize test the same flag, so the cached size matches
 * the bytes written.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;

/**
 * Immutable request group: one request of a Request, carried as group 2 of the Request.
 */
public final class Market$Request$RequestGroup extends GeneratedMessage
{
    private static final Market$Request$RequestGroup defaultInstance = new Market$Request$RequestGroup();
    /**
     * Presence flag; when it is false, field 4 is skipped in writeTo and getSerializedSize,
     * whatever appsRequest_ holds.
     */
    boolean hasAppsRequest;
    Market$AppsRequest appsRequest_;
    private int memoizedSerializedSize = -1;

    static
    {
        Market.getDescriptor();
        Market.internalForceInit();
    }

    Market$Request$RequestGroup()
    {
        // Starts as the shared empty apps request rather than null, so getAppsRequest returns a
        // message even when none was set.
        this.appsRequest_ = Market$AppsRequest.getDefaultInstance();
    }

    public static Market$Request$RequestGroup getDefaultInstance()
    {
        return defaultInstance;
    }

    public Market$Request$RequestGroup getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return Market.internal_static_Request_RequestGroup_fieldAccessorTable;
    }

    public boolean hasAppsRequest()
    {
        return this.hasAppsRequest;
    }

    public Market$AppsRequest getAppsRequest()
    {
        return this.appsRequest_;
    }

    public final boolean isInitialized()
    {
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        // Written as an embedded message: tag 34, then a length, then the bytes of the apps
        // request.
        if (hasAppsRequest())
            output.writeMessage(4, getAppsRequest());
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize()
    {
        // -1 means the size is not yet computed; once cached, the fields must not change.
        int size = this.memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        // Counts exactly what writeTo emits, so the reported size and the written bytes agree.
        if (hasAppsRequest())
            size += CodedOutputStream.computeMessageSize(4, getAppsRequest());
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Market$Request$RequestGroup$Builder newBuilder()
    {
        return Market$Request$RequestGroup$Builder.create();
    }

    public Market$Request$RequestGroup$Builder newBuilderForType()
    {
        return newBuilder();
    }

    public static Market$Request$RequestGroup$Builder newBuilder(Market$Request$RequestGroup prototype)
    {
        return newBuilder().mergeFrom(prototype);
    }

    public Market$Request$RequestGroup$Builder toBuilder()
    {
        return newBuilder(this);
    }
}
