/*
 * Stand-in for the Market's servers, for runs and tests on this machine: one HTTP server on the
 * loopback address that is both the sign-in service (POST /login with the form fields email and
 * password: a new token for an account of the accounts file, 403 for any other) and the Market API
 * (POST /api with a Market Request from a token holder: a Market Response, answering AppsRequest
 * queries "pname:<package>" from the packages file). Start it in-process with start(...), or with
 *   java -cp <Market model classes>:protobuf-java-2.3.0.jar:<these classes> market.server.MarketStandIn PORT ACCOUNTS PACKAGES
 * and point MarketSession at it with -Dmarket.url=http://localhost:PORT.
 */
package market.server;

import com.gc.android.market.api.model.Market$App;
import com.gc.android.market.api.model.Market$AppsRequest;
import com.gc.android.market.api.model.Market$AppsResponse;
import com.gc.android.market.api.model.Market$AppsResponse$Builder;
import com.gc.android.market.api.model.Market$Request;
import com.gc.android.market.api.model.Market$Request$RequestGroup;
import com.gc.android.market.api.model.Market$Response;
import com.gc.android.market.api.model.Market$Response$Builder;
import com.gc.android.market.api.model.Market$Response$ResponseGroup;
import com.gc.android.market.api.model.Market$Response$ResponseGroup$Builder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class MarketStandIn {
    /**
     * Serves on the given port (0 picks a free one: see getAddress() of the returned server) until
     * the server is stopped. Both files hold one "key value" pair a line: email and password, or
     * package name and version; blank lines and lines starting with # are skipped.
     */
    public static HttpServer start(int port, Path accounts, Path packages) throws IOException {
        final Map<String, String> passwords = read(accounts);
        final Map<String, String> versions = read(packages);
        final Set<String> tokens = ConcurrentHashMap.newKeySet();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/login", exchange -> {
            Map<String, String> form = new HashMap<String, String>();
            String body = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).readLine();
            for (String pair : body == null ? new String[0] : body.split("&")) {
                String[] keyValue = pair.split("=", 2);
                form.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
            }
            String password = passwords.get(form.get("email"));
            if (password == null || !password.equals(form.get("password"))) {
                send(exchange, 403, new byte[0]);
                return;
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            send(exchange, 200, token.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/api", exchange -> {
            Market$Request request = Market$Request.parseFrom(exchange.getRequestBody());
            if (!tokens.contains(request.getContext().getAuthSubToken())) {
                send(exchange, 403, new byte[0]);
                return;
            }
            Market$Response$Builder response = Market$Response.newBuilder();
            for (Market$Request$RequestGroup group : request.getRequestGroupList()) {
                Market$Response$ResponseGroup$Builder answer = Market$Response$ResponseGroup.newBuilder();
                if (group.hasAppsRequest())
                    answer.setAppsResponse(apps(group.getAppsRequest(), versions));
                response.addResponseGroup(answer.build());
            }
            send(exchange, 200, response.build().toByteArray());
        });
        server.start();
        return server;
    }

    /**
     * entriesCount is the number of apps that match; the apps returned are those from startIndex on,
     * at most as many as the request's entriesCount.
     */
    static Market$AppsResponse apps(Market$AppsRequest request, Map<String, String> versions) {
        List<Market$App> matches = new ArrayList<Market$App>();
        String query = request.getQuery();
        if (query.startsWith("pname:") && versions.containsKey(query.substring(6)))
            matches.add(Market$App.newBuilder().setPackageName(query.substring(6)).setVersion(versions.get(query.substring(6))).build());
        Market$AppsResponse$Builder response = Market$AppsResponse.newBuilder().setEntriesCount(matches.size());
        int from = Math.min(request.getStartIndex(), matches.size());
        for (Market$App app : matches.subList(from, Math.min(from + request.getEntriesCount(), matches.size())))
            response.addApp(app);
        return response.build();
    }

    private static Map<String, String> read(Path file) throws IOException {
        Map<String, String> pairs = new HashMap<String, String>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            String[] keyValue = line.trim().split("\\s+", 2);
            if (keyValue.length == 2 && !keyValue[0].startsWith("#"))
                pairs.put(keyValue[0], keyValue[1]);
        }
        return pairs;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]), Paths.get(args[2]));
    }
}
