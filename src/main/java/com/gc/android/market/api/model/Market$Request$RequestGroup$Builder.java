/*
 * Builds one request group, whose only declared field is an optional apps request, through setters
 * or from wire data. The builder owns one message in result and writes straight into its fields;
 * buildPartial releases that message and leaves the builder unable to continue. Both merge paths
 * combine an incoming apps request with one already set instead of overwriting it.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Builder that fills one Market$Request$RequestGroup in place and hands that same object out on build.
 * Afterwards it holds null and cannot be used again.
 */
public final class Market$Request$RequestGroup$Builder extends GeneratedMessage.Builder<Market$Request$RequestGroup$Builder>
{
    private Market$Request$RequestGroup result;

    private Market$Request$RequestGroup$Builder()
    {
    }

    static Market$Request$RequestGroup$Builder create()
    {
        Market$Request$RequestGroup$Builder builder = new Market$Request$RequestGroup$Builder();
        builder.result = new Market$Request$RequestGroup();
        return builder;
    }

    protected Market$Request$RequestGroup internalGetResult()
    {
        return this.result;
    }

    public Market$Request$RequestGroup getDefaultInstanceForType()
    {
        return Market$Request$RequestGroup.getDefaultInstance();
    }

    public Market$Request$RequestGroup build()
    {
        // When result is already null, the check is skipped so buildPartial throws its
        // IllegalStateException.
        if ((this.result != null) && (!isInitialized()))
            throw newUninitializedMessageException(this.result);
        return buildPartial();
    }

    public Market$Request$RequestGroup buildPartial()
    {
        if (this.result == null)
            throw new IllegalStateException("build() has already been called on this Builder.");
        Market$Request$RequestGroup returnMe = this.result;
        // Nulling the reference makes any further builder call fail instead of changing the built
        // message.
        this.result = null;
        return returnMe;
    }

    public Market$Request$RequestGroup$Builder mergeFrom(Market$Request$RequestGroup other)
    {
        if (other == Market$Request$RequestGroup.getDefaultInstance())
            return this;
        // Only an apps request that is set gets merged, so one absent in other leaves this
        // builder's field as it is.
        if (other.hasAppsRequest())
            mergeAppsRequest(other.getAppsRequest());
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public Market$Request$RequestGroup$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        // Keeps the unknown fields merged so far.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                case 0:
                    setUnknownFields(unknownFields.build());
                    return this;
                // Tag 34 is field 4 with wire type 2 (4 << 3 | 2), the length-delimited apps
                // request.
                case 34:
                {
                    Market$AppsRequest$Builder subBuilder = Market$AppsRequest.newBuilder();
                    // Starting from the current apps request merges repeated occurrences of field
                    // 4 instead of keeping only the last.
                    if (hasAppsRequest())
                        subBuilder.mergeFrom(getAppsRequest());
                    input.readMessage(subBuilder, extensionRegistry);
                    setAppsRequest(subBuilder.buildPartial());
                    break;
                }
                default:
                    // Unknown tags are kept; a false return marks an end-group tag, and that is
                    // how the loop stops when the group is read inside a Request, because tag 20
                    // has no case here.
                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
                        break;
                    setUnknownFields(unknownFields.build());
                    return this;
            }
        }
    }

    public boolean hasAppsRequest()
    {
        return this.result.hasAppsRequest();
    }

    public Market$AppsRequest getAppsRequest()
    {
        return this.result.getAppsRequest();
    }

    public Market$Request$RequestGroup$Builder setAppsRequest(Market$AppsRequest value)
    {
        if (value == null)
            throw new NullPointerException();
        this.result.hasAppsRequest = true;
        this.result.appsRequest_ = value;
        return this;
    }

    public Market$Request$RequestGroup$Builder mergeAppsRequest(Market$AppsRequest value)
    {
        // When nothing is set, or the field holds the shared default, value is stored directly,
        // which avoids building a merged copy.
        if (this.result.hasAppsRequest() && this.result.appsRequest_ != Market$AppsRequest.getDefaultInstance())
            this.result.appsRequest_ = Market$AppsRequest.newBuilder(this.result.appsRequest_).mergeFrom(value).buildPartial();
        else
            this.result.appsRequest_ = value;
        // The flag is set after either branch, so merging even an empty apps request marks the
        // field present and writeTo will emit it.
        this.result.hasAppsRequest = true;
        return this;
    }

    public Market$Request$RequestGroup$Builder clearAppsRequest()
    {
        this.result.hasAppsRequest = false;
        // The default instance keeps getAppsRequest from returning null.
        this.result.appsRequest_ = Market$AppsRequest.getDefaultInstance();
        return this;
    }
}
