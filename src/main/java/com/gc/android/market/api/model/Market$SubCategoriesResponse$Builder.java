/*
 * Mutable builder for SubCategoriesResponse that fills one message instance, held in result, and
 * hands it over once. Setters and adders write that message's package-private fields directly.
 * mergeFrom either copies from another message or decodes a protobuf stream tag by tag.
 * buildPartial, which build and buildParsed reach, freezes the category list, returns the instance
 * and nulls result. After that, clear and build throw IllegalStateException, so each builder
 * yields one message and the next needs create or the message's newBuilder.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Market$SubCategoriesResponse$Builder extends GeneratedMessage.Builder<Market$SubCategoriesResponse$Builder> {
    /**
     * The message under construction; it is null once buildPartial has handed it out.
     */
    private Market$SubCategoriesResponse result;

    private Market$SubCategoriesResponse$Builder() {
    }

    static Market$SubCategoriesResponse$Builder create() {
        Market$SubCategoriesResponse$Builder builder = new Market$SubCategoriesResponse$Builder();
        builder.result = new Market$SubCategoriesResponse();
        return builder;
    }

    protected Market$SubCategoriesResponse internalGetResult() {
        return this.result;
    }

    public Market$SubCategoriesResponse$Builder clear() {
        // A non-null result means nothing has been built yet; clear swaps in a fresh empty message
        // rather than resetting fields one by one.
        if (this.result != null) {
            this.result = new Market$SubCategoriesResponse();
            return this;
        }
        throw new IllegalStateException("Cannot call clear() after build().");
    }

    public Market$SubCategoriesResponse$Builder clone() {
        // Copies the current contents into a new builder, so adding categories or setting fields
        // on one builder does not touch the other's message.
        return create().mergeFrom(this.result);
    }

    public Descriptors.Descriptor getDescriptorForType() {
        return Market$SubCategoriesResponse.getDescriptor();
    }

    public Market$SubCategoriesResponse getDefaultInstanceForType() {
        return Market$SubCategoriesResponse.getDefaultInstance();
    }

    public boolean isInitialized() {
        return this.result.isInitialized();
    }

    public Market$SubCategoriesResponse build() {
        // A null result still goes to buildPartial, so the already-built IllegalStateException
        // comes from one place.
        if (this.result == null || isInitialized()) {
            return buildPartial();
        }
        throw newUninitializedMessageException(this.result);
    }

    final Market$SubCategoriesResponse buildParsed() throws InvalidProtocolBufferException {
        if (isInitialized()) {
            return buildPartial();
        }
        // Parse paths turn a missing-field error into InvalidProtocolBufferException, the checked
        // type the parseFrom methods declare.
        throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
    }

    public Market$SubCategoriesResponse buildPartial() {
        if (this.result != null) {
            // The shared empty list is already immutable; any other list is wrapped read-only, so
            // the built message cannot be changed through it once result is dropped below.
            if (this.result.category_ != Collections.EMPTY_LIST) {
                this.result.category_ = Collections.unmodifiableList(this.result.category_);
            }
            Market$SubCategoriesResponse returnMe = this.result;
            this.result = null;
            return returnMe;
        }
        throw new IllegalStateException("build() has already been called on this Builder.");
    }

    /**
     * Messages of this type take the typed merge; any other Message falls back to the library's
     * descriptor-driven merge.
     */
    public Market$SubCategoriesResponse$Builder mergeFrom(Message other) {
        if (other instanceof Market$SubCategoriesResponse) {
            return mergeFrom((Market$SubCategoriesResponse) other);
        }
        super.mergeFrom(other);
        return this;
    }

    public Market$SubCategoriesResponse$Builder mergeFrom(Market$SubCategoriesResponse other) {
        // Merging the default instance would change nothing, so it is skipped.
        if (other != Market$SubCategoriesResponse.getDefaultInstance()) {
            if (!other.category_.isEmpty()) {
                // An empty list may be the shared immutable one, so it is replaced by an ArrayList
                // before adding. A non-empty list was already made an ArrayList by an earlier add.
                if (this.result.category_.isEmpty()) {
                    this.result.category_ = new ArrayList();
                }
                // Categories are appended after any already present, so 2 existing plus 3 from
                // other gives 5. The singular fields below overwrite only when other has them set.
                this.result.category_.addAll(other.category_);
            }
            if (other.hasSubCategoryDisplay()) {
                setSubCategoryDisplay(other.getSubCategoryDisplay());
            }
            if (other.hasSubCategoryId()) {
                setSubCategoryId(other.getSubCategoryId());
            }
            mergeUnknownFields(other.getUnknownFields());
        }
        return this;
    }

    public Market$SubCategoriesResponse$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // Starts from the unknown fields already held, so those from earlier merges are kept.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
            int tag = input.readTag();
            // Tag 0 marks the end of the input.
            if (tag == 0) {
                setUnknownFields(unknownFields.build());
                return this;
            } else if (tag == 10) {
                // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2). It holds a
                // nested Category, decoded into its own builder and appended via buildPartial.
                Market$Category$Builder subBuilder = Market$Category.newBuilder();
                input.readMessage(subBuilder, extensionRegistry);
                addCategory(subBuilder.buildPartial());
            } else if (tag == 18) {
                // Tag 18 is field 2, length-delimited (2 << 3 | 2), read as a string.
                setSubCategoryDisplay(input.readString());
            } else if (tag != 24) {
                // Any tag other than 24 is kept as an unknown field. parseUnknownField returns
                // false on an end-group tag, which also ends this message.
                if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                    setUnknownFields(unknownFields.build());
                    return this;
                }
            } else {
                // Tag 24 is field 3 with the varint wire type (3 << 3 | 0), read as a signed
                // 32-bit int.
                setSubCategoryId(input.readInt32());
            }
        }
    }

    public List<Market$Category> getCategoryList() {
        // Read-only view, so callers can change the categories only through this builder's
        // methods.
        return Collections.unmodifiableList(this.result.category_);
    }

    public int getCategoryCount() {
        return this.result.getCategoryCount();
    }

    public Market$Category getCategory(int index) {
        return this.result.getCategory(index);
    }

    public Market$SubCategoriesResponse$Builder setCategory(int index, Market$Category value) {
        if (value != null) {
            // The index must already exist, because set does not grow the list; on the empty
            // default list, any index fails.
            this.result.category_.set(index, value);
            return this;
        }
        throw new NullPointerException();
    }

    public Market$SubCategoriesResponse$Builder setCategory(int index, Market$Category$Builder builderForValue) {
        this.result.category_.set(index, builderForValue.build());
        return this;
    }

    public Market$SubCategoriesResponse$Builder addCategory(Market$Category value) {
        if (value != null) {
            // The default list is immutable, so the first add swaps it for an ArrayList.
            if (this.result.category_.isEmpty()) {
                this.result.category_ = new ArrayList();
            }
            this.result.category_.add(value);
            return this;
        }
        throw new NullPointerException();
    }

    public Market$SubCategoriesResponse$Builder addCategory(Market$Category$Builder builderForValue) {
        if (this.result.category_.isEmpty()) {
            this.result.category_ = new ArrayList();
        }
        this.result.category_.add(builderForValue.build());
        return this;
    }

    public Market$SubCategoriesResponse$Builder addAllCategory(Iterable<? extends Market$Category> values) {
        if (this.result.category_.isEmpty()) {
            this.result.category_ = new ArrayList();
        }
        // Uses the addAll helper inherited from the builder base, appending to the mutable list
        // prepared above.
        addAll(values, this.result.category_);
        return this;
    }

    public Market$SubCategoriesResponse$Builder clearCategory() {
        // Reverts to the shared immutable empty list; the next add replaces it with an ArrayList
        // again.
        this.result.category_ = Collections.emptyList();
        return this;
    }

    public boolean hasSubCategoryDisplay() {
        return this.result.hasSubCategoryDisplay();
    }

    public String getSubCategoryDisplay() {
        return this.result.getSubCategoryDisplay();
    }

    public Market$SubCategoriesResponse$Builder setSubCategoryDisplay(String value) {
        if (value != null) {
            this.result.hasSubCategoryDisplay = true;
            this.result.subCategoryDisplay_ = value;
            return this;
        }
        throw new NullPointerException();
    }

    public Market$SubCategoriesResponse$Builder clearSubCategoryDisplay() {
        this.result.hasSubCategoryDisplay = false;
        // Resets to the default instance's value and clears the has-flag, so writeTo skips field
        // 2.
        this.result.subCategoryDisplay_ = Market$SubCategoriesResponse.getDefaultInstance().getSubCategoryDisplay();
        return this;
    }

    public boolean hasSubCategoryId() {
        return this.result.hasSubCategoryId();
    }

    public int getSubCategoryId() {
        return this.result.getSubCategoryId();
    }

    public Market$SubCategoriesResponse$Builder setSubCategoryId(int value) {
        // Setting the flag is what makes writeTo emit field 3, even for a value of 0.
        this.result.hasSubCategoryId = true;
        this.result.subCategoryId_ = value;
        return this;
    }

    public Market$SubCategoriesResponse$Builder clearSubCategoryId() {
        this.result.hasSubCategoryId = false;
        this.result.subCategoryId_ = 0;
        return this;
    }
}
