/*
 * Holds one response group: up to six optional nested responses, each stored as a has-flag plus a
 * field that starts as that type's shared default instance, so getters never return null. The
 * fields are package-private because the builder writes them directly, and once a builder hands a
 * message out it no longer changes it. writeTo and getSerializedSize emit only fields whose flag
 * is set, in field-number order, followed by unknown fields. The parseFrom family decodes input
 * through a new builder and buildParsed.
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

public final class Market$Response$ResponseGroup
  extends GeneratedMessage
{
  /**
   * Field numbers used on the wire; ordered by number they run 2, 3, 4, 10, 13, 20, which differs
   * from the declaration order here and sets the write order below.
   */
  public static final int CONTEXT_FIELD_NUMBER = 2;
  /**
   * Each has-flag records whether the field was explicitly set, whether or not its value equals
   * the default instance.
   */
  boolean hasContext;
  Market$ResponseContext context_;
  public static final int APPSRESPONSE_FIELD_NUMBER = 3;
  boolean hasAppsResponse;
  Market$AppsResponse appsResponse_;
  public static final int COMMENTSRESPONSE_FIELD_NUMBER = 4;
  boolean hasCommentsResponse;
  Market$CommentsResponse commentsResponse_;
  public static final int IMAGERESPONSE_FIELD_NUMBER = 10;
  boolean hasImageResponse;
  Market$GetImageResponse imageResponse_;
  public static final int CATEGORIESRESPONSE_FIELD_NUMBER = 20;
  boolean hasCategoriesResponse;
  Market$CategoriesResponse categoriesResponse_;
  public static final int SUBCATEGORIESRESPONSE_FIELD_NUMBER = 13;
  boolean hasSubCategoriesResponse;
  Market$SubCategoriesResponse subCategoriesResponse_;
  
  /**
   * Package-private, so only the builder and the static default instance create messages; each
   * field starts at its type's default instance, so getters of unset fields still return an empty
   * message.
   */
  Market$Response$ResponseGroup()
  {
    this.context_ = Market$ResponseContext.getDefaultInstance();
    this.appsResponse_ = Market$AppsResponse.getDefaultInstance();
    this.commentsResponse_ = Market$CommentsResponse.getDefaultInstance();
    this.imageResponse_ = Market$GetImageResponse.getDefaultInstance();
    this.categoriesResponse_ = Market$CategoriesResponse.getDefaultInstance();
    this.subCategoriesResponse_ = Market$SubCategoriesResponse.getDefaultInstance();
  }
  
  /**
   * Shared empty message with every has-flag false; the builder compares against it by identity to
   * skip work in mergeFrom.
   */
  private static final Market$Response$ResponseGroup defaultInstance = new Market$Response$ResponseGroup();
  
  public static Market$Response$ResponseGroup getDefaultInstance()
  {
    return defaultInstance;
  }
  
  public Market$Response$ResponseGroup getDefaultInstanceForType()
  {
    return defaultInstance;
  }
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return Market.internal_static_Response_ResponseGroup_descriptor;
  }
  
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return Market.internal_static_Response_ResponseGroup_fieldAccessorTable;
  }
  
  public boolean hasContext()
  {
    return this.hasContext;
  }
  
  public Market$ResponseContext getContext()
  {
    return this.context_;
  }
  
  public boolean hasAppsResponse()
  {
    return this.hasAppsResponse;
  }
  
  public Market$AppsResponse getAppsResponse()
  {
    return this.appsResponse_;
  }
  
  public boolean hasCommentsResponse()
  {
    return this.hasCommentsResponse;
  }
  
  public Market$CommentsResponse getCommentsResponse()
  {
    return this.commentsResponse_;
  }
  
  public boolean hasImageResponse()
  {
    return this.hasImageResponse;
  }
  
  public Market$GetImageResponse getImageResponse()
  {
    return this.imageResponse_;
  }
  
  public boolean hasCategoriesResponse()
  {
    return this.hasCategoriesResponse;
  }
  
  public Market$CategoriesResponse getCategoriesResponse()
  {
    return this.categoriesResponse_;
  }
  
  public boolean hasSubCategoriesResponse()
  {
    return this.hasSubCategoriesResponse;
  }
  
  public Market$SubCategoriesResponse getSubCategoriesResponse()
  {
    return this.subCategoriesResponse_;
  }
  
  /**
   * No field is required, so any combination, including none set, counts as initialized.
   */
  public final boolean isInitialized()
  {
    return true;
  }
  
  /**
   * Writes fields in ascending field number, so sub-categories (13) precedes categories (20);
   * unset fields are omitted entirely, even though their getters return default instances.
   */
  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    if (hasContext()) {
      output.writeMessage(2, getContext());
    }
    if (hasAppsResponse()) {
      output.writeMessage(3, getAppsResponse());
    }
    if (hasCommentsResponse()) {
      output.writeMessage(4, getCommentsResponse());
    }
    if (hasImageResponse()) {
      output.writeMessage(10, getImageResponse());
    }
    if (hasSubCategoriesResponse()) {
      output.writeMessage(13, getSubCategoriesResponse());
    }
    if (hasCategoriesResponse()) {
      output.writeMessage(20, getCategoriesResponse());
    }
    getUnknownFields().writeTo(output);
  }
  
  /**
   * -1 means not yet computed; once set the value is reused on every later call, which relies on
   * the fields no longer changing after the builder hands the message out.
   */
  private int memoizedSerializedSize = -1;
  
  public int getSerializedSize()
  {
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    // Each computeMessageSize counts the tag, the length prefix and the nested bytes; for example,
    // field 20 needs a two-byte tag because its tag value 162 exceeds 127.
    size = 0;
    if (hasContext()) {
      size += CodedOutputStream.computeMessageSize(2, getContext());
    }
    if (hasAppsResponse()) {
      size += CodedOutputStream.computeMessageSize(3, getAppsResponse());
    }
    if (hasCommentsResponse()) {
      size += CodedOutputStream.computeMessageSize(4, getCommentsResponse());
    }
    if (hasImageResponse()) {
      size += CodedOutputStream.computeMessageSize(10, getImageResponse());
    }
    if (hasSubCategoriesResponse()) {
      size += CodedOutputStream.computeMessageSize(13, getSubCategoriesResponse());
    }
    if (hasCategoriesResponse()) {
      size += CodedOutputStream.computeMessageSize(20, getCategoriesResponse());
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }
  
  /**
   * Each parseFrom overload creates a fresh builder, merges the input and finishes with
   * buildParsed, so an uninitialized result would surface as InvalidProtocolBufferException.
   */
  public static Market$Response$ResponseGroup parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  
  public static Market$Response$ResponseGroup parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
  }
  
  public static Market$Response$ResponseGroup parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return newBuilder().mergeFrom(data).buildParsed();
  }
  
  public static Market$Response$ResponseGroup parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
  }
  
  public static Market$Response$ResponseGroup parseFrom(InputStream input)
    throws IOException
  {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  
  public static Market$Response$ResponseGroup parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
  }
  
  /**
   * Returns null when mergeDelimitedFrom reports no message, which happens when the stream is
   * already at its end, instead of returning an empty group.
   */
  public static Market$Response$ResponseGroup parseDelimitedFrom(InputStream input)
    throws IOException
  {
    Market$Response$ResponseGroup$Builder builder = newBuilder();
    return builder.mergeDelimitedFrom(input) ? builder.buildParsed() : null;
  }
  
  public static Market$Response$ResponseGroup parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    Market$Response$ResponseGroup$Builder builder = newBuilder();
    return builder.mergeDelimitedFrom(input, extensionRegistry) ? builder.buildParsed() : null;
  }
  
  public static Market$Response$ResponseGroup parseFrom(CodedInputStream input)
    throws IOException
  {
    return newBuilder().mergeFrom(input).buildParsed();
  }
  
  public static Market$Response$ResponseGroup parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
  }
  
  public static Market$Response$ResponseGroup$Builder newBuilder()
  {
    return Market$Response$ResponseGroup$Builder.create();
  }
  
  public Market$Response$ResponseGroup$Builder newBuilderForType()
  {
    return newBuilder();
  }
  
  /**
   * Copies prototype into a new builder via mergeFrom, so the builder shares its sub-message
   * objects but owns a distinct outer message.
   */
  public static Market$Response$ResponseGroup$Builder newBuilder(Market$Response$ResponseGroup prototype)
  {
    return newBuilder().mergeFrom(prototype);
  }
  
  public Market$Response$ResponseGroup$Builder toBuilder()
  {
    return newBuilder(this);
  }
  
  /**
   * Calling into the outer Market class makes Java load and initialize it before this class is
   * used, since getDescriptor and the accessor table read its static fields.
   */
  static
  {
    Market.getDescriptor();
    Market.internalForceInit();
  }
}
