// Stand-in for the app's PHP server and its payment gateways, which can't be had here: a small
// HTTP server on this machine (the JDK's com.sun.net.httpserver) that answers every endpoint of
// NetworkInterface and Cashfree from what a run gives it. Orders stay unpaid until markPaid.
package com.callatra.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Binds the JDK HTTP server to a free loopback port and sends every path to handle, which merges
 * query and form-body parameters, picks a reply by page name, and answers with JSON, or with a
 * small HTML page for any page it does not know. A run fills accounts, config, update status and
 * videos before the app calls, and reads orders and wallet posts back afterwards. Both gateway
 * pages and the payment-session page share newOrder, which refuses any amount that is not a
 * positive integer and numbers orders ORD1, ORD2 and so on. gateway2_status.php then reports
 * PENDING until markPaid sets COMPLETED. Order access is synchronized, while the other lists are
 * copy-on-write.
 */
public class StubServer {

    private final HttpServer server;
    private final List<Map<String, String>> accounts = new CopyOnWriteArrayList<>();
    private final Map<String, Map<String, String>> orders = new HashMap<>();
    private final List<Map<String, String>> wallet = new CopyOnWriteArrayList<>();
    private final List<String> videos = new CopyOnWriteArrayList<>();
    private volatile JsonObject message, news;
    private volatile String update = "0";

    public StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void addAccount(String id, String name, String mobile, String password) {
        accounts.add(Map.of("id", id, "name", name, "mobile", mobile, "password", password));
    }

    /** The first message and news entries of message.php. */
    public void setConfig(JsonObject message, JsonObject news) {
        this.message = message;
        this.news = news;
    }

    public void setUpdate(String status) {
        update = status;
    }

    public void addVideo(String url) {
        videos.add(url);
    }

    public synchronized Map<String, String> order(String orderId) {
        return orders.get(orderId);
    }

    public synchronized void markPaid(String orderId) {
        orders.get(orderId).put("state", "COMPLETED");
    }

    /** What register.php was sent, one map a wallet add. */
    public List<Map<String, String>> wallet() {
        return wallet;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> p = params(exchange);
        String page = exchange.getRequestURI().getPath().substring(1);
        JsonObject out = new JsonObject();
        switch (page) {
            case "login.php":
                out.addProperty("res", "failed");
                out.addProperty("msg", "Wrong mobile or password");
                for (Map<String, String> account : accounts) {
                    if (account.get("mobile").equals(p.get("mobile")) && account.get("password").equals(p.get("password"))) {
                        JsonObject data = new JsonObject();
                        data.addProperty("id", account.get("id"));
                        data.addProperty("name", account.get("name"));
                        data.addProperty("mobile", account.get("mobile"));
                        out.addProperty("res", "success");
                        out.add("data", data);
                    }
                }
                break;
            case "message.php":
                out.addProperty("result", message == null ? "failure" : "success");
                if (message != null) {
                    out.add("message", list(message));
                    out.add("news", list(news));
                }
                break;
            case "apk_file_update.php":
                JsonObject status = new JsonObject();
                status.addProperty("status", update);
                out.addProperty("res", "success");
                out.add("data", list(status));
                break;
            case "video.php":
                out.addProperty("result", videos.isEmpty() ? "failure" : "success");
                JsonArray list = new JsonArray();
                for (String video : videos) {
                    JsonObject v = new JsonObject();
                    v.addProperty("video", video);
                    list.add(v);
                }
                out.add("video", list);
                break;
            case "gateway.php":
            case "gateway2.php":
                String orderId = newOrder(p.get("mobile"), p.get("amount"), page.equals("gateway.php") ? "1" : p.get("type"));
                out.addProperty("status", orderId != null);
                if (orderId == null) {
                    out.addProperty("message", "Invalid amount");
                } else {
                    JsonObject result = new JsonObject();
                    result.addProperty("orderId", orderId);
                    result.addProperty("payment_url", url() + "pay.php?order=" + orderId);
                    out.add("result", result);
                }
                break;
            case "gateway2_status.php":
                Map<String, String> order = order(p.get("orderId"));
                out.addProperty("status", order == null ? "FAILED" : order.get("state"));
                out.addProperty("message", order == null ? "Order not found" : "Payment " + order.get("state").toLowerCase());
                break;
            case "register.php":
                wallet.add(p);
                out.addProperty("result", "success");
                out.addProperty("msg", "Rs " + p.get("amount") + " added to the wallet");
                break;
            case "cashfree_payment.php":
                String session = newOrder(p.get("number"), p.get("amount"), "cashfree");
                out.addProperty("res", session == null ? "failed" : "success");
                if (session == null) {
                    out.addProperty("msg", "Invalid amount");
                } else {
                    out.addProperty("data", "{\"payment_session_id\":\"" + session + "\"}");
                }
                break;
            default:
                // pay.php and cashfree_gateway.php: the page that a Custom Tab shows
                send(exchange, "text/html", "<html><body>Payment " + exchange.getRequestURI().getQuery() + "</body></html>");
                return;
        }
        send(exchange, "application/json", out.toString());
    }

    private synchronized String newOrder(String mobile, String amount, String type) {
        try {
            if (Integer.parseInt(amount) <= 0) return null;
        } catch (NumberFormatException e) {
            return null;
        }
        String orderId = "ORD" + (orders.size() + 1);
        orders.put(orderId, new HashMap<>(Map.of("mobile", String.valueOf(mobile), "amount", amount,
                "type", String.valueOf(type), "state", "PENDING")));
        return orderId;
    }

    private static JsonArray list(JsonObject entry) {
        JsonArray array = new JsonArray();
        array.add(entry);
        return array;
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            String[] kv = pair.split("=", 2);
            if (!kv[0].isEmpty()) {
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
