/*
 * Stand-in for the Market API client library's MarketSession (the library can't be had), with only
 * the members the app calls. It signs in at the sign-in stand-in and sends its requests as one
 * Market Request over HTTP to the Market stand-in (stubs/market/server). Both live at the address
 * in the system property market.url, e.g. -Dmarket.url=http://localhost:8642.
 */
package com.gc.android.market.api;

import com.gc.android.market.api.model.Market;
import com.gc.android.market.api.model.Market$AppsRequest;
import com.gc.android.market.api.model.Market$Request;
import com.gc.android.market.api.model.Market$Request$Builder;
import com.gc.android.market.api.model.Market$Request$RequestGroup;
import com.gc.android.market.api.model.Market$RequestContext;
import com.gc.android.market.api.model.Market$RequestContext$Builder;
import com.gc.android.market.api.model.Market$Response;
import com.gc.android.market.api.model.Market$Response$ResponseGroup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class MarketSession {
    public interface Callback {
        void onResult(Market.ResponseContext context, Object response);
    }

    private final Market$RequestContext$Builder context = Market$RequestContext.newBuilder();
    private final List<Market$Request$RequestGroup> requestGroups = new ArrayList<Market$Request$RequestGroup>();
    private final List<Callback> callbacks = new ArrayList<Callback>();

    /**
     * Asks the sign-in service for a token and puts it in the request context.
     */
    public void login(String email, String password) throws LoginException {
        try {
            String form = "email=" + URLEncoder.encode(email, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8");
            HttpURLConnection connection = post("/login", "application/x-www-form-urlencoded", form.getBytes("UTF-8"));
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new LoginException("login refused for " + email);
            context.setAuthSubToken(new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8")).readLine());
        } catch (IOException e) {
            throw new LoginException(e);
        }
    }

    public Market$RequestContext$Builder getContext() {
        return context;
    }

    public void append(Market.AppsRequest request, Callback callback) {
        requestGroups.add(Market$Request$RequestGroup.newBuilder().setAppsRequest((Market$AppsRequest) request).build());
        callbacks.add(callback);
    }

    /**
     * Sends the appended requests as one Request and hands each callback the context and the
     * answer of its response group.
     */
    public void flush() {
        Market$Request$Builder request = Market$Request.newBuilder().setContext(context.clone().build());
        for (Market$Request$RequestGroup group : requestGroups)
            request.addRequestGroup(group);
        try {
            HttpURLConnection connection = post("/api", "application/x-protobuf", request.build().toByteArray());
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new IOException("Market answered " + connection.getResponseCode());
            Market$Response response = Market$Response.parseFrom(connection.getInputStream());
            for (int i = 0; i < callbacks.size(); i++) {
                Market$Response$ResponseGroup group = response.getResponseGroup(i);
                callbacks.get(i).onResult(group.getContext(), group.getAppsResponse());
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            requestGroups.clear();
            callbacks.clear();
        }
    }

    private static HttpURLConnection post(String path, String contentType, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("market.url") + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", contentType);
        OutputStream out = connection.getOutputStream();
        out.write(body);
        out.close();
        return connection;
    }
}
