/*
 * Serves the shop routes from seeded catalogue data and in-memory member state held in a Store.
 * Alipay, UnionPay and Allinpay requests never reach those services: gateway only records a
 * pending trade in Store.pending and settles it at once when the gatewayPaid switch is on. Each
 * returned "sign" or "signMsg" is Store.hash of the trade number, not a signature made with a
 * merchant key as real gateway requests carry.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.BackendServer.Req;
import static server.BackendServer.Route;
import static server.BackendServer.copy;
import static server.BackendServer.fail;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.on;
import static server.Store.now;
import static server.Store.r2;

/** Stands in for the backend's shop side: catalogue, cars and stores, orders, service cards, payments. */
final class ShopApi {
    private ShopApi() {
    }

    static void routes(final Store st, Map<String, Route> t) {
        // ---- home, banners, mall catalogue ----
        on(t, "banner/home", false, r -> ok(banners(st, r, "home")));
        on(t, "banner/item", false, r -> ok(banners(st, r, "item")));
        on(t, "home/carsChooseuway", false, r -> ok(st.seed.getJSONArray("chooseuway")));
        on(t, "item/search", false, r -> {
            String kw = r.s("itemTitle");
            long cat = r.l("catId");
            boolean hot = "1".equals(r.s("isSellingHot"));
            double min = r.d("priceMin"), max = r.d("priceMax");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject item : Store.list(st.seed, "items")) {
                JSONObject sku = skus(st, item.getLongValue("itemId")).get(0);
                double price = sku.getDoubleValue("price");
                if (item.getIntValue("listStatus") != 1 || !item.getString("itemTitle").contains(kw)
                        || cat > 0 && item.getLongValue("catId") != cat || hot && item.getIntValue("isSellingHot") != 1
                        || price < min || price > max) continue;
                rows.add(obj("skuId", sku.get("skuId"), "itemId", item.get("itemId"), "title", item.getString("itemTitle"),
                        "price", price, "marketPrice", sku.getDoubleValue("marketPrice"), "picUrl", item.getString("picUrl")));
            }
            return ok(obj("rows", r.page(rows)));
        });
        on(t, "item/allCat", false, r -> ok(st.seed.getJSONArray("cats")));
        on(t, "item/detail/base", false, r -> {
            JSONObject sku = st.need("skus", r.l("skuId")), item = st.need("items", sku.get("itemId"));
            JSONObject d = copy(item, "itemId", "itemTitle", "itemSubTitle", "picUrl");
            d.putAll(obj("skuId", sku.get("skuId"), "skuName", Store.skuName(sku), "price", sku.getDoubleValue("price"),
                    "marketPrice", sku.getDoubleValue("marketPrice")));
            return ok(d);
        });
        on(t, "item/detail/prop", false, r -> {
            JSONObject sku = st.need("skus", r.l("skuId")), item = st.need("items", sku.get("itemId"));
            return ok(obj("itemTitle", item.getString("itemTitle"), "skuId", String.valueOf(sku.get("skuId")), "prop", item.get("props")));
        });
        on(t, "item/detail/banner", false, r -> ok(st.need("items", st.need("skus", r.l("skuId")).get("itemId")).get("images")));
        on(t, "item/detail/imageText", false, r -> ok(st.need("items", st.need("skus", r.l("skuId")).get("itemId"))
                .getString("description").replace("{base}", r.base)));
        on(t, "item/sku/byName", false, r -> {
            st.need("items", r.l("itemId"));
            for (JSONObject sku : skus(st, r.l("itemId"))) {
                boolean all = true;
                for (String pair : r.s("skuName").split(",")) {
                    int c = pair.indexOf(':');
                    if (c > 0 && !pair.substring(c + 1).trim().equals(sku.getJSONObject("spec").getString(pair.substring(0, c).trim()))) all = false;
                }
                if (all) return ok(obj("skuId", sku.get("skuId"), "price", sku.getDoubleValue("price"),
                        "marketPrice", sku.getDoubleValue("marketPrice"), "skuName", Store.skuName(sku)));
            }
            throw fail("没有该规格的商品");
        });

