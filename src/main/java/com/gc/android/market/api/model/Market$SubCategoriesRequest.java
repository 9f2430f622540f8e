/*
 * Immutable protocol buffer message that holds one optional enum field, appType, under field
 * number 1. Every parseFrom and parseDelimitedFrom overload makes a fresh builder, merges the
 * input into it and finishes with buildParsed. toBuilder and newBuilder(prototype) copy an
 * existing message into a new builder instead. The value and its has-flag are package-private with
 * no setters here, so only code in the same package changes them. writeTo and getSerializedSize
 * cover the enum only when the flag is set, and always add the unknown fields kept from parsing.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class Market$SubCategoriesRequest extends GeneratedMessage {
    public static final int APPTYPE_FIELD_NUMBER = 1;
    /**
     * Shared empty message returned by both default-instance getters; its appType is NONE and
     * hasAppType is false.
     */
    private static final Market$SubCategoriesRequest defaultInstance = new Market$SubCategoriesRequest();
    /**
     * Defaults to NONE, and getAppType returns it even when hasAppType is false, so callers must
     * check the flag to tell an unset field from an explicit NONE.
     */
    Market$AppType appType_ = Market$AppType.NONE;
    boolean hasAppType;
    /**
     * Cached result of getSerializedSize; -1 means it has not been computed yet.
     */
    private int memoizedSerializedSize = -1;

    static {
        // Forces the outer Market class to initialize, so the descriptor and accessor table that
        // getDescriptor and internalGetFieldAccessorTable read are set before use.
        Market.getDescriptor();
        Market.internalForceInit();
    }

    Market$SubCategoriesRequest() {
    }

    public static Market$SubCategoriesRequest getDefaultInstance() {
        return defaultInstance;
    }

    public Market$SubCategoriesRequest getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Market.internal_static_SubCategoriesRequest_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return Market.internal_static_SubCategoriesRequest_fieldAccessorTable;
    }

    public boolean hasAppType() {
        return this.hasAppType;
    }

    public Market$AppType getAppType() {
        return this.appType_;
    }

    /**
     * No field is required, so there is nothing to check.
     */
    public final boolean isInitialized() {
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        if (hasAppType()) {
            // Writes the enum's protocol number from getNumber, not its Java ordinal, under field
            // number 1.
            output.writeEnum(1, getAppType().getNumber());
        }
        // Unknown fields are appended after the known one, so data kept from parsing survives
        // re-serialization.
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        // Only the first call computes the size. For example, an appType whose number is 2 costs 1
        // tag byte plus 1 varint byte, 2 in all, plus any unknown-field bytes.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (hasAppType()) {
            size += CodedOutputStream.computeEnumSize(1, getAppType().getNumber());
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Market$SubCategoriesRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Market$SubCategoriesRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }

    public static Market$SubCategoriesRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Market$SubCategoriesRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }

    public static Market$SubCategoriesRequest parseFrom(InputStream input) throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Market$SubCategoriesRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static Market$SubCategoriesRequest parseDelimitedFrom(InputStream input) throws IOException {
        Market$SubCategoriesRequest$Builder builder = newBuilder();
        // Returns null when mergeDelimitedFrom reports that the stream ended before another
        // message began.
        return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
    }

    public static Market$SubCategoriesRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Market$SubCategoriesRequest$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
    }

    public static Market$SubCategoriesRequest parseFrom(CodedInputStream input) throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Market$SubCategoriesRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static Market$SubCategoriesRequest$Builder newBuilder() {
        return Market$SubCategoriesRequest$Builder.create();
    }

    public Market$SubCategoriesRequest$Builder newBuilderForType() {
        return newBuilder();
    }

    public static Market$SubCategoriesRequest$Builder newBuilder(Market$SubCategoriesRequest prototype) {
        // Copies the prototype's set field into a fresh builder and leaves the prototype
        // untouched.
        return newBuilder().mergeFrom(prototype);
    }

    public Market$SubCategoriesRequest$Builder toBuilder() {
        return newBuilder(this);
    }
}
