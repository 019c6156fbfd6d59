package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static server.BackendServer.fail;
import static server.BackendServer.obj;

/**
 * Stands in for the backend's database: the in-memory store, seeded from /server/seed.json,
 * with the domain rules shared by the handlers (ledger, settling a paid order, views).
 */
class Store {
    static final String[] ACCT = {"integral", "consumerIntegral", "cash", "carIntegral"};
    static final String[] LEVEL = {"", "普通会员", "VIP会员", "合伙人"};
    static final long DAY = 24L * 3600 * 1000;
    /** The fields of a delivery address, kept on the address and copied onto a mall order. */
    static final String[] ADDRESS = {"contactPerson", "contactMobile", "addrRegion1Name", "addrRegion2Name", "addrRegion3Name", "addrStreet"};
    /** Ledger bizType codes: top-up, order payment, commission, withdrawal, red points to cash, partner earnings. */
    static final int BIZ_TOPUP = 1, BIZ_PAY = 2, BIZ_COMMISSION = 3, BIZ_WITHDRAW = 4, BIZ_RED_CASH = 6, BIZ_PARTNER = 8;

    final JSONObject seed, cfg;
    final List<JSONObject> members = new ArrayList<>(), ledger = new ArrayList<>(), orders = new ArrayList<>(),
            addresses = new ArrayList<>(), reserves = new ArrayList<>(), payments = new ArrayList<>(),
            notices = new ArrayList<>(), feedbacks = new ArrayList<>(), withdrawals = new ArrayList<>(),
            shops = new ArrayList<>();
    final Map<String, Long> sessions = new HashMap<>();
    final Map<String, JSONObject> sms = new HashMap<>(), pending = new HashMap<>();
    final Set<String> verified = new HashSet<>(), sysRead = new HashSet<>(), images = new HashSet<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Random rnd = new Random();
    boolean gatewayPaid;
    long seq = 1000;

