/*
 * Stands for the data of the shop's backend server, which can't be had here: a small in-memory
 * stand-in holding users, login codes, catalogue, stock, shops, cards, carts, orders, pushes,
 * chat, certificates, draws and bonus points, with sample data made at start-up. BackendServer
 * serves it over HTTP; tests may arrange data through its public methods.
 */
package backend;

import com.google.gson.*;

import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

public class State {

    /** Phone of the sample customer, who has orders, a corporate card, certificates and a chat. */
    public static final String DEMO_PHONE = "79001234567";
    /** Stands for the absolute address of the server; BackendServer puts "http://" + Host in its place. */
    static final String BASE = "{base}";
    /** Site links in pushes and stories are parsed by the app's LinkParser against this address. */
    static final String SITE = "https://www.store.example/shop/";
    static final String SCHEME = "medsp";
    static final ZoneId MSK = ZoneId.of("Europe/Moscow");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");
    static final DateTimeFormatter SHOW = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");

    record Shop(String city, String title, String addr, String subway, double lat, double lon) {
        String stock() {
            return city + ", " + title;
        }
    }

    record Variant(String id, String uniqId, String cid, String parentCid, String catName, String link, String art,
                   String name, String brand, int price, int sale, boolean isNew, boolean ofDay, String clothId,
                   String clothName, String colorIndex, String colorName, List<String> sizes) {
    }

    record Corp(String code, String name, int percent) {
    }

    /** A customer with the data kept for them. */
    static class User {
        String id, phone, enterHash, userHash, token = "", regDate, corp, referrerId;
        String firstname = "", lastname = "", patronim = "", email = "", sex = "", city = "", dateOfBirth = "";
        String nospam = "1";
        boolean banned, corpUse;
        long barcode, lastCallBack;
        int paidTotal;
        final Map<String, Integer> cart = new LinkedHashMap<>();
        final List<JsonObject> pushes = new ArrayList<>(), informs = new ArrayList<>(), chat = new ArrayList<>();
        final List<JsonObject> points = new ArrayList<>();
        final Map<String, String> viewed = new HashMap<>();

        String fullName() {
            String n = (firstname + " " + lastname).trim();
            return n.isEmpty() ? "+" + phone : n;
        }
    }

    /** An order: its JSON as the app reads it, plus its delivery history. */
    static class Order {
        int id;
        String userId;
        JsonObject json;
        final List<JsonObject> history = new ArrayList<>();
    }

    /** A gift certificate; state is waitPay, active or used. */
    static class Cert {
        String number, buyerId, ownerId, fromId, toPhone, message, state = "waitPay";
        int nominal;
    }

    /** A weekly prize draw; entries and winners map user ids to entry time and place. */
    static class Draw {
        String id, giftId;
        int[] gifts = {5000, 3000, 1000};
        long at, heldAt;
        boolean held;
        final Map<String, String> entries = new LinkedHashMap<>(), winners = new HashMap<>();
    }

    /** A login code waiting for its phone's sendCode. */
    static class Pending {
        String code;
        long until, tries;
    }

    /** Seeded, so the sample data is the same on every start; login codes use an unseeded one. */
    final Random rnd = new Random(42), codeRnd = new Random();
    int userSeq = 1000, orderSeq = 5000, seq = 1;
    long drawGap = 3 * 60_000L;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Pending> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final JsonArray cats = new JsonArray();
    final List<Variant> variants = new ArrayList<>();
    final Map<String, Variant> byArt = new HashMap<>();
    final Map<String, int[]> stock = new HashMap<>();
    final List<Shop> shops = List.of(
            new Shop("Москва", "ТЦ Центральный", "ул. Тверская, 10", "Тверская", 55.7652, 37.6045),
            new Shop("Москва", "ТЦ Южный", "Варшавское ш., 87", "Южная", 55.6220, 37.6090),
            new Shop("Москва", "ТЦ Северный", "Дмитровское ш., 89", "Селигерская", 55.8650, 37.5450),
            new Shop("Санкт-Петербург", "ТЦ Невский", "Невский пр., 48", "Гостиный двор", 59.9343, 30.3351),
            new Shop("Санкт-Петербург", "ТЦ Московский", "Московский пр., 137", "Электросила", 59.8790, 30.3190),
            new Shop("Казань", "ТЦ Кольцо", "ул. Петербургская, 1", "Площадь Тукая", 55.7870, 49.1230));
    final Map<String, Corp> corps = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Cert> certs = new ArrayList<>();
    final List<Draw> draws = new ArrayList<>();
    final List<JsonObject> stories = new ArrayList<>(), actions = new ArrayList<>();
    final JsonArray info = new JsonArray();
    final Map<String, byte[]> files = new HashMap<>();

