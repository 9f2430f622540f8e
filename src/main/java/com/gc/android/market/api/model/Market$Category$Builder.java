/*
 * Accumulates the fields of one Category message in a private result object and then hands that
 * object over as the finished message. create() pairs a fresh builder with an empty result. The
 * set, clear, add and merge methods write straight into the result's package-level fields and
 * has-flags. buildPartial() returns the result and nulls the builder's reference, so each builder
 * yields one message. Input arrives either from another Category through
 * mergeFrom(Market$Category) or from wire bytes through mergeFrom(CodedInputStream, ...), which
 * maps each tag to its setter and parses nested subcategories with their own builders.
 */
package com.gc.android.market.api.model;

public final class Market$Category$Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Market$Category$Builder> {

    private Market$Category$Builder() {
    }

    static Market$Category$Builder create() {
        Market$Category$Builder builder = new Market$Category$Builder();
        builder.result = new Market$Category();
        return builder;
    }
    /**
     * The message under construction. It becomes null once buildPartial() has handed it out, and
     * that is how clear() and buildPartial() detect a builder being reused.
     */
    private Market$Category result;

    @Override
    protected Market$Category internalGetResult() {
        return result;
    }

    @Override
    public Market$Category$Builder clear() {
        if (result == null) {
            throw new IllegalStateException(
                    "Cannot call clear() after build().");
        }
        result = new Market$Category();
        return this;
    }

    @Override
    public Market$Category$Builder clone() {
        return create().mergeFrom(result);
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return Market$Category.getDescriptor();
    }

    @Override
    public Market$Category getDefaultInstanceForType() {
        return Market$Category.getDefaultInstance();
    }

    @Override
    public boolean isInitialized() {
        return result.isInitialized();
    }

