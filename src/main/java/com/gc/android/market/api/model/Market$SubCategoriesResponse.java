/*
 * Immutable protocol buffer message with a repeated Category field (1), an optional display string
 * (2) and an optional int32 id (3). Each optional field pairs a value with a has-flag, and only
 * flagged fields are written. The repeated field is written once per element, in list order. Every
 * parse method goes through a new builder and buildParsed, which fill the package-private fields
 * and freeze the list. getSerializedSize caches its total, so it relies on the message not
 * changing once built.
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
import java.util.Collections;
import java.util.List;

public final class Market$SubCategoriesResponse extends GeneratedMessage {
    public static final int CATEGORY_FIELD_NUMBER = 1;
    /**
     * Empty shared instance; the builder's typed mergeFrom treats it as a source that adds
     * nothing.
     */
    private static final Market$SubCategoriesResponse defaultInstance = new Market$SubCategoriesResponse();
    /**
     * Starts as the shared immutable empty list. The builder replaces it with an ArrayList on the
     * first add and wraps it read-only when building.
     */
    List<Market$Category> category_ = Collections.emptyList();
    boolean hasSubCategoryDisplay;
    boolean hasSubCategoryId;
    public static final int SUBCATEGORYDISPLAY_FIELD_NUMBER = 2;
    /**
     * The getter returns this empty string even when the field is unset; hasSubCategoryDisplay
     * tells the two apart.
     */
    String subCategoryDisplay_ = "";
    public static final int SUBCATEGORYID_FIELD_NUMBER = 3;
    /**
     * Stays 0 while unset; check hasSubCategoryId to tell an unset id from an explicit 0.
     */
    int subCategoryId_ = 0;
    /**
     * Set to -1 until getSerializedSize first runs.
     */
    private int memoizedSerializedSize = -1;

    static {
        // Forces Market to initialize, so the descriptor and accessor table fields exposed below
        // are set before use.
        Market.getDescriptor();
        Market.internalForceInit();
    }

    Market$SubCategoriesResponse() {
    }

    public static Market$SubCategoriesResponse getDefaultInstance() {
        return defaultInstance;
    }

    public Market$SubCategoriesResponse getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Market.internal_static_SubCategoriesResponse_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return Market.internal_static_SubCategoriesResponse_fieldAccessorTable;
    }

    public List<Market$Category> getCategoryList() {
        // Returns the list itself, which after building is the read-only wrapper or the empty
        // list.
        return this.category_;
    }

    public int getCategoryCount() {
        return this.category_.size();
    }

    public Market$Category getCategory(int index) {
        // Throws IndexOutOfBoundsException for any index outside 0 to count minus 1.
        return this.category_.get(index);
    }

    public boolean hasSubCategoryDisplay() {
        return this.hasSubCategoryDisplay;
    }

    public String getSubCategoryDisplay() {
        return this.subCategoryDisplay_;
    }

    public boolean hasSubCategoryId() {
        return this.hasSubCategoryId;
    }

    public int getSubCategoryId() {
        return this.subCategoryId_;
    }

    /**
     * Nothing is required, so the builder's build and buildParsed never reject this message.
     */
    public final boolean isInitialized() {
        return true;
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        // Each category is written as its own length-delimited field-1 entry.
        for (Market$Category element : getCategoryList()) {
            output.writeMessage(1, element);
        }
        if (hasSubCategoryDisplay()) {
            output.writeString(2, getSubCategoryDisplay());
        }
        if (hasSubCategoryId()) {
            output.writeInt32(3, getSubCategoryId());
        }
        // Unknown fields come last, so parsed data this type does not know survives a round trip.
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Example: one category whose encoding is 5 bytes costs 1 tag + 1 length + 5 = 7. Display
        // "ab" adds 1 + 1 + 2 = 4, and id 3 adds 1 + 1 = 2, for 13 in total plus unknown fields.
        for (Market$Category element : getCategoryList()) {
            size += CodedOutputStream.computeMessageSize(1, element);
        }
        if (hasSubCategoryDisplay()) {
            size += CodedOutputStream.computeStringSize(2, getSubCategoryDisplay());
        }
        if (hasSubCategoryId()) {
            // A negative id takes 10 varint bytes, because int32 is sign-extended to 64 bits, so
            // the field costs 11.
            size += CodedOutputStream.computeInt32Size(3, getSubCategoryId());
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Market$SubCategoriesResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Market$SubCategoriesResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }

    public static Market$SubCategoriesResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Market$SubCategoriesResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }

    public static Market$SubCategoriesResponse parseFrom(InputStream input) throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Market$SubCategoriesResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static Market$SubCategoriesResponse parseDelimitedFrom(InputStream input) throws IOException {
        Market$SubCategoriesResponse$Builder builder = newBuilder();
        // Null means the stream was already at its end before a new length prefix.
        return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
    }

    public static Market$SubCategoriesResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Market$SubCategoriesResponse$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
    }

    public static Market$SubCategoriesResponse parseFrom(CodedInputStream input) throws IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Market$SubCategoriesResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static Market$SubCategoriesResponse$Builder newBuilder() {
        return Market$SubCategoriesResponse$Builder.create();
    }

    public Market$SubCategoriesResponse$Builder newBuilderForType() {
        return newBuilder();
    }

    public static Market$SubCategoriesResponse$Builder newBuilder(Market$SubCategoriesResponse prototype) {
        // Copies the prototype's categories and set fields into a fresh builder.
        return newBuilder().mergeFrom(prototype);
    }

    public Market$SubCategoriesResponse$Builder toBuilder() {
        return newBuilder(this);
    }
}