    State() {
        seedCatalogue();
        seedContent();
        seedCustomers();
    }

    /** Builds an object from name/value pairs; a Collection becomes an array, null a JSON null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) {
            JsonArray a = new JsonArray();
            c.forEach(x -> a.add(json(x)));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonObject err(String error) {
        return obj("result", false, "error", error);
    }

    static LocalDateTime now() {
        return LocalDateTime.now(MSK).withNano(0);
    }

    static String money(int n) {
        return String.format(Locale.ROOT, "%,d", n).replace(',', ' ');
    }

    /** Digits only, 11 of them beginning with 7; null for fewer than 10 digits or another form. */
    static String norm(String phone) {
        if (phone == null) return null;
        String d = phone.replaceAll("\\D", "");
        if (d.length() == 10) d = "7" + d;
        if (d.length() == 11 && d.charAt(0) == '8') d = "7" + d.substring(1);
        return d.length() == 11 && d.charAt(0) == '7' ? d : null;
    }

    private void seedCatalogue() {
        String[][] tree = {
                {"1", "Женщинам", "women", "11:Халаты:halaty:Халат:N", "12:Костюмы:kostyumy:Костюм:N", "13:Брюки:bryuki:Брюки:N"},
                {"2", "Мужчинам", "men", "21:Костюмы:kostyumy:Костюм:L", "22:Куртки:kurtki:Куртка:L", "23:Брюки:bryuki:Брюки:L"},
                {"3", "Обувь и аксессуары", "shoes", "31:Сабо:sabo:Сабо:S", "32:Шапочки:shapochki:Шапочка:", "33:Маски:maski:Маска:"}};
        String[] models = {"Классик", "Комфорт", "Стиль"}, brands = {"Praktik", "CareWear", "Aurum"};
        String[] colors = {"Белый", "Синий", "Зелёный", "Бордовый", "Голубой", "Чёрный"};
        String[][] cloths = {{"7", "Хлопок"}, {"12", "Стрейч"}};
        int model = 100, n = 0;
        for (String[] top : tree) {
            JsonArray children = new JsonArray();
            for (int c = 3; c < top.length; c++) {
                String[] leaf = (top[c] + " ").split(":");
                children.add(obj("id", leaf[0], "name", leaf[1], "link", leaf[2], "image", BASE + "/img/cat-" + leaf[0] + ".png",
                        "children", new JsonArray()));
                List<String> sizes = switch (leaf[4].trim()) {
                    case "N" -> List.of("42", "44", "46", "48", "50", "52", "54", "56");
                    case "L" -> List.of("S", "M", "L", "XL", "XXL");
                    case "S" -> List.of("36-37", "38-39", "40-41", "42-43", "44-45");
                    default -> List.of();
                };
                for (String m : models) {
                    model++;
                    int price = 1490 + 100 * rnd.nextInt(56);
                    for (int k = 0; k < 2; k++) {
                        n++;
                        String[] cloth = cloths[k];
                        int sale = rnd.nextInt(100) < 15 ? 10 + 5 * rnd.nextInt(5) : 0;
                        Variant v = new Variant("" + model, "" + (20000 + n), leaf[0], top[0], leaf[1], top[2] + "/" + leaf[2],
                                "A" + model, leaf[3] + " «" + m + "»", brands[model % 3], price, sale, n % 7 == 0, n % 9 == 4,
                                cloth[0], cloth[1], "" + (k + 1), colors[(model + k) % colors.length], sizes);
                        variants.add(v);
                        for (String size : sizes.isEmpty() ? Collections.<String>singletonList(null) : sizes) {
                            int[] counts = new int[shops.size()];
                            if (rnd.nextInt(5) > 0) {
                                for (int s = 0; s < counts.length; s++) counts[s] = rnd.nextInt(5);
                                counts[rnd.nextInt(counts.length)] += 1;
                            }
                            stock.put(article(v, size), counts);
                            byArt.put(article(v, size), v);
                        }
                    }
                }
            }
            cats.add(obj("id", top[0], "name", top[1], "link", top[2], "image", BASE + "/img/cat-" + top[0] + ".png",
                    "children", children));
        }
    }

