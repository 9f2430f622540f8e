/*
 * Holds one comment record as a protocol buffer message with five optional fields: text, rating,
 * author name, creation time and author ID, each paired with a boolean presence flag. Instances
 * are read through the static parseFrom and parseDelimitedFrom overloads, which create a builder,
 * merge the input into it and finish with buildParsed. writeTo emits only flagged fields, in
 * field-number order, followed by any unknown fields kept from parsing. getSerializedSize computes
 * the matching byte count once and caches it. The static block makes Market load its descriptors
 * when this class is initialized.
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

public final class Market$Comment extends GeneratedMessage
{
    /**
     * Starts every field at its default value with all presence flags left false, so a fresh
     * instance serializes to no field bytes at all.
     */
    Market$Comment()
    {
        text_ = "";
        rating_ = 0;
        authorName_ = "";
        creationTime_ = 0L;
        authorId_ = "";
        // -1 marks the size as not yet computed, since a real serialized size is never negative.
        memoizedSerializedSize = -1;
    }

    public static Market$Comment getDefaultInstance()
    {
        return defaultInstance;
    }

    public Market$Comment getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
        return Market.internal_static_Comment_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return Market.internal_static_Comment_fieldAccessorTable;
    }

    public boolean hasText()
    {
        return hasText;
    }

    public String getText()
    {
        return text_;
    }

    public boolean hasRating()
    {
        return hasRating;
    }

    public int getRating()
    {
        return rating_;
    }

    public boolean hasAuthorName()
    {
        return hasAuthorName;
    }

    public String getAuthorName()
    {
        return authorName_;
    }

    public boolean hasCreationTime()
    {
        return hasCreationTime;
    }

    public long getCreationTime()
    {
        return creationTime_;
    }

    public boolean hasAuthorId()
    {
        return hasAuthorId;
    }

    public String getAuthorId()
    {
        return authorId_;
    }

    /**
     * Returns true unconditionally, so no field has to be present for a build or parse to succeed.
     */
    public final boolean isInitialized()
    {
        return true;
    }

    /**
     * Writes fields 1 to 5 in ascending order and skips any field whose flag is false, even if its
     * value differs from the default. creationTime is written as uint64, so a negative long takes
     * the full ten-byte varint.
     */
    public void writeTo(CodedOutputStream output)
        throws IOException
    {
        if(hasText())
            output.writeString(1, getText());
        if(hasRating())
            output.writeInt32(2, getRating());
        if(hasAuthorName())
            output.writeString(3, getAuthorName());
        if(hasCreationTime())
            output.writeUInt64(4, getCreationTime());
        if(hasAuthorId())
            output.writeString(5, getAuthorId());
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize()
    {
        int size;
label0:
        {
            // The size is computed on the first call and reused afterwards, so the cached value
            // stays right only while the fields are unchanged since that first call. Example: text
            // "hi" and rating 5 give 4 bytes for field 1 (tag, length, two chars) plus 2 bytes for
            // field 2, a total of 6 with no unknown fields.
            size = memoizedSerializedSize;
            if(size != -1)
                break label0;
            size = 0;
            if(hasText())
                size += CodedOutputStream.computeStringSize(1, getText());
            if(hasRating())
                size += CodedOutputStream.computeInt32Size(2, getRating());
            if(hasAuthorName())
                size += CodedOutputStream.computeStringSize(3, getAuthorName());
            if(hasCreationTime())
                size += CodedOutputStream.computeUInt64Size(4, getCreationTime());
            if(hasAuthorId())
                size += CodedOutputStream.computeStringSize(5, getAuthorId());
            // Unknown fields count toward the size because writeTo also emits them.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
        }
        return size;
    }

    public static Market$Comment parseFrom(ByteString data)
        throws InvalidProtocolBufferException
    {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Market$Comment parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
    {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }

    public static Market$Comment parseFrom(byte data[])
        throws InvalidProtocolBufferException
    {
        return newBuilder().mergeFrom(data).buildParsed();
    }

    public static Market$Comment parseFrom(byte data[], ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
    {
        return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
    }

    public static Market$Comment parseFrom(InputStream input)
        throws IOException
    {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Market$Comment parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
    {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    /**
     * Returns null instead of throwing when the stream ends before a length prefix, which lets
     * callers read messages in a loop until null.
     */
    public static Market$Comment parseDelimitedFrom(InputStream input)
        throws IOException
    {
        Market$Comment$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
    }

    public static Market$Comment parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
    {
        Market$Comment$Builder builder = newBuilder();
        return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
    }

    public static Market$Comment parseFrom(CodedInputStream input)
        throws IOException
    {
        return newBuilder().mergeFrom(input).buildParsed();
    }

    public static Market$Comment parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
    {
        return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
    }

    public static Market$Comment$Builder newBuilder()
    {
        return Market$Comment$Builder.create();
    }

    public Market$Comment$Builder newBuilderForType()
    {
        return newBuilder();
    }

    /**
     * Copies into a fresh builder only the fields the prototype has flagged as present.
     */
    public static Market$Comment$Builder newBuilder(Market$Comment prototype)
    {
        return newBuilder().mergeFrom(prototype);
    }

    public Market$Comment$Builder toBuilder()
    {
        return newBuilder(this);
    }

    /**
     * Created during class initialization before the static block below runs. That order works
     * because the constructor touches only this object's fields.
     */
    private static final Market$Comment defaultInstance = new Market$Comment();
    /**
     * These are the same numbers that writeTo and getSerializedSize pass as field numbers.
     */
    public static final int TEXT_FIELD_NUMBER = 1;
    boolean hasText;
    String text_;
    public static final int RATING_FIELD_NUMBER = 2;
    boolean hasRating;
    int rating_;
    public static final int AUTHORNAME_FIELD_NUMBER = 3;
    boolean hasAuthorName;
    String authorName_;
    public static final int CREATIONTIME_FIELD_NUMBER = 4;
    boolean hasCreationTime;
    long creationTime_;
    public static final int AUTHORID_FIELD_NUMBER = 5;
    boolean hasAuthorId;
    String authorId_;
    private int memoizedSerializedSize;

    static 
    {
        Market.getDescriptor();
        Market.internalForceInit();
    }
}
