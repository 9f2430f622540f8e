/*
 * Builds a SubCategoriesRequest, whose single field is an app type sent as enum field 1. The
 * appType_ value and the hasAppType flag on the result are set together by setAppType and
 * clearAppType, so a caller can tell an explicit NONE from an unset field. Parsing and merging
 * both go through setAppType, and the result is given away on build, after which the builder
 * cannot be used.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Builder that fills one Market$SubCategoriesRequest in place and hands that same object out on
 * build. Afterwards it holds null and cannot be used again.
 */
public final class Market$SubCategoriesRequest$Builder extends GeneratedMessage.Builder<Market$SubCategoriesRequest$Builder>
{
    /**
     * Null after build; buildPartial checks it.
     */
    private Market$SubCategoriesRequest result;

    private Market$SubCategoriesRequest$Builder()
    {
    }

    static Market$SubCategoriesRequest$Builder create()
    {
        Market$SubCategoriesRequest$Builder builder = new Market$SubCategoriesRequest$Builder();
        builder.result = new Market$SubCategoriesRequest();
        return builder;
    }

    protected Market$SubCategoriesRequest internalGetResult()
    {
        return this.result;
    }

    public Market$SubCategoriesRequest getDefaultInstanceForType()
    {
        return Market$SubCategoriesRequest.getDefaultInstance();
    }

    public Market$SubCategoriesRequest build()
    {
        // Checking for null first leaves reuse to buildPartial's IllegalStateException.
        if ((this.result != null) && (!isInitialized()))
            throw newUninitializedMessageException(this.result);
        return buildPartial();
    }

    final Market$SubCategoriesRequest buildParsed()
            throws InvalidProtocolBufferException
    {
        // Used by parsing, so the failure type is InvalidProtocolBufferException, which parse
        // callers already handle.
        if (!isInitialized())
            throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
        return buildPartial();
    }

    public Market$SubCategoriesRequest buildPartial()
    {
        if (this.result == null)
            throw new IllegalStateException("build() has already been called on this Builder.");
        Market$SubCategoriesRequest returnMe = this.result;
        this.result = null;
        return returnMe;
    }

    public Market$SubCategoriesRequest$Builder mergeFrom(Market$SubCategoriesRequest other)
    {
        if (other == Market$SubCategoriesRequest.getDefaultInstance())
            return this;
        // Only a set field is copied: merging an other with no app type keeps this builder's
        // value, while a set one replaces it.
        if (other.hasAppType())
            setAppType(other.getAppType());
        mergeUnknownFields(other.getUnknownFields());
        return this;
    }

    public Market$SubCategoriesRequest$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        // Seeded with the unknown fields already held, so a merge adds to them rather than
        // replacing them.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                case 0:
                    setUnknownFields(unknownFields.build());
                    return this;
                // Tag 8 is field 1 with the varint wire type, (1 << 3) | 0.
                case 8:
                {
                    int rawValue = input.readEnum();
                    Market$AppType value = Market$AppType.valueOf(rawValue);
                    // A number this enum does not hold is kept as an unknown varint of field 1.
                    if (value == null)
                        unknownFields.mergeVarintField(1, rawValue);
                    else
                        setAppType(value);
                    break;
                }
                default:
                    // false means an end-group tag, which stops the loop when this message is read
                    // inside a group.
                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
                        break;
                    setUnknownFields(unknownFields.build());
                    return this;
            }
        }
    }

    public boolean hasAppType()
    {
        return this.result.hasAppType();
    }

    public Market$AppType getAppType()
    {
        return this.result.getAppType();
    }

    public Market$SubCategoriesRequest$Builder setAppType(Market$AppType value)
    {
        // Null is rejected; clearAppType is the way to unset the field.
        if (value == null)
            throw new NullPointerException();
        this.result.hasAppType = true;
        this.result.appType_ = value;
        return this;
    }

    public Market$SubCategoriesRequest$Builder clearAppType()
    {
        this.result.hasAppType = false;
        // The value returns to NONE with the flag off, so getAppType gives NONE while hasAppType
        // reports false.
        this.result.appType_ = Market$AppType.NONE;
        return this;
    }
}
