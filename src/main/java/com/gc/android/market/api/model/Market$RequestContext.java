/*
 * Carries eleven optional fields of a request context, two int32 and nine strings, each paired
 * with a presence flag. Fields are written in field-number order, 1 to 11, followed by any unknown
 * fields. Strings default to empty and ints to 0, so no getter returns null; the has methods tell
 * a field set to its default apart from one never set. writeTo and getSerializedSize test the same
 * flags in the same order, so the cached size matches the bytes written.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;

/**
 * Immutable context of a Request: the sign-in token and what the device tells about itself. No
 * field is required.
 */
public final class Market$RequestContext extends GeneratedMessage
{
    private static final Market$RequestContext defaultInstance = new Market$RequestContext();
    /**
     * Each flag is separate from its value: a field is written only when its flag is set, so a
     * value stored without its flag never reaches the output.
     */
    boolean hasAuthSubToken;
    String authSubToken_ = "";
    boolean hasUnknown1;
    /**
     * Fields 2 and 3 are int32 on the wire; values from 0 to 127 take one varint byte, and
     * negative values take ten.
     */
    int unknown1_ = 0;
    boolean hasVersion;
    int version_ = 0;
    boolean hasAndroidId;
    String androidId_ = "";
    boolean hasDeviceAndSdkVersion;
    String deviceAndSdkVersion_ = "";
    boolean hasUserLanguage;
    String userLanguage_ = "";
    boolean hasUserCountry;
    String userCountry_ = "";
    boolean hasOperatorAlpha;
    String operatorAlpha_ = "";
    boolean hasSimOperatorAlpha;
    String simOperatorAlpha_ = "";
    boolean hasOperatorNumeric;
    String operatorNumeric_ = "";
    boolean hasSimOperatorNumeric;
    String simOperatorNumeric_ = "";
    /**
     * -1 means uncomputed; the first getSerializedSize call replaces it.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Forces Market to initialize, so the descriptor and accessor table read below exist before
     * first use.
     */
    static
    {
        Market.getDescriptor();
        Market.internalForceInit();
    }

    Market$RequestContext()
    {
    }

    public static Market$RequestContext getDefaultInstance()
    {
        return defaultInstance;
    }

    public Market$RequestContext getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    /**
     * Returns the message type's descriptor, held in Market as a static field.
     */
    public static final Descriptors.Descriptor getDescriptor()
    {
        return Market.internal_static_RequestContext_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return Market.internal_static_RequestContext_fieldAccessorTable;
    }

    public boolean hasAuthSubToken()
    {
        return this.hasAuthSubToken;
    }

    public String getAuthSubToken()
    {
        return this.authSubToken_;
    }

    public boolean hasUnknown1()
    {
        return this.hasUnknown1;
    }

    public int getUnknown1()
    {
        return this.unknown1_;
    }

    public boolean hasVersion()
    {
        return this.hasVersion;
    }

    public int getVersion()
    {
        return this.version_;
    }

    public boolean hasAndroidId()
    {
        return this.hasAndroidId;
    }

    public String getAndroidId()
    {
        return this.androidId_;
    }

    public boolean hasDeviceAndSdkVersion()
    {
        return this.hasDeviceAndSdkVersion;
    }

    public String getDeviceAndSdkVersion()
    {
        return this.deviceAndSdkVersion_;
    }

    public boolean hasUserLanguage()
    {
        return this.hasUserLanguage;
    }

    public String getUserLanguage()
    {
        return this.userLanguage_;
    }

    public boolean hasUserCountry()
    {
        return this.hasUserCountry;
    }

    public String getUserCountry()
    {
        return this.userCountry_;
    }

    public boolean hasOperatorAlpha()
    {
        return this.hasOperatorAlpha;
    }

    public String getOperatorAlpha()
    {
        return this.operatorAlpha_;
    }

    public boolean hasSimOperatorAlpha()
    {
        return this.hasSimOperatorAlpha;
    }

    public String getSimOperatorAlpha()
    {
        return this.simOperatorAlpha_;
    }

    public boolean hasOperatorNumeric()
    {
        return this.hasOperatorNumeric;
    }

    public String getOperatorNumeric()
    {
        return this.operatorNumeric_;
    }

    public boolean hasSimOperatorNumeric()
    {
        return this.hasSimOperatorNumeric;
    }

    public String getSimOperatorNumeric()
    {
        return this.simOperatorNumeric_;
    }

    /**
     * Returns true without inspecting any field, so an empty context passes.
     */
    public final boolean isInitialized()
    {
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        // Every field number here fits a one-byte tag; the largest, 11 with wire type 2, gives 11
        // << 3 | 2 = 90, below 128.
        if (hasAuthSubToken())
            output.writeString(1, getAuthSubToken());
        if (hasUnknown1())
            output.writeInt32(2, getUnknown1());
        if (hasVersion())
            output.writeInt32(3, getVersion());
        if (hasAndroidId())
            output.writeString(4, getAndroidId());
        if (hasDeviceAndSdkVersion())
            output.writeString(5, getDeviceAndSdkVersion());
        if (hasUserLanguage())
            output.writeString(6, getUserLanguage());
        if (hasUserCountry())
            output.writeString(7, getUserCountry());
        if (hasOperatorAlpha())
            output.writeString(8, getOperatorAlpha());
        if (hasSimOperatorAlpha())
            output.writeString(9, getSimOperatorAlpha());
        if (hasOperatorNumeric())
            output.writeString(10, getOperatorNumeric());
        if (hasSimOperatorNumeric())
            output.writeString(11, getSimOperatorNumeric());
        // Unknown fields come last, after every known field.
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        // Example: a set two-character ASCII string costs 1 tag byte + 1 length byte + 2 data
        // bytes = 4; an unset field adds nothing, even if its value is non-empty.
        if (hasAuthSubToken())
            size += CodedOutputStream.computeStringSize(1, getAuthSubToken());
        if (hasUnknown1())
            size += CodedOutputStream.computeInt32Size(2, getUnknown1());
        if (hasVersion())
            size += CodedOutputStream.computeInt32Size(3, getVersion());
        if (hasAndroidId())
            size += CodedOutputStream.computeStringSize(4, getAndroidId());
        if (hasDeviceAndSdkVersion())
            size += CodedOutputStream.computeStringSize(5, getDeviceAndSdkVersion());
        if (hasUserLanguage())
            size += CodedOutputStream.computeStringSize(6, getUserLanguage());
        if (hasUserCountry())
            size += CodedOutputStream.computeStringSize(7, getUserCountry());
        if (hasOperatorAlpha())
            size += CodedOutputStream.computeStringSize(8, getOperatorAlpha());
        if (hasSimOperatorAlpha())
            size += CodedOutputStream.computeStringSize(9, getSimOperatorAlpha());
        if (hasOperatorNumeric())
            size += CodedOutputStream.computeStringSize(10, getOperatorNumeric());
        if (hasSimOperatorNumeric())
            size += CodedOutputStream.computeStringSize(11, getSimOperatorNumeric());
        // Unknown fields are included so the total matches what writeTo emits.
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Market$RequestContext$Builder newBuilder()
    {
        return Market$RequestContext$Builder.create();
    }

    public Market$RequestContext$Builder newBuilderForType()
    {
        return newBuilder();
    }

    /**
     * Starts a fresh builder and merges prototype into it; toBuilder uses this to copy the
     * message.
     */
    public static Market$RequestContext$Builder newBuilder(Market$RequestContext prototype)
    {
        return newBuilder().mergeFrom(prototype);
    }

    public Market$RequestContext$Builder toBuilder()
    {
        return newBuilder(this);
    }
}