    private void seedContent() {
        corps.put("CLINIC1", new Corp("CLINIC1", "Клиника «Здоровье»", 15));
        corps.put("HOSPITAL2", new Corp("HOSPITAL2", "Городская больница №2", 12));
        Variant first = variants.get(0);
        String itemLink = SITE + first.link() + "/" + first.art() + "." + first.clothId() + "." + first.colorIndex() + ".html";
        String[][] st = {{"Новинки сезона", itemLink, "К товару", SITE + "women/halaty/", "Все халаты"},
                {"Скидки до 30 %", SITE + "?search=Костюм", "Смотреть", "", ""},
                {"Как выбрать размер", "", "", "", ""}};
        for (int i = 0; i < st.length; i++) {
            List<JsonObject> slides = new ArrayList<>();
            for (int k = 0; k < 2; k++) {
                String id = "" + (i + 1), link = st[i][1 + 2 * k];
                slides.add(obj("id", id + k, "stories_id", id, "slide_num", "" + k, "img", BASE + "/img/story-" + id + "-" + k + ".png",
                        "link", link.isEmpty() ? null : link, "linkTitle", st[i][2 + 2 * k], "video", ""));
            }
            stories.add(obj("id", "" + (i + 1), "title", st[i][0], "img", BASE + "/img/story-" + (i + 1) + ".png",
                    "added_date", now().minusDays(i).format(DATE), "show", "1", "viewed", null, "slides", slides));
        }
        LocalDateTime t = now();
        Object[][] ac = {{"Неделя халатов", 10, List.of(11), -5, 10}, {"Костюмы для врачей", 15, List.of(12, 21), -2, 20},
                {"Обувь со скидкой", 20, List.of(31), -1, 5}, {"Зимняя распродажа", 30, List.of(22), -60, -30}};
        for (Object[] a : ac) {
            actions.add(action((String) a[0], (int) a[1], (List<?>) a[2], t.plusDays((int) a[3]).withHour(9).withMinute(0),
                    t.plusDays((int) a[4]).withHour(21).withMinute(0)));
        }
        String[][] pages = {{"Доставка", "Самовывоз бесплатно, курьер 350 ₽."}, {"Оплата", "Картой онлайн или в магазине."},
                {"Возврат", "14 дней с покупки."}, {"Скидки", "3 %, от 10 000 ₽ покупок 5 %, от 30 000 ₽ 7 %, от 60 000 ₽ 10 %."}};
        for (String[] p : pages) {
            info.add(obj("title", p[0], "paragraph", List.of(obj("title", p[0], "text", p[1]))));
        }
        Draw held = newDraw(now().minusDays(7));
        held.held = true;
        held.heldAt = System.currentTimeMillis() - 7 * 86_400_000L;
        newDraw(now().plusMinutes(10));
    }

    /** A promotion as the app's Action reads it, running from..to (Moscow time). */
    static JsonObject action(String name, int percent, List<?> cids, LocalDateTime from, LocalDateTime to) {
        return obj("startDate", from.format(DATE), "startTime", from.format(TIME), "finishDate", to.format(DATE),
                "finishTime", to.format(TIME), "discount", "" + percent, "desc_1", percent + " %", "desc_2", "по карте",
                "name", name, "totalDiscount", "Скидка " + percent + " %",
                "description", name + ": скидка " + percent + " % при показе карты на кассе.", "CID", cids);
    }

    private void seedCustomers() {
        User anna = login(DEMO_PHONE), petr = login("79007654321");
        anna.firstname = "Анна";
        anna.lastname = "Иванова";
        anna.email = "anna@example.com";
        anna.corp = petr.corp = "CLINIC1";
        petr.firstname = "Пётр";
        petr.corpUse = true;
        petr.referrerId = anna.id;
        List<Variant> inStock = variants.stream().filter(v -> count(article(v, size0(v))) > 1).toList();
        for (int i = 0; i < 4; i++) {
            User u = i == 3 ? petr : anna;
            Variant v = inStock.get(i * 5);
            u.cart.put(article(v, size0(v)), 1);
            if (i == 0) {
                Variant w = inStock.get(7);
                u.cart.put(article(w, size0(w)), 2);
            }
            Order o = checkout(u);
            if (i != 2) payOrder(o.id);
            if (i < 2) advance(o, 1010, "Передан в службу доставки");
            if (i == 0) advance(o, 1015, "Исполнен");
        }
        Variant v = variants.stream().filter(x -> !x.sizes().isEmpty()).findFirst().orElseThrow();
        String gone = v.sizes().stream().filter(s -> count(article(v, s)) == 0).findFirst().orElse(v.sizes().get(0));
        anna.informs.add(inform(anna, v, gone));
        long ago = System.currentTimeMillis() / 1000 - 86_400;
        anna.chat.add(0, message(anna, null, "Здравствуйте! Есть ли халат 46 размера?", null, ago));
        anna.chat.get(0).addProperty("readDate", "" + (ago + 60));
        anna.chat.add(0, message(anna, "1", "Здравствуйте, Анна! Да, размер есть в магазинах Москвы.", null, ago + 120));
        newCert(anna.id, anna.id, 3000).state = "active";
        newCert(anna.id, anna.id, 500).state = "used";
        newCert(anna.id, anna.id, 1000);
    }

