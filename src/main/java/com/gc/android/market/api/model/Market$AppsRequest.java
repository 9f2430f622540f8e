/*
 * Carries the parameters of an app query. Each field has a has-flag and a default value. Only
 * flagged fields are written, in field order 1 to 4, followed by unknown fields; getSerializedSize
 * sums the same entries once and caches the total. Market$AppsRequest$Builder writes the
 * package-private fields directly on the instance it is filling.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;

/**
 * Immutable query for apps: the query text, the index of the first entry and how many entries to
 * return, and whether to add each app's extended info.
 */
public final class Market$AppsRequest extends GeneratedMessage implements Market.AppsRequest
{
    /**
     * Shared instance with all flags false; the builder compares against it by identity to skip
     * merging it.
     */
    private static final Market$AppsRequest defaultInstance = new Market$AppsRequest();
    boolean hasQuery;
    String query_ = "";
    boolean hasStartIndex;
    int startIndex_ = 0;
    boolean hasEntriesCount;
    int entriesCount_ = 0;
    boolean hasWithExtendedInfo;
    boolean withExtendedInfo_ = false;
    /**
     * -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;

    static
    {
        Market.getDescriptor();
        Market.internalForceInit();
    }

    Market$AppsRequest()
    {
    }

    public static Market$AppsRequest getDefaultInstance()
    {
        return defaultInstance;
    }

    public Market$AppsRequest getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return Market.internal_static_AppsRequest_fieldAccessorTable;
    }

    public boolean hasQuery()
    {
        return this.hasQuery;
    }

    public String getQuery()
    {
        return this.query_;
    }

    public boolean hasStartIndex()
    {
        return this.hasStartIndex;
    }

    public int getStartIndex()
    {
        return this.startIndex_;
    }

    public boolean hasEntriesCount()
    {
        return this.hasEntriesCount;
    }

    public int getEntriesCount()
    {
        return this.entriesCount_;
    }

    public boolean hasWithExtendedInfo()
    {
        return this.hasWithExtendedInfo;
    }

    public boolean getWithExtendedInfo()
    {
        return this.withExtendedInfo_;
    }

    /**
     * None of the four fields is required, so every request is complete.
     */
    public final boolean isInitialized()
    {
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        // Only set fields go out. A request with only a query set writes tag byte 10, a length
        // byte, then the text's UTF-8 bytes.
        if (hasQuery())
            output.writeString(1, getQuery());
        if (hasStartIndex())
            output.writeInt32(2, getStartIndex());
        if (hasEntriesCount())
            output.writeInt32(3, getEntriesCount());
        // A bool is a one-byte varint, so with its tag field 4 takes 2 bytes whether it is true or
        // false.
        if (hasWithExtendedInfo())
            output.writeBool(4, getWithExtendedInfo());
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (hasQuery())
            size += CodedOutputStream.computeStringSize(1, getQuery());
        if (hasStartIndex())
            size += CodedOutputStream.computeInt32Size(2, getStartIndex());
        if (hasEntriesCount())
            size += CodedOutputStream.computeInt32Size(3, getEntriesCount());
        if (hasWithExtendedInfo())
            size += CodedOutputStream.computeBoolSize(4, getWithExtendedInfo());
        size += getUnknownFields().getSerializedSize();
        // Stored so later calls skip the walk; the fields must not change after this point.
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Market$AppsRequest$Builder newBuilder()
    {
        return Market$AppsRequest$Builder.create();
    }

    public Market$AppsRequest$Builder newBuilderForType()
    {
        return newBuilder();
    }

    public static Market$AppsRequest$Builder newBuilder(Market$AppsRequest prototype)
    {
        // Starts an empty builder and merges prototype into it, and toBuilder relies on this for
        // an editable starting point.
        return newBuilder().mergeFrom(prototype);
    }

    public Market$AppsRequest$Builder toBuilder()
    {
        return newBuilder(this);
    }
}
