/*
 * Holds the extended details of one app: description, download and install figures, permission
 * ids, package and category, contact data, promo text, recent changes and a video link. Each
 * optional field pairs a has-flag with a value that defaults to empty or zero, and the getters
 * return the value whether or not the flag is set. writeTo emits only flagged fields and then any
 * unknown fields kept from parsing. getSerializedSize tests the same flags in the same order and
 * caches the sum. The fields are package-private, so code in this package can set flags and values
 * directly on an instance.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Immutable ExtendedInfo of an App, carried in the App as group 12. Its field numbers go on from
 * 13, as the builder reads them.
 */
public final class Market$App$ExtendedInfo extends GeneratedMessage
{
    /**
     * Shared instance with every flag false and an empty permission list; the App constructor uses
     * it as the extendedInfo value until one is set.
     */
    private static final Market$App$ExtendedInfo defaultInstance = new Market$App$ExtendedInfo();
    /**
     * The has-flag, not the value, decides whether a field is written: a field set to its default
     * value keeps its flag true and still goes out on the wire.
     */
    boolean hasDescription;
    String description_ = "";
    boolean hasDownloadsCount;
    int downloadsCount_ = 0;
    /**
     * Starts as the shared immutable empty list; the builder swaps in an ArrayList before the
     * first add and wraps it read-only on build.
     */
    List<String> permissionId_ = Collections.emptyList();
    boolean hasInstallSize;
    int installSize_ = 0;
    boolean hasPackageName;
    String packageName_ = "";
    boolean hasCategory;
    String category_ = "";
    boolean hasContactEmail;
    String contactEmail_ = "";
    boolean hasDownloadsCountText;
    String downloadsCountText_ = "";
    boolean hasContactPhone;
    String contactPhone_ = "";
    boolean hasContactWebsite;
    String contactWebsite_ = "";
    boolean hasScreenshotsCount;
    int screenshotsCount_ = 0;
    boolean hasPromoText;
    String promoText_ = "";
    boolean hasRecentChanges;
    String recentChanges_ = "";
    boolean hasPromotionalVideo;
    String promotionalVideo_ = "";
    /**
     * -1 means the size is not yet computed, since any real size is 0 or more; once stored it is
     * never recomputed, so the fields must not change after the first call.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Calling Market.getDescriptor forces the Market class to initialize before getDescriptor or
     * the accessor table is used on this class.
     */
    static
    {
        Market.getDescriptor();
        Market.internalForceInit();
    }

    /**
     * Package-private, so code outside this package gets instances from getDefaultInstance or a
     * builder.
     */
    Market$App$ExtendedInfo()
    {
    }

    public static Market$App$ExtendedInfo getDefaultInstance()
    {
        return defaultInstance;
    }

    public Market$App$ExtendedInfo getDefaultInstanceForType()
    {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
        return Market.internal_static_App_ExtendedInfo_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
        return Market.internal_static_App_ExtendedInfo_fieldAccessorTable;
    }

    public boolean hasDescription()
    {
        return this.hasDescription;
    }

    public String getDescription()
    {
        return this.description_;
    }

    public boolean hasDownloadsCount()
    {
        return this.hasDownloadsCount;
    }

    public int getDownloadsCount()
    {
        return this.downloadsCount_;
    }

    /**
     * Returns the held list itself, not a copy; when no id was set it is the shared empty list.
     */
    public List<String> getPermissionIdList()
    {
        return this.permissionId_;
    }