    User byPhone(String phone) {
        String p = norm(phone);
        return p == null ? null : users.values().stream().filter(u -> u.phone.equals(p)).findFirst().orElse(null);
    }

    /** Makes, remembers and returns a code of the given length for a normalised phone. */
    String newCode(String phone, int digits) {
        Pending p = new Pending();
        p.code = String.format("%0" + digits + "d", codeRnd.nextInt((int) Math.pow(10, digits)));
        p.until = System.currentTimeMillis() + 10 * 60_000L;
        codes.put(phone, p);
        lastCodes.put(phone, p.code);
        return p.code;
    }

    /** True once for the right code of a phone within its time and five tries. */
    boolean checkCode(String phone, String code) {
        Pending p = codes.get(phone);
        if (p == null || System.currentTimeMillis() > p.until || ++p.tries > 5 || !p.code.equals(code)) return false;
        codes.remove(phone);
        return true;
    }

    /** Signs a phone in, registering it when new, and issues a fresh enterHash. */
    User login(String phone) {
        User u = byPhone(phone);
        if (u == null) {
            u = new User();
            u.id = "" + ++userSeq;
            u.phone = phone;
            u.userHash = hex();
            u.regDate = now().format(DATE);
            u.barcode = ean13(460000000000L + Long.parseLong(u.id) * 7);
            users.put(u.id, u);
            for (Cert c : certs) {
                if (c.ownerId == null && phone.equals(c.toPhone) && c.state.equals("active")) c.ownerId = u.id;
            }
            push(u, "Добро пожаловать!", "Ваша скидка по карте 3 %. Посмотрите новинки: " + SITE + "women/halaty/");
        }
        u.enterHash = hex();
        return u;
    }

    /** A card number: the 12 digits given and their EAN-13 check digit, as the app's barcode needs. */
    static long ean13(long digits12) {
        int sum = 0;
        long d = digits12;
        for (int i = 0; i < 12; i++, d /= 10) sum += (int) (d % 10) * (i % 2 == 0 ? 3 : 1);
        return digits12 * 10 + (10 - sum % 10) % 10;
    }

    static String hex() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Finds the user by userId, else phone, and accepts enterHash, or hash as either hash. */
    User auth(Map<String, String> q) {
        String id = q.get("userId");
        User u = id != null ? users.get(id) : byPhone(q.get("phone"));
        if (u == null || u.banned) return null;
        String h = q.get("hash");
        return u.enterHash.equals(q.get("enterHash")) || u.userHash.equals(h) || u.enterHash.equals(h) ? u : null;
    }

    /** Marks a phone as banned, registering it first when unknown. */
    public synchronized void ban(String phone) {
        String p = norm(phone);
        if (p != null) (byPhone(p) != null ? byPhone(p) : login(p)).banned = true;
    }

    static JsonObject enterUser(User u) {
        return obj("id", u.id, "enterHash", u.enterHash, "hash", u.userHash, "email", u.email, "sex", u.sex, "city", u.city,
                "dateOfBirth", u.dateOfBirth, "banned", u.banned ? "1" : "0", "nospam", u.nospam, "tel", u.phone,
                "firstname", u.firstname, "lastname", u.lastname, "patronim", u.patronim, "ufio", ufio(u));
    }

    static JsonObject userRes(User u) {
        return obj("id", u.id, "tel", u.phone, "email", u.email, "lastname", u.lastname, "firstname", u.firstname,
                "patronim", u.patronim, "nospam", u.nospam, "dateOfBirth", u.dateOfBirth, "sex", u.sex, "city", u.city,
                "ufio", ufio(u), "userName", ufio(u));
    }

    static String ufio(User u) {
        return (u.lastname + " " + u.firstname + " " + u.patronim).trim().replaceAll(" +", " ");
    }

