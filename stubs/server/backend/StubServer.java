package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend, which can't be had here. An HTTPS server on 127.0.0.1:443 that
 * answers every call the app makes, on any of its host names (stubs/hosts points them here), with
 * state kept in memory and seeded from stubs/server/seed.json. Records are maps of strings named
 * like the app's Gson models. The OTP it makes is "sent" by printing it, as an SMS would reach the
 * user; tests read it with {@link #lastOtp}.
 */
public final class StubServer {

    private static final Path DIR = Paths.get(System.getProperty("stub.dir", "stubs/server"));
    private static final int PER_PAGE = 10;
    private static StubServer instance;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, Integer> failures = new HashMap<>();
    private Map<String, List<Map<String, String>>> db;
    private int latestVersion;

    /** Starts the server once for this process and seeds it afresh; later calls only reseed it. */
    public static synchronized StubServer start() throws Exception {
        if (instance == null) {
            instance = new StubServer();
            instance.listen();
        }
        instance.reset();
        return instance;
    }

    public synchronized void reset() throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream(DIR.resolve("seed.json").toFile()), StandardCharsets.UTF_8)) {
            db = new Gson().fromJson(reader, new TypeToken<Map<String, List<Map<String, String>>>>() {}.getType());
        }
        db.put("contacts", new ArrayList<>());
        db.put("feedback", new ArrayList<>());
        int id = 100;
        for (Map<String, String> key : table("keys")) {
            key.put("fldi_id", String.valueOf(id++));
            fillKey(key, byId("skus", "fldi_sku_id", key.get("fldi_sku_id")));
        }
        otps.clear();
        failures.clear();
        latestVersion = Integer.parseInt(System.getProperty("stub.latestVersion", "3"));
    }

    /** The last code sent to this number, as the user would read it from the SMS. */
    public synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    public synchronized void setLatestVersion(int latestVersion) {
        this.latestVersion = latestVersion;
    }

    /**
     * The next call of this route gets this HTTP code and a plain-text body instead of its reply.
     * With 200, the app gets a reply that isn't JSON, so it can't read it.
     */
    public synchronized void failNext(String route, int code) {
        failures.put(route, code);
    }

    /** The records of one table (users, keys, redemptions, contacts, feedback, ...). */
    public synchronized List<Map<String, String>> table(String name) {
        return db.get(name);
    }

    private void listen() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(DIR.resolve("server.p12").toFile())) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.contains("/uploads/")) {
                Path file = DIR.resolve("uploads").resolve(path.substring(path.lastIndexOf('/') + 1));
                boolean found = Files.exists(file);
                send(exchange, found ? 200 : 404, "image/png", found ? Files.readAllBytes(file) : new byte[0]);
            } else if (path.contains("/home/")) {
                send(exchange, 200, "text/html", ("<html><body><h1>" + path.substring(path.lastIndexOf('/') + 1) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.contains("/api/")) {
                Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
                params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                String route = path.substring(path.indexOf("/api/") + 5);
                Integer failure;
                Map<String, Object> reply;
                synchronized (this) {
                    failure = failures.remove(route);
                    reply = failure == null ? answer(route, params) : null;
                }
                if (failure != null) {
                    send(exchange, failure, "text/plain", "Server error".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, "application/json", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> answer(String route, Map<String, String> p) {
        switch (route) {
            case "user/send_otp":
                return sendOtp(p.get("mobile"));
            case "user/verify_otp":
                return verifyOtp(p.get("mobile"), p.get("otp"), p.get("fb_token"));
            case "user/faqs":
                return page(table("faqs"), p);
            case "user/check_version":
                return reply("success", "Latest version", String.valueOf(latestVersion));
            case "license/all_skus":
                return reply("success", "SKUs", table("skus"));
            case "offer/all_rewards":
                return page(table("rewards"), p);
            default:
                break;
        }
        Map<String, String> user = byId("users", "fldi_store_id", p.get("user_id"));
        if (user == null) {
            return reply("expired", "Session expired", null);
        }
        switch (route) {
            case "user/user_info":
                return reply("success", "User info", userRecord(user));
            case "user/contact_us":
                return store("contacts", p, "Thank you, we will get back to you soon");
            case "user/feedback":
                return store("feedback", p, "Thank you for your feedback");
            case "user/participant_performance":
                return reply("success", "Participants", table("users").stream()
                        .filter(u -> user.get("fldi_store_id").equals(u.get("fldi_owner_id")))
                        .map(this::userRecord).collect(Collectors.toList()));
            case "offer/leaderboard":
                return leaderboard();
            case "offer/redeem_reward":
                return redeem(user, p.get("offer_id"));
            case "offer/my_redeemption":
                return page(filter(table("redemptions"), r -> r.get("fldi_parti_id").equals(user.get("fldi_store_id"))), p);
            case "license/add_license_key":
                return addKey(user, p.get("sku_id"), p.get("key"));
            case "license/all_keys":
                return allKeys(user, p);
            default:
                return reply("false", "Unknown request " + route, null);
        }
    }

    private Map<String, Object> sendOtp(String mobile) {
        if (byId("users", "fldv_mobile", mobile) == null) {
            return reply("false", "This mobile number is not registered", null);
        }
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(mobile, otp);
        System.out.println("SMS to " + mobile + ": your verification code is " + otp);
        Map<String, String> data = new HashMap<>();
        data.put("mobile", mobile);
        return reply("success", "OTP sent to " + mobile, data);
    }

    private Map<String, Object> verifyOtp(String mobile, String otp, String fbToken) {
        Map<String, String> user = byId("users", "fldv_mobile", mobile);
        if (user == null || otp == null || !otp.equals(otps.get(mobile))) {
            return reply("false", "Invalid OTP", null);
        }
        otps.remove(mobile);
        user.put("fldv_token", fbToken);
        return reply("success", "Login successful", userRecord(user));
    }

    /** The user with points and key counts worked out from the keys and redemptions. */
    private Map<String, String> userRecord(Map<String, String> user) {
        String id = user.get("fldi_store_id");
        List<Map<String, String>> keys = filter(table("keys"), k -> id.equals(k.get("fldi_parti_id")));
        List<Map<String, String>> approved = filter(keys, k -> "1".equals(k.get("flg_status")));
        Map<String, String> record = new LinkedHashMap<>(user);
        record.put("fldv_total_points", String.valueOf(sum(approved, "fldv_points")));
        record.put("fldv_redeemed_points", String.valueOf(sum(filter(table("redemptions"), r -> id.equals(r.get("fldi_parti_id"))), "fldn_points")));
        record.put("fldv_total_keys", String.valueOf(keys.size()));
        record.put("fldv_validated_keys", String.valueOf(approved.size()));
        record.put("fldv_rejected_keys", String.valueOf(filter(keys, k -> "2".equals(k.get("flg_status"))).size()));
        record.put("flg_status", "1");
        return record;
    }

    private Map<String, Object> leaderboard() {
        List<Map<String, String>> ranked = table("users").stream().map(this::userRecord)
                .sorted(Comparator.comparingInt((Map<String, String> u) -> Integer.parseInt(u.get("fldv_total_points"))).reversed())
                .collect(Collectors.toList());
        for (int i = 0; i < ranked.size(); i++) {
            ranked.get(i).put("rank", String.valueOf(i + 1));
        }
        return reply("success", "Leaderboard", ranked);
    }

    private Map<String, Object> redeem(Map<String, String> user, String offerId) {
        Map<String, String> offer = byId("rewards", "fldi_off_id", offerId);
        if (offer == null) {
            return reply("false", "This reward is not available", null);
        }
        Map<String, String> record = userRecord(user);
        int balance = Integer.parseInt(record.get("fldv_total_points")) - Integer.parseInt(record.get("fldv_redeemed_points"));
        if (balance < Integer.parseInt(offer.get("fldv_points"))) {
            return reply("false", "You do not have enough points for this reward", null);
        }
        Map<String, String> redemption = new LinkedHashMap<>();
        redemption.put("fldi_redeem_id", String.valueOf(table("redemptions").size() + 1));
        redemption.put("fldi_parti_id", user.get("fldi_store_id"));
        redemption.put("fldi_offer_id", offerId);
        redemption.put("fldn_points", offer.get("fldv_points"));
        redemption.put("fldv_off_name", offer.get("fldv_off_name"));
        redemption.put("fldv_off_image", offer.get("fldv_off_image"));
        redemption.put("fldv_name", user.get("fldv_name"));
        redemption.put("fldv_mobile", user.get("fldv_mobile"));
        redemption.put("fldd_date", LocalDate.now().toString());
        redemption.put("flg_status", "1");
        table("redemptions").add(0, redemption);
        return reply("success", "Reward redeemed successfully", redemption);
    }

    private Map<String, Object> addKey(Map<String, String> user, String skuId, String key) {
        Map<String, String> sku = byId("skus", "fldi_sku_id", skuId);
        if (sku == null) {
            return reply("false", "Please select a valid SKU", null);
        }
        if (key == null || !key.matches("[A-Za-z0-9]{5}(-[A-Za-z0-9]{5}){4}")) {
            return reply("false", "Please enter a valid licence key", null);
        }
        if (byId("keys", "fldv_key", key) != null) {
            return reply("false", "This licence key is already registered", null);
        }
        Map<String, String> stored = new LinkedHashMap<>();
        stored.put("fldi_id", String.valueOf(100 + table("keys").size()));
        stored.put("fldi_parti_id", user.get("fldi_store_id"));
        stored.put("fldi_sku_id", skuId);
        stored.put("fldv_key", key);
        stored.put("flg_status", "0");
        stored.put("flddt_date_added", LocalDate.now().toString());
        fillKey(stored, sku);
        table("keys").add(0, stored);
        return reply("success", "Licence key added successfully", stored);
    }

    private Map<String, Object> allKeys(Map<String, String> user, Map<String, String> p) {
        String status = p.getOrDefault("status", ""), from = p.getOrDefault("from_date", "");
        String to = p.getOrDefault("to_date", ""), key = p.getOrDefault("license_key", "").toUpperCase();
        return page(filter(table("keys"), k -> k.get("fldi_parti_id").equals(user.get("fldi_store_id"))
                && (status.isEmpty() || status.equals(k.get("flg_status")))
                && (from.isEmpty() || k.get("flddt_date_added").compareTo(from) >= 0)
                && (to.isEmpty() || k.get("flddt_date_added").compareTo(to) <= 0)
                && k.get("fldv_key").toUpperCase().contains(key)), p);
    }

    private void fillKey(Map<String, String> key, Map<String, String> sku) {
        key.put("fldv_sku_number", sku.get("fldv_sku_number"));
        key.put("fldv_points", sku.get("fldv_sku_points"));
        key.put("parti_name", byId("users", "fldi_store_id", key.get("fldi_parti_id")).get("fldv_name"));
    }

    private Map<String, Object> store(String tableName, Map<String, String> record, String message) {
        table(tableName).add(new LinkedHashMap<>(record));
        return reply("success", message, null);
    }

    private Map<String, Object> page(List<Map<String, String>> rows, Map<String, String> p) {
        int perPage = Integer.parseInt(p.getOrDefault("per_page", String.valueOf(PER_PAGE)));
        int pageNum = Math.max(1, Integer.parseInt(p.getOrDefault("page_num", "1")));
        int pages = Math.max(1, (rows.size() + perPage - 1) / perPage);
        Map<String, String> pagination = new LinkedHashMap<>();
        pagination.put("total_rows", String.valueOf(rows.size()));
        pagination.put("total_pages", String.valueOf(pages));
        pagination.put("current_page", String.valueOf(pageNum));
        pagination.put("per_page", String.valueOf(perPage));
        Map<String, Object> reply = reply("success", "Found " + rows.size(),
                rows.subList(Math.min(rows.size(), (pageNum - 1) * perPage), Math.min(rows.size(), pageNum * perPage)));
        reply.put("pagination", pagination);
        return reply;
    }

    private Map<String, String> byId(String tableName, String field, String value) {
        return table(tableName).stream().filter(r -> value != null && value.equals(r.get(field))).findFirst().orElse(null);
    }

    private static List<Map<String, String>> filter(List<Map<String, String>> rows, Predicate<Map<String, String>> test) {
        return rows.stream().filter(test).collect(Collectors.toList());
    }

    private static int sum(List<Map<String, String>> rows, String field) {
        return rows.stream().mapToInt(r -> Integer.parseInt(r.get(field))).sum();
    }

    private static Map<String, Object> reply(String status, String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("message", message);
        reply.put("data", data);
        return reply;
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            Function<String, String> decode = s -> URLDecoder.decode(s, StandardCharsets.UTF_8);
            params.put(decode.apply(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode.apply(pair.substring(eq + 1)));
        }
        return params;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
