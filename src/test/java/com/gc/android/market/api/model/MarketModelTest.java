/*
 * Checks that the Market protocol buffer messages survive encoding. A request with a context and
 * one apps query is turned into bytes and read back, then written twice in length-prefixed form
 * and read back twice. A response with one app is read from a stream, and its text form is
 * checked.
 */
package com.gc.android.market.api.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import org.junit.Test;

public class MarketModelTest {

    @Test
    public void requestSurvivesEncodeAndDecode() throws Exception {
        Market$Request request = Market$Request.newBuilder()
                .setContext(Market$RequestContext.newBuilder().setAuthSubToken("token").setAndroidId("ff").build())
                .addRequestGroup(Market$Request$RequestGroup.newBuilder().setAppsRequest((Market$AppsRequest) Market.AppsRequest.newBuilder()
                        .setQuery("pname:a.b").setStartIndex(0).setEntriesCount(10).setWithExtendedInfo(false).build()).build())
                .build();

        // Generated message equality compares every field, so one assertEquals covers the whole
        // request, and the field reads after it check single values.
        Market$Request read = Market$Request.parseFrom(request.toByteArray());
        assertEquals(request, read);
        assertEquals("ff", read.getContext().getAndroidId());
        assertEquals(10, read.getRequestGroup(0).getAppsRequest().getEntriesCount());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each writeDelimitedTo puts the message's varint length before it, which lets two
        // messages share one stream and be read back in order.
        request.writeDelimitedTo(out);
        request.writeDelimitedTo(out);
        InputStream in = new ByteArrayInputStream(out.toByteArray());
        assertEquals(request, Market$Request.parseDelimitedFrom(in));
        assertEquals(request, Market$Request.parseDelimitedFrom(in));
        // At the end of the stream parseDelimitedFrom returns null instead of throwing, so a third
        // read shows that exactly two messages were written.
        assertNull(Market$Request.parseDelimitedFrom(in));
    }

    @Test
    public void responseSurvivesEncodeAndDecode() throws Exception {
        Market$Response response = Market$Response.newBuilder().addResponseGroup(Market$Response$ResponseGroup.newBuilder()
                .setContext(Market$ResponseContext.newBuilder().build())
                .setAppsResponse(Market$AppsResponse.newBuilder().setEntriesCount(1)
                        .addApp(Market$App.newBuilder().setPackageName("a.b").setVersion("2.0").build()).build()).build())
                .build();

        // The plain parseFrom on a stream reads until the stream ends, unlike the delimited form
        // used above.
        Market$Response read = Market$Response.parseFrom(new ByteArrayInputStream(response.toByteArray()));
        assertEquals(response, read);
        Market.AppsResponse apps = read.getResponseGroup(0).getAppsResponse();
        assertEquals(1, apps.getEntriesCount());
        assertEquals("2.0", apps.getApp(0).getVersion());
        // the text form, as MarketCallback logs it, is read through the descriptor
        assertTrue(apps.toString(), apps.toString().contains("version: \"2.0\""));
    }
}
