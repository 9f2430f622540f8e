/*
 * Gathers the fields of one Market$App$ExtendedInfo message and then hands that message out.
 * Setters, the three mergeFrom overloads and the wire parser all write straight into the single
 * message held in result, and the getters read back through it. Callers get a builder from
 * create(), fill it, then call build() or buildPartial(). Those calls hand over the held instance
 * and set result to null, so a builder gives out one message only. The repeated permission_id list
 * moves between a shared empty list, a growable ArrayList and a read-only wrapper as the builder
 * goes through these steps.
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

public final class Market$App$ExtendedInfo$Builder extends GeneratedMessage.Builder<Market$App$ExtendedInfo$Builder> {
  /**
   * The message under construction, changed in place by every setter. It is null once buildPartial
   * has handed it out, which is how clear() and buildPartial tell that the builder is spent.
   */
  private Market$App$ExtendedInfo result;
  
  private Market$App$ExtendedInfo$Builder() {}
  
  /**
   * The constructor is private, so this is the only way shown to get a builder, and it always
   * starts from a newly constructed message rather than the shared default instance.
   */
  static Market$App$ExtendedInfo$Builder create() {
    Market$App$ExtendedInfo$Builder builder = new Market$App$ExtendedInfo$Builder();
    builder.result = new Market$App$ExtendedInfo();
    return builder;
  }
  
  protected Market$App$ExtendedInfo internalGetResult() {
    return result;
  }
  
  /**
   * Drops all field values at once by putting a new message in place of the held one, instead of
   * clearing each field.
   */
  public Market$App$ExtendedInfo$Builder clear() {
    if (result == null) {
      throw new IllegalStateException(
        "Cannot call clear() after build().");
    }
    result = new Market$App$ExtendedInfo();
    return this;
  }
  
  /**
   * Copies by merging the current message into a new builder, so set singular fields carry over
   * and permission ids are added to the new builder's own list rather than shared.
   */
  public Market$App$ExtendedInfo$Builder clone() {
    return create().mergeFrom(result);
  }
  
  public Descriptors.Descriptor getDescriptorForType() {
    return Market$App$ExtendedInfo.getDescriptor();
  }
  
  public Market$App$ExtendedInfo getDefaultInstanceForType() {
    return Market$App$ExtendedInfo.getDefaultInstance();
  }
  
  public boolean isInitialized() {
    return result.isInitialized();
  }
  
  /**
   * The null check lets a second build() skip isInitialized, which would dereference the null
   * result. It falls through instead to buildPartial's IllegalStateException and its clearer
   * message.
   */
  public Market$App$ExtendedInfo build() {
    if (result != null && !isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return buildPartial();
  }
  
  /**
   * Used after parsing from the wire: a missing required field is reported as
   * InvalidProtocolBufferException, the parse error type, rather than the unchecked exception that
   * build() throws.
   */
  final Market$App$ExtendedInfo buildParsed()
      throws InvalidProtocolBufferException {
    if (!isInitialized()) {
      throw newUninitializedMessageException(
        result).asInvalidProtocolBufferException();
    }
    return buildPartial();
  }
  
  /**
   * Skips the required-field check that build() makes, so it can return a message that is not
   * fully initialized.
   */
  public Market$App$ExtendedInfo buildPartial() {
    if (result == null) {
      throw new IllegalStateException(
        "build() has already been called on this Builder.");
    }
    // Wraps the permission list as read-only so the returned message can't be changed through it.
    // The shared empty list is left as it is.
    if (result.permissionId_ != Collections.EMPTY_LIST) {
      result.permissionId_ = Collections.unmodifiableList(result.permissionId_);
    }
    // Handing over the instance and nulling result avoids a copy, and no later change through this
    // builder can reach the returned message.
    Market$App$ExtendedInfo returnMe = result;
    result = null;
    return returnMe;
  }
  
  /**
   * Takes the typed path when other is this same message type. Any other Message goes to the base
   * builder's generic, descriptor-driven merge.
   */
  public Market$App$ExtendedInfo$Builder mergeFrom(Message other) {
    if (other instanceof Market$App$ExtendedInfo) {
      return mergeFrom((Market$App$ExtendedInfo)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }
  
  /**
   * Merging the default instance changes nothing, so it returns at once. A singular field
   * overwrites this builder's value only when it is set in other. Merging a message that has only
   * install_size=5 into one with install_size=3 and a description gives install_size=5 and keeps
   * the description.
   */
  public Market$App$ExtendedInfo$Builder mergeFrom(Market$App$ExtendedInfo other) {
    if (other == Market$App$ExtendedInfo.getDefaultInstance()) return this;
    if (other.hasDescription()) {
      setDescription(other.getDescription());
    }
    if (other.hasDownloadsCount()) {
      setDownloadsCount(other.getDownloadsCount());
    }
    // Permission ids are appended, not replaced: merging ["a"] into ["b"] gives ["b","a"]. An
    // empty target list may be the immutable shared empty list, so a fresh ArrayList goes in
    // first.
    if (!other.permissionId_.isEmpty()) {
      if (result.permissionId_.isEmpty()) {
        result.permissionId_ = new ArrayList<String>();
      }
      result.permissionId_.addAll(other.permissionId_);
    }
    if (other.hasInstallSize()) {
      setInstallSize(other.getInstallSize());
    }
    if (other.hasPackageName()) {
      setPackageName(other.getPackageName());
    }
    if (other.hasCategory()) {
      setCategory(other.getCategory());
    }
    if (other.hasContactEmail()) {
      setContactEmail(other.getContactEmail());
    }
    if (other.hasDownloadsCountText()) {
      setDownloadsCountText(other.getDownloadsCountText());
    }
    if (other.hasContactPhone()) {
      setContactPhone(other.getContactPhone());
    }
    if (other.hasContactWebsite()) {
      setContactWebsite(other.getContactWebsite());
    }
    if (other.hasScreenshotsCount()) {
      setScreenshotsCount(other.getScreenshotsCount());
    }
    if (other.hasPromoText()) {
      setPromoText(other.getPromoText());
    }
    if (other.hasRecentChanges()) {
      setRecentChanges(other.getRecentChanges());
    }
    if (other.hasPromotionalVideo()) {
      setPromotionalVideo(other.getPromotionalVideo());
    }
    // Unknown fields from other are merged in too, so data this schema doesn't name survives the
    // merge.
    this.mergeUnknownFields(other.getUnknownFields());
    return this;
  }
  
  /**
   * Reads tag/value pairs until the input ends or an end-group tag appears, and applies each known
   * field through its setter. A later occurrence of a singular field therefore overwrites an
   * earlier one. Unknown tags are collected into a set seeded with the current unknown fields and
   * stored back on either way out.
   */
  public Market$App$ExtendedInfo$Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    UnknownFieldSet.Builder unknownFields =
      UnknownFieldSet.newBuilder(
        this.getUnknownFields());
    while (true) {
      // A tag is the field number shifted left by three, OR-ed with the wire type. Description is
      // field 13, length-delimited (type 2), so 13*8+2 = 106. Install_size is field 16 as a varint
      // (type 0), so 16*8+0 = 128.
      int tag = input.readTag();
      switch (tag) {
        // readTag returns 0 at the end of input, so this is the normal finish.
        case 0:
          this.setUnknownFields(unknownFields.build());
          return this;
        default: {
          // parseUnknownField returns false on an end-group tag, which ends this message when it
          // is nested as a group. Otherwise it has stored the field and the loop goes on.
          if (!parseUnknownField(input, unknownFields,
                                 extensionRegistry, tag)) {
            this.setUnknownFields(unknownFields.build());
            return this;
          }
          break;
        }
        case 106: {
          setDescription(input.readString());
          break;
        }
        case 112: {
          setDownloadsCount(input.readInt32());
          break;
        }
        // Each occurrence of tag 122 (field 15) appends one more id, so repeated entries build up
        // in wire order.
        case 122: {
          addPermissionId(input.readString());
          break;
        }
        case 128: {
          setInstallSize(input.readInt32());
          break;
        }
        case 138: {
          setPackageName(input.readString());
          break;
        }
        case 146: {
          setCategory(input.readString());
          break;
        }
        case 162: {
          setContactEmail(input.readString());
          break;
        }
        case 186: {
          setDownloadsCountText(input.readString());
          break;
        }
        case 210: {
          setContactPhone(input.readString());
          break;
        }
        case 218: {
          setContactWebsite(input.readString());
          break;
        }
        case 240: {
          setScreenshotsCount(input.readInt32());
          break;
        }
        case 250: {
          setPromoText(input.readString());
          break;
        }
        case 306: {
          setRecentChanges(input.readString());
          break;
        }
        case 346: {
          setPromotionalVideo(input.readString());
          break;
        }
      }
    }
  }
  
  
  // optional string description = 13;
  public boolean hasDescription() {
    return result.hasDescription();
  }
  public String getDescription() {
    return result.getDescription();
  }
  /**
   * Rejects null so a set field always holds a real string. hasDescription then reports true even
   * for an empty value, because the flag and the value are set together.
   */
  public Market$App$ExtendedInfo$Builder setDescription(String value) {
    if (value == null) { throw new NullPointerException(); }
    result.hasDescription = true;
    result.description_ = value;
    return this;
  }
  /**
   * Drops the presence flag and puts back the default instance's value, so getDescription stops
   * returning the old text. The other string fields below clear the same way.
   */
  public Market$App$ExtendedInfo$Builder clearDescription() {
    result.hasDescription = false;
    result.description_ = Market$App$ExtendedInfo.getDefaultInstance().getDescription();
    return this;
  }
  
  // optional int32 downloads_count = 14;
  public boolean hasDownloadsCount() {
    return result.hasDownloadsCount();
  }
  public int getDownloadsCount() {
    return result.getDownloadsCount();
  }
  /**
   * Any int, including 0 and negative values, marks the field as present. Only clearDownloadsCount
   * resets the flag.
   */
  public Market$App$ExtendedInfo$Builder setDownloadsCount(int value) {
    result.hasDownloadsCount = true;
    result.downloadsCount_ = value;
    return this;
  }
  public Market$App$ExtendedInfo$Builder clearDownloadsCount() {
    result.hasDownloadsCount = false;
    result.downloadsCount_ = 0;
    return this;
  }
  
  // repeated string permission_id = 15;
  public List<String> getPermissionIdList() {
    return Collections.unmodifiableList(result.permissionId_);
  }
  public int getPermissionIdCount() {
    return result.getPermissionIdCount();
  }
  public String getPermissionId(int index) {
    return result.getPermissionId(index);
  }
  /**
   * The index must name an existing entry. Otherwise the list's own set call decides what is
   * thrown.
   */
  public Market$App$ExtendedInfo$Builder setPermissionId(int index, String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    result.permissionId_.set(index, value);
    return this;
  }
  /**
   * An empty list may be the shared immutable empty list, which clearPermissionId puts in place. A
   * fresh ArrayList therefore takes its place before the first add.
   */
  public Market$App$ExtendedInfo$Builder addPermissionId(String value) {
    if (value == null) {
      throw new NullPointerException();
    }
    if (result.permissionId_.isEmpty()) {
      result.permissionId_ = new ArrayList<String>();
    }
    result.permissionId_.add(value);
    return this;
  }
  /**
   * Makes the same empty-list swap as addPermissionId, then hands the copying of values into the
   * list to the base builder's addAll.
   */
  public Market$App$ExtendedInfo$Builder addAllPermissionId(
      Iterable<? extends String> values) {
    if (result.permissionId_.isEmpty()) {
      result.permissionId_ = new ArrayList<String>();
    }
    super.addAll(values, result.permissionId_);
    return this;
  }
  /**
   * Puts in the shared immutable empty list rather than emptying the current one, so a view handed
   * out earlier by getPermissionIdList still shows the old ids. The next add swaps in a new
   * ArrayList.
   */
  public Market$App$ExtendedInfo$Builder clearPermissionId() {
    result.permissionId_ = Collections.emptyList();
    return this;
  }
  
  // optional int32 install_size = 16;
  public boolean hasInstallSize() {
    return result.hasInstallSize();
  }
  public int getInstallSize() {
    return result.getInstallSize();
  }
  public Market$App$ExtendedInfo$Builder setInstallSize(int value) {
    result.hasInstallSize = true;
    result.installSize_ = value;
    return this;
  }
  /**
   * Int fields reset straight to 0 rather than reading the default instance, as the string fields
   * do.
   */
  public Market$App$ExtendedInfo$Builder clearInstallSize() {
    result.hasInstallSize = false;
    result.installSize_ = 0;
    return this;
  }
  
  // optional string package_name = 17;
  public boolean hasPackageName() {
    return result.hasPackageName();
  }
  public String getPackageName() {
    return result.getPackageName();
  }
  public Market$App$ExtendedInfo$Builder setPackageName(String value) {
    if (value == null) { throw new NullPointerException(); }
    result.hasPackageName = true;
    result.packageName_ = value;
    return this;
  }
  public Market$App$ExtendedInfo$Builder clearPackageName() {
    result.hasPackageName = false;
    result.packageName_ = Market$App$ExtendedInfo.getDefaultInstance().getPackageName();
    return this;
  }
  
  // optional string category = 18;
  public boolean hasCategory() {
    return result.hasCategory();
  }
  public String getCategory() {
    return result.getCategory();
  }
  public Market$App$ExtendedInfo$Builder setCategory(String value) {
    if (value == null) { throw new NullPointerException(); }
    result.hasCategory = true;
    result.category_ = value;
    return this;
  }
  public Market$App$ExtendedInfo$Builder clearCategory() {
    result.hasCategory = false;
    result.category_ = Market$App$ExtendedInfo.getDefaultInstance().getCategory();
    return this;
  }
  
  // optional string contact_email = 20;
  public boolean hasContactEmail() {
    return result.hasContactEmail();
  }
  public String getContactEmail() {
    return result.getContactEmail();
  }
  public Market$App$ExtendedInfo$Builder setContactEmail(String value) {
    if (value == null) { throw new NullPointerException(); }
    result.hasContactEmail = true;
    result.contactEmail_ = value;
    return this;
  }
  public Market$App$ExtendedInfo$Builder clearContactEmail() {
    result.hasContactEmail = false;
    result.contactEmail_ = Market$App$ExtendedInfo.getDefaultInstance().getContactEmail();
    return this;
  }
  
  // optional string downloads_count_text = 23;
  public boolean hasDownloadsCountText() {
    return result.hasDownloadsCountText();
  }
  public String getDownloadsCountText() {
    return result.getDownloadsCountText();
  }
  public Market$App$ExtendedInfo$Builder setDownloadsCountText(String value) {
    if (value == null) { throw new NullPointerException(); }
    result.hasDownloadsCountText = true;
    result.downloadsCountText_ = value;
    return this;
  }
  public Market$App$ExtendedInfo$Builder clearDownloadsCountText() {
    result.hasDownloadsCountText = false;
    result.downloadsCountText_ = Market$App$ExtendedInfo.getDefaultInstance().getDownloadsCountText();
    return this;
  }
  
  // optional string contact_phone = 26;
  public boolean hasContactPhone() {
    return result.hasContactPhone();
  }
  public String getContactPhone() {
    return result.getContactPhone();
  }
  public Market$App$ExtendedInfo$Builder setContactPhone(String value) {
    if (value == null) { throw new NullPointerException(); }
    result.hasContactPhone = true;
    result.contactPhone_ = value;
    return this;
  }
  public Market$App$ExtendedInfo$Builder clearContactPhone() {
    result.hasContactPhone = false;
    result.contactPhone_ = Market$App$ExtendedInfo.getDefaultInstance().getContactPhone();
    return this;
  }
  
  // optional string contact_website = 27;
  public boolean hasContactWebsite() {
    return result.hasContactWebsite();
  }
  public String getContactWebsite() {
    return result.getContactWebsite();
  }
  public Market$App$ExtendedInfo$Builder setContactWebsite(String value) {
    if (value == null) { throw new NullPointerException(); }
    result.hasContactWebsite = true;
    result.contactWebsite_ = value;
    return this;
  }
  public Market$App$ExtendedInfo$Builder clearContactWebsite() {
    result.hasContactWebsite = false;
    result.contactWebsite_ = Market$App$ExtendedInfo.getDefaultInstance().getContactWebsite();
    return this;
  }
  
  // optional int32 screenshots_count = 30;
  public boolean hasScreenshotsCount() {
    return result.hasScreenshotsCount();
  }
  public int getScreenshotsCount() {
    return result.getScreenshotsCount();
  }
  public Market$App$ExtendedInfo$Builder setScreenshotsCount(int value) {
    result.hasScreenshotsCount = true;
    result.screenshotsCount_ = value;
    return this;
  }
  /**
   * Like the other int clears, this writes 0 and drops the presence flag, so hasScreenshotsCount
   * turns false.
   */
  public Market$App$ExtendedInfo$Builder clearScreenshotsCount() {
    result.hasScreenshotsCount = false;
    result.screenshotsCount_ = 0;
    return this;
  }
  
  // optional string promo_text = 31;
  public boolean hasPromoText() {
    return result.hasPromoText();
  }
  public String getPromoText() {
    return result.getPromoText();
  }
  public Market$App$ExtendedInfo$Builder setPromoText(String value) {
    if (value == null) { throw new NullPointerException(); }
    result.hasPromoText = true;
    result.promoText_ = value;
    return this;
  }
  public Market$App$ExtendedInfo$Builder clearPromoText() {
    result.hasPromoText = false;
    result.promoText_ = Market$App$ExtendedInfo.getDefaultInstance().getPromoText();
    return this;
  }
  
  // optional string recent_changes = 38;
  public boolean hasRecentChanges() {
    return result.hasRecentChanges();
  }
  public String getRecentChanges() {
    return result.getRecentChanges();
  }
  public Market$App$ExtendedInfo$Builder setRecentChanges(String value) {
    if (value == null) { throw new NullPointerException(); }
    result.hasRecentChanges = true;
    result.recentChanges_ = value;
    return this;
  }
  public Market$App$ExtendedInfo$Builder clearRecentChanges() {
    result.hasRecentChanges = false;
    result.recentChanges_ = Market$App$ExtendedInfo.getDefaultInstance().getRecentChanges();
    return this;
  }
  
  // optional string promotional_video = 43;
  public boolean hasPromotionalVideo() {
    return result.hasPromotionalVideo();
  }
  public String getPromotionalVideo() {
    return result.getPromotionalVideo();
  }
  public Market$App$ExtendedInfo$Builder setPromotionalVideo(String value) {
    if (value == null) { throw new NullPointerException(); }
    result.hasPromotionalVideo = true;
    result.promotionalVideo_ = value;
    return this;
  }
  /**
   * Like the other string clears, this reads back the default instance's value, so a cleared
   * promotional_video matches that instance.
   */
  public Market$App$ExtendedInfo$Builder clearPromotionalVideo() {
    result.hasPromotionalVideo = false;
    result.promotionalVideo_ = Market$App$ExtendedInfo.getDefaultInstance().getPromotionalVideo();
    return this;
  }
}