        // ---- mall orders and addresses ----
        on(t, "order/integral/ensure", true, r -> {
            String[] a = r.s("cartItemInfo").split(",");
            JSONObject sku = st.need("skus", a[0].trim()), item = st.need("items", sku.get("itemId"));
            int count = a.length > 1 && a[1].trim().matches("\\d{1,4}") ? Integer.parseInt(a[1].trim()) : 0;
            if (count < 1) throw fail("购买数量错误");
            double fee = st.cfg.getDoubleValue("deliveryFee");
            List<JSONObject> addrs = Store.mine(st.addresses, r.m);
            JSONObject addr = addrs.isEmpty() ? null : addrs.get(0);
            for (JSONObject x : addrs) if (x.getIntValue("isDefault") == 1) addr = x;
            return ok(obj("tempOrderUnSubmitted", obj("itemId", item.get("itemId"), "skuId", sku.get("skuId"),
                    "itemTitle", item.getString("itemTitle"), "skuName", Store.skuName(sku), "picUrl", item.getString("picUrl"),
                    "itemPrice", sku.getDoubleValue("price"), "itemMarketPrice", sku.getDoubleValue("marketPrice"),
                    "itemCount", count, "deliveryFee", fee, "orderAmount", r2(sku.getDoubleValue("price") * count + fee),
                    "orderAddress", addr)));
        });
        on(t, "order/integral/new", true, r -> {
            JSONObject sku = st.need("skus", r.l("skuId"));
            if (r.l("itemId") > 0 && r.l("itemId") != sku.getLongValue("itemId")) throw fail("商品信息不匹配");
            if (r.i("quantity") < 1) throw fail("购买数量错误");
            JSONObject addr = null;
            for (JSONObject x : Store.mine(st.addresses, r.m)) if (x.getLongValue("addrId") == r.l("addrId")) addr = x;
            if (addr == null) throw fail("请选择收货地址");
            return ok(String.valueOf(st.mallOrder(r.m, sku, r.i("quantity"), addr, ++st.seq, now()).get("orderId")));
        });
        on(t, "pay/integral", true, r -> payFromAccount(st, r, "MALL", 1, "integral", "消费积分不足"));
        on(t, "order/integral/list", true, r -> {
            List<JSONObject> all = st.orders(r.m, "MALL");
            if (r.l("orderId") > 0) all = Collections.singletonList(st.order(r.m, r.l("orderId"), "MALL"));
            return ok(obj("data", r.page(all)));
        });
        on(t, "address/add", true, r -> {
            for (String k : new String[]{"contactPerson", "addrRegion1Name", "addrRegion2Name", "addrRegion3Name", "addrStreet"})
                if (r.s(k).isEmpty()) throw fail("请填写完整的收货地址");
            r.phone("contactMobile");
            JSONObject a = obj();
            for (String k : r.p.keySet()) a.put(k, r.s(k));
            st.address(r.m, a);
            return ok("添加地址成功", null);
        });
        on(t, "address/list", true, r -> ok(obj("data", r.page(Store.mine(st.addresses, r.m)))));

        // ---- cars and stores ----
        on(t, "car/list", false, r -> {
            List<JSONObject> cars = cars(st, r);
            String sort = r.s("sortType");
            if (sort.equals("0") || sort.equals("1")) {
                Comparator<JSONObject> c = Comparator.comparingDouble(x -> x.getDoubleValue("disCountPrice"));
                cars.sort(sort.equals("1") ? c : c.reversed());
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject car : r.page(cars)) rows.add(carView(st, car));
            return ok(rows.isEmpty() ? null : obj("disCount", st.cfg.getString("disCount"), "list", rows));
        });
        on(t, "car/brandList", false, r -> ok(st.seed.getJSONArray("brands")));
        on(t, "car/count", false, r -> ok(String.valueOf(cars(st, r).size())));
        on(t, "car/detail", false, r -> {
            JSONObject car = st.need("cars", r.l("carId")), info = carView(st, car);
            info.putAll(car.getJSONObject("conf"));
            return ok(obj("info", info, "specs", car.get("specs"), "discription", car.getString("discription")));
        });
        on(t, "car/pics", false, r -> {
            List<JSONObject> pics = new ArrayList<>();
            for (Object p : st.need("cars", r.l("carId")).getJSONArray("pics")) pics.add(obj("picUrl", p));
            return ok(pics);
        });
        on(t, "store/nearest", false, r -> {
            List<JSONObject> stores = stores(st, r, "");
            String city = r.s("addrRegion2Name");
            if (!Double.isNaN(coord(r, "lon", "longitude")) || city.isEmpty()) return ok(stores.isEmpty() ? null : stores.get(0));
            for (JSONObject s : stores) if (s.getString("addrRegion2Name").equals(city)) return ok(s);
            return ok(stores.isEmpty() ? null : stores.get(0));
        });
        on(t, "store/list", false, r -> ok(stores(st, r, r.s("addrRegion2Name").equals("全国") ? "" : r.s("addrRegion2Name"))));
        on(t, "reserve/new", true, r -> {
            if (!r.s("name").matches("[\\u4e00-\\u9fa5A-Za-z ]{1,20}")) throw fail("请输入正确的姓名");
            String phone = r.phone("mobilePhone");
            long day = Store.parseDay(r.s("reservationTime"));
            if (day + Store.DAY <= now()) throw fail("预约日期不能早于今天");
            JSONObject car = st.need("cars", r.l("carId")), store = st.need("stores", r.s("storeId"));
            st.reserves.add(obj("id", ++st.seq, "memberId", r.m.get("memberId"), "carId", car.get("carId"),
                    "storeId", store.get("storeId"), "name", r.s("name"), "gender", "1".equals(r.s("gender")) ? 1 : 2,
                    "mobilePhone", phone, "reservationTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(day))));
            return ok("预约成功", String.valueOf(st.seq));
        });
        on(t, "reserve/list", true, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject v : r.page(Store.mine(st.reserves, r.m))) {
                JSONObject row = carView(st, st.need("cars", v.get("carId")));
                row.putAll(copy(st.need("stores", v.get("storeId")), "storeId", "storeName", "addrStreet", "contactMobile", "latitude", "longitude"));
                row.putAll(copy(v, "name", "gender", "mobilePhone", "reservationTime"));
                rows.add(row);
            }
            return ok(obj("disCount", st.cfg.getString("disCount"), "list", rows));
        });