    Store(InputStream in) throws IOException {
        seed = JSON.parseObject(new String(BackendServer.readAll(in), StandardCharsets.UTF_8), Feature.OrderedField);
        cfg = seed.getJSONObject("config");
        collectImages(seed);
        long now = now();
        for (JSONObject s : list(seed, "members")) {
            JSONObject m = newMember(s.getString("mobilePhone"), s.getString("nickName"), s.getString("password"),
                    s.getString("tradePassword"), s.getLongValue("memberId"));
            for (String k : s.keySet()) if (!k.endsWith("assword") && !(s.get(k) instanceof JSONArray)) m.put(k, s.get(k));
            m.put("birthday", parseDay(s.getString("birthday")));
            for (JSONObject e : list(s, "ledger")) ledger(m, e.getIntValue("accountType"), e.getDoubleValue("value"),
                    e.getIntValue("bizType"), e.getString("bizNo"), e.containsKey("xNickName") ? e : null, now - e.getIntValue("days") * DAY);
            for (JSONObject a : list(s, "addresses")) address(m, a);
            for (JSONObject n : list(s, "notices")) notice(m, n.getIntValue("emplateId"), n.getString("messageContent"))
                    .put("sendTime", now - n.getIntValue("days") * DAY);
            for (JSONObject o : list(s, "orders")) seedOrder(m, o, now - o.getIntValue("days") * DAY);
            for (JSONObject p : list(s, "payments")) payment(m, p.getLongValue("bizObjNo"), p.getIntValue("bizObjType"),
                    p.getString("payChannel"), p.getDoubleValue("paidAmount")).put("updateTime", now - p.getIntValue("days") * DAY);
        }
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static long parseDay(String s) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            return f.parse(s.trim().replace('/', '-')).getTime();
        } catch (Exception e) {
            throw fail("日期格式错误");
        }
    }

    static String hash(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(("zhyg:" + s).getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static List<JSONObject> list(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        return a == null ? Collections.<JSONObject>emptyList() : a.toJavaList(JSONObject.class);
    }

    private void collectImages(Object o) {
        if (o instanceof String && ((String) o).matches("img/[\\w/.-]+\\.png")) images.add((String) o);
        else if (o instanceof Map) for (Object v : ((Map<?, ?>) o).values()) collectImages(v);
        else if (o instanceof List) for (Object v : (List<?>) o) collectImages(v);
    }

    // ---- lookups ----

    JSONObject find(String key, Object id) {
        for (JSONObject o : list(seed, key)) if (String.valueOf(o.get(idKey(key))).equals(String.valueOf(id))) return o;
        return null;
    }

    private static String idKey(String key) {
        return key.equals("cats") ? "catId" : key.substring(0, key.length() - 1) + "Id";
    }

    JSONObject need(String key, Object id) {
        JSONObject o = find(key, id);
        if (o == null) throw fail("记录不存在");
        return o;
    }

    JSONObject byPhone(String phone) {
        for (JSONObject m : members) if (m.getString("mobilePhone").equals(phone)) return m;
        return null;
    }

    JSONObject member(long id) {
        for (JSONObject m : members) if (m.getLongValue("memberId") == id) return m;
        return null;
    }

    static List<JSONObject> mine(List<JSONObject> all, JSONObject m) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject o : all) if (o.getLongValue("memberId") == m.getLongValue("memberId")) r.add(o);
        Collections.reverse(r);
        return r;
    }

    List<JSONObject> orders(JSONObject m, String type) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject o : mine(orders, m)) if (type == null || type.equals(o.getString("orderType"))) r.add(o);
        return r;
    }

    JSONObject order(JSONObject m, long id, String type) {
        for (JSONObject o : orders(m, type)) if (o.getLongValue("orderId") == id) return o;
        throw fail("订单不存在");
    }

    // ---- members, codes, notices ----

    JSONObject newMember(String phone, String nick, String pwd, String trade, long id) {
        JSONObject m = obj("memberId", id > 0 ? id : 100001 + members.size(), "mobilePhone", phone, "nickName", nick,
                "password", hash(pwd), "tradePassword", hash(trade), "picUrl", "", "gender", 2, "birthday", 0L,
                "address", "", "referencePhone", "", "memberLevelId", 1, "isSeller", 0, "isIdValid", 0,
                "realName", "", "idCardNo", "", "idCardType", "0", "idCardPic1", "", "idCardPic2", "", "isBindId", "",
                "bankCard", "", "bankName", "", "bankName2", "", "bankPhone", "",
                "integral", 0.0, "consumerIntegral", 0.0, "cash", 0.0, "carIntegral", 0.0);
        members.add(m);
        return m;
    }

    static JSONObject view(JSONObject m) {
        JSONObject v = new JSONObject(new java.util.LinkedHashMap<String, Object>(m));
        v.remove("password");
        v.remove("tradePassword");
        v.put("mMemberLevel", LEVEL[m.getIntValue("memberLevelId")]);
        return v;
    }

    static boolean tradeOk(JSONObject m, String pwd) {
        return m.getString("tradePassword").equals(hash(pwd));
    }

    void checkCode(String phone, String code, boolean consume) {
        JSONObject c = sms.get(phone);
        if (c == null || c.getLongValue("exp") < now()) throw fail("验证码已失效，请重新获取");
        if (!c.getString("code").equals(code)) throw fail("验证码错误");
        if (consume) sms.remove(phone);
    }

    JSONObject notice(JSONObject m, int tpl, String text) {
        JSONObject n = obj("id", ++seq, "memberId", m.get("memberId"), "emplateId", tpl, "messageContent", text,
                "sendTime", now(), "read", false);
        notices.add(n);
        return n;
    }

    JSONObject address(JSONObject m, JSONObject a) {
        JSONObject r = obj("addrId", ++seq, "memberId", m.get("memberId"), "isDefault", mine(addresses, m).isEmpty() ? 1 : 0);
        for (String k : ADDRESS) r.put(k, a.getString(k));
        for (int i = 1; i <= 3; i++) r.put("addrRegion" + i + "Id", 0);
        addresses.add(r);
        return r;
    }

    // ---- accounts ----

    JSONObject ledger(JSONObject m, int acct, double delta, int bizType, String bizNo, JSONObject x, long time) {
        double ori = m.getDoubleValue(ACCT[acct]), nv = r2(ori + delta);
        m.put(ACCT[acct], nv);
        JSONObject e = obj("id", ++seq, "memberId", m.get("memberId"), "accountType", acct, "recordType", delta >= 0 ? 1 : 2,
                "bizType", bizType, "bizNo", bizNo, "recordValue", r2(delta), "oriValue", ori, "newValue", nv,
                "createTime", time, "xNickName", x == null ? "" : x.getString("xNickName"),
                "xMobilePhone", x == null ? "" : x.getString("xMobilePhone"));
        ledger.add(e);
        return e;
    }

    JSONObject payment(JSONObject m, long bizObjNo, int bizObjType, String channel, double amount) {
        JSONObject p = obj("paymentId", ++seq, "memberId", m.get("memberId"), "bizObjNo", bizObjNo, "bizObjType", bizObjType,
                "payChannel", channel, "paidAmount", r2(amount), "payStatus", 1, "updateTime", now(), "read", false, "deleted", false);
        payments.add(p);
        return p;
    }

    // ---- orders ----

    JSONObject newOrder(JSONObject m, String type, long id, long time) {
        String prefix = type.equals("MALL") ? "M" : type.substring(6, 7);
        JSONObject o = obj("orderId", id, "orderNo", prefix + new SimpleDateFormat("yyyyMMdd").format(new Date(time)) + id,
                "orderType", type, "memberId", m.get("memberId"), "createTime", fmt(time), "updateTime", fmt(time));
        orders.add(o);
        return o;
    }

    JSONObject carOrder(JSONObject m, JSONObject car, long id, long time) {
        JSONObject o = newOrder(m, "ORDER_CAR", id, time);
        double real = r2(car.getDoubleValue("disCountPrice") * 10000);
        o.putAll(obj("carId", car.get("carId"), "orderStatus", 0, "earnestAmount", car.getDoubleValue("diposit"),
                "earnestRatio", car.getString("earnestRatio"), "realAmount", real, "realCarAmount", real,
                "earnestBalance", 0.0, "balanceType", 0, "payPic", "", "buyCarPic", "", "balancePayPic", ""));
        return o;
    }

    JSONObject cardOrder(JSONObject m, JSONObject card, long id, long time) {
        JSONObject o = newOrder(m, "ORDER_CARD", id, time);
        for (String k : new String[]{"cardId", "cardTitle", "valuesAmount", "profitTimes", "amountPerTime", "defaultPicUrl"})
            o.put(k, card.get(k));
        o.putAll(obj("price", card.getDoubleValue("price"), "realPayableAmount", card.getDoubleValue("price"),
                "realPaid", 0.0, "carOrderStatus", 0, "post", 0, "paidTime", "", "startProfitTime", "",
                "lastProfitTime", "", "cancelTime", ""));
        return o;
    }

    JSONObject mallOrder(JSONObject m, JSONObject sku, int qty, JSONObject addr, long id, long time) {
        JSONObject item = need("items", sku.get("itemId"));
        double amount = r2(sku.getDoubleValue("price") * qty + cfg.getDoubleValue("deliveryFee"));
        JSONObject o = newOrder(m, "MALL", id, time);
        o.putAll(obj("itemId", item.get("itemId"), "skuId", sku.get("skuId"), "itemName", item.getString("itemTitle"),
                "skuName", skuName(sku), "picUrl", item.getString("picUrl"), "price", sku.getDoubleValue("price"),
                "marketPrice", sku.getDoubleValue("marketPrice"), "quantity", qty, "orderAmount", amount, "amount", amount,
                "deliveryFee", cfg.getDoubleValue("deliveryFee"), "orderStatus", 1, "paidTime", "", "deliveredTime", "",
                "logisticsCompName", "", "waybillNo", ""));
        for (String k : ADDRESS) o.put(k, addr.getString(k));
        return o;
    }

    private void seedOrder(JSONObject m, JSONObject s, long time) {
        long id = s.getLongValue("orderId");
        String type = s.getString("orderType");
        JSONObject o = type.equals("ORDER_CAR") ? carOrder(m, need("cars", s.get("carId")), id, time)
                : type.equals("ORDER_CARD") ? cardOrder(m, need("cards", s.get("cardId")), id, time)
                : mallOrder(m, need("skus", s.get("skuId")), s.getIntValue("quantity"), mine(addresses, m).get(0), id, time);
        o.putAll(s);
        o.remove("days");
        if (type.equals("ORDER_CARD")) o.putAll(obj("paidTime", fmt(time), "startProfitTime", fmt(time), "lastProfitTime", fmt(time)));
        if (type.equals("MALL")) o.putAll(obj("paidTime", fmt(time), "deliveredTime", fmt(time + DAY)));
        seq = Math.max(seq, id);
    }

    static String skuName(JSONObject sku) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : sku.getJSONObject("spec").entrySet())
            sb.append(sb.length() > 0 ? "," : "").append(e.getKey()).append(':').append(e.getValue());
        return sb.toString();
    }

    /** What the member still owes on an order; fails when the order is not payable. */
    double due(JSONObject m, JSONObject o) {
        switch (o.getString("orderType")) {
            case "ORDER_CAR":
                int st = o.getIntValue("orderStatus");
                if (st == 0) return o.getDoubleValue("earnestAmount");
                if (st == 6) return Math.abs(o.getDoubleValue("earnestBalance"));
                break;
            case "ORDER_CARD":
                if (o.getIntValue("carOrderStatus") == 0) return o.getDoubleValue("realPayableAmount");
                break;
            case "ORDER_MEMBER":
                if (o.getIntValue("status") == 0) return o.getDoubleValue("amount");
                break;
            case "ORDER_PARTNER":
                if (o.getIntValue("orderStatus") == 3) return o.getDoubleValue("orderAmount");
                break;
            default:
                if (o.getIntValue("orderStatus") == 1) return o.getDoubleValue("orderAmount");
        }
        throw fail("订单当前状态不可支付");
    }

    /** Marks an order paid (the money has already moved) and writes the payment record. */
    void settle(JSONObject m, JSONObject o, String channel, double amount) {
        String now = fmt(now());
        int bizObjType;
        switch (o.getString("orderType")) {
            case "ORDER_CAR":
                bizObjType = o.getIntValue("orderStatus") == 6 ? 2 : 1;
                o.put("orderStatus", bizObjType == 2 ? 8 : 1);
                break;
            case "ORDER_CARD":
                bizObjType = 6;
                o.putAll(obj("carOrderStatus", 1, "realPaid", amount, "paidTime", now, "startProfitTime", now, "lastProfitTime", now));
                break;
            case "ORDER_MEMBER":
                bizObjType = 3;
                o.put("status", 1);
                m.put("memberLevelId", Math.max(2, m.getIntValue("memberLevelId")));
                break;
            case "ORDER_PARTNER":
                bizObjType = 4;
                o.put("orderStatus", 5);
                m.put("memberLevelId", 3);
                break;
            default:
                bizObjType = 5;
                o.putAll(obj("orderStatus", 2, "paidTime", now));
        }
        o.put("updateTime", now);
        payment(m, o.getLongValue("orderId"), bizObjType, channel, amount);
        notice(m, 0, "订单" + o.getString("orderNo") + "已支付" + r2(amount) + ("integral".equals(channel) ? "消费积分" : "元"));
    }

    /** Completes a gateway payment (top-up or order) once the simulated gateway reports it paid. */
    void complete(JSONObject p) {
        if (p.getBooleanValue("paid")) return;
        JSONObject m = member(p.getLongValue("memberId"));
        double amount = p.getDoubleValue("amount");
        if ("TOP_UP".equals(p.getString("orderType"))) {
            ledger(m, 2, amount, BIZ_TOPUP, p.getString("tn"), null, now());
            payment(m, m.getLongValue("memberId"), 0, p.getString("channel"), amount);
        } else {
            settle(m, order(m, p.getLongValue("orderId"), null), p.getString("channel"), amount);
        }
        p.put("paid", true);
    }
}
