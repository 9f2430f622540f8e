/*
 * Holds one app entry: id, title, type, creator, version, price and rating data, package name,
 * version code, currency, and an embedded ExtendedInfo. Every field pairs a has-flag with a
 * default value. writeTo emits only flagged fields in field-number order, followed by unknown
 * fields, and getSerializedSize sums the same fields and memoizes the total. The extended info
 * goes out as a group, not as a length-prefixed message, so its bytes sit between a start tag and
 * an end tag and carry no length.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;

/**
 * Immutable entry of an AppsResponse. Each field keeps a has-flag beside its value; extendedInfo is
 * written as group 12.
 */
public final class Market$App extends GeneratedMessage
{
    /**
     * Built while the class initializes, so its constructor already sets extendedInfo_ to the
     * ExtendedInfo default instance.
     */
    private static final Market$App defaultInstance = new Market$App();
    boolean hasId;
    String id_ = "";
    boolean hasTitle;
    String title_ = "";
    boolean hasAppType;
    /**
     * NONE, number 0, is what getAppType reports while hasAppType is false.
     */
    Market$AppType appType_ = Market$AppType.NONE;
    boolean hasCreator;
    String creator_ = "";
    boolean hasVersion;
    String version_ = "";
    boolean hasPrice;
    String price_ = "";
    boolean hasRating;
    String rating_ = "";
    boolean hasRatingsCount;
    int ratingsCount_ = 0;
    boolean hasExtendedInfo;
    /**
     * Not null after construction, so getExtendedInfo can be chained even while hasExtendedInfo is
     * false.
     */
    Market$App$ExtendedInfo extendedInfo_;
    boolean hasCreatorId;
    String creatorId_ = "";
    boolean hasPackageName;
    String packageName_ = "";
    boolean hasVersionCode;
    int versionCode_ = 0;
    boolean hasPriceCurrency;
    String priceCurrency_ = "";
    boolean hasPriceMicros;
    int priceMicros_ = 0;
    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSerializedSize = -1;

    static
    {
        Market.getDescriptor();
        Market.internalForceInit();
    }

    Market$App()
    {
        // Set in the constructor, so every instance starts with the empty ExtendedInfo, the shared
        // default instance included.
        this.extendedInfo_ = Market$App$ExtendedInfo.getDefaultInstance();
    }

    public static Market$App getDefaultInstance()
    {
        return defaultInstance;
    }