        // ---- car orders ----
        on(t, "order/car/new", true, r -> {
            JSONObject car = st.need("cars", r.l("carId"));
            for (JSONObject o : st.orders(r.m, "ORDER_CAR"))
                if (o.getLongValue("carId") == car.getLongValue("carId") && o.getIntValue("orderStatus") == 0) return ok(carOrder(st, o));
            return ok(carOrder(st, st.carOrder(r.m, car, ++st.seq, now())));
        });
        on(t, "order/car/detail", true, r -> ok(carOrder(st, st.order(r.m, r.l("orderId"), "ORDER_CAR"))));
        on(t, "order/car/uploadDocument", true, r -> {
            JSONObject o = st.order(r.m, r.l("orderId"), "ORDER_CAR");
            String type = r.s("documentsType").isEmpty() ? r.s("doumentsType") : r.s("documentsType"), pic = r.s("picUrl");
            int s = o.getIntValue("orderStatus");
            if (pic.isEmpty()) throw fail("请上传图片");
            if (type.equals("deposit") && s == 0) o.putAll(obj("payPic", pic, "orderStatus", 1));
            else if (type.equals("takeCar") && s >= 1 && s <= 3) o.putAll(obj("buyCarPic", pic, "orderStatus", 3));
            else if (type.equals("serviceCharge") && (s == 11 || s == 12)) o.putAll(obj("balancePayPic", pic, "orderStatus", 12));
            else if (type.equals("diffPrice") && (s == 6 || s == 7)) o.putAll(obj("balancePayPic", pic, "orderStatus", 7));
            else throw fail("订单当前状态不可上传该凭证");
            o.put("updateTime", Store.fmt(now()));
            return ok("上传成功", null);
        });
        on(t, "order/car/list", true, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : r.page(st.orders(r.m, "ORDER_CAR"))) rows.add(carOrder(st, o));
            return ok(obj("disCount", st.cfg.getString("disCount"), "list", rows));
        });
        on(t, "order/car/refund", true, r -> {
            JSONObject o = st.order(r.m, r.l("orderId"), "ORDER_CAR");
            if (o.getIntValue("orderStatus") != 1) throw fail("当前订单不可退款");
            o.putAll(obj("orderStatus", 4, "updateTime", Store.fmt(now())));
            return ok("退款申请已提交", null);
        });
        on(t, "order/car/coupon", true, r -> {
            JSONObject o = st.order(r.m, r.l("orderId"), "ORDER_CAR");
            if (o.getIntValue("orderStatus") == 0) throw fail("订单未支付定金");
            if (o.get("couponNo") == null)
                o.putAll(obj("couponNo", String.format("%06d%06d", o.getLongValue("orderId") % 1000000, st.rnd.nextInt(1000000)),
                        "couponValue", o.getDoubleValue("earnestAmount")));
            return ok(copy(o, "couponNo", "couponValue"));
        });

        // ---- service cards ----
        on(t, "card/list", false, r -> {
            List<JSONObject> cards = new ArrayList<>();
            for (JSONObject c : Store.list(st.seed, "cards")) if (c.getIntValue("listStatus") == 1) cards.add(c);
            return ok(r.p.containsKey("pageNum") ? r.page(cards) : cards);
        });
        on(t, "card/item", true, r -> ok(cardOrder(st, r)));
        on(t, "order/card/new", true, r -> ok(String.valueOf(cardOrder(st, r).get("orderId"))));
        on(t, "order/card/list", true, r -> ok(r.l("orderId") > 0 ? Collections.singletonList(st.order(r.m, r.l("orderId"), "ORDER_CARD"))
                : r.page(st.orders(r.m, "ORDER_CARD"))));

        // ---- payments ----
        on(t, "pay/cash", true, r -> payFromAccount(st, r, r.s("orderType"), 2, "cash", "余额不足"));
        on(t, "pay/checkCash", true, r -> {
            double price = r.d("price");
            if (Double.isNaN(price)) throw fail("金额格式错误");
            if (r.m.getDoubleValue("cash") < price) throw fail("余额不足");
            return ok("余额充足", null);
        });
        on(t, "pay/alipay/sign", true, r -> {
            JSONObject p = gateway(st, r, "alipay", "topUpPrice");
            return ok("out_trade_no=" + p.getString("tn") + "&total_amount=" + p.get("amount") + "&subject="
                    + enc(r.s("subject")) + "&sign=" + Store.hash(p.getString("tn")));
        });
        on(t, "pay/unionpay", true, r -> {
            if (r.m.getString("isBindId").isEmpty()) throw fail("请先绑定银行卡");
            JSONObject p = gateway(st, r, "unionpay", "amount");
            if (!p.getBooleanValue("paid")) throw fail("银联支付未完成");
            return ok("支付成功", "00");
        });
        on(t, "pay/unionpay/verify", true, r -> {
            JSONObject p = st.pending.get(r.body.trim().replace("\"", ""));
            if (p == null) throw fail("交易不存在");
            return ok(p.getBooleanValue("paid") ? "success" : "unpaid");
        });
        on(t, "pay/allinpay/register", true, r -> {
            if (r.m.getString("isBindId").isEmpty()) r.m.put("isBindId", "TL" + r.m.get("memberId") + now() % 100000);
            return ok(Store.view(r.m));
        });
        on(t, "pay/allinpay/sign", true, r -> {
            JSONObject p = gateway(st, r, "allinpay", "topUpPrice");
            return ok(JSON.toJSONString(obj("orderNo", p.getString("tn"), "orderAmount", Math.round(p.getDoubleValue("amount") * 100),
                    "productName", r.s("subject"), "cusid", r.m.getString("isBindId"), "signMsg", Store.hash(p.getString("tn")))));
        });
    }

    /** Pays the member's order of this type (null = any) from one of its accounts, after the trade password. */
    private static JSONObject payFromAccount(Store st, Req r, String type, int acct, String channel, String lowBalance) {
        if (!Store.tradeOk(r.m, r.s("tradePassword"))) throw fail("交易密码错误");
        JSONObject o = st.order(r.m, r.l("orderId"), type);
        double amount = st.due(r.m, o);
        if (r.m.getDoubleValue(Store.ACCT[acct]) < amount) throw fail(lowBalance);
        st.ledger(r.m, acct, -amount, Store.BIZ_PAY, o.getString("orderNo"), null, now());
        st.settle(r.m, o, channel, amount);
        return ok("支付成功", String.valueOf(o.get("orderId")));
    }

    private static List<JSONObject> banners(Store st, Req r, String position) {
        List<JSONObject> res = new ArrayList<>();
        for (JSONObject b : Store.list(st.seed, "banners"))
            if (b.getString("position").equals(position)) {
                JSONObject v = copy(b, "picUrl", "advertIsEmentType", "content", "url");
                v.put("url", b.getString("url").replace("{base}", r.base));
                res.add(v);
            }
        return res;
    }

    private static List<JSONObject> skus(Store st, long itemId) {
        List<JSONObject> res = new ArrayList<>();
        for (JSONObject s : Store.list(st.seed, "skus")) if (s.getLongValue("itemId") == itemId) res.add(s);
        return res;
    }

    private static List<JSONObject> cars(Store st, Req r) {
        double min = r.d("priceMin"), max = r.d("priceMax");
        int type = r.i("carType");
        String kw = r.s("seoKeyWord"), brand = r.s("brandId");
        List<JSONObject> res = new ArrayList<>();
        for (JSONObject c : Store.list(st.seed, "cars")) {
            double yuan = c.getDoubleValue("disCountPrice") * 10000;
            String text = brandName(st, c) + c.getString("seriesName") + c.getString("carName");
            if ((brand.isEmpty() || brand.equals(c.getString("brandId"))) && !(yuan < min) && !(yuan > max)
                    && (type <= 0 || c.getIntValue("carTypeIndex") == type) && text.contains(kw)) res.add(c);
        }
        return res;
    }

    private static String brandName(Store st, JSONObject car) {
        JSONObject b = st.find("brands", car.getString("brandId"));
        return b == null ? "" : b.getString("brandName");
    }

    private static JSONObject carView(Store st, JSONObject c) {
        JSONObject v = copy(c, "carId", "brandId", "seriesName", "carName", "year", "engine", "defaultPicUrl",
                "marketPrice", "disCountPrice", "diposit", "earnestRatio", "soldCount");
        v.putAll(obj("brandName", brandName(st, c), "carType", st.seed.getJSONArray("carTypes").getString(c.getIntValue("carTypeIndex")),
                "disCount", st.cfg.getString("disCount"), "earnestAmount", c.getDoubleValue("diposit"),
                "earnestBalance", 0.0, "orderId", 0, "orderStatus", 0));
        return v;
    }

    private static JSONObject carOrder(Store st, JSONObject o) {
        JSONObject v = carView(st, st.need("cars", o.get("carId")));
        v.putAll(copy(o, "orderId", "orderNo", "orderStatus", "createTime", "updateTime", "earnestAmount", "earnestRatio",
                "earnestBalance", "balanceType", "realAmount", "realCarAmount", "payPic", "buyCarPic", "balancePayPic"));
        return v;
    }

    private static double coord(Req r, String a, String b) {
        return r.s(a).isEmpty() ? r.d(b) : r.d(a);
    }

    /** Stores in a city ("" = all), nearest first when the request carries coordinates. */
    private static List<JSONObject> stores(Store st, Req r, String city) {
        final double lon = coord(r, "lon", "longitude"), lat = coord(r, "lat", "latitude");
        List<JSONObject> res = new ArrayList<>();
        for (JSONObject s : Store.list(st.seed, "stores"))
            if (city.isEmpty() || s.getString("addrRegion2Name").equals(city)) res.add(s);
        if (!Double.isNaN(lon) && !Double.isNaN(lat))
            res.sort(Comparator.comparingDouble(s -> distance(lat, lon, s.getDoubleValue("latitude"), s.getDoubleValue("longitude"))));
        return res;
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    /** The member's unpaid order for the card, created when there is none (card/item and order/card/new). */
    private static JSONObject cardOrder(Store st, Req r) {
        JSONObject card = st.need("cards", r.l("cardId"));
        if (card.getIntValue("listStatus") != 1) throw fail("该卡已下架");
        for (JSONObject o : st.orders(r.m, "ORDER_CARD"))
            if (o.getLongValue("cardId") == card.getLongValue("cardId") && o.getIntValue("carOrderStatus") == 0) return o;
        return st.cardOrder(r.m, card, ++st.seq, now());
    }

    /** Opens a payment at a simulated gateway; it is settled at once only when the test switch says paid. */
    private static JSONObject gateway(Store st, Req r, String channel, String topUpKey) {
        String prefix = channel.equals("alipay") ? "ZFB" : channel.equals("unionpay") ? "UP" : "TL";
        JSONObject p = obj("tn", prefix + (++st.seq) + now() % 100000, "memberId", r.m.get("memberId"),
                "orderType", r.s("orderType"), "channel", channel, "paid", false);
        if (r.s("orderType").equals("TOP_UP")) {
            p.put("amount", r2(r.amount(topUpKey)));
        } else {
            JSONObject o = st.order(r.m, r.l("orderId"), r.s("orderType"));
            p.putAll(obj("orderId", o.get("orderId"), "amount", st.due(r.m, o)));
        }
        st.pending.put(p.getString("tn"), p);
        if (st.gatewayPaid) st.complete(p);
        return p;
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The car share page (UMWEbURL_CAR), built from the catalogue. */
    static String carPage(Store st) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>智慧购车</title></head><body><h3>智慧购车</h3>");
        for (JSONObject c : Store.list(st.seed, "cars"))
            sb.append("<div><img src=\"").append(c.getString("defaultPicUrl")).append("\" width=\"160\"><p>").append(brandName(st, c))
                    .append(' ').append(c.getString("seriesName")).append(' ').append(c.getString("carName")).append("<br>")
                    .append(st.cfg.getString("disCount")).append(' ').append(c.get("disCountPrice")).append("万</p></div>");
        return sb.append("</body></html>").toString();
    }
}
