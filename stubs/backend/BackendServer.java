/*
 * Stands for the shop's backend server, which can't be had here: a small in-memory stand-in on
 * the JDK's HttpServer that answers the app's v1 (Api, GiftCertificateApi) and v2 (ApiV2) calls
 * and the referral URLs (assign, QR picture) on one port of localhost, with the JSON the app's
 * DTOs read. Its data lives in State. Login codes are printed to the log and readable through
 * lastCode().
 */
package backend;

import com.google.gson.*;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

import static backend.State.BASE;
import static backend.State.err;
import static backend.State.obj;
import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {

    /** The app's default key and the MD5 of its login secret; either is accepted, ignoring case. */
    private static final String DEFAULT_KEY = "YOUR_API_KEY", LOGIN_KEY = "e8654da7b87277744a356907e07d5e4b";
    /** The MD5 keys of the old login and register screens, accepted the same way. */
    private static final Set<String> OLD_KEYS = Set.of("6ec6afb99096dc5dc17d1d6989ed8065", "dd4711bbffd6fc68ac657fb80e96d852");
    private static final Set<String> V2 = Set.of("cards", "orders", "actions", "referrer");
    /** The refusal of a list call from someone not signed in. */
    private static final JsonObject DENIED = obj("result", false, "error", "auth_error", "res", new JsonArray());
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    /** The picture served for every image URL: one plain light grey pixel. */
    private static final byte[] PLACEHOLDER = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4cekOAATcAncvoGGLAAAAAElFTkSuQmCC");
    private static final ThreadFactory DAEMON = r -> {
        Thread t = new Thread(r, "backend");
        t.setDaemon(true);
        return t;
    };

    /** The in-memory data. Requests lock on it, as do its public methods that tests call. */
    public final State state = new State();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, DAEMON);
    private final ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor(DAEMON);

    /** One request: path segments, query values (empty ones left out), bare flags and body. */
    private record Req(String method, String[] path, Map<String, String> q, Set<String> flags, byte[] body,
                       String type) {
    }

    /** An answer: JSON, or bytes of the given content type. */
    private record Reply(int status, JsonElement json, byte[] bytes, String type) {
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on localhost; port 0 takes any free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://localhost:" + port();
    }

    public void stop() {
        http.stop(0);
        later.shutdownNow();
        pool.shutdownNow();
    }

    /** The last login code sent to a phone, given as the app sends it or normalised; null if none. */
    public String lastCode(String phone) {
        synchronized (state) {
            return state.lastCodes.get(State.norm(phone));
        }
    }

    /** Starts on the port of system property backend.port (default 8080) and prints where it listens. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(Integer.getInteger("backend.port", 8080));
        System.out.println("Backend stand-in listening on " + server.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = parse(ex);
            synchronized (state) {
                reply = route(r);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, err("server_error"), null, null);
        }
        byte[] body = reply.bytes;
        String type = reply.type;
        if (reply.json != null) {
            String host = ex.getRequestHeaders().getFirst("Host");
            body = GSON.toJson(reply.json).replace(BASE, "http://" + (host != null ? host : "localhost:" + port())).getBytes(UTF_8);
            type = "application/json; charset=utf-8";
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        // No keep-alive: in one full test run two calls, each following another on the same thread (so most likely
        // on a reused connection), never reached a handler and waited out the app's timeout.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        Set<String> flags = new HashSet<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String t : raw == null ? new String[0] : raw.split("&")) {
            int i = t.indexOf('=');
            if (i < 0 && !t.isEmpty()) flags.add(dec(t));
            else if (i >= 0 && i < t.length() - 1) q.put(dec(t.substring(0, i)), dec(t.substring(i + 1)));
        }
        String[] path = Arrays.stream(ex.getRequestURI().getRawPath().replaceFirst("^/+", "").split("/"))
                .map(BackendServer::dec).toArray(String[]::new);
        return new Req(ex.getRequestMethod(), path, q, flags, ex.getRequestBody().readAllBytes(),
                ex.getRequestHeaders().getFirst("Content-Type"));
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, UTF_8);
    }

    /** Splits a multipart/form-data body into its parts' contents, keyed by part name. */
    private static Map<String, byte[]> multipart(Req r) {
        Map<String, byte[]> parts = new HashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.type == null ? "" : r.type);
        if (!b.find()) return parts;
        String body = new String(r.body, ISO_8859_1), delim = "--" + b.group(1);
        for (String part : body.split(Pattern.quote(delim))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) continue;
            String data = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            parts.put(name.group(1), data.getBytes(ISO_8859_1));
        }
        return parts;
    }

    private Reply route(Req r) {
        String[] s = r.path;
        if (s[0].equals("img")) return new Reply(200, null, PLACEHOLDER, "image/png");
        if (s[0].equals("qr") && s.length == 2 && state.users.containsKey(s[1])) {
            return new Reply(200, null, qr(referralLink(s[1])), "image/png");
        }
        if (s[0].equals("files") && s.length == 2 && state.files.containsKey(s[1])) {
            return new Reply(200, null, state.files.get(s[1]), "image/jpeg");
        }
        JsonObject answer;
        if (s[0].equals("assign") && s.length == 3) {
            answer = state.assignCorp(s[1], s[2]);
        } else {
            String key = r.q.get("key");
            boolean keyOk = key != null && (key.equalsIgnoreCase(DEFAULT_KEY) || key.equalsIgnoreCase(LOGIN_KEY)
                    || OLD_KEYS.contains(key.toLowerCase()));
            if (V2.contains(s[0])) {
                if (!keyOk) return new Reply(403, err("key_not_valid"), null, null);
                answer = v2(r, s);
            } else {
                String op = r.method + " " + s[0] + r.flags.stream().findFirst().map(f -> "?" + f).orElse("");
                answer = keyOk ? v1(op, r) : err("key_not_valid");
            }
        }
        // A null answer is a refusal the app ignores only as HTTP 400.
        return new Reply(answer == null ? 400 : 200, answer == null ? err("bad_request") : answer, null, null);
    }

    private JsonObject v1(String op, Req r) {
        Map<String, String> q = r.q;
        State.User u = state.auth(q);
        return switch (op) {
            case "POST enterUser" -> q.containsKey("code") ? sendCode(q) : sendPhone(q);
            case "GET enterUser" -> {
                // The old screens' updateMyData (no os) names the user by phone and wants res.user.
                if (!q.containsKey("os")) {
                    yield u == null ? err("auth_error") : obj("result", true, "res", obj("user", State.enterUser(u)));
                }
                State.User e = state.users.get(q.get("userId"));
                yield e != null && !e.banned && e.enterHash.equals(q.get("enterHash"))
                        ? obj("result", true, "res", State.enterUser(e)) : err("auth_error");
            }
            case "GET deleteUser" -> {
                if (u == null) yield err("auth_error");
                state.users.remove(u.id);
                yield obj("result", true);
            }
            case "GET registerDevice", "POST registerDevice" -> {
                State.User d = op.startsWith("GET") ? state.users.get(q.get("userId")) : state.byPhone(q.get("phone"));
                if (d == null) yield err("user_not_found");
                d.token = q.getOrDefault("token", "");
                yield obj("result", true);
            }
            case "POST saveUserData" -> saveUserData(u, q);
            case "GET getUserData" -> u == null ? err("auth_error") : obj("result", true, "res", State.userRes(u));
            case "GET items" -> obj("result", true, "res", items(q, u));
            case "GET getGoodsOfDay" -> obj("result", true, "res",
                    state.variants.stream().filter(State.Variant::ofDay).map(v -> state.item(v, null, false)).toList());
            case "GET getNewGoods" -> {
                State.User n = state.users.get(q.get("userId"));
                yield obj("result", true, "res",
                        state.variants.stream().filter(State.Variant::isNew).map(v -> state.item(v, n, false)).toList());
            }
            case "GET thesaurus" -> obj("result", true, "res", obj("config", obj("onlyInStock", false), "shopCat", state.cats));
            case "GET shopCart" -> cart(u, q);
            case "GET getMagazines" -> magazines();
            case "GET getCountInStock" -> stockOf(q.get("art"));
            case "GET info" -> obj("result", true, "recordsCount", state.info.size(), "res", state.info);
            case "GET getPushLog" -> u == null ? DENIED.deepCopy()
                    : obj("result", true, "recordsCount", u.pushes.size(), "res", u.pushes);
            case "GET setPushRead" -> {
                JsonObject p = u == null || !u.id.equals(q.get("msgUserId")) ? null : u.pushes.stream()
                        .filter(x -> x.get("sendDate").getAsString().equals(q.get("sendDate"))).findFirst().orElse(null);
                if (p == null) yield err("not_found");
                p.addProperty("read", 1);
                yield obj("result", true);
            }
            case "GET shopInform" -> u == null ? DENIED.deepCopy()
                    : obj("result", true, "res", u.informs);
            case "POST shopInform" -> subscribe(u, q);
            case "GET callBack" -> callBack(u);
            case "GET chat?get" -> u == null ? err("auth_error") : u.chat.isEmpty() ? err("result is null")
                    : obj("result", true, "res", u.chat);
            case "GET chat?send", "POST chat?sendFile" -> sendMessage(u, q, op.endsWith("sendFile") ? multipart(r) : null);
            case "GET chat?edit", "GET chat?delete", "GET chat?markRead" -> changeMessage(u, q, op);
            case "GET stories" -> stories(u, q.get("storiesId"));
            case "GET weeklyGift" -> draws(u, q.get("giftId"));
            case "GET cert?get" -> u == null ? DENIED.deepCopy()
                    : obj("result", true, "res", state.certs(u));
            case "PUT cert?buy" -> buyCert(u, q);
            case "PUT cert?gift" -> giftCert(u, q);
            default -> err("unknown_method");
        };
    }

    private JsonObject sendPhone(Map<String, String> q) {
        String phone = State.norm(q.get("phone"));
        if (phone == null) return err("phone_not_valid");
        State.User u = state.byPhone(phone);
        if (u != null && u.banned) return err("user_is_banned");
        boolean call = "true".equals(q.get("flashCall"));
        String code = state.newCode(phone, call ? 4 : 6);
        System.out.println((call ? "[CALL] +" : "[SMS] +") + phone + " code " + code);
        // res lists the phone's accounts: the old login screen registers the phone when it is empty.
        return obj("result", true, "res", u == null ? List.of() : List.of(u.id));
    }

    private JsonObject sendCode(Map<String, String> q) {
        String phone = State.norm(q.get("phone"));
        if (phone == null || !state.checkCode(phone, q.get("code"))) return err("code_not_valid");
        State.User u = state.login(phone);
        if (!OLD_KEYS.contains(q.get("key").toLowerCase())) return obj("result", true, "res", State.enterUser(u));
        // The old screens' getAll4App and register (which names the user) want res.user.
        u.firstname = q.getOrDefault("firstname", u.firstname);
        u.lastname = q.getOrDefault("lastname", u.lastname);
        u.patronim = q.getOrDefault("patronim", u.patronim);
        return obj("result", true, "res", obj("user", State.enterUser(u)));
    }

    private JsonObject saveUserData(State.User u, Map<String, String> q) {
        if (u == null) return err("auth_error");
        if (q.containsKey("email") && !q.get("email").contains("@")) return err("email_not_valid");
        u.lastname = q.getOrDefault("lastname", u.lastname);
        u.firstname = q.getOrDefault("firstname", u.firstname);
        u.patronim = q.getOrDefault("patronim", u.patronim);
        u.email = q.getOrDefault("email", u.email);
        u.sex = q.getOrDefault("sex", u.sex);
        u.dateOfBirth = q.getOrDefault("dateOfBirth", u.dateOfBirth);
        u.city = q.getOrDefault("city", u.city);
        u.nospam = q.getOrDefault("nospam", u.nospam);
        return obj("result", true, "res", State.userRes(u));
    }

    /** One variant with media and siblings (uniqId), a model's variants (id), a category, a search, or all. */
    private List<JsonObject> items(Map<String, String> q, State.User u) {
        String uniqId = q.get("uniqId"), id = q.get("id"), cid = q.get("CID"), search = q.get("search");
        List<JsonObject> out = new ArrayList<>();
        for (State.Variant v : state.variants) {
            String text = (v.name() + " " + v.art() + " " + v.brand() + " " + v.colorName() + " " + v.catName()).toLowerCase();
            if (uniqId != null ? v.uniqId().equals(uniqId) : id != null ? v.id().equals(id)
                    : cid != null ? cid.equals(v.cid()) || cid.equals(v.parentCid())
                    : search == null || text.contains(search.toLowerCase())) {
                out.add(state.item(v, u, uniqId != null));
            }
        }
        return out;
    }

    private JsonObject cart(State.User u, Map<String, String> q) {
        if (u == null) return obj("result", false, "error", "auth_error", "res", state.cart(new State.User()));
        String art = q.get("art"), error = null;
        if ("true".equals(q.get("add"))) {
            error = state.addToCart(u, q.get("itemId"), art, toInt(q.get("count")));
        } else if ("true".equals(q.get("update"))) {
            int n = Math.min(toInt(q.get("count")), state.count(art));
            if (!u.cart.containsKey(art)) error = "item_not_found";
            else if (n > 0) u.cart.put(art, n);
            else u.cart.remove(art);
        } else if ("true".equals(q.get("delete"))) {
            u.cart.remove(art);
        }
        return obj("result", error == null, "error", error, "res", state.cart(u));
    }

    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private JsonObject magazines() {
        List<JsonObject> mags = new ArrayList<>(), cities = new ArrayList<>();
        Map<String, Integer> perCity = new LinkedHashMap<>();
        for (State.Shop s : state.shops) {
            perCity.merge(s.city(), 1, Integer::sum);
            mags.add(obj("city", s.city(), "title", s.title(), "addr", s.addr(), "subway", s.subway(),
                    "phones", "+7 800 000-00-00", "stock", s.stock(), "time", "10:00–21:00", "coord", List.of(s.lat(), s.lon())));
        }
        perCity.forEach((c, n) -> cities.add(obj("city", c, "img", BASE + "/img/city-" + cities.size() + ".png", "count", "" + n)));
        return obj("result", true, "res", obj("cities", perCity.keySet(), "magazines", mags, "magazineCities", cities));
    }

    /** The shops holding a full article. */
    private JsonObject stockOf(String art) {
        State.Variant v = art == null ? null : state.byArt.get(art);
        if (v == null) return obj("result", false, "error", "not_found", "res", obj("sizes", false, "stock", new JsonArray()));
        List<JsonObject> list = new ArrayList<>();
        int[] counts = state.stock.get(art);
        for (int i = 0; i < counts.length; i++) {
            State.Shop s = state.shops.get(i);
            if (counts[i] > 0) list.add(obj("stock", s.stock(), "addr", s.addr(), "count", "" + counts[i]));
        }
        return obj("result", true, "recordsCount", "" + list.size(), "res", obj("sizes", !v.sizes().isEmpty(), "stock", list));
    }

    private JsonObject subscribe(State.User u, Map<String, String> q) {
        if (u == null) return err("auth_error");
        State.Variant v = state.byUniqId(q.getOrDefault("uniqId", ""));
        if (v == null) return err("item_not_found");
        String size = q.get("size");
        boolean dup = u.informs.stream().anyMatch(i -> i.get("uniqId").getAsString().equals(v.uniqId())
                && (i.get("size").isJsonNull() ? size == null : i.get("size").getAsString().equals(size)));
        if (dup) return err("already_subscribed");
        u.informs.add(state.inform(u, v, size));
        return obj("result", true);
    }

    private JsonObject callBack(State.User u) {
        if (u == null) return obj("result", false, "error", "auth_error", "errorDescription", "Ошибка авторизации");
        long now = System.currentTimeMillis();
        if (now - u.lastCallBack < 10 * 60_000L) {
            return obj("result", false, "error", "too_often", "errorDescription", "Заявка уже принята, ожидайте звонка");
        }
        u.lastCallBack = now;
        System.out.println("[CALLBACK] +" + u.phone);
        return obj("result", true, "res", "Заявка принята");
    }

    /** Stores a message (with its picture for sendFile); the manager answers two seconds later. */
    private JsonObject sendMessage(State.User u, Map<String, String> q, Map<String, byte[]> parts) {
        if (u == null) return err("auth_error");
        String text = q.getOrDefault("msg", ""), image = null;
        if (parts != null) {
            if (!parts.containsKey("image")) return err("file_not_found");
            String id = "" + state.seq++;
            state.files.put(id, parts.get("image"));
            image = BASE + "/files/" + id;
        } else if (text.isBlank()) {
            return err("empty_message");
        }
        u.chat.add(0, state.message(u, null, text, image, System.currentTimeMillis() / 1000));
        later.schedule(() -> {
            synchronized (state) {
                state.managerReply(u, text);
            }
        }, 2, TimeUnit.SECONDS);
        return obj("result", true);
    }

    private JsonObject changeMessage(State.User u, Map<String, String> q, String op) {
        if (u == null) return err("auth_error");
        String id = q.get(op.endsWith("markRead") ? "messages" : "messageId");
        JsonObject m = u.chat.stream().filter(x -> x.get("messageId").getAsString().equals(id)).findFirst().orElse(null);
        boolean own = m != null && m.get("managerId").isJsonNull() && m.get("deleteDate").isJsonNull();
        long now = System.currentTimeMillis() / 1000;
        if (op.endsWith("edit")) {
            if (!own || now - m.get("sendDate").getAsLong() > 30 * 60) return err("Сообщение нельзя изменить");
            m.addProperty("message", q.getOrDefault("message", ""));
        } else if (op.endsWith("delete")) {
            if (!own) return err("Сообщение нельзя удалить");
            m.addProperty("deleteDate", "" + now);
        } else if (m != null && !m.get("managerId").isJsonNull()) {
            m.addProperty("readDate", "" + now);
        }
        return obj("result", true);
    }

    private JsonObject stories(State.User u, String storyId) {
        if (storyId != null) {
            if (u == null) return err("auth_error");
            u.viewed.put(storyId, State.now().format(State.DATE_TIME));
            return obj("result", true);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : state.stories) {
            JsonObject c = s.deepCopy();
            c.add("viewed", State.json(u == null ? null : u.viewed.get(s.get("id").getAsString())));
            list.add(c);
        }
        return obj("result", true, "recordsCount", list.size(), "res", list);
    }

    /** Holds due draws, enters the user in the open one named by giftId, and lists all newest first. */
    private JsonObject draws(State.User u, String giftId) {
        state.holdDraws();
        long now = System.currentTimeMillis();
        if (u != null && giftId != null) {
            state.draws.stream().filter(d -> d.giftId.equals(giftId) && !d.held && d.at > now)
                    .forEach(d -> d.entries.putIfAbsent(u.id, State.now().format(State.SHOW)));
        }
        List<JsonObject> list = new ArrayList<>();
        for (int i = state.draws.size() - 1; i >= 0; i--) list.add(state.draw(state.draws.get(i), u));
        return obj("result", true, "recordsCount", list.size(), "res", list);
    }

    private JsonObject buyCert(State.User u, Map<String, String> q) {
        int nominal = toInt(q.get("nominal"));
        String to = q.get("toPhone"), phone = State.norm(to);
        if (u == null || nominal < 100 || nominal > 100000 || to != null && phone == null) return null;
        State.Cert c = state.newCert(u.id, phone == null ? u.id : null, nominal);
        c.toPhone = phone;
        c.message = q.get("message");
        return obj("result", true, "res", obj("link", BASE + "/pay/cert/" + c.number));
    }

    private JsonObject giftCert(State.User u, Map<String, String> q) {
        if (u == null) return DENIED.deepCopy();
        String code = q.getOrDefault("certCode", "").replace("-", ""), phone = State.norm(q.get("toPhone"));
        State.Cert c = state.certs.stream().filter(x -> u.id.equals(x.ownerId) && x.number.replace("-", "").equals(code))
                .findFirst().orElse(null);
        if (c == null) return err("cert_not_found");
        if (!c.state.equals("active") || phone == null || phone.equals(u.phone)) return err("send_fail");
        state.give(c, u.id, phone, q.get("message"));
        return obj("result", true, "res", state.certs(u));
    }

    private JsonObject v2(Req r, String[] s) {
        State.User u = state.users.get(r.q.get("userId"));
        switch (s[0]) {
            case "cards":
                if (s.length == 1) return state.cards(u);
                State.User c = state.users.get(bodyUserId(r.body));
                if (c == null || c.corp == null) return obj("result", false, "res", obj("use", false));
                c.corpUse = !c.corpUse;
                return obj("result", true, "res", obj("use", c.corpUse));
            case "actions":
                return actions(u);
            case "referrer":
                if (s.length == 4 && s[1].equals("assign")) return assignReferral(s[2], s[3]);
                if (s.length == 3 && s[1].equals("points")) return points(state.users.get(s[2]));
                if (s.length == 3 && s[1].equals("link")) {
                    return obj("link", state.users.containsKey(s[2]) ? referralLink(s[2]) : null);
                }
                return null;
            default:
                return orders(u, s);
        }
    }

    private static String bodyUserId(byte[] body) {
        try {
            return new JsonParser().parse(new String(body, UTF_8)).getAsJsonObject().get("userId").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The promotions running now; a corporate card in use adds its own first. */
    private JsonObject actions(State.User u) {
        List<JsonObject> list = new ArrayList<>();
        LocalDateTime now = State.now();
        if (u != null && u.corp != null && u.corpUse) {
            State.Corp c = state.corps.get(u.corp);
            list.add(State.action("Корпоративная скидка", c.percent(), List.of(11, 12, 13, 21, 22, 23),
                    now.minusDays(1), now.plusYears(1)));
        }
        for (JsonObject a : state.actions) {
            LocalDateTime from = LocalDateTime.parse(a.get("startDate").getAsString() + " " + a.get("startTime").getAsString(), State.SHOW);
            LocalDateTime to = LocalDateTime.parse(a.get("finishDate").getAsString() + " " + a.get("finishTime").getAsString(), State.SHOW);
            if (!now.isBefore(from) && !now.isAfter(to)) list.add(a);
        }
        return obj("result", true, "res", list);
    }

    private JsonObject assignReferral(String referrerId, String userId) {
        State.User ref = state.users.get(referrerId), u = state.users.get(userId);
        String why = ref == null || u == null ? "Пользователь не найден"
                : ref == u ? "Нельзя пригласить самого себя"
                : u.referrerId != null ? "Вы уже участвуете в бонусной программе"
                : state.orders.stream().anyMatch(o -> o.userId.equals(userId) && o.json.get("orderPayed").getAsBoolean())
                ? "Бонусная программа доступна только новым покупателям" : null;
        if (why != null) return obj("result", false, "error", obj("detailMessage", why));
        u.referrerId = ref.id;
        LocalDateTime t = State.now();
        u.points.add(0, obj("id", "" + state.seq++, "points", 100, "buyDate", t.format(State.DATE), "mon", t.getMonthValue(),
                "year", t.getYear(), "comment", "Приветственные баллы", "orderId", null));
        return obj("result", true);
    }

    /** The link a user shares to invite friends into the bonus programme. */
    private static String referralLink(String userId) {
        return State.SCHEME + "://referrer/assign?referer=" + userId;
    }

    /** The text as a QR code picture (PNG), black on white. */
    private static byte[] qr(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject points(State.User u) {
        if (u == null) return obj("result", false);
        LocalDateTime now = State.now();
        int sum = u.points.stream().mapToInt(p -> p.get("points").getAsInt()).sum();
        return obj("result", true, "points", u.points, "pointsSum", sum, "currentYear", now.getYear(),
                "currentMon", now.getMonthValue());
    }

    private JsonObject orders(State.User u, String[] s) {
        if (s.length == 1) {
            if (u == null) return obj("result", false, "orders", new JsonArray());
            List<JsonObject> list = new ArrayList<>();
            state.orders.stream().filter(o -> o.userId.equals(u.id)).forEach(o -> list.add(0, o.json));
            return obj("result", true, "orders", list);
        }
        State.Order o = state.order(s[1]);
        if (s.length == 2) return o != null && u != null && o.userId.equals(u.id) ? obj("result", true, "order", o.json) : obj("result", false);
        if (o == null) return null;
        JsonObject data = o.json.getAsJsonObject("data");
        return switch (s[2]) {
            case "payLink" -> o.json.get("canPay").getAsBoolean()
                    ? obj("result", true, "orderId", "" + o.id, "formUrl", BASE + "/pay/order/" + o.id)
                    : obj("result", false, "orderId", "" + o.id, "formUrl", "");
            case "receipt" -> obj("result", true, "data", o.json.get("orderPayed").getAsBoolean()
                    ? List.of(obj("ofdReceiptUrl", BASE + "/receipt/" + o.id)) : List.of());
            case "delivery" -> s.length == 5 && !data.get("trackNumber").isJsonNull()
                    && data.get("trackNumber").getAsString().equals(s[4]) ? obj("result", true, "history", o.history) : null;
            default -> null;
        };
    }
}