    /**
     * Category's isInitialized() always returns true, so in practice this only fails inside
     * buildPartial(). The null check avoids calling isInitialized() on a null result and lets the
     * already-built case reach buildPartial() and its IllegalStateException.
     */
    @Override
    public Market$Category build() {
        if (result != null && !isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return buildPartial();
    }

    /**
     * The parseFrom methods use this. A failed initialization check is reported as
     * InvalidProtocolBufferException, the checked type those methods declare.
     */
    final Market$Category buildParsed()
            throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
            throw newUninitializedMessageException(
                    result).asInvalidProtocolBufferException();
        }
        return buildPartial();
    }

    @Override
    public Market$Category buildPartial() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // Freezes a populated subcategory list so the built message cannot be altered through it.
        // The shared empty list is left as it is.
        if (result.subCategories_ != java.util.Collections.EMPTY_LIST) {
            result.subCategories_ =
                    java.util.Collections.unmodifiableList(result.subCategories_);
        }
        Market$Category returnMe = result;
        // Dropping the reference means the setters can no longer write into the message that was
        // handed out.
        result = null;
        return returnMe;
    }

    @Override
    public Market$Category$Builder mergeFrom(com.google.protobuf.Message other) {
        // A Category takes the field-by-field path below. Any other Message goes through the
        // library's descriptor-based merge.
        if (other instanceof Market$Category) {
            return mergeFrom((Market$Category)other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public Market$Category$Builder mergeFrom(Market$Category other) {
        // Merging the default instance would change nothing, so this returns at once on an
        // identity match.
        if (other == Market$Category.getDefaultInstance()) return this;
        // A singular field overwrites this builder's value only when it is set in other. Unset
        // fields in other leave existing values alone.
        if (other.hasAppType()) {
            setAppType(other.getAppType());
        }
        if (other.hasTitle()) {
            setTitle(other.getTitle());
        }
        if (other.hasCategoryId()) {
            setCategoryId(other.getCategoryId());
        }
        if (other.hasSubtitle()) {
            setSubtitle(other.getSubtitle());
        }
        // Repeated entries are appended rather than replaced. Merging 2 subcategories into a
        // builder that holds 1 leaves 3.
        if (!other.subCategories_.isEmpty()) {
            // An empty list may be the immutable shared empty list, so it is swapped for an
            // ArrayList before addAll.
            if (result.subCategories_.isEmpty()) {
                result.subCategories_ = new java.util.ArrayList<Market$Category>();
            }
            result.subCategories_.addAll(other.subCategories_);

        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public Market$Category$Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        // Starts from the unknown fields already held, so earlier ones survive and new ones are
        // added to them.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder(
                this.getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 means the end of input was reached.
                case 0:
                    this.setUnknownFields(unknownFields.build());
                    return this;
                default: {
                    // Unrecognised tags are kept as unknown fields. A false return means an
                    // end-group tag, which ends this message.
                    if (!parseUnknownField(input, unknownFields,
                            extensionRegistry, tag)) {
                        this.setUnknownFields(unknownFields.build());
                        return this;
                    }
                    break;
                }
                // A tag is the field number shifted left by three plus the wire type. So 16 is
                // field 2 as a varint, and 26, 34 and 42 are fields 3, 4 and 5 as length-delimited
                // strings. If a singular field appears twice, the last value read wins.
                case 16: {
                    setAppType(input.readInt32());
                    break;
                }
                case 26: {
                    setCategoryId(input.readString());
                    break;
                }
                case 34: {
                    setTitle(input.readString());
                    break;
                }
                case 42: {
                    setSubtitle(input.readString());
                    break;
                }
                // Tag 66 is field 8, length-delimited. Each occurrence is parsed into its own
                // builder and appended as one subcategory.
                case 66: {
                    Market$Category$Builder subBuilder = Market$Category.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    addSubCategories(subBuilder.buildPartial());
                    break;
                }
            }
        }
    }


    // optional int32 appType = 2;
    public boolean hasAppType() {
        return result.hasAppType();
    }

    public int getAppType() {
        return result.getAppType();
    }

    /**
     * Also sets the has-flag, so an explicit 0 is still written to the wire. clearAppType() resets
     * both the flag and the value.
     */
    public Market$Category$Builder setAppType(int value) {
        result.hasAppType = true;
        result.appType_ = value;
        return this;
    }

    public Market$Category$Builder clearAppType() {
        result.hasAppType = false;
        result.appType_ = 0;
        return this;
    }

    // optional string title = 4;
    public boolean hasTitle() {
        return result.hasTitle();
    }

    public java.lang.String getTitle() {
        return result.getTitle();
    }

    /**
     * Null is rejected up front, and the string is stored as given.
     */
    public Market$Category$Builder setTitle(java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasTitle = true;
        result.title_ = value;
        return this;
    }

    /**
     * Restores the default instance's title and clears the flag, so the field is left out when the
     * message is written.
     */
    public Market$Category$Builder clearTitle() {
        result.hasTitle = false;
        result.title_ = Market$Category.getDefaultInstance().getTitle();
        return this;
    }

    // optional string categoryId = 3;
    public boolean hasCategoryId() {
        return result.hasCategoryId();
    }

    public java.lang.String getCategoryId() {
        return result.getCategoryId();
    }

    public Market$Category$Builder setCategoryId(java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasCategoryId = true;
        result.categoryId_ = value;
        return this;
    }

    public Market$Category$Builder clearCategoryId() {
        result.hasCategoryId = false;
        result.categoryId_ = Market$Category.getDefaultInstance().getCategoryId();
        return this;
    }

    // optional string subtitle = 5;
    public boolean hasSubtitle() {
        return result.hasSubtitle();
    }

    public java.lang.String getSubtitle() {
        return result.getSubtitle();
    }

    public Market$Category$Builder setSubtitle(java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasSubtitle = true;
        result.subtitle_ = value;
        return this;
    }

    public Market$Category$Builder clearSubtitle() {
        result.hasSubtitle = false;
        result.subtitle_ = Market$Category.getDefaultInstance().getSubtitle();
        return this;
    }

    // repeated Category subCategories = 8;
    public java.util.List<Market$Category> getSubCategoriesList() {
        // Returns a read-only view. Callers can read the builder's list but not alter it, and
        // later additions show through the view.
        return java.util.Collections.unmodifiableList(result.subCategories_);
    }

    public int getSubCategoriesCount() {
        return result.getSubCategoriesCount();
    }

    public Market$Category getSubCategories(int index) {
        return result.getSubCategories(index);
    }

    public Market$Category$Builder setSubCategories(
            int index, Market$Category value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.subCategories_.set(index, value);
        return this;
    }

    public Market$Category$Builder setSubCategories(
            int index, Market$Category$Builder builderForValue) {
        // builderForValue is built here, so that builder cannot build again afterwards.
        result.subCategories_.set(index, builderForValue.build());
        return this;
    }

    public Market$Category$Builder addSubCategories(Market$Category value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // This is the same swap as in mergeFrom. The initial list is the immutable empty list, so
        // the first add needs a fresh ArrayList.
        if (result.subCategories_.isEmpty()) {
            result.subCategories_ = new java.util.ArrayList<Market$Category>();
        }
        result.subCategories_.add(value);
        return this;
    }

    public Market$Category$Builder addSubCategories(
            Market$Category$Builder builderForValue) {
        if (result.subCategories_.isEmpty()) {
            result.subCategories_ = new java.util.ArrayList<Market$Category>();
        }
        result.subCategories_.add(builderForValue.build());
        return this;
    }

    public Market$Category$Builder addAllSubCategories(
            java.lang.Iterable<? extends Market$Category> values) {
        if (result.subCategories_.isEmpty()) {
            result.subCategories_ = new java.util.ArrayList<Market$Category>();
        }
        // The base-class addAll appends the elements of values to the now-mutable list.
        super.addAll(values, result.subCategories_);
        return this;
    }

    public Market$Category$Builder clearSubCategories() {
        // Points back to the shared empty list instead of emptying the list in place, so the next
        // add creates a fresh ArrayList.
        result.subCategories_ = java.util.Collections.emptyList();
        return this;
    }
}