    void push(User u, String subject, String message) {
        LocalDateTime t = now();
        while (true) {
            String s = t.format(DATE_TIME);
            if (u.pushes.stream().noneMatch(p -> p.get("sendDate").getAsString().equals(s))) break;
            t = t.plusSeconds(1);
        }
        u.pushes.add(0, obj("userId", u.id, "subject", subject, "message", message, "sendDate", t.format(DATE_TIME),
                "date", t.format(DATE), "onlyDate", t.format(DATE), "time", t.format(TIME), "read", 0));
    }

    static String size0(Variant v) {
        return v.sizes().isEmpty() ? null : v.sizes().get(0);
    }

    /** The full article art[.size].clothId.colorIndex, as the app's OnlineShopUtil builds it. */
    static String article(Variant v, String size) {
        return v.art() + (size == null || size.isEmpty() ? "" : "." + size) + "." + v.clothId() + "." + v.colorIndex();
    }

    int count(String article) {
        int[] c = stock.get(article);
        return c == null ? 0 : java.util.Arrays.stream(c).sum();
    }

    static int level(int paid) {
        return paid >= 60000 ? 10 : paid >= 30000 ? 7 : paid >= 10000 ? 5 : 3;
    }

    /** The user's card percent: the corporate one while in use, else the personal level. */
    int percent(User u) {
        return u.corp != null && u.corpUse ? corps.get(u.corp).percent() : level(u.paidTotal);
    }

    int discount(Variant v, User u) {
        return Math.max(v.sale(), u == null ? 0 : percent(u));
    }

    static int price(int price, int discount) {
        return Math.round(price * (100 - discount) / 100f);
    }

    static String stockText(int n) {
        return n > 0 ? "В наличии: " + n + " шт." : "Нет в наличии";
    }

