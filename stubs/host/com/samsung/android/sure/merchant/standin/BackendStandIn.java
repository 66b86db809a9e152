// Stand-in for the servers the app calls (promoter API, sales-rules API, Customer Hub API), which
// can't be had here. An HTTP server on this machine (okhttp's MockWebServer) answers the endpoints
// that the jobs call, keeps what it is sent and answers from it. Each part adds its endpoints in a
// class of its own with a static register(BackendStandIn) method, listed in PARTS.
package com.samsung.android.sure.merchant.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import unnamed.BuildFlags;

public class BackendStandIn extends Dispatcher {

    /** The parts that answer endpoints; each has a static register(BackendStandIn). */
    private static final List<Consumer<BackendStandIn>> PARTS = new ArrayList<>();

    static {
        // one line a part: PARTS.add(SomePartStandIn::register);
        PARTS.add(PromoterStandIn::register);
        PARTS.add(SalesDeviceStandIn::register);
        PARTS.add(KycStandIn::register);
        PARTS.add(PendingStandIn::register);
        PARTS.add(PurchaseStandIn::register);
        PARTS.add(SalesRulesStandIn::register);
        PARTS.add(OrderStandIn::register);
        PARTS.add(BankStandIn::register);
        PARTS.add(CustomerHubStandIn::register);
    }

    /** Answers one request: the path's groups, the request and its JSON body (or null). */
    public interface Handler {
        MockResponse handle(Matcher path, RecordedRequest request, JsonObject body);
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<Pattern, Handler> routes = new LinkedHashMap<>();
    /** What the app has sent, by kind and id: sessions, purchases, orders, answers... */
    public final Map<String, Map<String, JsonObject>> store = new LinkedHashMap<>();

    /**
     * Starts the stand-in on this machine and points the app's base URLs (the settings in
     * BuildFlags) at it.
     */
    public static BackendStandIn start() throws IOException {
        BackendStandIn backend = new BackendStandIn();
        for (Consumer<BackendStandIn> part : PARTS) {
            part.accept(backend);
        }
        backend.server.setDispatcher(backend);
        backend.server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        String url = backend.server.url("/").toString();
        BuildFlags.MERCHANT_BASE_URL = url.substring(0, url.length() - 1);
        BuildFlags.SALES_RULES_URL = BuildFlags.MERCHANT_BASE_URL;
        return backend;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** Adds an endpoint: method and a path regular expression, e.g. "POST /promoter/v1/sessions". */
    public void on(String method, String pathRegex, Handler handler) {
        routes.put(Pattern.compile(method + " " + pathRegex), handler);
    }

    /** The records of one kind, created on first use. */
    public Map<String, JsonObject> records(String kind) {
        return store.computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    /** The requests received so far, oldest first. */
    public final List<RecordedRequest> received = new ArrayList<>();

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        received.add(request);
        String path = request.getPath() == null ? "" : request.getPath();
        String query = "";
        int q = path.indexOf('?');
        if (q >= 0) {
            query = path.substring(q);
            path = path.substring(0, q);
        }
        for (Map.Entry<Pattern, Handler> route : routes.entrySet()) {
            Matcher m = route.getKey().matcher(request.getMethod() + " " + path);
            if (m.matches()) {
                return route.getValue().handle(m, request, body(request));
            }
        }
        return error(404, 404000, "No such endpoint: " + request.getMethod() + " " + path + query);
    }

    private static JsonObject body(RecordedRequest request) {
        String text = request.getBody().clone().readUtf8();
        if (text.isEmpty()) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A 200 answer with a JSON body. */
    public static MockResponse ok(JsonElement json) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/json")
                .setBody(json.toString());
    }

    /** An error answer in the server's error body form: {"code": ..., "message": ...}. */
    public static MockResponse error(int httpStatus, int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        return new MockResponse().setResponseCode(httpStatus).setHeader("Content-Type", "application/json")
                .setBody(json.toString());
    }
}
