package server;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.BackendServer.Route;
import static server.BackendServer.arr;
import static server.BackendServer.copy;
import static server.BackendServer.fail;
import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.on;
import static server.Store.ACCT;
import static server.Store.BIZ_COMMISSION;
import static server.Store.BIZ_PARTNER;
import static server.Store.BIZ_RED_CASH;
import static server.Store.BIZ_WITHDRAW;
import static server.Store.now;
import static server.Store.r2;

/** Stands in for the backend's member side: accounts, profile, partner, wallet, messages, uploads. */
final class MemberApi {
    private MemberApi() {
    }

    static void routes(final Store st, Map<String, Route> t) {
        // ---- account and auth ----
        on(t, "member/sendCode", false, r -> {
            String phone = r.phone("mobilePhone");
            boolean reg = "1".equals(r.s("isRegister"));
            if (reg && st.byPhone(phone) != null) throw fail("手机号已注册");
            if (!reg && st.byPhone(phone) == null) throw fail("用户不存在");
            String code = String.format("%06d", st.rnd.nextInt(1000000));
            st.sms.put(phone, obj("code", code, "exp", now() + 10 * 60 * 1000));
            System.out.println("SMS to " + phone + ": " + code);
            return ok("发送成功", null);
        });
        on(t, "member/checkInfo", false, r -> {
            String phone = checkRegister(st, r);
            st.checkCode(phone, r.s("code"), true);
            st.verified.add(phone);
            return ok("验证成功", null);
        });
        on(t, "member/register", false, r -> {
            String phone = checkRegister(st, r);
            if (!r.s("tradePassword").matches("\\d{6}")) throw fail("交易密码为6位数字");
            if (!st.verified.remove(phone)) throw fail("请先验证手机号");
            JSONObject m = st.newMember(phone, r.s("memberName"), r.s("password"), r.s("tradePassword"), 0);
            m.put("address", r.s("address"));
            m.put("referencePhone", r.s("referencePhone"));
            st.notice(m, 1, "欢迎注册成为会员，" + r.s("memberName"));
            return ok("注册成功", null);
        });
        on(t, "member/login", false, r -> {
            JSONObject m = st.byPhone(r.s("mobilePhone"));
            if (m == null || !m.getString("password").equals(Store.hash(r.s("password")))) throw fail("账号或密码错误");
            String sid = UUID.randomUUID().toString().replace("-", "");
            st.sessions.put(sid, m.getLongValue("memberId"));
            r.cookie = "JSESSIONID=" + sid + "; Path=/; HttpOnly";
            return ok("登录成功", Store.view(m));
        });
        on(t, "member/logout", true, r -> {
            st.sessions.remove(r.sid);
            return ok("注销成功", null);
        });
        on(t, "member/checkSms", false, r -> {
            st.checkCode(r.phone("mobilePhone"), r.s("code"), false);
            return ok("验证成功", null);
        });
        on(t, "member/resetPwd", false, r -> {
            String phone = r.phone("mobilePhone"), type = r.s("resetType"), pwd = r.s("password");
            JSONObject m = st.byPhone(phone);
            if (m == null) throw fail("用户不存在");
            if (type.equals("tradePassword") && !pwd.matches("\\d{6}")) throw fail("交易密码为6位数字");
            if (type.equals("password") && (pwd.length() < 6 || pwd.length() > 16)) throw fail("密码为6-16位");
            if (!type.equals("password") && !type.equals("tradePassword")) throw fail("重置类型错误");
            st.checkCode(phone, r.s("code"), true);
            m.put(type, Store.hash(pwd));
            st.notice(m, 2, (type.equals("password") ? "登录" : "交易") + "密码已重置");
            return ok("重置成功", null);
        });
        on(t, "member/checkTradePassword", true, r -> {
            if (!Store.tradeOk(r.m, r.s("tradePassword"))) throw fail("交易密码错误");
            return ok("验证成功", null);
        });

        // ---- member, bank card, membership, shop ----
        on(t, "member/center", true, r -> {
            int count = st.orders(r.m, "ORDER_CAR").size() + st.orders(r.m, "ORDER_CARD").size() + st.orders(r.m, "MALL").size();
            JSONObject info = copy(r.m, "integral", "carIntegral", "consumerIntegral");
            info.put("orderCount", count);
            return ok(obj("info", info, "member", Store.view(r.m)));
        });
        on(t, "member/editInfo", true, r -> {
            JSONObject m = r.m;
            switch (r.s("editType")) {
                case "INFO_EDIT":
                    if (r.s("nickName").isEmpty() || r.s("nickName").length() > 15) throw fail("昵称为1-15个字符");
                    m.put("nickName", r.s("nickName"));
                    if (!r.s("picUrl").isEmpty()) m.put("picUrl", r.s("picUrl"));
                    if (!r.s("gender").isEmpty()) m.put("gender", r.i("gender"));
                    if (!r.s("birthday").isEmpty()) m.put("birthday", Store.parseDay(r.s("birthday")));
                    break;
                case "AUTHENTICATION":
                    String idNo = r.s("idCardNo").toUpperCase();
                    if (r.s("realName").isEmpty()) throw fail("请输入真实姓名");
                    if (!idNo.matches("\\d{15}|\\d{17}[\\dX]")) throw fail("身份证号格式错误");
                    m.putAll(obj("realName", r.s("realName"), "idCardNo", idNo, "idCardType", "0", "isIdValid", 1));
                    break;
                case "BANK":
                    String card = r.s("bankCard").replace(" ", "");
                    if (!card.matches("\\d{12,19}")) throw fail("银行卡号格式错误");
                    if (r.s("bankName").isEmpty() || r.s("realName").isEmpty()) throw fail("请填写完整的银行卡信息");
                    m.putAll(obj("bankCard", card, "bankName", r.s("bankName"), "bankName2", r.s("bankName2"),
                            "bankPhone", r.s("phoneNo"), "realName", r.s("realName")));
                    if (!r.s("idCardNo").isEmpty()) m.put("idCardNo", r.s("idCardNo").toUpperCase());
                    if (m.getString("isBindId").isEmpty()) m.put("isBindId", "B" + m.get("memberId") + now() % 100000);
                    break;
                case "BANK_DELETE":
                    if (m.getString("bankCard").isEmpty()) throw fail("未绑定银行卡");
                    m.putAll(obj("bankCard", "", "bankName", "", "bankName2", "", "bankPhone", "", "isBindId", ""));
                    break;
                default:
                    throw fail("修改类型错误");
            }
            return ok("操作成功", null);
        });
        on(t, "member/bankInfo", true, r -> ok(r.m.getString("bankCard").isEmpty() ? null
                : copy(r.m, "bankName", "bankName2", "bankCard", "isBindId", "realName")));
        on(t, "member/buyMemberParam", true, r -> ok(String.format("%.2f", st.cfg.getDoubleValue("memberPrice"))));
        on(t, "order/member/new", true, r -> {
            if (r.m.getIntValue("memberLevelId") >= 2) throw fail("您已是会员");
            JSONObject o = st.newOrder(r.m, "ORDER_MEMBER", ++st.seq, now());
            o.putAll(obj("amount", st.cfg.getDoubleValue("memberPrice"), "status", 0));
            return ok(String.valueOf(o.get("orderId")));
        });
        on(t, "shop/apply", true, r -> {
            JSONObject m = r.m;
            if (m.getIntValue("isSeller") == 1) throw fail("您已开店");
            if (m.getIntValue("isSeller") == 2) throw fail("开店申请审核中");
            if (m.getIntValue("memberLevelId") < 2 || m.getIntValue("isIdValid") != 1) throw fail("请先成为会员并完成实名认证");
            if (!r.s("name").matches("[\\u4e00-\\u9fa5A-Za-z0-9]{1,30}")) throw fail("店铺名称不能为空或含特殊字符");
            if (!r.s("mobile").matches("[\\d-]{7,13}")) throw fail("请输入正确的联系电话");
            if (r.s("introduction").isEmpty()) throw fail("请填写经营范围");
            st.shops.add(obj("memberId", m.get("memberId"), "name", r.s("name"), "mobile", r.s("mobile"),
                    "isIndiv", "1".equals(r.s("isIndiv")) ? 1 : 0, "introduction", r.s("introduction"), "status", 0, "createTime", now()));
            m.put("isSeller", 2);
            return ok("申请成功", null);
        });
        on(t, "article/byCat", false, r -> {
            String cat = r.s("catName").isEmpty() ? "开店介绍" : r.s("catName");
            for (JSONObject a : Store.list(st.seed, "articles"))
                if (a.getString("catName").equals(cat)) return ok(copy(a, "title", "content", "url"));
            throw fail("记录不存在");
        });

        // ---- partner ----
        on(t, "partner/get", true, r -> {
            List<JSONObject> all = st.orders(r.m, "ORDER_PARTNER");
            return ok(all.isEmpty() ? null : partner(st, all.get(0)));
        });
        on(t, "partner/new", true, r -> {
            List<JSONObject> all = st.orders(r.m, "ORDER_PARTNER");
            JSONObject o = r.l("orderId") > 0 ? st.order(r.m, r.l("orderId"), "ORDER_PARTNER") : all.isEmpty() ? null : all.get(0);
            if (o != null && o.getIntValue("orderStatus") > 2) throw fail("订单当前状态不可修改");
            if (o == null && r.m.getIntValue("memberLevelId") >= 3) throw fail("您已是合伙人");
            String invoice = r.s("invoice");
            double price = invoice.isEmpty() ? r.d("price") : st.cfg.getDoubleValue("partnerCarPrice");
            if (!(price >= 1000 && price <= 10000000)) throw fail("请输入1000至10000000之间的裸车价");
            if (o == null) o = st.newOrder(r.m, "ORDER_PARTNER", ++st.seq, now());
            // Invoices are approved at once (no back office here): the order goes straight to signing.
            o.putAll(obj("price", price, "orderAmount", r2(price * st.cfg.getDoubleValue("partnerRatio")), "orderStatus", 2,
                    "isCarPic", invoice.isEmpty() ? 1 : 0, "carPic", invoice, "censorStatus", invoice.isEmpty() ? 0 : 1, "payPic", ""));
            return ok(orderInfo(o));
        });
        on(t, "partner/sign", true, r -> {
            JSONObject o = st.order(r.m, r.l("orderId"), "ORDER_PARTNER");
            if (o.getIntValue("orderStatus") != 2 && o.getIntValue("orderStatus") != 3) throw fail("订单当前状态不可签约");
            o.put("orderStatus", 3);
            return ok("签约成功", null);
        });
        on(t, "partner/uploadDocuments", true, r -> {
            JSONObject o = st.order(r.m, r.l("orderId"), "ORDER_PARTNER");
            String pic = r.s("picUrl");
            if (pic.isEmpty()) throw fail("请上传图片");
            if (r.s("uploadType").equals("payment")) {
                if (o.getIntValue("orderStatus") != 3) throw fail("订单当前状态不可上传凭证");
                o.putAll(obj("payPic", pic, "orderStatus", 4));
            } else if (r.s("uploadType").equals("invoice")) {
                if (o.getIntValue("orderStatus") > 2) throw fail("订单当前状态不可上传发票");
                o.putAll(obj("carPic", pic, "isCarPic", 0, "censorStatus", 1, "orderStatus", 2));
            } else {
                throw fail("上传类型错误");
            }
            return ok("提交成功", null);
        });
        on(t, "account/profitList", true, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject e : Store.mine(st.ledger, r.m)) {
                int b = e.getIntValue("bizType");
                if (b == BIZ_COMMISSION || b == BIZ_PARTNER) rows.add(e);
            }
            return ok(obj("rowCount", rows.size(), "data", r.page(rows)));
        });

        // ---- wallet ----
        on(t, "account/records", true, r -> {
            int acct = r.i("accountType"), type = r.i("recordType");
            if (acct < 0 || acct > 3) throw fail("账户类型错误");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject e : Store.mine(st.ledger, r.m))
                if (e.getIntValue("accountType") == acct && (type == 0 || e.getIntValue("recordType") == type)) rows.add(e);
            return ok(obj("balance", r.m.getDoubleValue(ACCT[acct]), "detail", obj("data", r.page(rows))));
        });
        on(t, "account/monthStatistics", true, r -> {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            double[] in = new double[4], out = new double[4];
            for (JSONObject e : Store.mine(st.ledger, r.m)) {
                if (e.getLongValue("createTime") < c.getTimeInMillis()) continue;
                double v = e.getDoubleValue("recordValue");
                if (v >= 0) in[e.getIntValue("accountType")] += v;
                else out[e.getIntValue("accountType")] += v;
            }
            List<JSONObject> res = new ArrayList<>();
            String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            for (int a = 0; a < 4; a++)
                res.add(obj("accountType", a, "date", date, "balance", r.m.getDoubleValue(ACCT[a]), "amountIn", r2(in[a]), "amountOut", r2(out[a])));
            return ok(res);
        });
        on(t, "account/withdrawPreview", true, r -> {
            double price = checkWithdraw(st, r);
            double fee = st.cfg.getDoubleValue("withdrawFee");
            return ok(obj("value", fee, "amount", r2(price - fee)));
        });
        on(t, "account/withdraw", true, r -> {
            double price = checkWithdraw(st, r);
            if (r.m.getString("bankCard").isEmpty()) throw fail("请先绑定银行卡");
            double fee = st.cfg.getDoubleValue("withdrawFee");
            String no = "W" + (++st.seq);
            st.ledger(r.m, 2, -price, BIZ_WITHDRAW, no, null, now());
            st.withdrawals.add(obj("id", st.seq, "withdrawNo", no, "memberId", r.m.get("memberId"), "amount", price, "fee", fee,
                    "net", r2(price - fee), "bankCard", r.m.getString("bankCard"), "bankName", r.m.getString("bankName"),
                    "status", 0, "createTime", now()));
            return ok("提现申请已提交", no);
        });
        on(t, "account/redToCashPreview", true, r -> {
            double n = checkRed(r);
            double fee = r2(n * st.cfg.getDoubleValue("redFeeRate"));
            return ok(obj("revenueAmount", fee, "actualAmount", r2(n - fee)));
        });
        on(t, "account/redToCash", true, r -> {
            double n = checkRed(r);
            double net = r2(n - r2(n * st.cfg.getDoubleValue("redFeeRate")));
            String no = "R" + (++st.seq);
            st.ledger(r.m, 0, -n, BIZ_RED_CASH, no, null, now());
            st.ledger(r.m, 2, net, BIZ_RED_CASH, no, null, now());
            return ok("转换成功", null);
        });

        // ---- messages ----
        on(t, "message/unread", true, r -> {
            int sys = 0, pay = 0, msg = 0;
            for (JSONObject n : Store.list(st.seed, "sysNotices"))
                if (!st.sysRead.contains(r.m.get("memberId") + ":" + n.get("id"))) sys++;
            for (JSONObject p : Store.mine(st.payments, r.m))
                if (!p.getBooleanValue("read") && !p.getBooleanValue("deleted")) pay++;
            for (JSONObject n : Store.mine(st.notices, r.m)) if (!n.getBooleanValue("read")) msg++;
            return ok(arr(obj("sysNoticeCount", sys, "paymentRecordCount", pay, "messageCount", msg)));
        });
        on(t, "message/tagRead", true, r -> {
            String type = r.s("msgType");
            if (type.equals("paymentRecord")) for (JSONObject p : Store.mine(st.payments, r.m)) p.put("read", true);
            else if (type.equals("sendMessage")) for (JSONObject n : Store.mine(st.notices, r.m)) n.put("read", true);
            else throw fail("消息类型错误");
            return ok("操作成功", null);
        });
        on(t, "message/paymentRecord", true, r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : Store.mine(st.payments, r.m)) if (!p.getBooleanValue("deleted")) rows.add(p);
            return ok(r.page(rows));
        });
        on(t, "message/paymentRecord/delete", true, r -> {
            for (JSONObject p : Store.mine(st.payments, r.m)) p.put("deleted", true);
            return ok("清空成功", null);
        });
        on(t, "message/business", true, r -> ok(r.page(Store.mine(st.notices, r.m))));
        on(t, "message/business/delete", true, r -> {
            st.notices.removeAll(Store.mine(st.notices, r.m));
            return ok("清空成功", null);
        });
        on(t, "message/sysNotice", false, r -> {
            List<JSONObject> all = Store.list(st.seed, "sysNotices"), rows = new ArrayList<>();
            for (JSONObject n : r.page(all)) {
                if (r.m != null) st.sysRead.add(r.m.get("memberId") + ":" + n.get("id"));
                JSONObject v = copy(n, "id", "title", "content");
                v.put("picUrl", r.base + "static/" + n.getString("picUrl"));
                v.put("createTime", now() - n.getIntValue("days") * Store.DAY);
                rows.add(v);
            }
            return ok(rows);
        });

        // ---- misc ----
        on(t, "app/update", false, r -> ok(st.cfg.getJSONObject("version")));
        on(t, "feedback/add", true, r -> {
            if (r.s("content").isEmpty()) throw fail("请输入反馈内容");
            if (r.s("content").length() > 500) throw fail("反馈内容不能超过500字");
            st.feedbacks.add(obj("memberId", r.m.get("memberId"), "phone", r.s("phone"), "content", r.s("content"), "createTime", now()));
            return ok("提交成功", "感谢您的反馈");
        });
        on(t, "file/upload", true, r -> {
            if (r.file == null || r.file.length == 0) throw fail("请选择文件");
            if (r.file.length > 10 * 1024 * 1024) throw fail("文件不能超过10M");
            String name = r.fileName.toLowerCase(), ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg";
            if (!ext.matches("\\.(jpg|jpeg|png|gif|webp|bmp)")) throw fail("只能上传图片");
            String dir = r.s("resPath").matches("[a-z]{1,20}") ? r.s("resPath") : "upload";
            String path = dir + "/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + (++st.seq) + ext;
            st.uploads.put(path, r.file);
            return ok("上传成功", arr(path));
        });
    }

    /** Checks the registration form shared by checkInfo and register; returns the phone. */
    private static String checkRegister(Store st, BackendServer.Req r) {
        String phone = r.phone("mobilePhone"), ref = r.s("referencePhone");
        if (r.s("memberName").length() < 2 || r.s("memberName").length() > 15) throw fail("昵称为2-15个字符");
        if (r.s("password").length() < 6 || r.s("password").length() > 16) throw fail("密码为6-16位");
        if (st.byPhone(phone) != null) throw fail("手机号已注册");
        if (!ref.isEmpty() && st.byPhone(ref) == null) throw fail("推荐人不存在");
        return phone;
    }

    private static double checkWithdraw(Store st, BackendServer.Req r) {
        double price = r.amount("price");
        if (price < st.cfg.getDoubleValue("withdrawMin")) throw fail("提现金额不能少于" + st.cfg.getIntValue("withdrawMin") + "元");
        if (price > r.m.getDoubleValue("cash")) throw fail("余额不足");
        return price;
    }

    private static double checkRed(BackendServer.Req r) {
        double n = r.amount("integralNum");
        if (n > r.m.getDoubleValue("integral")) throw fail("红积分不足");
        return n;
    }

    private static JSONObject orderInfo(JSONObject o) {
        return copy(o, "orderId", "orderNo", "price", "orderAmount", "orderStatus", "isCarPic", "carPic", "censorStatus", "payPic");
    }

    private static JSONObject partner(Store st, JSONObject o) {
        int times = st.cfg.getIntValue("partnerProfitTimes");
        return obj("diposit", st.cfg.getString("diposit"), "profitTimes", times,
                "amountPerTime", r2(o.getDoubleValue("orderAmount") / times), "orderInfo", orderInfo(o));
    }
}
