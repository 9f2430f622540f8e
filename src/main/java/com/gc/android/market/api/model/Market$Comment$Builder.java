/*
 * Accumulates the fields of one Comment message (text, rating, author name, creation time and
 * author id) in a private result object, then hands that object over on build. create() pairs a
 * new builder with an empty result. The setters write straight into the result's package-level
 * fields and has-flags. buildPartial() returns the result and drops the reference, so one builder
 * yields one message. Fields come in either from another Comment through mergeFrom(Market$Comment)
 * or from wire bytes through mergeFrom(CodedInputStream, ...), which maps each tag to its setter.
 */
package com.gc.android.market.api.model;

public final class Market$Comment$Builder extends
        com.google.protobuf.GeneratedMessage.Builder<Market$Comment$Builder> {

    private Market$Comment$Builder() {
    }

    static Market$Comment$Builder create() {
        Market$Comment$Builder builder = new Market$Comment$Builder();
        builder.result = new Market$Comment();
        return builder;
    }
    /**
     * Becomes null after buildPartial(). clear() and buildPartial() check it to refuse reuse.
     */
    private Market$Comment result;

    @Override
    protected Market$Comment internalGetResult() {
        return result;
    }

    @Override
    public Market$Comment$Builder clear() {
        if (result == null) {
            throw new IllegalStateException(
                    "Cannot call clear() after build().");
        }
        result = new Market$Comment();
        return this;
    }

    @Override
    public Market$Comment$Builder clone() {
        // Copies the set fields into a new builder. This builder keeps its own result untouched.
        return create().mergeFrom(result);
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return Market$Comment.getDescriptor();
    }

    @Override
    public Market$Comment getDefaultInstanceForType() {
        return Market$Comment.getDefaultInstance();
    }

    @Override
    public boolean isInitialized() {
        return result.isInitialized();
    }

    @Override
    public Market$Comment build() {
        // The null check skips isInitialized(), which would dereference result, and lets
        // buildPartial() raise the already-built error instead.
        if (result != null && !isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return buildPartial();
    }

    /**
     * The parse-path variant. It turns a failed initialization check into
     * InvalidProtocolBufferException.
     */
    final Market$Comment buildParsed()
            throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
            throw newUninitializedMessageException(
                    result).asInvalidProtocolBufferException();
        }
        return buildPartial();
    }

    @Override
    public Market$Comment buildPartial() {
        if (result == null) {
            throw new IllegalStateException(
                    "build() has already been called on this Builder.");
        }
        // Comment has no repeated fields, so the result is handed over with no list to freeze.
        Market$Comment returnMe = result;
        result = null;
        return returnMe;
    }

    @Override
    public Market$Comment$Builder mergeFrom(com.google.protobuf.Message other) {
        // A Comment takes the field-by-field path below. Any other Message goes through the
        // library's descriptor-based merge.
        if (other instanceof Market$Comment) {
            return mergeFrom((Market$Comment)other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public Market$Comment$Builder mergeFrom(Market$Comment other) {
        // An identity match on the default instance skips a merge that would change nothing.
        // Otherwise, each field set in other overwrites this builder's value, and unset ones are
        // left alone.
        if (other == Market$Comment.getDefaultInstance()) return this;
        if (other.hasText()) {
            setText(other.getText());
        }
        if (other.hasRating()) {
            setRating(other.getRating());
        }
        if (other.hasAuthorName()) {
            setAuthorName(other.getAuthorName());
        }
        if (other.hasCreationTime()) {
            setCreationTime(other.getCreationTime());
        }
        if (other.hasAuthorId()) {
            setAuthorId(other.getAuthorId());
        }
        // Unknown fields from other are merged in rather than replacing those already held.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    @Override
    public Market$Comment$Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        // Seeded with the unknown fields already held, so parsing adds to them instead of
        // discarding them.
        com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder(
                this.getUnknownFields());
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 marks the end of input.
                case 0:
                    this.setUnknownFields(unknownFields.build());
                    return this;
                default: {
                    // Unknown tags are stored. A false return means an end-group tag, which ends
                    // the message.
                    if (!parseUnknownField(input, unknownFields,
                            extensionRegistry, tag)) {
                        this.setUnknownFields(unknownFields.build());
                        return this;
                    }
                    break;
                }
                // A tag is the field number times 8 plus the wire type. So 10 is field 1 as a
                // string, 16 is field 2 as a varint, 26 is field 3 as a string, 32 is field 4 as a
                // varint and 42 is field 5 as a string. A field seen twice keeps the last value.
                case 10: {
                    setText(input.readString());
                    break;
                }
                case 16: {
                    setRating(input.readInt32());
                    break;
                }
                case 26: {
                    setAuthorName(input.readString());
                    break;
                }
                case 32: {
                    // The uint64 is read into a signed long, so values above Long.MAX_VALUE come
                    // back negative.
                    setCreationTime(input.readUInt64());
                    break;
                }
                case 42: {
                    setAuthorId(input.readString());
                    break;
                }
            }
        }
    }


    // optional string text = 1;
    public boolean hasText() {
        return result.hasText();
    }

    public java.lang.String getText() {
        return result.getText();
    }

    /**
     * Rejects null, then sets the flag and the value together.
     */
    public Market$Comment$Builder setText(java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasText = true;
        result.text_ = value;
        return this;
    }

    public Market$Comment$Builder clearText() {
        result.hasText = false;
        result.text_ = Market$Comment.getDefaultInstance().getText();
        return this;
    }

    // optional int32 rating = 2;
    public boolean hasRating() {
        return result.hasRating();
    }

    public int getRating() {
        return result.getRating();
    }

    /**
     * The flag keeps an explicit rating of 0 distinct from an unset rating.
     */
    public Market$Comment$Builder setRating(int value) {
        result.hasRating = true;
        result.rating_ = value;
        return this;
    }

    /**
     * Resets the rating to 0 and clears the flag, so it is treated as unset again and left out
     * when written.
     */
    public Market$Comment$Builder clearRating() {
        result.hasRating = false;
        result.rating_ = 0;
        return this;
    }

    // optional string authorName = 3;
    public boolean hasAuthorName() {
        return result.hasAuthorName();
    }

    public java.lang.String getAuthorName() {
        return result.getAuthorName();
    }

    public Market$Comment$Builder setAuthorName(java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasAuthorName = true;
        result.authorName_ = value;
        return this;
    }

    public Market$Comment$Builder clearAuthorName() {
        result.hasAuthorName = false;
        result.authorName_ = Market$Comment.getDefaultInstance().getAuthorName();
        return this;
    }

    // optional uint64 creationTime = 4;
    public boolean hasCreationTime() {
        return result.hasCreationTime();
    }

    public long getCreationTime() {
        return result.getCreationTime();
    }

    /**
     * Stores the raw long and marks the field as set. A value of 0L set here is still written,
     * unlike a cleared one.
     */
    public Market$Comment$Builder setCreationTime(long value) {
        result.hasCreationTime = true;
        result.creationTime_ = value;
        return this;
    }

    public Market$Comment$Builder clearCreationTime() {
        result.hasCreationTime = false;
        result.creationTime_ = 0L;
        return this;
    }

    // optional string authorId = 5;
    public boolean hasAuthorId() {
        return result.hasAuthorId();
    }

    public java.lang.String getAuthorId() {
        return result.getAuthorId();
    }

    public Market$Comment$Builder setAuthorId(java.lang.String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        result.hasAuthorId = true;
        result.authorId_ = value;
        return this;
    }

    /**
     * Restores the default instance's author id and clears the flag.
     */
    public Market$Comment$Builder clearAuthorId() {
        result.hasAuthorId = false;
        result.authorId_ = Market$Comment.getDefaultInstance().getAuthorId();
        return this;
    }
}