    public int getPermissionIdCount()
    {
        return this.permissionId_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getPermissionIdCount() - 1.
     */
    public String getPermissionId(int index)
    {
        return this.permissionId_.get(index);
    }

    public boolean hasInstallSize()
    {
        return this.hasInstallSize;
    }

    public int getInstallSize()
    {
        return this.installSize_;
    }

    public boolean hasPackageName()
    {
        return this.hasPackageName;
    }

    public String getPackageName()
    {
        return this.packageName_;
    }

    public boolean hasCategory()
    {
        return this.hasCategory;
    }

    public String getCategory()
    {
        return this.category_;
    }

    public boolean hasContactEmail()
    {
        return this.hasContactEmail;
    }

    public String getContactEmail()
    {
        return this.contactEmail_;
    }

    public boolean hasDownloadsCountText()
    {
        return this.hasDownloadsCountText;
    }

    public String getDownloadsCountText()
    {
        return this.downloadsCountText_;
    }

    public boolean hasContactPhone()
    {
        return this.hasContactPhone;
    }

    public String getContactPhone()
    {
        return this.contactPhone_;
    }

    public boolean hasContactWebsite()
    {
        return this.hasContactWebsite;
    }

    public String getContactWebsite()
    {
        return this.contactWebsite_;
    }

    public boolean hasScreenshotsCount()
    {
        return this.hasScreenshotsCount;
    }

    public int getScreenshotsCount()
    {
        return this.screenshotsCount_;
    }

    public boolean hasPromoText()
    {
        return this.hasPromoText;
    }

    public String getPromoText()
    {
        return this.promoText_;
    }

    public boolean hasRecentChanges()
    {
        return this.hasRecentChanges;
    }

    public String getRecentChanges()
    {
        return this.recentChanges_;
    }

    public boolean hasPromotionalVideo()
    {
        return this.hasPromotionalVideo;
    }

    public String getPromotionalVideo()
    {
        return this.promotionalVideo_;
    }

    /**
     * No field of this message is required, so every instance counts as complete.
     */
    public final boolean isInitialized()
    {
        return true;
    }

    /**
     * Only the fields are written here; the enclosing App writes the start and end tags of the
     * group.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException
    {
        // Fields go out in ascending field-number order, and getSerializedSize must test the same
        // flags or its cached size will not match the bytes written. Example: description "abc"
        // takes one tag byte, (13 << 3) | 2 = 106, then one length byte and three data bytes, 5
        // bytes in all.
        if (hasDescription())
            output.writeString(13, getDescription());
        if (hasDownloadsCount())
            output.writeInt32(14, getDownloadsCount());
        // Each id goes out as its own field-15 entry, so an empty list writes nothing and
        // duplicate ids are kept in their order.
        for (String element : getPermissionIdList())
            output.writeString(15, element);
        if (hasInstallSize())
            output.writeInt32(16, getInstallSize());
        if (hasPackageName())
            output.writeString(17, getPackageName());
        if (hasCategory())
            output.writeString(18, getCategory());
        // From field 16 on, each tag needs two varint bytes. For field 20 the tag is (20 << 3) | 2
        // = 162, which is above 127.
        if (hasContactEmail())
            output.writeString(20, getContactEmail());
        if (hasDownloadsCountText())
            output.writeString(23, getDownloadsCountText());
        if (hasContactPhone())
            output.writeString(26, getContactPhone());
        if (hasContactWebsite())
            output.writeString(27, getContactWebsite());
        if (hasScreenshotsCount())
            output.writeInt32(30, getScreenshotsCount());
        if (hasPromoText())
            output.writeString(31, getPromoText());
        if (hasRecentChanges())
            output.writeString(38, getRecentChanges());
        if (hasPromotionalVideo())
            output.writeString(43, getPromotionalVideo());
        // Unknown fields go last, so fields this class does not know survive a parse-and-write
        // round trip.
        getUnknownFields().writeTo(output);
    }

    public int getSerializedSize()
    {
        int size = this.memoizedSerializedSize;
        // Returns the cached total without walking the fields again.
        if (size != -1)
            return size;

        size = 0;
        if (hasDescription())
            size += CodedOutputStream.computeStringSize(13, getDescription());
        if (hasDownloadsCount())
            size += CodedOutputStream.computeInt32Size(14, getDownloadsCount());
        for (String element : getPermissionIdList())
            size += CodedOutputStream.computeStringSize(15, element);
        if (hasInstallSize())
            size += CodedOutputStream.computeInt32Size(16, getInstallSize());
        if (hasPackageName())
            size += CodedOutputStream.computeStringSize(17, getPackageName());
        if (hasCategory())
            size += CodedOutputStream.computeStringSize(18, getCategory());
        if (hasContactEmail())
            size += CodedOutputStream.computeStringSize(20, getContactEmail());
        if (hasDownloadsCountText())
            size += CodedOutputStream.computeStringSize(23, getDownloadsCountText());
        if (hasContactPhone())
            size += CodedOutputStream.computeStringSize(26, getContactPhone());
        if (hasContactWebsite())
            size += CodedOutputStream.computeStringSize(27, getContactWebsite());
        if (hasScreenshotsCount())
            size += CodedOutputStream.computeInt32Size(30, getScreenshotsCount());
        if (hasPromoText())
            size += CodedOutputStream.computeStringSize(31, getPromoText());
        if (hasRecentChanges())
            size += CodedOutputStream.computeStringSize(38, getRecentChanges());
        if (hasPromotionalVideo())
            size += CodedOutputStream.computeStringSize(43, getPromotionalVideo());
        // Matches the unknown-field write at the end of writeTo.
        size += getUnknownFields().getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public static Market$App$ExtendedInfo$Builder newBuilder()
    {
        return Market$App$ExtendedInfo$Builder.create();
    }

    public Market$App$ExtendedInfo$Builder newBuilderForType()
    {
        return newBuilder();
    }

    /**
     * Starts an empty builder and merges prototype into it; prototype itself is left as it was.
     */
    public static Market$App$ExtendedInfo$Builder newBuilder(Market$App$ExtendedInfo prototype)
    {
        return newBuilder().mergeFrom(prototype);
    }

    public Market$App$ExtendedInfo$Builder toBuilder()
    {
        return newBuilder(this);
    }
}
