/*
 * Builds the runtime schema for the Market messages once, when the class is first initialized, and
 * keeps it in static fields. The static block assembles a FileDescriptorProto with small helpers,
 * validates it into a FileDescriptor, then looks up each message descriptor by name and pairs it
 * with its message and builder classes in a FieldAccessorTable. Message classes reach this through
 * their own static blocks, which call getDescriptor and internalForceInit, so the tables exist
 * before internalGetFieldAccessorTable returns one. These static fields are assigned in that block
 * and nowhere else in this class.
 */
package com.gc.android.market.api.model;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumDescriptorProto;
import com.google.protobuf.DescriptorProtos.EnumValueDescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;

import static com.google.protobuf.DescriptorProtos.FieldDescriptorProto.Type.*;

/**
 * Outer class of the Market messages: the file descriptor of market.proto, built here in code, and
 * each message's descriptor and field accessor table. The messages themselves are the top-level
 * Market$X classes. Callers that write Market.AppsRequest, Market.AppsResponse or
 * Market.ResponseContext reach the interfaces that Market inherits from MarketTypes, which those
 * classes implement.
 */
public final class Market implements MarketTypes
{
    /**
     * Holds only static state, so no instances are made.
     */
    private Market()
    {
    }

    /**
     * Each pair holds a message's descriptor and its reflection accessor table; all are null until
     * the static block below runs, and message classes read them through
     * internalGetFieldAccessorTable.
     */
    static Descriptors.Descriptor internal_static_App_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_App_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_App_ExtendedInfo_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_App_ExtendedInfo_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_AppsRequest_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_AppsRequest_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_AppsResponse_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_AppsResponse_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_Category_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_Category_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_CategoriesResponse_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_CategoriesResponse_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_Comment_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_Comment_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_CommentsRequest_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_CommentsRequest_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_CommentsResponse_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_CommentsResponse_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_GetImageResponse_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_GetImageResponse_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_Request_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_Request_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_Request_RequestGroup_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_Request_RequestGroup_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_RequestContext_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_RequestContext_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_Response_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_Response_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_Response_ResponseGroup_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_Response_ResponseGroup_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_ResponseContext_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_ResponseContext_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_SubCategoriesRequest_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_SubCategoriesRequest_fieldAccessorTable;
    static Descriptors.Descriptor internal_static_SubCategoriesResponse_descriptor;
    static GeneratedMessage.FieldAccessorTable internal_static_SubCategoriesResponse_fieldAccessorTable;

    /**
     * The validated file holding every message type; it is still null while the static block is
     * running.
     */
    private static Descriptors.FileDescriptor descriptor;

    /**
     * Message classes call this from their static blocks; that call is what starts Market's own
     * initialization if it has not run yet.
     */
    public static Descriptors.FileDescriptor getDescriptor()
    {
        return descriptor;
    }

