/*
 * Assembles an AppsRequest field by field through the setters, or by merging another request or
 * raw bytes. Every setter writes the flag and value straight into the package-private fields of
 * the request held in result, and the getters read back from it. build and buildPartial both hand
 * over that same object and drop the reference. So a builder yields one message, and any later
 * call on it fails.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Builder that fills one Market$AppsRequest in place and hands that same object out on build.
 * Afterwards it holds null and cannot be used again.
 */
public final class Market$AppsRequest$Builder extends GeneratedMessage.Builder<Market$AppsRequest$Builder>
{
    /**
     * The request being filled; it becomes null once built, after which every getter and setter
     * here throws NullPointerException.
     */
    private Market$AppsRequest result;

    private Market$AppsRequest$Builder()
    {
    }

    static Market$AppsRequest$Builder create()
    {
        Market$AppsRequest$Builder builder = new Market$AppsRequest$Builder();
        // A new object rather than the shared default, so the setters never alter
        // getDefaultInstance().
        builder.result = new Market$AppsRequest();
        return builder;
    }

    protected Market$AppsRequest internalGetResult()
    {
        return this.result;
    }

    public Market$AppsRequest getDefaultInstanceForType()
    {
        return Market$AppsRequest.getDefaultInstance();
    }

    public Market$AppsRequest build()
    {
        // The null test keeps a used builder from reaching isInitialized, so that case ends in
        // buildPartial's IllegalStateException.
        if ((this.result != null) && (!isInitialized()))
            throw newUninitializedMessageException(this.result);
        return buildPartial();
    }

    public Market$AppsRequest buildPartial()
    {
        if (this.result == null)
            throw new IllegalStateException("build() has already been called on this Builder.");
        // The request itself is handed out, not a copy; clearing result keeps this builder from
        // changing a message already returned.
        Market$AppsRequest returnMe = this.result;
        this.result = null;
        return returnMe;
    }

    public Market$AppsRequest$Builder mergeFrom(Market$AppsRequest other)
    {
        // An identity test against the shared default skips merging it. Otherwise each field set
        // in other overwrites the value here, and fields unset in other are left untouched.
        if (other == Market$AppsRequest.getDefaultInstance())
            return this;
        if (other.hasQuery())
            setQuery(other.getQuery());
        if (other.hasStartIndex())
            setStartIndex(other.getStartIndex());
        if (other.hasEntriesCount())
            setEntriesCount(other.getEntriesCount());
        if (other.hasWithExtendedInfo())
            setWithExtendedInfo(other.getWithExtendedInfo());
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public Market$AppsRequest$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        // Starts from the unknown fields already on the builder, so repeated merges accumulate
        // them.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                // readTag returns 0 at the end of the input, which ends the message.
                case 0:
                    setUnknownFields(unknownFields.build());
                    return this;
                // Tags are (field << 3) | wire type: 10 is field 1 as a length-delimited string,
                // and 16, 24 and 32 are fields 2, 3 and 4 as varints. A field seen twice keeps its
                // last value.
                case 10:
                    setQuery(input.readString());
                    break;
                case 16:
                    setStartIndex(input.readInt32());
                    break;
                case 24:
                    setEntriesCount(input.readInt32());
                    break;
                case 32:
                    setWithExtendedInfo(input.readBool());
                    break;
                // Tags not matched above are stored as unknown fields. parseUnknownField returns
                // false on an end-group tag, which ends this message.
                default:
                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
                        break;
                    setUnknownFields(unknownFields.build());
                    return this;
            }
        }
    }

    public boolean hasQuery()
    {
        return this.result.hasQuery();
    }

    public String getQuery()
    {
        return this.result.getQuery();
    }

    public Market$AppsRequest$Builder setQuery(String value)
    {
        // Null is refused because writeTo writes query_ whenever the flag is set.
        if (value == null)
            throw new NullPointerException();
        this.result.hasQuery = true;
        this.result.query_ = value;
        return this;
    }

    public Market$AppsRequest$Builder clearQuery()
    {
        this.result.hasQuery = false;
        // Drops the flag and restores the default instance's value, so writeTo skips the field.
        this.result.query_ = Market$AppsRequest.getDefaultInstance().getQuery();
        return this;
    }

    public boolean hasStartIndex()
    {
        return this.result.hasStartIndex();
    }

    public int getStartIndex()
    {
        return this.result.getStartIndex();
    }

    /**
     * Any int is stored as given; a negative value serializes as a ten-byte varint.
     */
    public Market$AppsRequest$Builder setStartIndex(int value)
    {
        this.result.hasStartIndex = true;
        this.result.startIndex_ = value;
        return this;
    }

    public Market$AppsRequest$Builder clearStartIndex()
    {
        this.result.hasStartIndex = false;
        this.result.startIndex_ = 0;
        return this;
    }

    public boolean hasEntriesCount()
    {
        return this.result.hasEntriesCount();
    }

    public int getEntriesCount()
    {
        return this.result.getEntriesCount();
    }

    public Market$AppsRequest$Builder setEntriesCount(int value)
    {
        this.result.hasEntriesCount = true;
        this.result.entriesCount_ = value;
        return this;
    }

    public Market$AppsRequest$Builder clearEntriesCount()
    {
        this.result.hasEntriesCount = false;
        this.result.entriesCount_ = 0;
        return this;
    }

    public boolean hasWithExtendedInfo()
    {
        return this.result.hasWithExtendedInfo();
    }

    public boolean getWithExtendedInfo()
    {
        return this.result.getWithExtendedInfo();
    }

    public Market$AppsRequest$Builder setWithExtendedInfo(boolean value)
    {
        this.result.hasWithExtendedInfo = true;
        this.result.withExtendedInfo_ = value;
        return this;
    }

    public Market$AppsRequest$Builder clearWithExtendedInfo()
    {
        this.result.hasWithExtendedInfo = false;
        this.result.withExtendedInfo_ = false;
        return this;
    }
}