    public Market$App getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
        return Market.internal_static_App_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return Market.internal_static_App_fieldAccessorTable;
    }

    public boolean hasId()
    {
        return this.hasId;
    }

    public String getId()
    {
        return this.id_;
    }

    public boolean hasTitle()
    {
        return this.hasTitle;
    }

    public String getTitle()
    {
        return this.title_;
    }

    public boolean hasAppType()
    {
        return this.hasAppType;
    }

    public Market$AppType getAppType()
    {
        return this.appType_;
    }

    public boolean hasCreator()
    {
        return this.hasCreator;
    }

    public String getCreator()
    {
        return this.creator_;
    }

    public boolean hasVersion()
    {
        return this.hasVersion;
    }

    public String getVersion()
    {
        return this.version_;
    }

    public boolean hasPrice()
    {
        return this.hasPrice;
    }

    public String getPrice()
    {
        return this.price_;
    }

    public boolean hasRating()
    {
        return this.hasRating;
    }

    public String getRating()
    {
        return this.rating_;
    }

    public boolean hasRatingsCount()
    {
        return this.hasRatingsCount;
    }

    public int getRatingsCount()
    {
        return this.ratingsCount_;
    }

    public boolean hasExtendedInfo()
    {
        return this.hasExtendedInfo;
    }

    public Market$App$ExtendedInfo getExtendedInfo()
    {
        return this.extendedInfo_;
    }

    public boolean hasCreatorId()
    {
        return this.hasCreatorId;
    }

    public String getCreatorId()
    {
        return this.creatorId_;
    }

    public boolean hasPackageName()
    {
        return this.hasPackageName;
    }

    public String getPackageName()
    {
        return this.packageName_;
    }

    public boolean hasVersionCode()
    {
        return this.hasVersionCode;
    }

    public int getVersionCode()
    {
        return this.versionCode_;
    }

    public boolean hasPriceCurrency()
    {
        return this.hasPriceCurrency;
    }

    public String getPriceCurrency()
    {
        return this.priceCurrency_;
    }

    public boolean hasPriceMicros()
    {
        return this.hasPriceMicros;
    }

    public int getPriceMicros()
    {
        return this.priceMicros_;
    }

    /**
     * No field is required, so any instance is complete.
     */
    public final boolean isInitialized()
    {
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        // Order follows field numbers from 1 up to 33, and getSerializedSize must repeat exactly
        // these checks for its cached size to match.
        if (hasId())
            output.writeString(1, getId());
        if (hasTitle())
            output.writeString(2, getTitle());
        // The enum is written as its number, a varint. NONE gives tag byte (3 << 3) | 0 = 24, then
        // a 0 byte.
        if (hasAppType())
            output.writeEnum(3, getAppType().getNumber());
        if (hasCreator())
            output.writeString(4, getCreator());
        if (hasVersion())
            output.writeString(5, getVersion());
        if (hasPrice())
            output.writeString(6, getPrice());
        if (hasRating())
            output.writeString(7, getRating());
        if (hasRatingsCount())
            output.writeInt32(8, getRatingsCount());
        // writeGroup places ExtendedInfo's own writeTo between a start tag, (12 << 3) | 3 = 99,
        // and an end tag, (12 << 3) | 4 = 100. No length prefix is written.
        if (hasExtendedInfo())
            output.writeGroup(12, getExtendedInfo());
        // Fields 22 and above need a two-byte tag, since (22 << 3) | 2 = 178 exceeds 127.
        if (hasCreatorId())
            output.writeString(22, getCreatorId());
        if (hasPackageName())
            output.writeString(24, getPackageName());
        if (hasVersionCode())
            output.writeInt32(25, getVersionCode());
        if (hasPriceCurrency())
            output.writeString(32, getPriceCurrency());
        if (hasPriceMicros())
            output.writeInt32(33, getPriceMicros());
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (hasId())
            size += CodedOutputStream.computeStringSize(1, getId());
        if (hasTitle())
            size += CodedOutputStream.computeStringSize(2, getTitle());
        if (hasAppType())
            size += CodedOutputStream.computeEnumSize(3, getAppType().getNumber());
        if (hasCreator())
            size += CodedOutputStream.computeStringSize(4, getCreator());
        if (hasVersion())
            size += CodedOutputStream.computeStringSize(5, getVersion());
        if (hasPrice())
            size += CodedOutputStream.computeStringSize(6, getPrice());
        if (hasRating())
            size += CodedOutputStream.computeStringSize(7, getRating());
        if (hasRatingsCount())
            size += CodedOutputStream.computeInt32Size(8, getRatingsCount());
        // computeGroupSize counts both group tags plus the ExtendedInfo's own getSerializedSize.
        // For an empty ExtendedInfo that is 1 + 1 + 0 = 2 bytes.
        if (hasExtendedInfo())
            size += CodedOutputStream.computeGroupSize(12, getExtendedInfo());
        if (hasCreatorId())
            size += CodedOutputStream.computeStringSize(22, getCreatorId());
        if (hasPackageName())
            size += CodedOutputStream.computeStringSize(24, getPackageName());
        if (hasVersionCode())
            size += CodedOutputStream.computeInt32Size(25, getVersionCode());
        if (hasPriceCurrency())
            size += CodedOutputStream.computeStringSize(32, getPriceCurrency());
        if (hasPriceMicros())
            size += CodedOutputStream.computeInt32Size(33, getPriceMicros());
        // Unknown fields are counted last, as writeTo writes them last.
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Market$App$Builder newBuilder()
    {
        return Market$App$Builder.create();
    }

    public Market$App$Builder newBuilderForType()
    {
        return newBuilder();
    }

    /**
     * Starts an empty builder and merges prototype into it; toBuilder below relies on this to give
     * an editable starting point.
     */
    public static Market$App$Builder newBuilder(Market$App prototype)
    {
        return newBuilder().mergeFrom(prototype);
    }

    public Market$App$Builder toBuilder()
    {
        return newBuilder(this);
    }
}
