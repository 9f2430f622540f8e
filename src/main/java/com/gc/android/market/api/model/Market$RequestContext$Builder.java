/*
 * Collects the eleven fields of a request context into one mutable message instance, `result`,
 * which it fills from setters, from another message via mergeFrom, or by decoding wire data tag by
 * tag. The builder must be made with create, then filled, then finished exactly once with build,
 * buildParsed or buildPartial. Finishing hands over `result` itself and sets the field to null, so
 * the builder is spent afterwards. Each setter sets a presence flag together with the value, and
 * each clear method resets both, keeping hasX and getX consistent for the message's own
 * serializer.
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

public final class Market$RequestContext$Builder extends GeneratedMessage.Builder<Market$RequestContext$Builder>
{
    /**
     * Non-null from create until the builder is finished; null afterwards, which the finishing and
     * clear methods check to detect reuse.
     */
    private Market$RequestContext result;

    /**
     * Private, so create is the only way in and `result` is always allocated before first use.
     */
    private Market$RequestContext$Builder()
    {
    }

    static Market$RequestContext$Builder create()
    {
        Market$RequestContext$Builder builder = new Market$RequestContext$Builder();
        builder.result = new Market$RequestContext();
        return builder;
    }

    protected Market$RequestContext internalGetResult()
    {
        return this.result;
    }

    /**
     * Replaces the instance instead of resetting each field, which also drops any unknown fields
     * collected so far.
     */
    public Market$RequestContext$Builder clear()
    {
        if (this.result == null)
            throw new IllegalStateException("Cannot call clear() after build().");

        this.result = new Market$RequestContext();
        return this;
    }

    /**
     * Copies the current values into a new builder with its own instance, so later changes to
     * either builder do not affect the other.
     */
    public Market$RequestContext$Builder clone()
    {
        return create().mergeFrom(this.result);
    }

    public Descriptors.Descriptor getDescriptorForType()
    {
        return Market$RequestContext.getDescriptor();
    }

    public Market$RequestContext getDefaultInstanceForType()
    {
        return Market$RequestContext.getDefaultInstance();
    }

    public boolean isInitialized()
    {
        return this.result.isInitialized();
    }

    /**
     * The null check lets a second build call skip isInitialized, which would dereference a null
     * `result`, and reach buildPartial's clearer IllegalStateException instead.
     */
    public Market$RequestContext build()
    {
        if ((this.result != null) && (!isInitialized()))
            throw newUninitializedMessageException(this.result);

        return buildPartial();
    }

    /**
     * Used on the parse path, where a missing required value is reported as
     * InvalidProtocolBufferException so parse callers see one checked exception type.
     */
    final Market$RequestContext buildParsed()
            throws InvalidProtocolBufferException
    {
        if (!isInitialized())
            throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();

        return buildPartial();
    }

    /**
     * Returns the very instance the setters wrote into, with no copy, and nulls the field so the
     * returned message can no longer be changed through this builder.
     */
    public Market$RequestContext buildPartial()
    {
        if (this.result == null)
            throw new IllegalStateException("build() has already been called on this Builder.");

        Market$RequestContext returnMe = this.result;
        this.result = null;
        return returnMe;
    }

    /**
     * A message of exactly this type takes the direct field-by-field merge below; anything else
     * goes through the superclass's generic merge.
     */
    public Market$RequestContext$Builder mergeFrom(Message other)
    {
        if ((other instanceof Market$RequestContext))
            return mergeFrom((Market$RequestContext)other);

        super.mergeFrom(other);
        return this;
    }

    /**
     * The identity check against the default instance skips a merge that would change nothing.
     * Only fields whose presence flag is set on `other` are copied, and each copy overwrites the
     * current value; for example, merging a message with only version 7 set changes the version
     * and leaves every other field as it was.
     */
    public Market$RequestContext$Builder mergeFrom(Market$RequestContext other)
    {
        if (other != Market$RequestContext.getDefaultInstance())
        {
            if (other.hasAuthSubToken())
                setAuthSubToken(other.getAuthSubToken());

            if (other.hasUnknown1())
                setUnknown1(other.getUnknown1());

            if (other.hasVersion())
                setVersion(other.getVersion());

            if (other.hasAndroidId())
                setAndroidId(other.getAndroidId());

            if (other.hasDeviceAndSdkVersion())
                setDeviceAndSdkVersion(other.getDeviceAndSdkVersion());

            if (other.hasUserLanguage())
                setUserLanguage(other.getUserLanguage());

            if (other.hasUserCountry())
                setUserCountry(other.getUserCountry());

            if (other.hasOperatorAlpha())
                setOperatorAlpha(other.getOperatorAlpha());

            if (other.hasSimOperatorAlpha())
                setSimOperatorAlpha(other.getSimOperatorAlpha());

            if (other.hasOperatorNumeric())
                setOperatorNumeric(other.getOperatorNumeric());

            if (other.hasSimOperatorNumeric())
                setSimOperatorNumeric(other.getSimOperatorNumeric());

            mergeUnknownFields(other.getUnknownFields());
        }
        return this;
    }

    /**
     * Decodes tags until the input ends or a tag ends the enclosing group. Every case's tag is
     * (field number << 3) | wire type: 10 is field 1 with wire type 2 (length-delimited string),
     * and 16 is field 2 with wire type 0 (varint). A field that repeats in the input keeps its
     * last value, because each setter overwrites.
     */
    public Market$RequestContext$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException
    {
        // Seeded with the fields already held, so parsing adds to earlier unknown fields instead
        // of discarding them.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true)
        {
            int tag = input.readTag();
            switch (tag)
            {
                // tag 0 marks the end of the input
                case 0:
                    setUnknownFields(unknownFields.build());
                    return this;
                case 10:
                    setAuthSubToken(input.readString());
                    break;
                case 16:
                    setUnknown1(input.readInt32());
                    break;
                case 24:
                    setVersion(input.readInt32());
                    break;
                case 34:
                    setAndroidId(input.readString());
                    break;
                case 42:
                    setDeviceAndSdkVersion(input.readString());
                    break;
                case 50:
                    setUserLanguage(input.readString());
                    break;
                case 58:
                    setUserCountry(input.readString());
                    break;
                case 66:
                    setOperatorAlpha(input.readString());
                    break;
                case 74:
                    setSimOperatorAlpha(input.readString());
                    break;
                case 82:
                    setOperatorNumeric(input.readString());
                    break;
                // 90 = (11<<3)|2, the last of the eleven known fields.
                case 90:
                    setSimOperatorNumeric(input.readString());
                    break;
                // parseUnknownField keeps an unrecognized field in the set and returns true; it
                // returns false on an end-group tag, which ends this message when it is embedded
                // as a group.
                default:
                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
                        continue;
                    setUnknownFields(unknownFields.build());
                    return this;
            }
        }
    }

    public boolean hasAuthSubToken()
    {
        return this.result.hasAuthSubToken();
    }

    public String getAuthSubToken()
    {
        return this.result.getAuthSubToken();
    }

    /**
     * Nulls are rejected so the presence flag never claims a value the serializer cannot write;
     * the flag and the value are assigned together.
     */
    public Market$RequestContext$Builder setAuthSubToken(String value)
    {
        if (value == null)
            throw new NullPointerException();
        this.result.hasAuthSubToken = true;
        this.result.authSubToken_ = value;
        return this;
    }

    /**
     * Restores the default instance's value rather than null, so getAuthSubToken stays non-null
     * after clearing.
     */
    public Market$RequestContext$Builder clearAuthSubToken()
    {
        this.result.hasAuthSubToken = false;
        this.result.authSubToken_ = Market$RequestContext.getDefaultInstance().getAuthSubToken();
        return this;
    }

    public boolean hasUnknown1()
    {
        return this.result.hasUnknown1();
    }

    public int getUnknown1()
    {
        return this.result.getUnknown1();
    }

    /**
     * Integer fields need no null check; zero is a valid stored value that stays distinct from
     * "unset" through the presence flag.
     */
    public Market$RequestContext$Builder setUnknown1(int value)
    {
        this.result.hasUnknown1 = true;
        this.result.unknown1_ = value;
        return this;
    }

    /**
     * Resets to 0 and clears the flag, so hasUnknown1 reports false even though the getter still
     * returns a number.
     */
    public Market$RequestContext$Builder clearUnknown1()
    {
        this.result.hasUnknown1 = false;
        this.result.unknown1_ = 0;
        return this;
    }

    public boolean hasVersion()
    {
        return this.result.hasVersion();
    }

    public int getVersion()
    {
        return this.result.getVersion();
    }

    public Market$RequestContext$Builder setVersion(int value)
    {
        this.result.hasVersion = true;
        this.result.version_ = value;
        return this;
    }

    /**
     * Like clearUnknown1, this leaves 0 in the field; callers must check hasVersion to tell a
     * cleared version from an explicit 0.
     */
    public Market$RequestContext$Builder clearVersion()
    {
        this.result.hasVersion = false;
        this.result.version_ = 0;
        return this;
    }

    public boolean hasAndroidId()
    {
        return this.result.hasAndroidId();
    }

    public String getAndroidId()
    {
        return this.result.getAndroidId();
    }

    /**
     * Setting an empty string still marks the field present, so it will be written to the output,
     * unlike a cleared field.
     */
    public Market$RequestContext$Builder setAndroidId(String value)
    {
        if (value == null)
            throw new NullPointerException();
        this.result.hasAndroidId = true;
        this.result.androidId_ = value;
        return this;
    }

    public Market$RequestContext$Builder clearAndroidId()
    {
        this.result.hasAndroidId = false;
        this.result.androidId_ = Market$RequestContext.getDefaultInstance().getAndroidId();
        return this;
    }

    public boolean hasDeviceAndSdkVersion()
    {
        return this.result.hasDeviceAndSdkVersion();
    }

    public String getDeviceAndSdkVersion()
    {
        return this.result.getDeviceAndSdkVersion();
    }

    /**
     * Each string setter from here on repeats the same null check and flag-then-value update as
     * setAuthSubToken.
     */
    public Market$RequestContext$Builder setDeviceAndSdkVersion(String value)
    {
        if (value == null)
            throw new NullPointerException();
        this.result.hasDeviceAndSdkVersion = true;
        this.result.deviceAndSdkVersion_ = value;
        return this;
    }

    public Market$RequestContext$Builder clearDeviceAndSdkVersion()
    {
        this.result.hasDeviceAndSdkVersion = false;
        this.result.deviceAndSdkVersion_ = Market$RequestContext.getDefaultInstance().getDeviceAndSdkVersion();
        return this;
    }

    public boolean hasUserLanguage()
    {
        return this.result.hasUserLanguage();
    }

    public String getUserLanguage()
    {
        return this.result.getUserLanguage();
    }

    public Market$RequestContext$Builder setUserLanguage(String value)
    {
        if (value == null)
            throw new NullPointerException();
        this.result.hasUserLanguage = true;
        this.result.userLanguage_ = value;
        return this;
    }

    /**
     * Clearing any string field copies the default instance's value, so the builder never holds a
     * null string.
     */
    public Market$RequestContext$Builder clearUserLanguage()
    {
        this.result.hasUserLanguage = false;
        this.result.userLanguage_ = Market$RequestContext.getDefaultInstance().getUserLanguage();
        return this;
    }

    public boolean hasUserCountry()
    {
        return this.result.hasUserCountry();
    }

    public String getUserCountry()
    {
        return this.result.getUserCountry();
    }

    public Market$RequestContext$Builder setUserCountry(String value)
    {
        if (value == null)
            throw new NullPointerException();
        this.result.hasUserCountry = true;
        this.result.userCountry_ = value;
        return this;
    }

    public Market$RequestContext$Builder clearUserCountry()
    {
        this.result.hasUserCountry = false;
        this.result.userCountry_ = Market$RequestContext.getDefaultInstance().getUserCountry();
        return this;
    }

    public boolean hasOperatorAlpha()
    {
        return this.result.hasOperatorAlpha();
    }

    public String getOperatorAlpha()
    {
        return this.result.getOperatorAlpha();
    }

    public Market$RequestContext$Builder setOperatorAlpha(String value)
    {
        if (value == null)
            throw new NullPointerException();
        this.result.hasOperatorAlpha = true;
        this.result.operatorAlpha_ = value;
        return this;
    }

    public Market$RequestContext$Builder clearOperatorAlpha()
    {
        this.result.hasOperatorAlpha = false;
        this.result.operatorAlpha_ = Market$RequestContext.getDefaultInstance().getOperatorAlpha();
        return this;
    }

    public boolean hasSimOperatorAlpha()
    {
        return this.result.hasSimOperatorAlpha();
    }

    public String getSimOperatorAlpha()
    {
        return this.result.getSimOperatorAlpha();
    }

    /**
     * As with the other setters, this throws NullPointerException on null before touching
     * `result`, so a rejected call leaves the field unchanged.
     */
    public Market$RequestContext$Builder setSimOperatorAlpha(String value)
    {
        if (value == null)
            throw new NullPointerException();
        this.result.hasSimOperatorAlpha = true;
        this.result.simOperatorAlpha_ = value;
        return this;
    }

    public Market$RequestContext$Builder clearSimOperatorAlpha()
    {
        this.result.hasSimOperatorAlpha = false;
        this.result.simOperatorAlpha_ = Market$RequestContext.getDefaultInstance().getSimOperatorAlpha();
        return this;
    }

    public boolean hasOperatorNumeric()
    {
        return this.result.hasOperatorNumeric();
    }

    public String getOperatorNumeric()
    {
        return this.result.getOperatorNumeric();
    }

    public Market$RequestContext$Builder setOperatorNumeric(String value)
    {
        if (value == null)
            throw new NullPointerException();
        this.result.hasOperatorNumeric = true;
        this.result.operatorNumeric_ = value;
        return this;
    }

    public Market$RequestContext$Builder clearOperatorNumeric()
    {
        this.result.hasOperatorNumeric = false;
        this.result.operatorNumeric_ = Market$RequestContext.getDefaultInstance().getOperatorNumeric();
        return this;
    }

    public boolean hasSimOperatorNumeric()
    {
        return this.result.hasSimOperatorNumeric();
    }

    public String getSimOperatorNumeric()
    {
        return this.result.getSimOperatorNumeric();
    }

    /**
     * Decoded from tag 90; a later occurrence of the field in the input replaces an earlier one
     * through this setter.
     */
    public Market$RequestContext$Builder setSimOperatorNumeric(String value)
    {
        if (value == null)
            throw new NullPointerException();
        this.result.hasSimOperatorNumeric = true;
        this.result.simOperatorNumeric_ = value;
        return this;
    }

    /**
     * Unsets the last of the eleven fields; a merge from the resulting message will then skip it,
     * because mergeFrom copies only flagged fields.
     */
    public Market$RequestContext$Builder clearSimOperatorNumeric()
    {
        this.result.hasSimOperatorNumeric = false;
        this.result.simOperatorNumeric_ = Market$RequestContext.getDefaultInstance().getSimOperatorNumeric();
        return this;
    }
}
