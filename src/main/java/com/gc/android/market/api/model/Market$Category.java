/*
 * Holds one Category message: an optional app type, title, category id and subtitle, each paired
 * with a has-flag, plus a list of nested Category entries. The fields are package-level so that
 * Market$Category$Builder can fill them directly, while callers read them through getters.
 * writeTo() and getSerializedSize() walk the set fields in field-number order. Every static
 * parseFrom and parseDelimitedFrom method parses through a new builder and finishes with
 * buildParsed().
 */
package com.gc.android.market.api.model;

/**
 * A Category
 */
public final class Market$Category extends com.google.protobuf.GeneratedMessage {

    Market$Category() {
    }

    /**
     * A shared instance with no field set. Builders return early when asked to merge it.
     */
    private static final Market$Category defaultInstance = new Market$Category();

    public static Market$Category getDefaultInstance() {
        return defaultInstance;
    }

    public Market$Category getDefaultInstanceForType() {
        return defaultInstance;
    }
    /**
     * Each has-flag records whether its field was set, separately from its value. An unset appType
     * and a set appType of 0 both read as 0, but only the set one is serialized.
     */
    boolean hasAppType;
    int appType_ = 0;
    boolean hasTitle;
    java.lang.String title_ = "";
    boolean hasCategoryId;
    java.lang.String categoryId_ = "";
    boolean hasSubtitle;
    java.lang.String subtitle_ = "";
    /**
     * Starts as the immutable shared empty list. Builders replace it with an ArrayList before
     * adding to it.
     */
    java.util.List<Market$Category> subCategories_ = java.util.Collections.emptyList();

    static {
        // Calls Market.getDescriptor() and Market.internalForceInit() when this class loads, so
        // Market is initialised before getDescriptor() reads its static descriptor field.
        Market.getDescriptor();
        Market.internalForceInit();
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return Market.internal_static_Category_descriptor;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return Market.internal_static_Category_fieldAccessorTable;
    }

    // optional int32 appType = 2;
    public static final int APPTYPE_FIELD_NUMBER = 2;

    public boolean hasAppType() {
        return hasAppType;
    }

    public int getAppType() {
        return appType_;
    }

    // optional string title = 4;
    public static final int TITLE_FIELD_NUMBER = 4;

    public boolean hasTitle() {
        return hasTitle;
    }

    public java.lang.String getTitle() {
        return title_;
    }

    // optional string categoryId = 3;
    public static final int CATEGORYID_FIELD_NUMBER = 3;

    public boolean hasCategoryId() {
        return hasCategoryId;
    }

    public java.lang.String getCategoryId() {
        return categoryId_;
    }

    // optional string subtitle = 5;
    public static final int SUBTITLE_FIELD_NUMBER = 5;

    public boolean hasSubtitle() {
        return hasSubtitle;
    }

    public java.lang.String getSubtitle() {
        return subtitle_;
    }

    // repeated Category subCategories = 8;
    public static final int SUBCATEGORIES_FIELD_NUMBER = 8;

    public java.util.List<Market$Category> getSubCategoriesList() {
        return subCategories_;
    }

    public int getSubCategoriesCount() {
        return subCategories_.size();
    }

    public Market$Category getSubCategories(int index) {
        return subCategories_.get(index);
    }

    /**
     * No field is required, so every Category counts as initialized and the builder's
     * initialization check never fails.
     */
    public final boolean isInitialized() {
        return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Fields are written in field-number order (2, 3, 4, 5, 8), not in accessor order. Unset
        // optional fields are skipped entirely.
        if (hasAppType()) {
            output.writeInt32(2, getAppType());
        }
        if (hasCategoryId()) {
            output.writeString(3, getCategoryId());
        }
        if (hasTitle()) {
            output.writeString(4, getTitle());
        }
        if (hasSubtitle()) {
            output.writeString(5, getSubtitle());
        }
        // Each subcategory is written as its own length-delimited entry under field 8.
        for (Market$Category element : getSubCategoriesList()) {
            output.writeMessage(8, element);
        }
        // Unknown fields kept from parsing are written last, so they survive a parse followed by a
        // rewrite.
        getUnknownFields().writeTo(output);
    }

    /**
     * Cached result of getSerializedSize(). The value -1 means it has not been computed yet.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Sums the encoded size of each set field plus the unknown fields, then caches the total.
     * Example: with only appType set to 1, the tag takes one byte and the varint one byte, giving
     * 2. Adding title "ab" adds one tag byte, one length byte and two data bytes, for 6 in total.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (hasAppType()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(2, getAppType());
        }
        if (hasCategoryId()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(3, getCategoryId());
        }
        if (hasTitle()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(4, getTitle());
        }
        if (hasSubtitle()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(5, getSubtitle());
        }
        for (Market$Category element : getSubCategoriesList()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(8, element);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
    }

    public static Market$Category parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Market$Category parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                .buildParsed();
    }

    public static Market$Category parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Market$Category parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return newBuilder().mergeFrom(data, extensionRegistry)
                .buildParsed();
    }

    public static Market$Category parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Market$Category parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                .buildParsed();
    }

    /**
     * Returns null when mergeDelimitedFrom() reports that the stream ended before any message
     * began.
     */
    public static Market$Category parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        Market$Category$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
    }

    public static Market$Category parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        Market$Category$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
    }

    public static Market$Category parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Market$Category parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return newBuilder().mergeFrom(input, extensionRegistry)
                .buildParsed();
    }

    public static Market$Category$Builder newBuilder() {
        return Market$Category$Builder.create();
    }

    public Market$Category$Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Copies prototype by merging it into an empty builder. toBuilder() relies on this to give an
     * editable copy.
     */
    public static Market$Category$Builder newBuilder(Market$Category prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public Market$Category$Builder toBuilder() {
        return newBuilder(this);
    }
}