    /**
     * Field numbers and types follow the parse and write code of the Market$X classes; groups are
     * the fields that those classes read and write with the group wire format.
     */
    static
    {
        // No package is set, so full type names start at the root, as in ".App" or
        // ".Response.ResponseGroup"; nested types are added with addNestedType on their parent,
        // which gives them the parent prefix. Fields are optional unless wrapped in repeated.
        // Numbers may skip, as App goes from 8 to 12 and 22, but each must be unique within its
        // message. The AppType enum declares NONE as number 0, the value clearAppType falls back
        // to.
        FileDescriptorProto file = FileDescriptorProto.newBuilder()
            .setName("market.proto")
            .addEnumType(EnumDescriptorProto.newBuilder().setName("AppType")
                .addValue(EnumValueDescriptorProto.newBuilder().setName("NONE").setNumber(0)))
            .addMessageType(message("App",
                field("id", 1, TYPE_STRING), field("title", 2, TYPE_STRING),
                field("appType", 3, TYPE_ENUM, ".AppType"), field("creator", 4, TYPE_STRING),
                field("version", 5, TYPE_STRING), field("price", 6, TYPE_STRING),
                field("rating", 7, TYPE_STRING), field("ratingsCount", 8, TYPE_INT32),
                field("extendedInfo", 12, TYPE_GROUP, ".App.ExtendedInfo"),
                field("creatorId", 22, TYPE_STRING), field("packageName", 24, TYPE_STRING),
                field("versionCode", 25, TYPE_INT32), field("priceCurrency", 32, TYPE_STRING),
                field("priceMicros", 33, TYPE_INT32))
                .addNestedType(message("ExtendedInfo",
                    field("description", 13, TYPE_STRING), field("downloads_count", 14, TYPE_INT32),
                    repeated(field("permission_id", 15, TYPE_STRING)), field("install_size", 16, TYPE_INT32),
                    field("package_name", 17, TYPE_STRING), field("category", 18, TYPE_STRING),
                    field("contact_email", 20, TYPE_STRING), field("downloads_count_text", 23, TYPE_STRING),
                    field("contact_phone", 26, TYPE_STRING), field("contact_website", 27, TYPE_STRING),
                    field("screenshots_count", 30, TYPE_INT32), field("promo_text", 31, TYPE_STRING),
                    field("recent_changes", 38, TYPE_STRING), field("promotional_video", 43, TYPE_STRING))))
            .addMessageType(message("AppsRequest",
                field("query", 1, TYPE_STRING), field("startIndex", 2, TYPE_INT32),
                field("entriesCount", 3, TYPE_INT32), field("withExtendedInfo", 4, TYPE_BOOL)))
            .addMessageType(message("AppsResponse",
                repeated(field("app", 1, TYPE_MESSAGE, ".App")), field("entriesCount", 2, TYPE_INT32)))
            .addMessageType(message("Category",
                field("appType", 2, TYPE_INT32), field("categoryId", 3, TYPE_STRING),
                field("title", 4, TYPE_STRING), field("subtitle", 5, TYPE_STRING),
                repeated(field("subCategories", 8, TYPE_MESSAGE, ".Category"))))
            .addMessageType(message("CategoriesResponse"))
            .addMessageType(message("Comment",
                field("text", 1, TYPE_STRING), field("rating", 2, TYPE_INT32),
                field("authorName", 3, TYPE_STRING), field("creationTime", 4, TYPE_UINT64),
                field("authorId", 5, TYPE_STRING)))
            .addMessageType(message("CommentsRequest",
                field("appId", 1, TYPE_STRING), field("startIndex", 2, TYPE_INT32),
                field("entriesCount", 3, TYPE_INT32)))
            .addMessageType(message("CommentsResponse"))
            .addMessageType(message("GetImageResponse"))
            .addMessageType(message("Request",
                field("context", 1, TYPE_MESSAGE, ".RequestContext"),
                repeated(field("requestGroup", 2, TYPE_GROUP, ".Request.RequestGroup")))
                .addNestedType(message("RequestGroup",
                    field("appsRequest", 4, TYPE_MESSAGE, ".AppsRequest"))))
            .addMessageType(message("RequestContext",
                field("authSubToken", 1, TYPE_STRING), field("unknown1", 2, TYPE_INT32),
                field("version", 3, TYPE_INT32), field("androidId", 4, TYPE_STRING),
                field("deviceAndSdkVersion", 5, TYPE_STRING), field("userLanguage", 6, TYPE_STRING),
                field("userCountry", 7, TYPE_STRING), field("operatorAlpha", 8, TYPE_STRING),
                field("simOperatorAlpha", 9, TYPE_STRING), field("operatorNumeric", 10, TYPE_STRING),
                field("simOperatorNumeric", 11, TYPE_STRING)))
            .addMessageType(message("Response",
                repeated(field("responseGroup", 1, TYPE_GROUP, ".Response.ResponseGroup")))
                .addNestedType(message("ResponseGroup",
                    field("context", 2, TYPE_MESSAGE, ".ResponseContext"),
                    field("appsResponse", 3, TYPE_MESSAGE, ".AppsResponse"),
                    field("commentsResponse", 4, TYPE_MESSAGE, ".CommentsResponse"),
                    field("imageResponse", 10, TYPE_MESSAGE, ".GetImageResponse"),
                    field("subCategoriesResponse", 13, TYPE_MESSAGE, ".SubCategoriesResponse"),
                    field("categoriesResponse", 20, TYPE_MESSAGE, ".CategoriesResponse"))))
            .addMessageType(message("ResponseContext"))
            .addMessageType(message("SubCategoriesRequest",
                field("appType", 1, TYPE_ENUM, ".AppType")))
            .addMessageType(message("SubCategoriesResponse",
                repeated(field("category", 1, TYPE_MESSAGE, ".Category")),
                field("subCategoryDisplay", 2, TYPE_STRING), field("subCategoryId", 3, TYPE_INT32)))
            .build();
        try
        {
            // buildFrom checks names, numbers and type references; with no dependency files
            // passed, every typeName must resolve inside this file.
            descriptor = Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0]);
        }
        catch (Descriptors.DescriptorValidationException e)
        {
            // A validation failure is rethrown unchecked, so Market's static initialization aborts
            // with an ExceptionInInitializerError and later uses of Market fail.
            throw new RuntimeException(e);
        }
        // Lookups go by the exact names given above; a name that does not match returns null, and
        // table would then fail on it.
        internal_static_App_descriptor = descriptor.findMessageTypeByName("App");
        // The accessor table ties the descriptor to the message and builder classes so reflective
        // calls such as getField and setField find the matching methods.
        internal_static_App_fieldAccessorTable = table(internal_static_App_descriptor, Market$App.class, Market$App$Builder.class);
        // Nested types are looked up on their parent descriptor, since the file lists only
        // top-level messages.
        internal_static_App_ExtendedInfo_descriptor = internal_static_App_descriptor.findNestedTypeByName("ExtendedInfo");
        internal_static_App_ExtendedInfo_fieldAccessorTable = table(internal_static_App_ExtendedInfo_descriptor, Market$App$ExtendedInfo.class, Market$App$ExtendedInfo$Builder.class);
        internal_static_AppsRequest_descriptor = descriptor.findMessageTypeByName("AppsRequest");
        internal_static_AppsRequest_fieldAccessorTable = table(internal_static_AppsRequest_descriptor, Market$AppsRequest.class, Market$AppsRequest$Builder.class);
        internal_static_AppsResponse_descriptor = descriptor.findMessageTypeByName("AppsResponse");
        internal_static_AppsResponse_fieldAccessorTable = table(internal_static_AppsResponse_descriptor, Market$AppsResponse.class, Market$AppsResponse$Builder.class);
        internal_static_Category_descriptor = descriptor.findMessageTypeByName("Category");
        internal_static_Category_fieldAccessorTable = table(internal_static_Category_descriptor, Market$Category.class, Market$Category$Builder.class);
        internal_static_CategoriesResponse_descriptor = descriptor.findMessageTypeByName("CategoriesResponse");
        internal_static_CategoriesResponse_fieldAccessorTable = table(internal_static_CategoriesResponse_descriptor, Market$CategoriesResponse.class, Market$CategoriesResponse$Builder.class);
        internal_static_Comment_descriptor = descriptor.findMessageTypeByName("Comment");
        internal_static_Comment_fieldAccessorTable = table(internal_static_Comment_descriptor, Market$Comment.class, Market$Comment$Builder.class);
        internal_static_CommentsRequest_descriptor = descriptor.findMessageTypeByName("CommentsRequest");
        internal_static_CommentsRequest_fieldAccessorTable = table(internal_static_CommentsRequest_descriptor, Market$CommentsRequest.class, Market$CommentsRequest$Builder.class);
        internal_static_CommentsResponse_descriptor = descriptor.findMessageTypeByName("CommentsResponse");
        internal_static_CommentsResponse_fieldAccessorTable = table(internal_static_CommentsResponse_descriptor, Market$CommentsResponse.class, Market$CommentsResponse$Builder.class);
        internal_static_GetImageResponse_descriptor = descriptor.findMessageTypeByName("GetImageResponse");
        internal_static_GetImageResponse_fieldAccessorTable = table(internal_static_GetImageResponse_descriptor, Market$GetImageResponse.class, Market$GetImageResponse$Builder.class);
        internal_static_Request_descriptor = descriptor.findMessageTypeByName("Request");
        internal_static_Request_fieldAccessorTable = table(internal_static_Request_descriptor, Market$Request.class, Market$Request$Builder.class);
        internal_static_Request_RequestGroup_descriptor = internal_static_Request_descriptor.findNestedTypeByName("RequestGroup");
        // RequestGroup's table is built on the nested descriptor, so it covers the group's own
        // fields, not the outer repeated list.
        internal_static_Request_RequestGroup_fieldAccessorTable = table(internal_static_Request_RequestGroup_descriptor, Market$Request$RequestGroup.class, Market$Request$RequestGroup$Builder.class);
        internal_static_RequestContext_descriptor = descriptor.findMessageTypeByName("RequestContext");
        internal_static_RequestContext_fieldAccessorTable = table(internal_static_RequestContext_descriptor, Market$RequestContext.class, Market$RequestContext$Builder.class);
        internal_static_Response_descriptor = descriptor.findMessageTypeByName("Response");
        // Market$Response returns this table; its one repeated group field gives the accessor name
        // ResponseGroup.
        internal_static_Response_fieldAccessorTable = table(internal_static_Response_descriptor, Market$Response.class, Market$Response$Builder.class);
        internal_static_Response_ResponseGroup_descriptor = internal_static_Response_descriptor.findNestedTypeByName("ResponseGroup");
        internal_static_Response_ResponseGroup_fieldAccessorTable = table(internal_static_Response_ResponseGroup_descriptor, Market$Response$ResponseGroup.class, Market$Response$ResponseGroup$Builder.class);
        internal_static_ResponseContext_descriptor = descriptor.findMessageTypeByName("ResponseContext");
        // ResponseContext has no fields, so its name array is empty and the table only ties the
        // descriptor to the two classes.
        internal_static_ResponseContext_fieldAccessorTable = table(internal_static_ResponseContext_descriptor, Market$ResponseContext.class, Market$ResponseContext$Builder.class);
        internal_static_SubCategoriesRequest_descriptor = descriptor.findMessageTypeByName("SubCategoriesRequest");
        // The one enum field yields the name AppType, matching hasAppType, getAppType and
        // setAppType on the builder.
        internal_static_SubCategoriesRequest_fieldAccessorTable = table(internal_static_SubCategoriesRequest_descriptor, Market$SubCategoriesRequest.class, Market$SubCategoriesRequest$Builder.class);
        internal_static_SubCategoriesResponse_descriptor = descriptor.findMessageTypeByName("SubCategoriesResponse");
        internal_static_SubCategoriesResponse_fieldAccessorTable = table(internal_static_SubCategoriesResponse_descriptor, Market$SubCategoriesResponse.class, Market$SubCategoriesResponse$Builder.class);
    }

    private static DescriptorProto.Builder message(String name, FieldDescriptorProto.Builder... fields)
    {
        // Only the simple name is set here; the full name comes from where the message is nested
        // in the file.
        DescriptorProto.Builder message = DescriptorProto.newBuilder().setName(name);
        // Fields are added in argument order, which becomes their index in the descriptor and so
        // the order that table uses when naming accessors.
        for (FieldDescriptorProto.Builder field : fields)
            message.addField(field);
        return message;
    }

    private static FieldDescriptorProto.Builder field(String name, int number, FieldDescriptorProto.Type type)
    {
        // Every field starts optional; repeated relabels the same builder afterwards.
        return FieldDescriptorProto.newBuilder().setName(name).setNumber(number).setType(type)
            .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL);
    }

    /**
     * typeName is the full name of the message, group or enum type, e.g. ".App.ExtendedInfo".
     */
    private static FieldDescriptorProto.Builder field(String name, int number, FieldDescriptorProto.Type type, String typeName)
    {
        // Message, group and enum fields need this form; the scalar form leaves typeName unset.
        return field(name, number, type).setTypeName(typeName);
    }

    private static FieldDescriptorProto.Builder repeated(FieldDescriptorProto.Builder field)
    {
        // Changes the builder passed in and returns it, so it can wrap a field(...) call inline.
        return field.setLabel(FieldDescriptorProto.Label.LABEL_REPEATED);
    }

    /**
     * The accessor names are the field names in camel case with a capital first letter, e.g.
     * downloads_count gives getDownloadsCount and setDownloadsCount.
     */
    private static GeneratedMessage.FieldAccessorTable table(Descriptors.Descriptor type,
            Class<? extends GeneratedMessage> messageClass, Class<? extends GeneratedMessage.Builder> builderClass)
    {
        // One name per field, indexed like type.getFields(); the FieldAccessorTable matches names
        // to fields by position.
        String[] names = new String[type.getFields().size()];
        for (int i = 0; i < names.length; i++)
        {
            StringBuilder name = new StringBuilder();
            // Each underscore-separated part gets a capital first letter: downloads_count_text
            // gives DownloadsCountText, and responseGroup, with no underscore, gives
            // ResponseGroup. Names must not start with or double an underscore, since an empty
            // part would make charAt(0) throw.
            for (String part : type.getFields().get(i).getName().split("_"))
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            names[i] = name.toString();
        }
        // The table finds accessors by adding prefixes to these names, e.g. getResponseGroupList
        // and getResponseGroupCount on Market$Response for the repeated field, so a name with no
        // matching method makes the lookup fail.
        return new GeneratedMessage.FieldAccessorTable(type, names, messageClass, builderClass);
    }

    /**
     * Called from the static blocks of the message classes so that the descriptors above exist
     * before any of them is used.
     */
    public static void internalForceInit()
    {
    }
}
