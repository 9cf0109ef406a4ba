// Stand-in for the app's back-end server (UrlConstants.BASE_URL) and the Qiniu upload host: JDK HttpServer + Gson, state in memory seeded from stubs/server/seed.json.
package stubserver;

import com.brilaria.rrenji.toolsbox.checkutils.AESUtilsd;
import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.charset.Charset;
import java.security.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

import javax.crypto.Cipher;
import javax.crypto.spec.*;

/**
 * 后台服务替身。路径与 Sap360APIService / ApiService 的注解一致，"*" 为任意路径段（时间戳、token 不校验）。
 * 用户接口须带登录时发的 sessionKey，否则回 code 401；错误信封为 code/msg/Code/Msg（RetrofitRequest 的接口为 code/msg/result）。
 * 七牛表单上传 POST 到根路径（token、key、file），文件在 GET files/&lt;key&gt; 取回。
 */
public class StubServer implements HttpHandler {

    static final Charset UTF8 = Charset.forName("UTF-8");
    static final int PAGE_SIZE = 5;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String[] ATTRS = {"model", "version", "memory", "color", "condition", "network"};
    /** 1x1 灰色 PNG：seed 图片的占位 */
    static final byte[] PLACEHOLDER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR42mM4AQAAygDJNEIn8wAAAABJRU5ErkJggg==");

    interface Route { Object run(String[] a, String body) throws Exception; }

    /** 业务错误，按信封返回 */
    static class Fail extends Exception {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private final List<Object[]> routes = new ArrayList<>();
    private final ExecutorService exec = Executors.newCachedThreadPool();
    private final HttpServer http;
    private final String base;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>(), smsCodes = new HashMap<>();
    private final Set<String> verified = new HashSet<>(), upTokens = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private JsonObject db;
    private int seq = 1000;

    /** 启动：args[0] 端口（0 = 任意空闲端口），在项目根目录下运行 */
    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubServer port " + s.port() + " " + s.baseUrl());
    }

    /** 在 port（0 = 任意空闲端口）上启动，数据取当前目录下的 stubs/server/seed.json */
    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    private static StubServer shared;

    /** 每个 JVM 一个实例（任意空闲端口），首次调用时启动并把系统属性 server.address 指向它 */
    public static synchronized StubServer shared() {
        if (shared == null) {
            try {
                shared = start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("server.address", shared.baseUrl());
        }
        return shared;
    }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:PORT/" */
    public String baseUrl() { return base; }

    public void stop() {
        http.stop(0);
        exec.shutdownNow();
    }

    /** 测试用：该手机号用户的数据（地址、优惠券、订单、售后单）的 JSON */
    public synchronized String userJson(String phone) { return GSON.toJson(users.get(phone)); }

    /** 测试用：给该手机号用户加一个指定状态（1~4）的订单（商品 1001，第一个地址，没有地址时为空），返回订单号 */
    public synchronized String addOrder(String phone, int status) {
        JsonObject u = users.get(phone), od = o("orderId", "O" + (++seq), "jdOrderId", "O" + seq, "goodsId", 1001, "status", status, "payType", 2, "time", now(),
                "sum", "4299", "address", u.getAsJsonArray("addresses").size() > 0 ? u.getAsJsonArray("addresses").get(0).deepCopy() : new JsonObject(), "count", 1, "shared", false);
        JsonArray orders = new JsonArray();
        orders.add(od);
        orders.addAll(u.getAsJsonArray("orders"));
        u.add("orders", orders);
        return s(od, "orderId");
    }

    /** 该手机号最近一次下发、尚未校验的短信验证码 */
    public synchronized String codeFor(String phone) { return smsCodes.get(phone); }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + port() + "/";
        String seed = new String(readAll(new FileInputStream("stubs/server/seed.json")), UTF8);
        db = new JsonParser().parse(seed.replace("{base}", base)).getAsJsonObject();
        for (JsonElement e : arr("users")) {
            JsonObject u = e.getAsJsonObject();
            u.addProperty("pwd", md5(s(u, "password")));
            for (JsonElement od : u.getAsJsonArray("orders")) {
                od.getAsJsonObject().add("address", find(u.getAsJsonArray("addresses"), "addressId", s(od.getAsJsonObject(), "addressId")).deepCopy());
                od.getAsJsonObject().addProperty("jdOrderId", s(od.getAsJsonObject(), "orderId")); // 京东支付用的订单号即本店订单号
            }
            users.put(s(u, "phone"), u);
        }
        routes();
        http.createContext("/", this);
        http.setExecutor(exec);
        http.start();
    }

    // ------------------------------------------------------------------ 路由

    private void on(String pattern, Route r) { routes.add(new Object[]{pattern, false, r}); }

    /** RetrofitRequest（ApiService）的接口：信封为 BaseEntity {code, msg, result} */
    private void onEntity(String pattern, Route r) { routes.add(new Object[]{pattern, true, r}); }

