/*
 * Builds Market$App protobuf messages. The builder owns one mutable Market$App in result: setters
 * write its value fields and has-flags directly, and build, buildPartial or buildParsed hand out
 * that same object and then null the field. Data arrives in three ways: through the setters,
 * through mergeFrom of another message (which copies only fields marked present), or through
 * mergeFrom of a CodedInputStream (which decodes wire tags into those same setters). Instances
 * come only from create, because the constructor is private and leaves result unset.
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

public final class Market$App$Builder extends GeneratedMessage.Builder<Market$App$Builder>
{
  /**
   * The message under construction. It is set by create and clear and nulled by buildPartial, so
   * accessors and setters that dereference it can only run between those points.
   */
  private Market$App result;

  /**
   * Private and leaves result null; create supplies the first message.
   */
  private Market$App$Builder()
  {
  }

  /**
   * Gives the base builder class the message being built, which is null once a build method has
   * run.
   */
  protected Market$App internalGetResult()
  {
    return this.result;
  }

  /**
   * Replaces the message with a fresh empty one instead of resetting each field, and is refused
   * once result is null, so a message already handed out is never reused.
   */
  public Market$App$Builder clear()
  {
    if (this.result == null) {
      throw new IllegalStateException("Cannot call clear() after build().");
    }
    this.result = new Market$App();
    return this;
  }

  /**
   * Copies by merging the current message into a new builder, so only fields whose has-flag is set
   * carry over, along with unknown fields.
   */
  public Market$App$Builder clone() {
    return create().mergeFrom(this.result);
  }

  public Descriptors.Descriptor getDescriptorForType() {
    return Market$App.getDescriptor();
  }

  public Market$App getDefaultInstanceForType() {
    return Market$App.getDefaultInstance();
  }

  /**
   * Delegates the required-field check to the message itself.
   */
  public boolean isInitialized() {
    return this.result.isInitialized();
  }
  /**
   * The null check lets a second build skip the initialization test and reach buildPartial, which
   * reports the reuse with IllegalStateException rather than a missing-field error.
   */
  public Market$App build() {
    if ((this.result != null) && (!isInitialized())) {
      throw newUninitializedMessageException(this.result);
    }
    return buildPartial();
  }

  /**
   * Used after parsing. Missing required fields surface as InvalidProtocolBufferException, the
   * checked type that parse callers handle, instead of UninitializedMessageException.
   */
  final Market$App buildParsed()
    throws InvalidProtocolBufferException
  {
    if (!isInitialized()) {
      throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
    }
    return buildPartial();
  }

  /**
   * Hands out the builder's own message without copying it or checking required fields; clearing
   * result afterwards stops later setters from mutating a message already returned.
   */
  public Market$App buildPartial() {
    if (this.result == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    Market$App returnMe = this.result;
    this.result = null;
    return returnMe;
  }

  /**
   * Dispatches to the typed overload when possible; any other Message goes through the reflective
   * merge of the base class.
   */
  public Market$App$Builder mergeFrom(Message other)
  {
    if ((other instanceof Market$App)) {
      return mergeFrom((Market$App)other);
    }
    super.mergeFrom(other);
    return this;
  }

  public Market$App$Builder mergeFrom(Market$App other) {
    // Merging the shared default instance would change nothing, so it returns at once.
    if (other == Market$App.getDefaultInstance()) return this;
    // Each field present in other overwrites the one here, and fields absent in other keep their
    // current value; merging an app with only title set changes title and leaves id untouched.
    if (other.hasId()) {
      setId(other.getId());
    }
    if (other.hasTitle()) {
      setTitle(other.getTitle());
    }
    if (other.hasAppType()) {
      setAppType(other.getAppType());
    }
    if (other.hasCreator()) {
      setCreator(other.getCreator());
    }
    if (other.hasVersion()) {
      setVersion(other.getVersion());
    }
    if (other.hasPrice()) {
      setPrice(other.getPrice());
    }
    if (other.hasRating()) {
      setRating(other.getRating());
    }
    if (other.hasRatingsCount()) {
      setRatingsCount(other.getRatingsCount());
    }
    // Unlike the other fields, the nested message is merged field by field rather than replaced.
    if (other.hasExtendedInfo()) {
      mergeExtendedInfo(other.getExtendedInfo());
    }
    if (other.hasCreatorId()) {
      setCreatorId(other.getCreatorId());
    }
    if (other.hasPackageName()) {
      setPackageName(other.getPackageName());
    }
    if (other.hasVersionCode()) {
      setVersionCode(other.getVersionCode());
    }
    if (other.hasPriceCurrency()) {
      setPriceCurrency(other.getPriceCurrency());
    }
    if (other.hasPriceMicros()) {
      setPriceMicros(other.getPriceMicros());
    }
    // Unknown fields from other are added to those already held.
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }

  public Market$App$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    // Starts from the unknown fields already held, so repeated merges accumulate them instead of
    // discarding earlier ones.
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
    while (true)
    {
      // A tag is the field number shifted left three bits, ORed with the wire type: 10 is field 1
      // with wire type 2 (length-delimited), and 24 is field 3 as a varint.
      int tag = input.readTag();
      switch (tag)
      {
      // A tag of 0 means the input ended; the gathered unknown fields are stored before returning.
      case 0:
        setUnknownFields(unknownFields.build());
        return this;
      case 10:
        setId(input.readString());
        break;
      case 18:
        setTitle(input.readString());
        break;
      case 24:
        // An enum number with no matching Market$AppType constant is kept as an unknown varint
        // under field 3 rather than dropped, so writing the message out again preserves it.
        int rawValue = input.readEnum();
        Market$AppType value = Market$AppType.valueOf(rawValue);
        if (value == null) {
          unknownFields.mergeVarintField(3, rawValue);
        } else {
          setAppType(value);
        }

        break;
      case 34:
        setCreator(input.readString());
        break;
      case 42:
        setVersion(input.readString());
        break;
      case 50:
        setPrice(input.readString());
        break;
      case 58:
        setRating(input.readString());
        break;
      case 64:
        setRatingsCount(input.readInt32());
        break;
      // 99 is field 12 with wire type 3 (start group). The group is read into a sub-builder seeded
      // with any existing ExtendedInfo, so repeated occurrences merge rather than replace.
      case 99:
        Market$App$ExtendedInfo$Builder subBuilder = Market$App$ExtendedInfo.newBuilder();
        if (hasExtendedInfo()) {
          subBuilder.mergeFrom(getExtendedInfo());
        }
        // Consumes input up to the end-group tag for field 12.
        input.readGroup(12, subBuilder, extensionRegistry);
        setExtendedInfo(subBuilder.buildPartial());
        break;
      // 178 is field 22, length-delimited; below, 194 and 258 are fields 24 and 32 as strings,
      // while 200 and 264 are fields 25 and 33 as varints.
      case 178:
        setCreatorId(input.readString());
        break;
      case 194:
        setPackageName(input.readString());
        break;
      case 200:
        setVersionCode(input.readInt32());
        break;
      case 258:
        setPriceCurrency(input.readString());
        break;
      case 264:
        setPriceMicros(input.readInt32());
        break;
      // parseUnknownField stores other unknown tags and returns true; it returns false on an
      // end-group tag, which ends this message when it is itself being read as a group.
      default:
        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) break;
        setUnknownFields(unknownFields.build());

        return this;
      }
    }
  }

  public boolean hasId()
  {
    return this.result.hasId();
  }

  public String getId() {
    return this.result.getId();
  }

  /**
   * Null is rejected because the reference is stored as is. The has-flag marks the field present
   * for hasId and mergeFrom even when the value equals the default.
   */
  public Market$App$Builder setId(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.result.hasId = true;
    this.result.id_ = value;
    return this;
  }

  /**
   * Clearing restores the default instance's value as well as dropping the flag, so getId then
   * returns that default.
   */
  public Market$App$Builder clearId() {
    this.result.hasId = false;
    this.result.id_ = Market$App.getDefaultInstance().getId();
    return this;
  }

  public boolean hasTitle()
  {
    return this.result.hasTitle();
  }

  public String getTitle() {
    return this.result.getTitle();
  }

  public Market$App$Builder setTitle(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.result.hasTitle = true;
    this.result.title_ = value;
    return this;
  }

  public Market$App$Builder clearTitle() {
    this.result.hasTitle = false;
    this.result.title_ = Market$App.getDefaultInstance().getTitle();
    return this;
  }

  public boolean hasAppType()
  {
    return this.result.hasAppType();
  }

  public Market$AppType getAppType() {
    return this.result.getAppType();
  }

  /**
   * Rejects null like the string setters; unknown enum numbers never reach here because the parser
   * diverts them to unknown fields.
   */
  public Market$App$Builder setAppType(Market$AppType value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.result.hasAppType = true;
    this.result.appType_ = value;
    return this;
  }

  /**
   * Resets to NONE directly rather than reading the default instance.
   */
  public Market$App$Builder clearAppType() {
    this.result.hasAppType = false;
    this.result.appType_ = Market$AppType.NONE;
    return this;
  }

  public boolean hasCreator()
  {
    return this.result.hasCreator();
  }

  public String getCreator() {
    return this.result.getCreator();
  }

  public Market$App$Builder setCreator(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.result.hasCreator = true;
    this.result.creator_ = value;
    return this;
  }

  public Market$App$Builder clearCreator() {
    this.result.hasCreator = false;
    this.result.creator_ = Market$App.getDefaultInstance().getCreator();
    return this;
  }

  public boolean hasVersion()
  {
    return this.result.hasVersion();
  }

  public String getVersion() {
    return this.result.getVersion();
  }

  public Market$App$Builder setVersion(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.result.hasVersion = true;
    this.result.version_ = value;
    return this;
  }

  public Market$App$Builder clearVersion() {
    this.result.hasVersion = false;
    this.result.version_ = Market$App.getDefaultInstance().getVersion();
    return this;
  }

  public boolean hasPrice()
  {
    return this.result.hasPrice();
  }

  public String getPrice() {
    return this.result.getPrice();
  }

  public Market$App$Builder setPrice(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.result.hasPrice = true;
    this.result.price_ = value;
    return this;
  }

  public Market$App$Builder clearPrice() {
    this.result.hasPrice = false;
    this.result.price_ = Market$App.getDefaultInstance().getPrice();
    return this;
  }

  public boolean hasRating()
  {
    return this.result.hasRating();
  }

  public String getRating() {
    return this.result.getRating();
  }

  public Market$App$Builder setRating(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.result.hasRating = true;
    this.result.rating_ = value;
    return this;
  }

  public Market$App$Builder clearRating() {
    this.result.hasRating = false;
    this.result.rating_ = Market$App.getDefaultInstance().getRating();
    return this;
  }

  public boolean hasRatingsCount()
  {
    return this.result.hasRatingsCount();
  }

  public int getRatingsCount() {
    return this.result.getRatingsCount();
  }

  /**
   * Int fields need no null check; any value, including 0, counts as present once set.
   */
  public Market$App$Builder setRatingsCount(int value) {
    this.result.hasRatingsCount = true;
    this.result.ratingsCount_ = value;
    return this;
  }

  public Market$App$Builder clearRatingsCount() {
    this.result.hasRatingsCount = false;
    this.result.ratingsCount_ = 0;
    return this;
  }

  public boolean hasExtendedInfo()
  {
    return this.result.hasExtendedInfo();
  }

  public Market$App$ExtendedInfo getExtendedInfo() {
    return this.result.getExtendedInfo();
  }

  /**
   * Replaces the whole nested message; use mergeExtendedInfo to combine fields instead.
   */
  public Market$App$Builder setExtendedInfo(Market$App$ExtendedInfo value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.result.hasExtendedInfo = true;
    this.result.extendedInfo_ = value;
    return this;
  }

  /**
   * Calls build on the given builder, so it fails if that builder's message is missing required
   * fields, and that builder cannot be built again afterwards.
   */
  public Market$App$Builder setExtendedInfo(Market$App$ExtendedInfo$Builder builderForValue) {
    this.result.hasExtendedInfo = true;
    this.result.extendedInfo_ = builderForValue.build();
    return this;
  }

  /**
   * Merges into the existing nested message only when one is present and is not the shared
   * default; otherwise it stores value as is, which avoids a copy. In both paths the flag ends up
   * set.
   */
  public Market$App$Builder mergeExtendedInfo(Market$App$ExtendedInfo value) {
    if ((this.result.hasExtendedInfo()) && 
      (this.result.extendedInfo_ != Market$App$ExtendedInfo.getDefaultInstance()))
      this.result.extendedInfo_ = 
        Market$App$ExtendedInfo.newBuilder(this.result.extendedInfo_).mergeFrom(value).buildPartial();
    else {
      this.result.extendedInfo_ = value;
    }
    this.result.hasExtendedInfo = true;
    return this;
  }

  /**
   * Resets to the shared default instance, the same object mergeExtendedInfo compares against.
   */
  public Market$App$Builder clearExtendedInfo() {
    this.result.hasExtendedInfo = false;
    this.result.extendedInfo_ = Market$App$ExtendedInfo.getDefaultInstance();
    return this;
  }

  public boolean hasCreatorId()
  {
    return this.result.hasCreatorId();
  }

  public String getCreatorId() {
    return this.result.getCreatorId();
  }

  public Market$App$Builder setCreatorId(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.result.hasCreatorId = true;
    this.result.creatorId_ = value;
    return this;
  }

  public Market$App$Builder clearCreatorId() {
    this.result.hasCreatorId = false;
    this.result.creatorId_ = Market$App.getDefaultInstance().getCreatorId();
    return this;
  }

  public boolean hasPackageName()
  {
    return this.result.hasPackageName();
  }

  public String getPackageName() {
    return this.result.getPackageName();
  }

  public Market$App$Builder setPackageName(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.result.hasPackageName = true;
    this.result.packageName_ = value;
    return this;
  }

  public Market$App$Builder clearPackageName() {
    this.result.hasPackageName = false;
    this.result.packageName_ = Market$App.getDefaultInstance().getPackageName();
    return this;
  }

  public boolean hasVersionCode()
  {
    return this.result.hasVersionCode();
  }

  public int getVersionCode() {
    return this.result.getVersionCode();
  }

  /**
   * Like setRatingsCount, accepts any int and marks the field present.
   */
  public Market$App$Builder setVersionCode(int value) {
    this.result.hasVersionCode = true;
    this.result.versionCode_ = value;
    return this;
  }

  /**
   * Zero here matches what an unset int field reads as.
   */
  public Market$App$Builder clearVersionCode() {
    this.result.hasVersionCode = false;
    this.result.versionCode_ = 0;
    return this;
  }

  public boolean hasPriceCurrency()
  {
    return this.result.hasPriceCurrency();
  }

  public String getPriceCurrency() {
    return this.result.getPriceCurrency();
  }

  public Market$App$Builder setPriceCurrency(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    this.result.hasPriceCurrency = true;
    this.result.priceCurrency_ = value;
    return this;
  }

  public Market$App$Builder clearPriceCurrency() {
    this.result.hasPriceCurrency = false;
    this.result.priceCurrency_ = Market$App.getDefaultInstance().getPriceCurrency();
    return this;
  }

  public boolean hasPriceMicros()
  {
    return this.result.hasPriceMicros();
  }

  public int getPriceMicros() {
    return this.result.getPriceMicros();
  }

  /**
   * Stores the int exactly as given, with no conversion from the string price field.
   */
  public Market$App$Builder setPriceMicros(int value) {
    this.result.hasPriceMicros = true;
    this.result.priceMicros_ = value;
    return this;
  }

  public Market$App$Builder clearPriceMicros() {
    this.result.hasPriceMicros = false;
    this.result.priceMicros_ = 0;
    return this;
  }

  /**
   * The only way to obtain a builder: it pairs the builder with a fresh message, so result stays
   * non-null until the first build.
   */
  static Market$App$Builder create() {
    Market$App$Builder builder = new Market$App$Builder();
    builder.result = new Market$App();
    return builder;
  }
}
