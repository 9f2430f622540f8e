/*
 * Builds a CommentsRequest by changing a single owned instance, result, in place: setters and the
 * mergeFrom overloads write presence flags and values straight into its package-private fields.
 * buildPartial hands that same object to the caller and sets result to null, so each builder
 * yields one message and a new builder is needed for the next. mergeFrom(CodedInputStream, ...) is
 * where parsed bytes land; it decodes wire tags into the three setters and keeps anything
 * unrecognized as unknown fields.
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

public final class Market$CommentsRequest$Builder extends GeneratedMessage.Builder<Market$CommentsRequest$Builder>
{
    /**
     * Becomes null once build has run. clear and buildPartial check for that, while the getters
     * and setters assume it is still set.
     */
    private Market$CommentsRequest result;

    private Market$CommentsRequest$Builder()
    {
    }

    static Market$CommentsRequest$Builder create()
    {
        Market$CommentsRequest$Builder builder = new Market$CommentsRequest$Builder();
        builder.result = new Market$CommentsRequest();
        return builder;
    }

    protected Market$CommentsRequest internalGetResult()
    {
        return result;
    }

    public Market$CommentsRequest$Builder clear()
    {
        if(result == null)
        {
            throw new IllegalStateException("Cannot call clear() after build().");
        } else
        {
            result = new Market$CommentsRequest();
            return this;
        }
    }

    public Market$CommentsRequest$Builder clone()
    {
        // The copy merges only flagged fields and unknown fields into a new message, so later
        // changes to either builder do not reach the other.
        return create().mergeFrom(result);
    }

    public Descriptors.Descriptor getDescriptorForType()
    {
        return Market$CommentsRequest.getDescriptor();
    }

    public Market$CommentsRequest getDefaultInstanceForType()
    {
        return Market$CommentsRequest.getDefaultInstance();
    }

    public boolean isInitialized()
    {
        return result.isInitialized();
    }

    public Market$CommentsRequest build()
    {
        // The null test lets a second build fall through to buildPartial's IllegalStateException
        // instead of failing inside isInitialized.
        if(result != null && !isInitialized())
            throw newUninitializedMessageException(result);
        else
            return buildPartial();
    }

    final Market$CommentsRequest buildParsed()
        throws InvalidProtocolBufferException
    {
        // Used by the parse paths, where a missing field must surface as
        // InvalidProtocolBufferException. The message always reports itself initialized, so this
        // goes straight to buildPartial.
        if(!isInitialized())
            throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        else
            return buildPartial();
    }

    public Market$CommentsRequest buildPartial()
    {
        if(result == null)
            throw new IllegalStateException("build() has already been called on this Builder.");
        Market$CommentsRequest returnMe = result;
        // Dropping the reference keeps this builder from changing the message after it has been
        // returned.
        result = null;
        return returnMe;
    }

    public Market$CommentsRequest$Builder mergeFrom(Message other)
    {
        if(other instanceof Market$CommentsRequest)
            return mergeFrom((Market$CommentsRequest)other);
        else
            return super.mergeFrom(other);
    }

    public Market$CommentsRequest$Builder mergeFrom(Market$CommentsRequest other)
    {
        // Identity check: the default instance has no flags set, so merging it would change
        // nothing.
        if(other == Market$CommentsRequest.getDefaultInstance())
        {
            return this;
        } else
        {
            // Only flagged fields overwrite. For example, a builder holding startIndex 5, merged
            // with a message that has only appId "x", ends with both fields set.
            if(other.hasAppId())
                setAppId(other.getAppId());
            if(other.hasStartIndex())
                setStartIndex(other.getStartIndex());
            if(other.hasEntriesCount())
                setEntriesCount(other.getEntriesCount());
            mergeUnknownFields(other.getUnknownFields());
            return this;
        }
    }

    public Market$CommentsRequest$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
    {
        // Starts from the unknown fields already held, so a second merge keeps those from the
        // first.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        do
        {
            int tag = input.readTag();
            // Each tag is the field number times eight plus the wire type: 10 is field 1
            // length-delimited, 16 and 24 are fields 2 and 3 as varints, and 0 means the input is
            // exhausted. A known number with another wire type, such as tag 8, goes to default and
            // is kept as unknown. A repeated tag overwrites the earlier value.
            switch(tag)
            {
            case 0: // '\0'
                setUnknownFields(unknownFields.build());
                return this;

            default:
                // A false return signals an end-group tag, which ends this message.
                if(!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                {
                    setUnknownFields(unknownFields.build());
                    return this;
                }
                break;

            case 10: // '\n'
                setAppId(input.readString());
                break;

            case 16: // '\020'
                setStartIndex(input.readInt32());
                break;

            case 24: // '\030'
                setEntriesCount(input.readInt32());
                break;
            }
        } while(true);
    }

    public boolean hasAppId()
    {
        return result.hasAppId();
    }

    public String getAppId()
    {
        return result.getAppId();
    }

    public Market$CommentsRequest$Builder setAppId(String value)
    {
        if(value == null)
        {
            throw new NullPointerException();
        } else
        {
            result.hasAppId = true;
            result.appId_ = value;
            return this;
        }
    }

    public Market$CommentsRequest$Builder clearAppId()
    {
        result.hasAppId = false;
        result.appId_ = Market$CommentsRequest.getDefaultInstance().getAppId();
        return this;
    }

    public boolean hasStartIndex()
    {
        return result.hasStartIndex();
    }

    public int getStartIndex()
    {
        return result.getStartIndex();
    }

    public Market$CommentsRequest$Builder setStartIndex(int value)
    {
        // No range check is made: negative values are stored and later written as ten-byte
        // varints.
        result.hasStartIndex = true;
        result.startIndex_ = value;
        return this;
    }

    public Market$CommentsRequest$Builder clearStartIndex()
    {
        result.hasStartIndex = false;
        result.startIndex_ = 0;
        return this;
    }

    public boolean hasEntriesCount()
    {
        return result.hasEntriesCount();
    }

    public int getEntriesCount()
    {
        return result.getEntriesCount();
    }

    public Market$CommentsRequest$Builder setEntriesCount(int value)
    {
        result.hasEntriesCount = true;
        result.entriesCount_ = value;
        return this;
    }

    public Market$CommentsRequest$Builder clearEntriesCount()
    {
        result.hasEntriesCount = false;
        result.entriesCount_ = 0;
        return this;
    }
}