    /** An item as the app's Item reads it, priced for the user (null = anonymous). */
    JsonObject item(Variant v, User u, boolean extended) {
        int d = discount(v, u), sum = 0;
        String img = BASE + "/img/item-" + v.uniqId() + ".png";
        List<JsonObject> total = new ArrayList<>();
        for (String size : v.sizes().isEmpty() ? Collections.<String>singletonList(null) : v.sizes()) {
            int c = count(article(v, size));
            sum += c;
            total.add(obj("art", article(v, size), "count", "" + c, "countText", stockText(c), "price", "" + v.price(),
                    "discountPrice", "" + price(v.price(), d), "discount", "" + d));
        }
        JsonObject o = obj("id", v.id(), "uniqId", v.uniqId(), "CID", v.cid(), "art", v.art(), "name", v.name(),
                "description", v.name() + " из ткани «" + v.clothName() + "».", "brandName", v.brand(), "manufacture", "Россия",
                "price", "" + v.price(), "priceWidthDiscount", "" + price(v.price(), d), "discount", "" + d,
                "superPrice", v.sale() >= 20 ? "1" : "0", "secondLabel", v.isNew() ? "Новинка" : "", "image", img,
                "published", "1", "link", v.link() + "/" + v.art() + "." + v.clothId() + "." + v.colorIndex() + ".html",
                "sizes", v.sizes(), "clothId", v.clothId(), "clothName", v.clothName(), "clothDescription", v.clothName(),
                "colorName", v.colorName(), "colorIndex", v.colorIndex(),
                "fregatData", obj("countSum", "" + sum, "countSumText", stockText(sum), "total", total));
        if (extended) {
            List<JsonObject> images = new ArrayList<>(), siblings = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                String u2 = BASE + "/img/item-" + v.uniqId() + "-" + i + ".png";
                images.add(obj("primary", i == 1 ? "1" : "0", "hd", u2, "sd", u2, "v", "1"));
            }
            variants.stream().filter(x -> x.id().equals(v.id()) && x != v).forEach(x -> siblings.add(item(x, u, false)));
            o.add("extendedImages", json(images));
            o.add("videos", new JsonArray());
            o.add("siblings", json(siblings));
        }
        return o;
    }

    Variant byUniqId(String uniqId) {
        return variants.stream().filter(v -> v.uniqId().equals(uniqId)).findFirst().orElse(null);
    }

    JsonObject inform(User u, Variant v, String size) {
        String t = now().format(DATE_TIME);
        return obj("uniqId", v.uniqId(), "userId", u.id, "itemId", v.id(), "art", article(v, size), "size", size,
                "informDate", "", "addedDate", t, "updateDate", t, "countItems", "0");
    }

    /** The whole cart as the app's Cart reads it. */
    JsonObject cart(User u) {
        List<JsonObject> lines = new ArrayList<>();
        int count = 0, sum = 0, pay = 0;
        for (Map.Entry<String, Integer> e : u.cart.entrySet()) {
            Variant v = byArt.get(e.getKey());
            int n = e.getValue(), p = v.price(), dp = price(p, discount(v, u));
            count += n;
            sum += p * n;
            pay += dp * n;
            lines.add(obj("art", e.getKey(), "size", v.sizes().isEmpty() ? null : e.getKey().split("\\.")[1],
                    "itemCount", "" + n, "price", "" + p, "discountPrice", "" + dp, "sumDiscount", "" + (p - dp) * n,
                    "countInStock", "" + count(e.getKey()), "shopItem", item(v, u, false)));
        }
        return obj("count", "" + count, "sum", "" + sum, "discount", "" + (sum - pay), "sumDiscount", "" + pay, "cartItems", lines);
    }

    /** Adds count pieces of a full article of model itemId; returns an error code or null. */
    String addToCart(User u, String itemId, String art, int n) {
        Variant v = art == null ? null : byArt.get(art);
        if (v == null || !v.id().equals(itemId) || n < 1) return "item_not_found";
        int qty = u.cart.getOrDefault(art, 0) + n;
        if (qty > count(art)) return "not_enough_stock";
        u.cart.put(art, qty);
        return null;
    }

    /** Puts pieces of a full article in a user's cart, as the item card's add does; returns an error code or null. */
    public synchronized String addToCart(String userId, String article, int count) {
        Variant v = byArt.get(article);
        return addToCart(users.get(userId), v == null ? null : v.id(), article, count);
    }

    /** The web checkout's work: turns the user's cart into a payable order (pickup); returns its id, or 0. */
    public synchronized int checkout(String userId) {
        User u = users.get(userId);
        return u == null || u.cart.isEmpty() ? 0 : checkout(u).id;
    }

    private Order checkout(User u) {
        List<JsonObject> items = new ArrayList<>();
        int count = 0, sum = 0, pay = 0;
        for (Map.Entry<String, Integer> e : u.cart.entrySet()) {
            Variant v = byArt.get(e.getKey());
            int n = e.getValue(), d = discount(v, u), dp = price(v.price(), d);
            count += n;
            sum += v.price() * n;
            pay += dp * n;
            int[] c = stock.get(e.getKey());
            for (int s = 0, left = n; s < c.length && left > 0; s++) {
                int take = Math.min(left, c[s]);
                c[s] -= take;
                left -= take;
            }
            items.add(obj("id", seq++, "uniqId", v.uniqId(), "itemId", Integer.parseInt(v.id()), "count", n, "art", e.getKey(),
                    "cloth", v.clothName(), "price", v.price(), "discount", d, "refund", 0, "refundCount", 0,
                    "size", v.sizes().isEmpty() ? null : e.getKey().split("\\.")[1], "fullItem", item(v, u, false),
                    "weight", "0.3", "discountPrice", dp));
        }
        Order o = new Order();
        o.id = ++orderSeq;
        o.userId = u.id;
        o.json = obj("orderPayed", false, "itemsSum", sum, "itemsWithDiscountSum", pay, "itemsDiscountSum", sum - pay,
                "itemsWeightSum", count * 3 / 10.0, "itemsCount", count, "orderSum", pay, "refundSum", 0,
                "data", obj("id", o.id, "orderDate", now().format(SHOW), "fio", ufio(u), "tel", "+" + u.phone, "email", u.email,
                        "trackNumber", null, "address", null),
                "items", items, "delivery", obj("deliveryData", null, "price", 0, "name", "Самовывоз"),
                "status", obj("id", 1001, "sendPush", 1, "name", "Новый"), "giftCertificate", null,
                "pay", obj("result", true, "payedSum", 0, "payments", new JsonArray()), "canPay", true);
        o.history.add(obj("status", "Новый", "addDate", now().format(SHOW), "updateDate", now().format(SHOW)));
        orders.add(o);
        u.cart.clear();
        push(u, "Заказ №" + o.id, "Заказ №" + o.id + " оформлен.");
        return o;
    }

    Order order(String id) {
        return orders.stream().filter(o -> ("" + o.id).equals(id)).findFirst().orElse(null);
    }

    /** The pay page's work: pays an order, raising the card level and the referrer's points. */
    public synchronized boolean payOrder(int id) {
        Order o = order("" + id);
        if (o == null || !o.json.get("canPay").getAsBoolean()) return false;
        int sum = o.json.get("orderSum").getAsInt();
        o.json.addProperty("orderPayed", true);
        o.json.addProperty("canPay", false);
        o.json.getAsJsonObject("pay").addProperty("payedSum", sum);
        advance(o, 1005, "Оплачен");
        User u = users.get(o.userId);
        u.paidTotal += sum;
        User ref = u.referrerId == null ? null : users.get(u.referrerId);
        if (ref != null) {
            LocalDateTime t = now();
            ref.points.add(0, obj("id", "" + seq++, "points", Math.round(sum * 0.05f), "buyDate", t.format(DATE),
                    "mon", t.getMonthValue(), "year", t.getYear(), "comment", "Покупка друга", "orderId", o.id));
        }
        return true;
    }

    void advance(Order o, int status, String name) {
        o.json.add("status", obj("id", status, "sendPush", 1, "name", name));
        if (status == 1010) o.json.getAsJsonObject("data").addProperty("trackNumber", "80" + (1000000000L + o.id));
        String t = now().format(SHOW);
        o.history.add(obj("status", name, "addDate", t, "updateDate", t));
        push(users.get(o.userId), "Заказ №" + o.id, "Статус заказа №" + o.id + ": " + name + ".");
    }

    JsonObject cards(User u) {
        if (u == null) {
            return obj("result", false, "card", obj("barcode", 0, "name", "Дисконтная карта", "discount", "", "toNext", "",
                    "activatedDate", ""), "corpCard", null);
        }
        int pct = level(u.paidTotal), next = pct == 3 ? 10000 : pct == 5 ? 30000 : pct == 7 ? 60000 : 0;
        JsonObject card = obj("barcode", u.barcode, "activatedDate", u.regDate, "discount", "" + pct, "percent", "" + pct,
                "toNext", next == 0 ? "" : "До " + level(next) + " %: " + money(next - u.paidTotal) + " ₽",
                "name", "Дисконтная карта");
        JsonObject corp = null;
        if (u.corp != null) {
            Corp c = corps.get(u.corp);
            corp = obj("barcode", ean13(465000000000L + Long.parseLong(u.id) * 7), "activatedDate", u.regDate,
                    "discount", "" + c.percent(), "percent", "" + c.percent(), "toNext", "", "name", c.name(),
                    "use", u.corpUse, "referalLink", SCHEME + "://referer/assign?referer=" + c.code());
        }
        return obj("result", true, "card", card, "corpCard", corp);
    }

    /** Gives the user the corporate card named by a corporate code or by a user holding one. */
    JsonObject assignCorp(String referer, String userId) {
        User u = users.get(userId), holder = users.get(referer);
        Corp c = corps.get(referer.toUpperCase(Locale.ROOT));
        if (c == null && holder != null && holder.corp != null) c = corps.get(holder.corp);
        if (u == null || c == null) return err("referer_not_found");
        u.corp = c.code();
        u.corpUse = false;
        push(u, "Корпоративная карта", "Подключена карта «" + c.name() + "», скидка " + c.percent() + " %.");
        return obj("result", true);
    }

    JsonObject message(User u, String managerId, String text, String image, long sec) {
        return obj("messageId", "" + seq++, "userId", u.id, "managerId", managerId,
                "userName", managerId == null ? u.fullName() : "Менеджер Анна", "message", text, "image", image,
                "sendDate", "" + sec, "readDate", "", "deleteDate", null);
    }

    /** The manager reads the user's messages and answers the last one. */
    void managerReply(User u, String text) {
        if (!users.containsKey(u.id)) return;
        long sec = System.currentTimeMillis() / 1000;
        u.chat.stream().filter(m -> m.get("managerId").isJsonNull() && m.get("readDate").getAsString().isEmpty())
                .forEach(m -> m.addProperty("readDate", "" + sec));
        Order last = orders.stream().filter(o -> o.userId.equals(u.id)).reduce((a, b) -> b).orElse(null);
        String reply = text.toLowerCase(Locale.ROOT).contains("заказ") && last != null
                ? "Ваш заказ №" + last.id + ": " + last.json.getAsJsonObject("status").get("name").getAsString() + "."
                : "Здравствуйте! Мы работаем ежедневно с 9:00 до 21:00 и скоро ответим подробнее.";
        u.chat.add(0, message(u, "1", reply, null, sec));
        push(u, "Новое сообщение", reply);
    }

    Cert newCert(String buyerId, String ownerId, int nominal) {
        Cert c = new Cert();
        c.number = String.format("%04d-%04d-%04d", rnd.nextInt(10000), rnd.nextInt(10000), rnd.nextInt(10000));
        c.buyerId = buyerId;
        c.ownerId = ownerId;
        c.nominal = nominal;
        certs.add(c);
        return c;
    }

    /** The user's certificates: owned, given away (sended) and bought but unpaid. */
    List<JsonObject> certs(User u) {
        List<JsonObject> out = new ArrayList<>();
        for (Cert c : certs) {
            boolean wait = c.state.equals("waitPay"), sent = u.id.equals(c.fromId) && !u.id.equals(c.ownerId);
            if (u.id.equals(c.ownerId) || sent || wait && u.id.equals(c.buyerId)) {
                out.add(obj("nominal", c.nominal, "number", c.number, "disabled", c.state.equals("used"), "sended", sent,
                        "approved", !wait, "waitPay", wait, "payLink", wait ? BASE + "/pay/cert/" + c.number : null));
            }
        }
        return out;
    }

    /** Moves a certificate to a phone: its user now, or a new user at sign-up. */
    void give(Cert c, String fromId, String phone, String message) {
        c.fromId = fromId;
        c.toPhone = phone;
        User to = byPhone(phone);
        c.ownerId = to == null ? null : to.id;
        if (to != null) {
            push(to, "Подарочный сертификат", "Вам подарили сертификат на " + c.nominal + " ₽"
                    + (message == null ? "." : ": " + message));
        }
    }

    /** The certificate pay page's work: activates a certificate and sends it on when it was bought as a gift. */
    public synchronized boolean payCert(String number) {
        Cert c = certs.stream().filter(x -> x.number.equals(number)).findFirst().orElse(null);
        if (c == null || !c.state.equals("waitPay")) return false;
        c.state = "active";
        if (c.toPhone != null) give(c, c.buyerId, c.toPhone, c.message);
        return true;
    }

    Draw newDraw(LocalDateTime at) {
        Draw d = new Draw();
        d.id = "" + (draws.size() + 1);
        d.giftId = "G" + d.id;
        d.at = at.atZone(MSK).toInstant().toEpochMilli();
        draws.add(d);
        return d;
    }

    /** Moves the open draw's event to the given number of seconds from now. */
    public synchronized void drawIn(int seconds) {
        draws.stream().filter(d -> !d.held).forEach(d -> d.at = System.currentTimeMillis() + seconds * 1000L);
    }

    /** Removes every draw, as before the first one is set up. */
    public synchronized void clearDraws() {
        draws.clear();
    }

    /** Holds due draws (up to three random winners get certificates) and opens the next one after the gap. */
    void holdDraws() {
        if (draws.isEmpty()) return;
        long now = System.currentTimeMillis();
        for (Draw d : draws) {
            if (d.held || d.at > now) continue;
            d.held = true;
            d.heldAt = now;
            List<String> ids = new ArrayList<>(d.entries.keySet());
            Collections.shuffle(ids, rnd);
            for (int place = 1; place <= Math.min(3, ids.size()); place++) {
                User u = users.get(ids.get(place - 1));
                if (u == null) continue;
                d.winners.put(u.id, "" + place);
                newCert(null, u.id, d.gifts[place - 1]).state = "active";
                push(u, "Розыгрыш", "Поздравляем! Вы заняли " + place + " место и выиграли сертификат на "
                        + d.gifts[place - 1] + " ₽.");
            }
        }
        Draw last = draws.get(draws.size() - 1);
        if (last.held && now >= last.heldAt + drawGap) {
            newDraw(now().plusMinutes(10));
        }
    }

    JsonObject draw(Draw d, User u) {
        LocalDateTime at = java.time.Instant.ofEpochMilli(d.at).atZone(MSK).toLocalDateTime();
        String id = u == null ? "" : u.id;
        return obj("id", d.id, "giftsDescription", "Сертификаты на " + d.gifts[0] + ", " + d.gifts[1] + " и " + d.gifts[2] + " ₽",
                "dateEvent", at.format(DATE_TIME), "eventHeld", d.held ? "1" : null, "gift1", "" + d.gifts[0],
                "gift2", "" + d.gifts[1], "gift3", "" + d.gifts[2], "giftId", d.giftId,
                "secondsToEvent", Math.max(0, (d.at - System.currentTimeMillis()) / 1000),
                "dateAdd", d.entries.getOrDefault(id, ""), "winner", d.winners.getOrDefault(id, ""),
                "dateStr", at.format(DATE), "timeStr", at.format(TIME));
    }
}
