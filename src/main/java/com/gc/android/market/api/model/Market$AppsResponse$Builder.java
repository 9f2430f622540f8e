/*
 * Assembles an AppsResponse, a list of App entries and an entries count. Apps can be added one at
 * a time, merged from another response, or parsed from bytes in which each app is a
 * length-prefixed nested message. The app list starts as the shared immutable empty list and is
 * swapped for an ArrayList on the first add. buildPartial wraps any such list read-only before
 * handing over the object, and the builder gives out its result once and is unusable after that.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder that fills one Market$AppsResponse in place and hands that same object out on build.
 * Afterwards it holds null and cannot be used again.
 */
public final class Market$AppsResponse$Builder extends GeneratedMessage.Builder<Market$AppsResponse$Builder>
{
    /**
     * The response being filled; null once built, after which the other methods throw
     * NullPointerException.
     */
    private Market$AppsResponse result;

    private Market$AppsResponse$Builder()
    {
    }

    static Market$AppsResponse$Builder create()
    {
        Market$AppsResponse$Builder builder = new Market$AppsResponse$Builder();
        builder.result = new Market$AppsResponse();
        return builder;
    }

    protected Market$AppsResponse internalGetResult()
    {
        return this.result;
    }

    public Market$AppsResponse getDefaultInstanceForType()
    {
        return Market$AppsResponse.getDefaultInstance();
    }

    public Market$AppsResponse build()
    {
        if ((this.result != null) && (!isInitialized()))
            throw newUninitializedMessageException(this.result);
        return buildPartial();
    }

    public Market$AppsResponse buildPartial()
    {
        if (this.result == null)
            throw new IllegalStateException("build() has already been called on this Builder.");
        // The shared empty list is already immutable, so only a list this builder created needs
        // wrapping; after this, the built response rejects changes to its app list.
        if (this.result.app_ != Collections.EMPTY_LIST)
            this.result.app_ = Collections.unmodifiableList(this.result.app_);
        Market$AppsResponse returnMe = this.result;
        this.result = null;
        return returnMe;
    }

    public Market$AppsResponse$Builder mergeFrom(Market$AppsResponse other)
    {
        if (other == Market$AppsResponse.getDefaultInstance())
            return this;
        // Other's apps are appended after any already here, not put in their place; addAll adds
        // the same App references rather than copies.
        if (!other.app_.isEmpty())
        {
            // An empty list here may be the immutable shared one, so it is swapped for an
            // ArrayList before addAll.
            if (this.result.app_.isEmpty())
                this.result.app_ = new ArrayList<Market$App>();
            this.result.app_.addAll(other.app_);
        }
        if (other.hasEntriesCount())
            setEntriesCount(other.getEntriesCount());
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public Market$AppsResponse$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                case 0:
                    setUnknownFields(unknownFields.build());
                    return this;
                // Tag 10 is field 1, length-delimited. readMessage reads the length and parses
                // that many bytes into a fresh App builder, and buildPartial takes the App without
                // a completeness check. Apps are added in the order they appear.
                case 10:
                {
                    Market$App$Builder subBuilder = Market$App.newBuilder();
                    input.readMessage(subBuilder, extensionRegistry);
                    addApp(subBuilder.buildPartial());
                    break;
                }
                // Tag 16 is field 2 as a varint; if entriesCount appears twice, the last value
                // wins.
                case 16:
                    setEntriesCount(input.readInt32());
                    break;
                default:
                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
                        break;
                    setUnknownFields(unknownFields.build());
                    return this;
            }
        }
    }

    public List<Market$App> getAppList()
    {
        // A read-only view of the list the builder is filling, not a copy.
        return Collections.unmodifiableList(this.result.app_);
    }

    public int getAppCount()
    {
        return this.result.getAppCount();
    }

    public Market$App getApp(int index)
    {
        return this.result.getApp(index);
    }

    /**
     * index must name an existing entry; the list size stays the same.
     */
    public Market$AppsResponse$Builder setApp(int index, Market$App value)
    {
        if (value == null)
            throw new NullPointerException();
        this.result.app_.set(index, value);
        return this;
    }

    public Market$AppsResponse$Builder addApp(Market$App value)
    {
        if (value == null)
            throw new NullPointerException();
        // Any empty list is replaced, not only the shared one; an empty list holds nothing, so
        // nothing is lost.
        if (this.result.app_.isEmpty())
            this.result.app_ = new ArrayList<Market$App>();
        this.result.app_.add(value);
        return this;
    }

    public Market$AppsResponse$Builder clearApp()
    {
        // Goes back to the shared empty list, so the next addApp creates a new ArrayList and
        // buildPartial leaves the list unwrapped.
        this.result.app_ = Collections.emptyList();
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

    public Market$AppsResponse$Builder setEntriesCount(int value)
    {
        this.result.hasEntriesCount = true;
        this.result.entriesCount_ = value;
        return this;
    }

    public Market$AppsResponse$Builder clearEntriesCount()
    {
        this.result.hasEntriesCount = false;
        this.result.entriesCount_ = 0;
        return this;
    }
}