    private void routes() {
        // ---- 账号
        on("POST api/rs/user/login/v1/*", (a, b) -> login(aesJson(b), false));
        on("POST api/UserLogin/v1/Login", (a, b) -> login(aesJson(b), true));
        on("GET api/rs/logout/v1/*/*/*", (a, b) -> { user(a[0]); sessions.remove(a[0]); return ok(null); });
        onEntity("POST api/rs/user/register/sendValidateCode/v1/*", (a, b) -> {
            String phone = need(json(b), "phone"), code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            System.out.println("[StubServer] SMS code for " + phone + ": " + code);
            return entity(null);
        });
        onEntity("GET api/rs/checkcode/v1/*/*/*/*/*", (a, b) -> {
            if (a[3].isEmpty() || !a[3].equals(smsCodes.get(a[2]))) throw new Fail(1, "验证码错误");
            smsCodes.remove(a[2]);
            verified.add(a[2]);
            return entity(null);
        });
        onEntity("POST api/rs/user/register/v1/*", (a, b) -> {
            JsonObject r = aesJson(b);
            String phone = need(r, "mobilePhone");
            if (users.containsKey(phone)) throw new Fail(1, "该手机号已注册");
            verified(phone);
            users.put(phone, o("phone", phone, "userName", s(r, "userName").isEmpty() ? mask(phone) : s(r, "userName"),
                    "pwd", md5(need(r, "password")), "inviteCode", "RRJ" + phone, "addresses", new JsonArray(),
                    "coupons", new JsonArray(), "cards", new JsonArray(), "orders", new JsonArray(), "afterSales", new JsonArray()));
            return entity(null);
        });
        onEntity("POST api/rs/user/resetpwd/v1/*/*", (a, b) -> {
            JsonObject r = json(b), u = users.get(need(r, "mobilePhone"));
            if (u == null) throw new Fail(1, "该手机号未注册");
            verified(s(u, "phone"));
            u.addProperty("pwd", need(r, "password").toLowerCase()); // 客户端已做 MD5
            return entity(null);
        });
        on("POST api/rs/v1/baichuan/*/*/*", (a, b) -> ok(o("userId", s(json(b), "deviceId"), "password", s(json(b), "pwd"))));

        // ---- 首页、商品
        on("GET api/rs/home/recommend/v1/*/*/*", (a, b) ->
                ok(o("activity", tagged("activity"), "student", tagged("student"), "whiteCollar", tagged("whiteCollar"))));
        on("GET api/rs/home/todaypulish/v1/*/*/*/*", (a, b) -> {
            List<JsonElement> l = new ArrayList<>();
            for (JsonElement e : arr("products")) l.add(0, allBean(e.getAsJsonObject())); // 新上架在前
            return ok(page(l, a[2], "totalPage", "todayPublish"));
        });
        on("GET api/rs/home/banners/v1/*/*/*", (a, b) -> ok(o("banner", arr("banners"))));
        on("GET api/rs/home/ad/v1/*/*/*", (a, b) -> ok(o("banner", arr("ads"))));
        on("GET api/rs/home/cat/v1/*/*/*/*", (a, b) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : arr("brands")) {
                JsonObject br = e.getAsJsonObject();
                if (!s(br, "cat").equals(a[3])) continue;
                JsonArray ps = new JsonArray();
                for (JsonElement q : arr("products")) {
                    JsonObject p = q.getAsJsonObject();
                    if (s(p, "brand").equals(s(br, "brandId")))
                        ps.add(o("goodsName", s(p, "name"), "discoverImg", img(p), "goodsCode", s(p, "code"),
                                "conditionId", p.get("conditionId"), "goodsPrice", s(p, "price")));
                }
                rows.add(o("brandImg", base + "files/seed/brand" + s(br, "brandId") + ".png", "brandId", br.get("brandId"), "products", ps));
            }
            return ok(rows);
        });
        // 品牌（0 = 全部）、属性值（0 = 不限）、价格排序（1 升序，2 降序）
        on("GET api/rs/product/list/v1/*/*/*/*/*/*/*", (a, b) -> {
            List<JsonObject> ps = new ArrayList<>();
            for (JsonElement e : arr("products")) {
                JsonObject p = e.getAsJsonObject();
                if ((a[4].equals("0") || s(p, "brand").equals(a[4])) && (a[5].equals("0") || attrs(p).contains(a[5]))) ps.add(p);
            }
            int dir = a[6].equals("1") ? 1 : a[6].equals("2") ? -1 : 0;
            ps.sort((x, y) -> dir * Integer.compare(x.get("price").getAsInt(), y.get("price").getAsInt()));
            List<JsonElement> l = new ArrayList<>();
            for (JsonObject p : ps)
                l.add(o("goodId", p.get("id"), "goodImg", img(p), "goodName", s(p, "name"), "network", s(p, "network"),
                        "goodsPrice", s(p, "price"), "originalPrice", s(p, "originalPrice"), "subtitleList", subtitle(p),
                        "goodCode", s(p, "code"), "newLog", p.get("newLog"), "conditionId", p.get("conditionId")));
            return ok(page(l, a[3], "totalPage", "productsList"));
        });
        // 筛选：cat、brandId 大于 0 时过滤，属性为 "" 时不限
        on("POST api/rs/product/attr/query/v1/*/*/*/*", (a, b) -> {
            JsonObject r = json(b);
            List<JsonElement> l = new ArrayList<>();
            for (JsonElement e : arr("products")) {
                JsonObject p = e.getAsJsonObject();
                boolean match = (num(r, "cat") <= 0 || s(p, "cat").equals(s(r, "cat"))) && (num(r, "brandId") <= 0 || s(p, "brand").equals(s(r, "brandId")));
                for (String k : ATTRS) match &= s(r, k).isEmpty() || s(r, k).equals(s(p, k));
                if (match)
                    l.add(o("conditionId", p.get("conditionId"), "goodsCode", s(p, "code"), "goodsId", s(p, "id"), "network", s(p, "network"),
                            "newLog", p.get("newLog"), "picUrl", img(p), "originalPrice", s(p, "originalPrice"), "price", s(p, "price"),
                            "subtitleList", subtitle(p), "title", s(p, "name"), "memory", s(p, "memory"), "color", s(p, "color")));
            }
            return ok(page(l, a[2], "totalPage", "productList"));
        });
        on("GET api/rs/product/attribute/v1/*/*/*/*/*", (a, b) -> {
            JsonObject res = new JsonObject();
            for (String k : ATTRS) {
                Set<String> values = new LinkedHashSet<>();
                for (JsonElement e : arr("products")) {
                    JsonObject p = e.getAsJsonObject();
                    if ((a[2].equals("0") || s(p, "cat").equals(a[2])) && (a[3].equals("0") || s(p, "brand").equals(a[3]))) values.add(s(p, k));
                }
                JsonArray l = new JsonArray();
                for (String v : values) l.add(o("name", v, "ids", v));
                res.add(k, l);
            }
            return ok(res);
        });
        on("GET api/rs/product/detail/v1/*/*/*/*", (a, b) -> ok(detail(product("code", a[2]))));
        on("GET api/rs/v1/accessory/*/*/*", (a, b) -> ok(arr("accessories")));
        on("GET api/rs/product/evaluate/v1/*/*/*/*/*", (a, b) -> {
            List<JsonElement> l = new ArrayList<>();
            for (JsonElement e : arr("reviews")) if (s(e.getAsJsonObject(), "goodsCode").equals(a[2])) l.add(0, review(e.getAsJsonObject()));
            return ok(page(l, a[3], "totalPage", "evaluatelist"));
        });
        // 七牛上传凭证：accessKey:sign:base64(putPolicy)，SDK 会解析其中的 scope、deadline
        on("GET api/rs/v1/upload/token/*/*/*", (a, b) -> {
            String policy = GSON.toJson(o("scope", "stub", "deadline", System.currentTimeMillis() / 1000 + 3600));
            // The middle part is random bytes, not the HMAC-SHA1 of the encoded policy that a
            // Qiniu token carries, so a token is accepted only because it sits in upTokens.
            String t = "stubak:" + b64url(randomBytes(15)) + ":" + b64url(policy.getBytes(UTF8));
            upTokens.add(t);
            return ok(o("token", t));
        });

        // ---- 晒单
        on("GET api/rs/share/order/v1/*/*/*/*", (a, b) -> {
            List<JsonElement> l = new ArrayList<>();
            for (JsonElement e : arr("shareOrders")) {
                JsonObject so = e.getAsJsonObject().deepCopy();
                JsonArray pics = new JsonArray();
                for (JsonElement u : so.getAsJsonArray("pics")) pics.add(o("minPic", u, "largePic", u));
                so.remove("pics");
                so.add("sharePictures", pics);
                l.add(so);
            }
            return ok(page(l, a[2], "totalPage", "shareOrders"));
        });
        on("POST api/rs/order/share/v1/*/*/*", (a, b) -> {
            JsonObject u = user(a[0]), r = json(b), od = order(u, s(r, "orderId")), p = product("id", s(od, "goodsId"));
            if (od.get("status").getAsInt() != 4 || od.get("shared").getAsBoolean()) throw new Fail(1, "该订单不能晒单");
            JsonArray pics = r.has("urls") && r.get("urls").isJsonArray() ? r.getAsJsonArray("urls") : new JsonArray();
            JsonArray shares = new JsonArray();
            shares.add(o("shareTime", now(), "phoneDesc", s(p, "name"), "comment", need(r, "comment"), "location", s(r, "location"),
                    "userName", mask(s(u, "phone")), "reply", "", "pics", pics));
            shares.addAll(arr("shareOrders"));
            db.add("shareOrders", shares);
            arr("reviews").add(o("evaluateId", ++seq, "goodsCode", s(p, "code"), "userName", mask(s(u, "phone")), "shareTime", now(),
                    "evaluateTitle", "晒单", "evaluateDesc", s(r, "comment"), "pics", pics));
            od.addProperty("shared", true);
            return ok(null);
        });

        // ---- 订单：type 0 全部，1 待付款，2 待发货，3 待收货，4 已完成
        on("GET api/rs/myOrderList/v1/*/*/*/*/*", (a, b) -> {
            JsonObject u = user(a[0]);
            List<JsonElement> l = new ArrayList<>();
            for (JsonElement e : u.getAsJsonArray("orders"))
                if (a[3].equals("0") || s(e.getAsJsonObject(), "status").equals(a[3])) l.add(orderRow(u, e.getAsJsonObject()));
            return ok(page(l, a[2], "totalPage", "myOrderList"));
        });
        onEntity("POST api/rs/order/create/v1/*/*/*", (a, b) -> {
            JsonObject u = user(a[0]), r = json(b), p = product("id", s(r, "goodsId"));
            JsonObject addr = find(u.getAsJsonArray("addresses"), "addressId", s(r, "addressId"));
            if (addr == null) throw new Fail(1, "请选择收货地址");
            JsonObject coupon = find(u.getAsJsonArray("coupons"), "couponId", s(r, "couponId"));
            if (coupon != null) u.getAsJsonArray("coupons").remove(coupon); // 优惠券用掉
            String sum = s(r, "transactionAmount").isEmpty() ? s(p, "price") : s(r, "transactionAmount"), id = "O" + (++seq);
            JsonObject od = o("orderId", id, "jdOrderId", id, "goodsId", p.get("id"), "status", 1, "payType", (int) num(r, "payType"), "time", now(),
                    "sum", sum, "address", addr.deepCopy(), "count", Math.max(1, (int) num(r, "goodCount")), "shared", false,
                    "discount", coupon == null ? "0" : s(coupon, "couponValue"), "couponId", s(r, "couponId"),
                    "extraServer", (int) num(r, "extraServer"), "accessories", r.has("accessories") ? r.get("accessories") : new JsonArray());
            JsonArray orders = new JsonArray();
            orders.add(od);
            orders.addAll(u.getAsJsonArray("orders"));
            u.add("orders", orders);
            return entity(o("orderId", id, "orderStr", orderStr(od), "orderSign", md5(orderStr(od)), "payPrice", sum));
        });
        on("DELETE api/rs/order/delete/v1/*/*/*/*", (a, b) -> {
            JsonObject u = user(a[0]);
            u.getAsJsonArray("orders").remove(order(u, a[2]));
            return ok(null);
        });
        on("GET api/rs/order/detail/v1/*/*/*/*", (a, b) -> {
            JsonObject od = order(user(a[0]), a[2]), p = product("id", s(od, "goodsId")), ad = od.getAsJsonObject("address");
            return ok(o("orderStatus", od.get("status"), "pendingPayment", s(od, "status").equals("1") ? s(od, "sum") : "0",
                    "payType", od.get("payType"), "addressInfo", o("addressDes", s(ad, "province") + s(ad, "city") + s(ad, "district") + s(ad, "location"),
                            "consigneeName", s(ad, "consigneeName"), "consigneeTel", s(ad, "consigneeTel")),
                    "goodsDetail", o("orderTime", s(od, "time"), "title", s(p, "name"), "price", s(p, "price"), "goodImg", img(p), "goodCount", od.get("count")),
                    "discount", od.has("discount") ? s(od, "discount") : "0", "expressPrice", "0", "transactionAmount", s(od, "sum"), "orderStr", orderStr(od)));
        });
        on("POST api/rs/order/received/confirm/v1/*/*/*", (a, b) -> {
            JsonObject od = order(user(a[0]), s(json(b), "orderId"));
            if (od.get("status").getAsInt() != 3) throw new Fail(1, "订单不是待收货状态");
            od.addProperty("status", 4);
            return ok(o("code", "0"));
        });
        on("GET api/rs/order/express/track/v1/*/*/*/*", (a, b) -> {
            boolean has = order(user(a[0]), a[2]).get("status").getAsInt() >= 3;
            return ok(o("expressUrl", has ? base + "files/seed/express-" + a[2] + ".html" : "", "isHasExpress", has));
        });
        on("POST api/rs/order/after_sale/*/v1/*/*/*", (a, b) -> { // fix | change_goods | refund
            String type = a[0].equals("fix") ? "维修" : a[0].equals("change_goods") ? "换货" : a[0].equals("refund") ? "退款" : null;
            if (type == null) throw new Fail(404, "not found");
            JsonObject u = user(a[1]), r = json(b), od = order(u, s(r, "orderId"));
            if (od.get("status").getAsInt() < 2) throw new Fail(1, "订单未付款");
            JsonArray progress = new JsonArray(), list = new JsonArray();
            progress.add(o("customerProgressTime", (int) (System.currentTimeMillis() / 1000), "customerProgress", "申请已提交"));
            list.add(o("customerId", "S" + (++seq), "orderId", s(od, "orderId"), "type", type, "reason", s(r, "reason"), "remark", s(r, "remark"),
                    "phoneStatus", (int) num(r, "phoneStatus"), "picUrls", r.has("picUrls") ? r.get("picUrls") : new JsonArray(), "time", now(), "progress", progress));
            list.addAll(u.getAsJsonArray("afterSales"));
            u.add("afterSales", list);
            return ok(new JsonObject());
        });
        on("GET api/rs/order/after_sale/list/v1/*/*/*/*", (a, b) -> {
            JsonObject u = user(a[0]);
            List<JsonElement> l = new ArrayList<>();
            for (JsonElement e : u.getAsJsonArray("afterSales")) {
                JsonObject as = e.getAsJsonObject(), od = find(u.getAsJsonArray("orders"), "orderId", s(as, "orderId"));
                JsonObject p = od == null ? new JsonObject() : product("id", s(od, "goodsId"));
                JsonArray pr = as.getAsJsonArray("progress");
                l.add(o("customerId", s(as, "customerId"), "orderId", s(as, "orderId"), "goodsCode", s(p, "code"), "coverImg", img(p),
                        "payTime", s(od == null ? as : od, "time"), "paySum", (float) num(od, "sum"), "orginalPrice", (float) num(p, "originalPrice"),
                        "statsMsg", s(as, "type") + "：" + s(pr.get(pr.size() - 1).getAsJsonObject(), "customerProgress")));
            }
            return ok(page(l, a[2], "totalPage", "customerService"));
        });
        on("GET api/rs/order/after_sale/process/v1/*/*/*/*", (a, b) -> {
            JsonObject as = find(user(a[0]).getAsJsonArray("afterSales"), "customerId", a[2]);
            if (as == null) throw new Fail(1, "售后单不存在");
            return ok(o("customerInfo", o("customerType", s(as, "type"), "customerReason", s(as, "reason"), "customerDesc", s(as, "remark"),
                    "orderNo", s(as, "orderId")), "progress", as.get("progress")));
        });

        // ---- 地址（PUT 新增，POST 修改，DELETE 删除）
        on("GET api/rs/address/list/v1/*/*/*/*", (a, b) -> ok(page(user(a[0]).getAsJsonArray("addresses"), a[2], "totlalPage", "addressList")));
        on("PUT api/rs/address/operate/v1/*/*/*", (a, b) -> {
            JsonObject ad = address(json(b));
            ad.addProperty("addressId", "A" + (++seq));
            user(a[0]).getAsJsonArray("addresses").add(ad);
            return ok(o("addressId", s(ad, "addressId")));
        });
        on("POST api/rs/address/operate/v1/*/*/*", (a, b) -> {
            JsonObject r = json(b), old = find(user(a[0]).getAsJsonArray("addresses"), "addressId", s(r, "addressId"));
            if (old == null) throw new Fail(1, "地址不存在");
            for (Map.Entry<String, JsonElement> e : address(r).entrySet()) old.add(e.getKey(), e.getValue());
            return ok(o("addressId", s(old, "addressId")));
        });
        on("DELETE api/rs/address/operate/v1/*/*/*/*", (a, b) -> {
            JsonArray l = user(a[0]).getAsJsonArray("addresses");
            if (!l.remove(find(l, "addressId", a[2]))) throw new Fail(1, "地址不存在");
            return ok(o("addressId", a[2]));
        });

        // ---- 个人中心
        on("GET api/rs/userInfo/v1/*/*/*", (a, b) -> {
            JsonObject u = user(a[0]), sv = db.getAsJsonObject("service");
            int[] n = new int[5];
            for (JsonElement e : u.getAsJsonArray("orders")) n[e.getAsJsonObject().get("status").getAsInt()]++;
            return ok(o("userInfo", o("customerTime", s(sv, "customerTime"), "receiptCount", n[3], "collectionCount", 0, "waitingOrderCount", n[1],
                    "waitingDeliveryCount", n[2], "overOrderCount", n[4], "invitingFriends", s(sv, "invitingFriends"),
                    "customerTelephone", s(sv, "customerTelephone"), "userCouponCount", u.getAsJsonArray("coupons").size(),
                    "addressCount", u.getAsJsonArray("addresses").size())));
        });
        on("GET api/rs/userCoupon/v1/*/*/*/*", (a, b) -> ok(page(user(a[0]).getAsJsonArray("coupons"), a[2], "totlalPage", "couponList")));
        on("GET api/rs/warrantyCard/v1/*/*/*/*", (a, b) -> ok(page(user(a[0]).getAsJsonArray("cards"), a[2], "totalPage", "myWarrantyCard")));
        on("GET api/rs/invite_code/v1/*/*/*", (a, b) -> ok(o("code", s(user(a[0]), "inviteCode"))));

        // ---- 社区
        on("GET api/rs/banner/v1/*/*/*", (a, b) -> ok(o("communityBannerList", arr("communityBanner"))));
        on("GET api/rs/community/v1/*/*/*/*", (a, b) -> {
            List<JsonElement> l = new ArrayList<>();
            for (JsonElement e : arr("articles")) l.add(article(e.getAsJsonObject()));
            return ok(page(l, a[2], "totalPage", "communityList"));
        });
        on("POST api/rs/addPraiseNumber/v1/*/*/*/*", (a, b) -> ok(o("community", article(plusOne(a[2], "praiseNumber")))));
        on("POST api/rs/addReadingNumber/v1/*/*/*/*", (a, b) -> ok(o("community", article(plusOne(a[2], "readingNum")))));
    }

    // ------------------------------------------------------------------ 业务

    /** 新接口：明文密码；旧接口：MD5 密码，回复为 JSON 字符串包裹的 AES 密文 */
    private Object login(JsonObject r, boolean old) throws Exception {
        String phone = s(r, old ? "MobilePhone" : "mobilePhone"), pwd = s(r, old ? "Password" : "password");
        JsonObject u = users.get(phone);
        if (u == null || pwd.isEmpty() || !(old ? pwd.equalsIgnoreCase(s(u, "pwd")) : md5(pwd).equals(s(u, "pwd")))) {
            if (old) return GSON.toJson(aes(Cipher.ENCRYPT_MODE, GSON.toJson(o("Code", 1, "Msg", "手机号或密码错误"))));
            throw new Fail(1, "手机号或密码错误");
        }
        String key = hex(randomBytes(16));
        sessions.put(key, phone);
        if (!old)
            return ok(o("UserName", s(u, "userName"), "apiVersion", "1.0", "baichuanAccount", phone, "baichuanPassWord", "",
                    "downLoadServer", base + "files/", "iconUrl", "", "secretCode", key.substring(0, 8), "sessionKey", key, "systemTime", now()));
        JsonObject res = o("UserSign", Long.parseLong(phone.replaceAll("\\D", "0")), "SessionKey", key, "MobilePhone", phone,
                "UserName", s(u, "userName"), "ApiVersion", "1.0", "UploadServer", base, "DownLoadServer", base + "files/", "ImUserID", phone,
                "AccountType", "1", "IconUrl", "", "SecretCode", key.substring(0, 8), "SystemTime", now());
        return GSON.toJson(aes(Cipher.ENCRYPT_MODE, GSON.toJson(o("Code", 0, "Msg", "", "Result", res))));
    }

    private JsonObject user(String sessionKey) throws Fail {
        String phone = sessions.get(sessionKey);
        if (phone == null) throw new Fail(401, "登录已失效，请重新登录");
        return users.get(phone);
    }

    /** 注册、重置密码前须先校验过短信验证码 */
    private void verified(String phone) throws Fail {
        if (!verified.remove(phone)) throw new Fail(1, "请先验证短信验证码");
    }

    private JsonObject order(JsonObject u, String orderId) throws Fail {
        JsonObject od = find(u.getAsJsonArray("orders"), "orderId", orderId);
        if (od == null) throw new Fail(1, "订单不存在");
        return od;
    }

    private JsonObject product(String key, String value) throws Fail {
        JsonObject p = find(arr("products"), key, value);
        if (p == null) throw new Fail(1, "商品不存在");
        return p;
    }

    private JsonObject orderRow(JsonObject u, JsonObject od) throws Fail {
        JsonObject p = product("id", s(od, "goodsId")), as = find(u.getAsJsonArray("afterSales"), "orderId", s(od, "orderId"));
        return o("customerId", s(as, "customerId"), "orderId", s(od, "orderId"), "orderStr", orderStr(od), "goodName", s(p, "name"),
                "goodImg", img(p), "goodId", s(p, "id"), "goodsCode", s(p, "code"), "goodPrice", s(p, "price"), "orderStatus", s(od, "status"),
                "createOrderTime", s(od, "time"), "orderSum", s(od, "sum"), "payType", od.get("payType"), "isShared", od.get("shared"), "jdOrderId", s(od, "jdOrderId"));
    }

    /** 交给支付 SDK 的订单串 */
    private static String orderStr(JsonObject od) {
        return "orderId=" + s(od, "orderId") + "&amount=" + s(od, "sum") + "&payType=" + s(od, "payType");
    }

    private static JsonObject address(JsonObject r) throws Fail {
        JsonObject ad = new JsonObject();
        for (String k : new String[]{"consigneeName", "consigneeTel", "province", "city", "district", "location"}) ad.addProperty(k, need(r, k));
        return ad;
    }

    private JsonArray tagged(String tag) {
        JsonArray l = new JsonArray();
        for (JsonElement e : arr("products"))
            if (e.getAsJsonObject().getAsJsonArray("tags").contains(new JsonPrimitive(tag))) l.add(allBean(e.getAsJsonObject()));
        return l;
    }

    /** 首页推荐、今日上新的商品项（价格为整数字符串） */
    private JsonObject allBean(JsonObject p) {
        return o("goodsId", p.get("id"), "goodsName", s(p, "name"), "goodsCode", s(p, "code"), "goodsPrice", s(p, "price"),
                "originalPrice", s(p, "originalPrice"), "discoverImg", img(p), "goodsAttribute", s(p, "memory") + " " + s(p, "network"),
                "goodsModel", s(p, "model"), "memory", s(p, "memory"), "color", s(p, "color"), "newLog", p.get("newLog"), "conditionId", p.get("conditionId"));
    }

    /** 商品图为 files/seed/<code>.png（占位图） */
    private String img(JsonObject p) { return p.has("code") ? base + "files/seed/" + s(p, "code").toLowerCase() + ".png" : ""; }

    private static JsonArray subtitle(JsonObject p) {
        JsonArray l = new JsonArray();
        l.add(s(p, "condition"));
        l.add(s(p, "network"));
        return l;
    }

    private static Set<String> attrs(JsonObject p) {
        Set<String> v = new HashSet<>();
        for (String k : ATTRS) v.add(s(p, k));
        return v;
    }

    /** 商品详情：seed 的 detail 公共部分 + 商品字段 + 商品自己的 detail 覆盖（价格带 ".00"） */
    private JsonObject detail(JsonObject p) {
        JsonObject d = db.getAsJsonObject("detail").deepCopy(), spec = new JsonObject();
        JsonArray pics = new JsonArray(), evaluates = new JsonArray();
        pics.add(o("maxPic", img(p), "minPic", img(p)));
        for (JsonElement e : arr("reviews")) {
            JsonObject r = e.getAsJsonObject();
            if (s(r, "goodsCode").equals(s(p, "code")) && evaluates.size() < 2)
                evaluates.add(o("userName", s(r, "userName"), "goodsDesc", s(p, "name"), "evaluateDesc", s(r, "evaluateDesc"),
                        "sharePicList", review(r).get("sharePictures")));
        }
        for (String k : ATTRS) spec.addProperty(k, s(p, k));
        merge(d, o("goodsId", p.get("id"), "title", s(p, "name"), "price", s(p, "price") + ".00", "originalPrice", s(p, "originalPrice") + ".00",
                "goodsCoverImg", img(p), "goodsCode", s(p, "code"), "goodsDesc", s(p, "name") + "，" + s(p, "condition"),
                "simpleSpecifications", subtitle(p), "goodsPics", pics, "evaluateList", evaluates, "specification", o("base", spec),
                "conditionId", p.get("conditionId"), "isCollection", false));
        if (p.has("detail")) merge(d, p.getAsJsonObject("detail"));
        return d;
    }

    private static void merge(JsonObject to, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (e.getValue().isJsonObject() && to.has(e.getKey())) merge(to.getAsJsonObject(e.getKey()), e.getValue().getAsJsonObject());
            else to.add(e.getKey(), e.getValue().deepCopy());
        }
    }

    private static JsonObject review(JsonObject r) {
        JsonArray pics = new JsonArray();
        for (JsonElement u : r.getAsJsonArray("pics")) pics.add(o("maxPic", u, "minPic", u));
        return o("userName", s(r, "userName"), "shareTime", s(r, "shareTime"), "evaluateTitle", s(r, "evaluateTitle"),
                "evaluateDesc", s(r, "evaluateDesc"), "evaluateId", r.get("evaluateId"), "sharePictures", pics);
    }

    /** 社区文章：阅读数、点赞数按字符串返回（界面直接 setText）；图 files/seed/article<id>.png，链接同时给 acticleUrl 与 articleUrl */
    private JsonObject article(JsonObject a) {
        String url = base + "files/seed/article" + s(a, "communityId");
        return o("communityId", a.get("communityId"), "title", s(a, "title"), "showUrl", url + ".png", "readingNum", s(a, "readingNum"),
                "praiseNumber", s(a, "praiseNumber"), "publishTime", s(a, "publishTime"), "acticleUrl", url + ".html", "articleUrl", url + ".html");
    }

    private JsonObject plusOne(String communityId, String field) throws Fail {
        JsonObject a = find(arr("articles"), "communityId", communityId);
        if (a == null) throw new Fail(1, "文章不存在");
        a.addProperty(field, a.get(field).getAsInt() + 1);
        return a;
    }

    /** 分页：pageNum 从 1 起；totalKey 为 "totalPage"，地址、优惠券为 "totlalPage" */
    private static JsonObject page(Iterable<JsonElement> all, String pageNum, String totalKey, String listKey) {
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : all) l.add(e);
        int p = Math.max(1, (int) num(o("p", pageNum), "p"));
        JsonArray items = new JsonArray();
        for (int i = (p - 1) * PAGE_SIZE; i < Math.min(l.size(), p * PAGE_SIZE); i++) items.add(l.get(i));
        return o("pageInfo", o("currentPage", p, "pageSize", PAGE_SIZE, "totalRow", l.size(), totalKey, (l.size() + PAGE_SIZE - 1) / PAGE_SIZE),
                listKey, items);
    }

    static JsonObject ok(JsonElement result) {
        JsonObject r = o("code", "0", "msg", "", "Code", 0, "Msg", "");
        if (result != null) r.add("result", result);
        return r;
    }

    static JsonObject entity(JsonElement data) {
        JsonObject r = o("code", "0", "msg", "");
        if (data != null) r.add("result", data);
        return r;
    }

    // ------------------------------------------------------------------ HTTP

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath().replaceFirst("^[/\\s]+", "");
        try {
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                if (method.equals("POST") && path.isEmpty()) { upload(ex, body); return; }
                if (method.equals("GET") && path.startsWith("files/")) { file(ex, path.substring(6)); return; }
                String[] segs = path.split("/", -1);
                for (Object[] r : routes) {
                    String[] ps = ((String) r[0]).split("[ /]", -1);
                    if (!ps[0].equals(method) || ps.length != segs.length + 1) continue;
                    List<String> args = new ArrayList<>();
                    boolean match = true;
                    for (int i = 0; i < segs.length && match; i++) {
                        if (ps[i + 1].equals("*")) args.add(segs[i]);
                        else match = ps[i + 1].equals(segs[i]);
                    }
                    if (!match) continue;
                    Object reply;
                    try {
                        reply = ((Route) r[2]).run(args.toArray(new String[0]), new String(body, UTF8));
                    } catch (Fail f) {
                        reply = (Boolean) r[1] ? o("code", "" + f.code, "msg", f.getMessage())
                                : o("code", "" + f.code, "msg", f.getMessage(), "Code", f.code, "Msg", f.getMessage());
                    }
                    send(ex, 200, "application/json; charset=utf-8", reply instanceof String ? (String) reply : GSON.toJson(reply));
                    return;
                }
            }
            send(ex, 404, "application/json; charset=utf-8", GSON.toJson(o("code", "404", "msg", "no such endpoint: " + method + " " + path)));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(o("code", "500", "msg", String.valueOf(e))));
        }
    }

    /** 七牛表单上传：字段 token、key（缺省时用文件 hash）、file；回复 {key, hash}，带 X-Reqid */
    private void upload(HttpExchange ex, byte[] body) throws Exception {
        Map<String, byte[]> form = multipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
        ex.getResponseHeaders().set("X-Reqid", hex(randomBytes(8)));
        byte[] data = form.get("file");
        // Only membership in upTokens is checked. The policy's deadline is never compared with the
        // clock, and a token stays valid while the server runs, whereas Qiniu rejects an expired
        // token.
        if (!form.containsKey("token") || !upTokens.contains(new String(form.get("token"), UTF8)) || data == null) {
            send(ex, data == null ? 400 : 401, "application/json", GSON.toJson(o("error", data == null ? "file not specified" : "bad token")));
            return;
        }
        // Larger files get the same single-digest form here, while Qiniu hashes each 4 MB block
        // with SHA-1 and puts 0x96 before the SHA-1 of those digests.
        byte[] etag = new byte[21]; // 七牛 etag（4MB 以内）：0x16 + SHA-1，URL 安全 Base64
        etag[0] = 0x16;
        System.arraycopy(MessageDigest.getInstance("SHA-1").digest(data), 0, etag, 1, 20);
        String hash = b64url(etag), key = form.containsKey("key") ? new String(form.get("key"), UTF8) : hash;
        // A file sent under a key that is already held replaces the old file without error. With a
        // bucket-only scope such as this one, Qiniu refuses a different file under a key that is
        // already taken.
        files.put(key, data);
        send(ex, 200, "application/json", GSON.toJson(o("key", key, "hash", hash)));
    }

    /** GET files/<key>：上传的文件；seed/*.html 为占位网页，其余 seed/* 为占位 PNG */
    private void file(HttpExchange ex, String key) throws IOException {
        byte[] data = files.get(key);
        boolean html = key.endsWith(".html");
        if (data == null && key.startsWith("seed/")) data = html ? ("<html><body>" + key + "</body></html>").getBytes(UTF8) : PLACEHOLDER;
        if (data == null) send(ex, 404, "text/plain", "not found");
        else send(ex, 200, html ? "text/html; charset=utf-8" : key.startsWith("seed/") ? "image/png" : "application/octet-stream", data);
    }

    private static void send(HttpExchange ex, int status, String type, Object body) throws IOException {
        byte[] data = body instanceof byte[] ? (byte[]) body : ((String) body).getBytes(UTF8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(data); }
    }

    static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Map<String, byte[]> form = new HashMap<>();
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!m.find()) return form;
        byte[] delim = ("\r\n--" + m.group(1)).getBytes(UTF8), b = new byte[body.length + 2];
        b[0] = '\r';
        b[1] = '\n';
        System.arraycopy(body, 0, b, 2, body.length);
        // 每段：\r\n--boundary\r\n 头部 \r\n\r\n 内容；\r\n--boundary-- 结束
        for (int pos = indexOf(b, delim, 0); pos >= 0 && pos + delim.length + 2 <= b.length && b[pos + delim.length] != '-'; ) {
            int head = pos + delim.length + 2, data = indexOf(b, "\r\n\r\n".getBytes(UTF8), head), next = data < 0 ? -1 : indexOf(b, delim, data);
            if (next < 0) break;
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(new String(b, head, data - head, UTF8));
            if (name.find()) form.put(name.group(1), Arrays.copyOfRange(b, data + 4, next));
            pos = next;
        }
        return form;
    }

    // ------------------------------------------------------------------ 工具

    private JsonArray arr(String key) { return db.getAsJsonArray(key); }

    /** 键值对组成 JsonObject，值可为 JsonElement、字符串、数字、布尔 */
    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            r.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return r;
    }

    /** 字段的字符串值，缺省或 null 为 "" */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        try { return Double.parseDouble(s(o, key)); } catch (NumberFormatException e) { return 0; }
    }

    static String need(JsonObject o, String key) throws Fail {
        if (s(o, key).trim().isEmpty()) throw new Fail(1, "缺少参数 " + key);
        return s(o, key);
    }

    static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a) if (s(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    static JsonObject json(String body) throws Fail {
        try {
            return new JsonParser().parse(body.trim().isEmpty() ? "{}" : body).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(1, "请求格式错误");
        }
    }

    /** AES 请求体：裸密文（create2）或 JSON 字符串包裹的密文（create） */
    static JsonObject aesJson(String body) throws Fail {
        String text = body.trim();
        try {
            return json(aes(Cipher.DECRYPT_MODE, text.startsWith("\"") ? new JsonParser().parse(text).getAsString() : text));
        } catch (Fail f) {
            throw f;
        } catch (Exception e) {
            throw new Fail(1, "请求解密失败");
        }
    }

    /** 同 AESCipher/AESUtilsd：AES/CBC/PKCS5Padding、同一密钥与向量、Base64 文本（用 JDK 的 Base64，普通 JVM 里也能跑） */
    static String aes(int mode, String text) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(AESUtilsd.Key.getBytes(UTF8), "AES"), new IvParameterSpec(AESUtilsd.IV.getBytes(UTF8)));
        if (mode == Cipher.ENCRYPT_MODE) return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(UTF8)));
        return new String(c.doFinal(Base64.getMimeDecoder().decode(text)), UTF8);
    }

    static String md5(String s) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(UTF8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String b64url(byte[] b) { return Base64.getUrlEncoder().encodeToString(b); }

    private byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    static String mask(String phone) { return phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone; }

    static String now() {
        return OffsetDateTime.now(ZoneOffset.ofHours(8)).truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }
}
