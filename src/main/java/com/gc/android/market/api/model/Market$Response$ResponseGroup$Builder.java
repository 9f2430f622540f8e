/*
 * Accumulates the six optional nested responses of a response group into one mutable
 * Market$Response$ResponseGroup held in result, then hands that object out once through build,
 * buildPartial or buildParsed. Values arrive three ways: the per-field set and merge methods,
 * mergeFrom of another group, or mergeFrom of a CodedInputStream that decodes tags and merges each
 * nested message. Every setter writes the message's package-private has-flag and field directly,
 * so builder and message share that state until a build hands the message over. After any build
 * call result is null, and later calls that read it fail.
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

public final class Market$Response$ResponseGroup$Builder
  extends GeneratedMessage.Builder<Market$Response$ResponseGroup$Builder>
{
  /**
   * The message under construction; buildPartial sets it to null, and that null is how build,
   * buildPartial and clear detect reuse of a spent builder.
   */
  private Market$Response$ResponseGroup result;
  
  /**
   * Private, so callers go through create, which guarantees result is non-null from the start.
   */
  private Market$Response$ResponseGroup$Builder() {}
  
  static Market$Response$ResponseGroup$Builder create()
  {
    Market$Response$ResponseGroup$Builder builder = new Market$Response$ResponseGroup$Builder();
    builder.result = new Market$Response$ResponseGroup();
    return builder;
  }
  
  protected Market$Response$ResponseGroup internalGetResult()
  {
    return this.result;
  }
  
  /**
   * Swaps in a fresh message with all six has-flags false and default sub-messages; after a build
   * result is null, and the check reports that case instead.
   */
  public Market$Response$ResponseGroup$Builder clear()
  {
    if (this.result == null) {
      throw new IllegalStateException("Cannot call clear() after build().");
    }
    this.result = new Market$Response$ResponseGroup();
    return this;
  }
  
  /**
   * Copies by merging the current result into a new builder; result starts empty there, so each
   * set field is assigned by reference and the clone shares sub-message objects but not the outer
   * message.
   */
  public Market$Response$ResponseGroup$Builder clone()
  {
    return create().mergeFrom(this.result);
  }
  
  public Descriptors.Descriptor getDescriptorForType()
  {
    return Market$Response$ResponseGroup.getDescriptor();
  }
  
  public Market$Response$ResponseGroup getDefaultInstanceForType()
  {
    return Market$Response$ResponseGroup.getDefaultInstance();
  }
  
  /**
   * Delegates to the message, which always reports true, so build never raises the
   * uninitialized-message error for this type.
   */
  public boolean isInitialized()
  {
    return this.result.isInitialized();
  }
  
  /**
   * When result is already null the check is skipped, so buildPartial raises its already-built
   * IllegalStateException instead of failing inside isInitialized.
   */
  public Market$Response$ResponseGroup build()
  {
    if ((this.result != null) && (!isInitialized())) {
      throw newUninitializedMessageException(this.result);
    }
    return buildPartial();
  }
  
  /**
   * Used by the static parseFrom methods; it converts the uninitialized error into an
   * InvalidProtocolBufferException so parse callers see one exception type.
   */
  final Market$Response$ResponseGroup buildParsed()
    throws InvalidProtocolBufferException
  {
    if (!isInitialized()) {
      throw newUninitializedMessageException(this.result).asInvalidProtocolBufferException();
    }
    return buildPartial();
  }
  
  /**
   * Hands over the same object the setters mutated and nulls result, so this builder cannot alter
   * a message after handing it out; a second call throws IllegalStateException.
   */
  public Market$Response$ResponseGroup buildPartial()
  {
    if (this.result == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    Market$Response$ResponseGroup built = this.result;
    this.result = null;
    return built;
  }
  
  /**
   * Takes the typed path for a ResponseGroup and otherwise falls back to the library's
   * descriptor-driven merge in the superclass.
   */
  public Market$Response$ResponseGroup$Builder mergeFrom(Message message)
  {
    if ((message instanceof Market$Response$ResponseGroup)) {
      return mergeFrom((Market$Response$ResponseGroup)message);
    }
    super.mergeFrom(message);
    return this;
  }
  
  /**
   * The shared default instance has no fields set, so it is skipped outright; otherwise only
   * fields whose has-flag is true are merged, each through its merge method, and unknown fields
   * are appended last.
   */
  public Market$Response$ResponseGroup$Builder mergeFrom(Market$Response$ResponseGroup other)
  {
    if (other == Market$Response$ResponseGroup.getDefaultInstance()) {
      return this;
    }
    if (other.hasContext()) {
      mergeContext(other.getContext());
    }
    if (other.hasAppsResponse()) {
      mergeAppsResponse(other.getAppsResponse());
    }
    if (other.hasCommentsResponse()) {
      mergeCommentsResponse(other.getCommentsResponse());
    }
    if (other.hasImageResponse()) {
      mergeImageResponse(other.getImageResponse());
    }
    if (other.hasCategoriesResponse()) {
      mergeCategoriesResponse(other.getCategoriesResponse());
    }
    if (other.hasSubCategoriesResponse()) {
      mergeSubCategoriesResponse(other.getSubCategoriesResponse());
    }
    mergeUnknownFields(other.getUnknownFields());
    return this;
  }
  
  /**
   * Reads tags until end of input or an end-group tag, merging each recognised nested message into
   * any value already present, so a field that occurs twice in the stream is combined rather than
   * replaced. Unknown fields start from those already on the builder and are stored back on both
   * exit paths.
   */
  public Market$Response$ResponseGroup$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
    int tag;
    for (;;)
    {
      tag = input.readTag();
      // Each tag is (field number << 3) | 2, the length-delimited wire type.
      switch (tag)
      {
      // Unrecognised tags are kept in unknownFields; parseUnknownField returns false on an
      // end-group tag, which also ends this message.
      default: 
        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
        {
          setUnknownFields(unknownFields.build());
          return this;
        }
        break;
      // readTag returns 0 at end of input, which ends parsing normally.
      case 0: 
        setUnknownFields(unknownFields.build());
        return this;
      // Field 2, so 2 << 3 | 2 = 18. An existing context is copied into the fresh builder first so
      // the bytes read merge onto it; buildPartial skips any initialization check on the nested
      // value.
      case 18: 
        Market$ResponseContext$Builder contextBuilder = Market$ResponseContext.newBuilder();
        if (hasContext()) {
          contextBuilder.mergeFrom(getContext());
        }
        input.readMessage(contextBuilder, extensionRegistry);
        setContext(contextBuilder.buildPartial());
        break;
      case 26: 
        Market$AppsResponse$Builder appsBuilder = Market$AppsResponse.newBuilder();
        if (hasAppsResponse()) {
          appsBuilder.mergeFrom(getAppsResponse());
        }
        input.readMessage(appsBuilder, extensionRegistry);
        setAppsResponse(appsBuilder.buildPartial());
        break;
      case 34: 
        Market$CommentsResponse$Builder commentsBuilder = Market$CommentsResponse.newBuilder();
        if (hasCommentsResponse()) {
          commentsBuilder.mergeFrom(getCommentsResponse());
        }
        input.readMessage(commentsBuilder, extensionRegistry);
        setCommentsResponse(commentsBuilder.buildPartial());
        break;
      // The cases follow field-number order: 10 (tag 82), then 13 (tag 106), then 20 (tag 162), so
      // sub-categories is handled before categories here.
      case 82: 
        Market$GetImageResponse$Builder imageBuilder = Market$GetImageResponse.newBuilder();
        if (hasImageResponse()) {
          imageBuilder.mergeFrom(getImageResponse());
        }
        input.readMessage(imageBuilder, extensionRegistry);
        setImageResponse(imageBuilder.buildPartial());
        break;
      case 106: 
        Market$SubCategoriesResponse$Builder subCategoriesBuilder = Market$SubCategoriesResponse.newBuilder();
        if (hasSubCategoriesResponse()) {
          subCategoriesBuilder.mergeFrom(getSubCategoriesResponse());
        }
        input.readMessage(subCategoriesBuilder, extensionRegistry);
        setSubCategoriesResponse(subCategoriesBuilder.buildPartial());
        break;
      // Last case, so no break is needed; control leaves the switch and the loop reads the next
      // tag.
      case 162: 
        Market$CategoriesResponse$Builder categoriesBuilder = Market$CategoriesResponse.newBuilder();
        if (hasCategoriesResponse()) {
          categoriesBuilder.mergeFrom(getCategoriesResponse());
        }
        input.readMessage(categoriesBuilder, extensionRegistry);
        setCategoriesResponse(categoriesBuilder.buildPartial());
      }
    }
  }
  
  public boolean hasContext()
  {
    return this.result.hasContext();
  }
  
  public Market$ResponseContext getContext()
  {
    return this.result.getContext();
  }
  
  /**
   * Rejects null with NullPointerException; the has-flag is set, so even a context equal to the
   * default instance is written by writeTo.
   */
  public Market$Response$ResponseGroup$Builder setContext(Market$ResponseContext context)
  {
    if (context == null) {
      throw new NullPointerException();
    }
    this.result.hasContext = true;
    this.result.context_ = context;
    return this;
  }
  
  /**
   * Overwrites any existing context with the builder's built value rather than combining them;
   * mergeContext is the combining form.
   */
  public Market$Response$ResponseGroup$Builder setContext(Market$ResponseContext$Builder builder)
  {
    this.result.hasContext = true;
    this.result.context_ = builder.build();
    return this;
  }
  
  /**
   * Merges field by field only when a non-default context is already present; otherwise it stores
   * the argument as is. For example, after clearContext the field holds the default instance, so
   * the next mergeContext simply takes the new context by reference. Either way the has-flag ends
   * true.
   */
  public Market$Response$ResponseGroup$Builder mergeContext(Market$ResponseContext context)
  {
    if ((this.result.hasContext()) && (this.result.context_ != Market$ResponseContext.getDefaultInstance())) {
      this.result.context_ = Market$ResponseContext.newBuilder(this.result.context_).mergeFrom(context).buildPartial();
    } else {
      this.result.context_ = context;
    }
    this.result.hasContext = true;
    return this;
  }
  
  /**
   * Resets to the shared default instance rather than null, so getContext still returns a usable
   * empty message after a clear.
   */
  public Market$Response$ResponseGroup$Builder clearContext()
  {
    this.result.hasContext = false;
    this.result.context_ = Market$ResponseContext.getDefaultInstance();
    return this;
  }
  
  public boolean hasAppsResponse()
  {
    return this.result.hasAppsResponse();
  }
  
  public Market$AppsResponse getAppsResponse()
  {
    return this.result.getAppsResponse();
  }
  
  /**
   * Same contract as setContext: null is refused and the has-flag is set even for a default-valued
   * response.
   */
  public Market$Response$ResponseGroup$Builder setAppsResponse(Market$AppsResponse response)
  {
    if (response == null) {
      throw new NullPointerException();
    }
    this.result.hasAppsResponse = true;
    this.result.appsResponse_ = response;
    return this;
  }
  
  public Market$Response$ResponseGroup$Builder setAppsResponse(Market$AppsResponse$Builder builder)
  {
    this.result.hasAppsResponse = true;
    this.result.appsResponse_ = builder.build();
    return this;
  }
  
  /**
   * Same rule as mergeContext: combine with a present non-default value, otherwise store the
   * argument, then mark the field present.
   */
  public Market$Response$ResponseGroup$Builder mergeAppsResponse(Market$AppsResponse response)
  {
    if ((this.result.hasAppsResponse()) && (this.result.appsResponse_ != Market$AppsResponse.getDefaultInstance())) {
      this.result.appsResponse_ = Market$AppsResponse.newBuilder(this.result.appsResponse_).mergeFrom(response).buildPartial();
    } else {
      this.result.appsResponse_ = response;
    }
    this.result.hasAppsResponse = true;
    return this;
  }
  
  public Market$Response$ResponseGroup$Builder clearAppsResponse()
  {
    this.result.hasAppsResponse = false;
    this.result.appsResponse_ = Market$AppsResponse.getDefaultInstance();
    return this;
  }
  
  public boolean hasCommentsResponse()
  {
    return this.result.hasCommentsResponse();
  }
  
  public Market$CommentsResponse getCommentsResponse()
  {
    return this.result.getCommentsResponse();
  }
  
  /**
   * Null is refused here; the has-flag is what makes writeTo emit field 4.
   */
  public Market$Response$ResponseGroup$Builder setCommentsResponse(Market$CommentsResponse response)
  {
    if (response == null) {
      throw new NullPointerException();
    }
    this.result.hasCommentsResponse = true;
    this.result.commentsResponse_ = response;
    return this;
  }
  
  public Market$Response$ResponseGroup$Builder setCommentsResponse(Market$CommentsResponse$Builder builder)
  {
    this.result.hasCommentsResponse = true;
    this.result.commentsResponse_ = builder.build();
    return this;
  }
  
  /**
   * Merges onto an existing non-default comments response; when the field is unset or default the
   * argument replaces it.
   */
  public Market$Response$ResponseGroup$Builder mergeCommentsResponse(Market$CommentsResponse response)
  {
    if ((this.result.hasCommentsResponse()) && (this.result.commentsResponse_ != Market$CommentsResponse.getDefaultInstance())) {
      this.result.commentsResponse_ = Market$CommentsResponse.newBuilder(this.result.commentsResponse_).mergeFrom(response).buildPartial();
    } else {
      this.result.commentsResponse_ = response;
    }
    this.result.hasCommentsResponse = true;
    return this;
  }
  
  public Market$Response$ResponseGroup$Builder clearCommentsResponse()
  {
    this.result.hasCommentsResponse = false;
    this.result.commentsResponse_ = Market$CommentsResponse.getDefaultInstance();
    return this;
  }
  
  public boolean hasImageResponse()
  {
    return this.result.hasImageResponse();
  }
  
  public Market$GetImageResponse getImageResponse()
  {
    return this.result.getImageResponse();
  }
  
  /**
   * Null is refused; setting the has-flag makes writeTo emit field 10.
   */
  public Market$Response$ResponseGroup$Builder setImageResponse(Market$GetImageResponse response)
  {
    if (response == null) {
      throw new NullPointerException();
    }
    this.result.hasImageResponse = true;
    this.result.imageResponse_ = response;
    return this;
  }
  
  public Market$Response$ResponseGroup$Builder setImageResponse(Market$GetImageResponse$Builder builder)
  {
    this.result.hasImageResponse = true;
    this.result.imageResponse_ = builder.build();
    return this;
  }
  
  /**
   * Combines with a present non-default image response, otherwise stores the argument; the
   * has-flag ends true in both branches.
   */
  public Market$Response$ResponseGroup$Builder mergeImageResponse(Market$GetImageResponse response)
  {
    if ((this.result.hasImageResponse()) && (this.result.imageResponse_ != Market$GetImageResponse.getDefaultInstance())) {
      this.result.imageResponse_ = Market$GetImageResponse.newBuilder(this.result.imageResponse_).mergeFrom(response).buildPartial();
    } else {
      this.result.imageResponse_ = response;
    }
    this.result.hasImageResponse = true;
    return this;
  }
  
  public Market$Response$ResponseGroup$Builder clearImageResponse()
  {
    this.result.hasImageResponse = false;
    this.result.imageResponse_ = Market$GetImageResponse.getDefaultInstance();
    return this;
  }
  
  public boolean hasCategoriesResponse()
  {
    return this.result.hasCategoriesResponse();
  }
  
  public Market$CategoriesResponse getCategoriesResponse()
  {
    return this.result.getCategoriesResponse();
  }
  
  /**
   * Null is refused; the has-flag makes field 20 appear in the output even when the value is the
   * default.
   */
  public Market$Response$ResponseGroup$Builder setCategoriesResponse(Market$CategoriesResponse response)
  {
    if (response == null) {
      throw new NullPointerException();
    }
    this.result.hasCategoriesResponse = true;
    this.result.categoriesResponse_ = response;
    return this;
  }
  
  public Market$Response$ResponseGroup$Builder setCategoriesResponse(Market$CategoriesResponse$Builder builder)
  {
    this.result.hasCategoriesResponse = true;
    this.result.categoriesResponse_ = builder.build();
    return this;
  }
  
  /**
   * Combines with a present non-default categories response, otherwise stores the argument; the
   * has-flag ends true in both branches.
   */
  public Market$Response$ResponseGroup$Builder mergeCategoriesResponse(Market$CategoriesResponse response)
  {
    if ((this.result.hasCategoriesResponse()) && (this.result.categoriesResponse_ != Market$CategoriesResponse.getDefaultInstance())) {
      this.result.categoriesResponse_ = Market$CategoriesResponse.newBuilder(this.result.categoriesResponse_).mergeFrom(response).buildPartial();
    } else {
      this.result.categoriesResponse_ = response;
    }
    this.result.hasCategoriesResponse = true;
    return this;
  }
  
  public Market$Response$ResponseGroup$Builder clearCategoriesResponse()
  {
    this.result.hasCategoriesResponse = false;
    this.result.categoriesResponse_ = Market$CategoriesResponse.getDefaultInstance();
    return this;
  }
  
  public boolean hasSubCategoriesResponse()
  {
    return this.result.hasSubCategoriesResponse();
  }
  
  public Market$SubCategoriesResponse getSubCategoriesResponse()
  {
    return this.result.getSubCategoriesResponse();
  }
  
  /**
   * Null is refused; the has-flag makes field 13 appear in the output.
   */
  public Market$Response$ResponseGroup$Builder setSubCategoriesResponse(Market$SubCategoriesResponse response)
  {
    if (response == null) {
      throw new NullPointerException();
    }
    this.result.hasSubCategoriesResponse = true;
    this.result.subCategoriesResponse_ = response;
    return this;
  }
  
  public Market$Response$ResponseGroup$Builder setSubCategoriesResponse(Market$SubCategoriesResponse$Builder builder)
  {
    this.result.hasSubCategoriesResponse = true;
    this.result.subCategoriesResponse_ = builder.build();
    return this;
  }
  
  /**
   * Combines with a present non-default sub-categories response, otherwise stores the argument;
   * the has-flag ends true in both branches.
   */
  public Market$Response$ResponseGroup$Builder mergeSubCategoriesResponse(Market$SubCategoriesResponse response)
  {
    if ((this.result.hasSubCategoriesResponse()) && (this.result.subCategoriesResponse_ != Market$SubCategoriesResponse.getDefaultInstance())) {
      this.result.subCategoriesResponse_ = Market$SubCategoriesResponse.newBuilder(this.result.subCategoriesResponse_).mergeFrom(response).buildPartial();
    } else {
      this.result.subCategoriesResponse_ = response;
    }
    this.result.hasSubCategoriesResponse = true;
    return this;
  }
  
  /**
   * Clearing restores the shared default instance and drops field 13 from writeTo and
   * getSerializedSize.
   */
  public Market$Response$ResponseGroup$Builder clearSubCategoriesResponse()
  {
    this.result.hasSubCategoriesResponse = false;
    this.result.subCategoriesResponse_ = Market$SubCategoriesResponse.getDefaultInstance();
    return this;
  }
}
