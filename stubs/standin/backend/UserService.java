// Stand-in for the lending service's backend, which cannot be had here: the methods of
// .../API/WebAPI/UserService that the app calls, each answering from the stand-in's State in the
// reply shape its callers in com.melvatec.jinrong read.
package standin.backend;

import static standin.backend.BackendServer.ok;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import standin.backend.BackendServer.Call;
import standin.backend.BackendServer.Fail;
import standin.backend.BackendServer.Handler;

/**
 * Binds every name in METHODS to a static handler that reads fields from the Call, checks them
 * against the shared State, changes that State and answers with ok or throws Fail with a message.
 * SMS codes need an order of calls: GetVerifyCode stores a code under both the mobile and a new
 * tempId, CheckValidCode marks it verified, and Getpass or ModifyTradPassword then use up that
 * tempId through checked, while Regist and SubmitMobileChange look the code up by mobile through
 * sms. Login and Regist open a session through session, which first ends the user's earlier
 * sessions.
 */
final class UserService {
    static final Map<String, Handler> METHODS = new HashMap<>();
    static final String MOBILE = "1\\d{10}";
    static final String PASSWORD = "[A-Za-z0-9_]{6,12}";
    static final SecureRandom RANDOM = new SecureRandom();

    static {
        METHODS.put("GetVerifyCode", UserService::getVerifyCode);
        METHODS.put("CheckValidCode", UserService::checkValidCode);
        METHODS.put("Regist", UserService::regist);
        METHODS.put("Login", UserService::login);
        METHODS.put("Getpass", UserService::getpass);
        METHODS.put("Logout", UserService::logout);
        METHODS.put("Index", UserService::index);
        METHODS.put("GetUserCenterData", UserService::userCenter);
        METHODS.put("SetUserNickname", UserService::setNickname);
        METHODS.put("InMsg", UserService::inMsg);
        METHODS.put("ActivityAwards", UserService::activityAwards);
        METHODS.put("InviteFriends", UserService::inviteFriends);
        METHODS.put("Sharepoint", UserService::sharepoint);
        METHODS.put("IsUserRealNameInfo", UserService::realNameInfo);
        METHODS.put("RealNameCertified", UserService::realNameCertified);
        METHODS.put("GetCACustorNo", UserService::caNo);
        METHODS.put("ModifyPassword", UserService::modifyPassword);
        METHODS.put("ModifyTradPassword", UserService::modifyTradPassword);
        METHODS.put("ModifyMobile", UserService::modifyMobile);
        METHODS.put("SubmitMobileChange", UserService::submitMobileChange);
        METHODS.put("GetPayKey", UserService::payKey);
    }

    private UserService() {
    }

    static String m(BigDecimal v) {
        return v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    // ----- SMS codes -----

    static JSONObject getVerifyCode(Call c) throws JSONException {
        String mobile = c.str("mobile"), type = c.str("type");
        if (!mobile.matches(MOBILE)) {
            throw new Fail("请输入正确的手机号码！");
        }
        State.User owner = c.st.userByMobile(mobile);
        State.Sms s = new State.Sms();
        switch (type) {
            case "Regist":
                if (owner != null) {
                    throw new Fail("该手机号码已注册");
                }
                break;
            case "Getpass":
                if (owner == null) {
                    throw new Fail("该手机号码未注册");
                }
                break;
            case "ModifyMobile":
                s.user = c.user().userName;
                if (owner != null) {
                    throw new Fail("该手机号码已注册");
                }
                break;
            case "ModifyTradPassword":
            case "BankAccount":
                if (!mobile.equals(c.user().mobile)) {
                    throw new Fail("请输入您账户绑定的手机号码");
                }
                break;
            default:
                throw new Fail("验证码类型错误");
        }
        s.mobile = mobile;
        s.type = type;
        s.code = String.format("%06d", RANDOM.nextInt(1000000));
        s.tempId = UUID.randomUUID().toString().replace("-", "");
        s.sent = LocalDateTime.now();
        c.st.smsByMobile.put(mobile, s);
        c.st.smsByTempId.put(s.tempId, s);
        System.out.println("[SMS] to " + mobile + ": 您的验证码是" + s.code + "（" + type + "），30分钟内有效。");
        return ok("ok", new JSONObject().put("tempId", s.tempId));
    }

    /** The last code sent to a mobile, if it was sent within 30 minutes. */
    static State.Sms sms(Call c, String mobile) {
        State.Sms s = c.st.smsByMobile.get(mobile);
        if (s == null) {
            throw new Fail("请先获取验证码");
        }
        if (s.sent.plusMinutes(30).isBefore(LocalDateTime.now())) {
            throw new Fail("验证码已过期，请重新获取");
        }
        return s;
    }

    static JSONObject checkValidCode(Call c) throws JSONException {
        State.Sms s = sms(c, c.str("mobile"));
        if (!s.code.equals(c.str("code"))) {
            throw new Fail("验证码错误");
        }
        s.verified = true;
        return ok("验证成功", "");
    }

    /** The checked code a tempId stands for, used up by this call. */
    static State.Sms checked(Call c, String type, String mobile) {
        State.Sms s = c.st.smsByTempId.get(c.str("tempId"));
        if (s == null || !s.verified || !s.type.equals(type) || !s.mobile.equals(mobile)) {
            throw new Fail("验证码已失效，请重新获取");
        }
        c.st.smsByTempId.remove(s.tempId);
        return s;
    }

    /** A new password from the named field, refused unless it has 6-12 letters, digits or underscores. */
    static String password(Call c, String name) {
        String pass = c.str(name);
        if (!pass.matches(PASSWORD)) {
            throw new Fail("密码只能由6-12个字符的英文字母、下划线或数字组成！");
        }
        return pass;
    }

    // ----- account entry -----

    /** Ends the user's sessions; a call signed with an ended session key is answered with msg. */
    static void endSessions(State st, State.User u, String msg) {
        for (Iterator<Map.Entry<String, String>> it = st.sessions.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> e = it.next();
            if (e.getValue().equals(u.userName)) {
                st.revoked.put(e.getKey(), msg);
                it.remove();
            }
        }
    }

    /** Starts a session; an earlier session of the same user is ended ("logged in on another device"). */
    static JSONObject session(State st, State.User u, String msg) throws JSONException {
        endSessions(st, u, BackendServer.OTHER_DEVICE);
        String key = UUID.randomUUID().toString().replace("-", "");
        st.sessions.put(key, u.userName);
        return ok(msg, new JSONObject().put("essenceNum", u.essenceNum).put("userName", u.userName)
                .put("userKey", key).put("RegisterDate", u.registered.format(State.TIME)));
    }

    static JSONObject voucher(State st, String code) throws JSONException {
        for (int i = 0; i < st.vouchers.length(); i++) {
            if (st.vouchers.getJSONObject(i).getString("code").equalsIgnoreCase(code)) {
                return st.vouchers.getJSONObject(i);
            }
        }
        return null;
    }

    static JSONObject regist(Call c) throws JSONException {
        String mobile = c.str("mobile");
        String ref = c.str("recommendUser"), ticket = c.str("ticketCode");
        if (!mobile.matches(MOBILE)) {
            throw new Fail("请输入正确的手机号码！");
        }
        if (c.st.userByMobile(mobile) != null) {
            throw new Fail("该手机号码已注册");
        }
        State.Sms s = sms(c, mobile);
        if (!s.type.equals("Regist") || !s.code.equals(c.str("phoneCode"))) {
            throw new Fail("验证码错误");
        }
        String password = password(c, "password");
        State.User referrer = null;
        for (State.User u : c.st.users.values()) {
            if (!ref.isEmpty() && (ref.equals(u.userName) || ref.equals(u.mobile) || ref.equals(u.essenceNum))) {
                referrer = u;
            }
        }
        JSONObject voucher = null;
        if (!ref.isEmpty() && referrer == null) {
            if (ticket.isEmpty()) {
                voucher = voucher(c.st, ref); // only a voucher was typed
            }
            if (voucher == null) {
                throw new Fail("推荐人不存在");
            }
        }
        if (!ticket.isEmpty()) {
            voucher = voucher(c.st, ticket);
            if (voucher == null) {
                throw new Fail("红包码不存在");
            }
        }
        String name = "jr" + mobile;
        while (c.st.users.containsKey(name)) {
            name += "1";
        }
        State.User u = c.st.newUser(name, mobile, password, LocalDateTime.now());
        u.referrer = referrer == null ? "" : referrer.userName;
        if (voucher != null) {
            c.st.coupon(u.userName, voucher);
        }
        c.st.message(u.userName, "注册成功", "欢迎注册，您的会员号为" + u.essenceNum + "。", "");
        c.st.smsByTempId.remove(s.tempId);
        return session(c.st, u, "注册成功");
    }

    static JSONObject login(Call c) throws JSONException {
        State.User u = c.st.userByLogin(c.data.has("mobile") ? c.str("mobile") : c.str("userName"));
        if (u == null || !u.password.equals(c.str("password"))) {
            throw new Fail("用户名或密码错误");
        }
        return session(c.st, u, "登录成功");
    }

    static JSONObject getpass(Call c) throws JSONException {
        String mobile = c.str("mobile"), pass = password(c, "pass");
        State.User u = c.st.userByMobile(mobile);
        if (u == null) {
            throw new Fail("该手机号码未注册");
        }
        checked(c, "Getpass", mobile);
        u.password = pass;
        return ok("密码重置成功，请重新登录", "");
    }

    static JSONObject logout(Call c) throws JSONException {
        endSessions(c.st, c.user(), "登录已失效，请重新登录");
        return ok("退出成功", "");
    }

    // ----- home and account -----

    /** Seed links (banners, share pages) as rows of Linkname, Linkpic and Website. */
    static List<JSONObject> links(Call c, JSONArray list) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject b = list.getJSONObject(i);
            rows.add(new JSONObject().put("Linkname", b.getString("name")).put("Linkpic", c.url(b.getString("pic")))
                    .put("Website", c.url(b.getString("website"))));
        }
        return rows;
    }

    static JSONObject index(Call c) throws JSONException {
        List<JSONObject> rows = links(c, c.st.banners);
        BigDecimal invested = new BigDecimal(c.st.platform.getString("investmentBase"));
        BigDecimal earned = new BigDecimal(c.st.platform.getString("earningsBase"));
        for (State.Holding h : c.st.holdings) {
            if (h.source == null) {
                invested = invested.add(h.principal);
            }
            for (State.Pay p : c.st.pays(h)) {
                if (p.received()) {
                    earned = earned.add(p.interest);
                }
            }
        }
        return ok("ok", c.page(rows).put("totalInvestment", m(invested)).put("totalEarnings", m(earned)));
    }

    static JSONObject userCenter(Call c) throws JSONException {
        State.User u = c.user();
        BigDecimal tender = State.ZERO, forRec = State.ZERO, forInter = State.ZERO, already = State.ZERO, inter = State.ZERO;
        for (State.Holding h : c.st.holdings) {
            if (!h.user.equals(u.userName)) {
                continue;
            }
            if (h.product.status.equals("招标中")) {
                tender = tender.add(c.st.held(h));
            }
            for (State.Pay p : c.st.pays(h)) {
                if (p.received()) {
                    inter = inter.add(p.interest);
                } else {
                    already = already.add(p.principal); // 在途金额: principal still out on loans
                    forRec = forRec.add(p.total());
                    forInter = forInter.add(p.interest);
                }
            }
        }
        BigDecimal pending = State.ZERO, withdrawn = State.ZERO, rewards = State.ZERO;
        for (State.Withdrawal w : c.st.withdrawals) {
            if (w.user.equals(u.userName) && w.state == 0) {
                pending = pending.add(w.amount);
            } else if (w.user.equals(u.userName) && w.state == 1) {
                withdrawn = withdrawn.add(w.amount);
            }
        }
        for (State.Coupon cp : c.st.coupons) {
            if (cp.user.equals(u.userName) && cp.used) {
                rewards = rewards.add(cp.amount);
            }
        }
        BigDecimal froze = tender.add(pending);
        return ok("ok", new JSONObject().put("AccountMoney", m(u.balance.add(froze))).put("ForRecycling", m(forRec))
                .put("AccountTotal", m(u.balance)).put("Inter", m(inter))
                .put("ForInter", m(forInter)).put("Nickname", u.nickname).put("Tendermoney", m(tender))
                .put("Alreadyamount", m(already)).put("Rewardsmoney", m(rewards)).put("FrozeAmount", m(froze))
                .put("Refillmoney", m(u.recharged)).put("Withdrawalmoney", m(withdrawn)));
    }

    static JSONObject setNickname(Call c) throws JSONException {
        State.User u = c.user();
        String nick = c.str("nickName");
        if (nick.isEmpty() || nick.length() > 16) {
            throw new Fail("昵称长度不正确");
        }
        for (State.User o : c.st.users.values()) {
            if (o != u && nick.equals(o.nickname)) {
                throw new Fail("该昵称已被使用");
            }
        }
        u.nickname = nick;
        return ok("昵称修改成功", "");
    }

    static JSONObject inMsg(Call c) throws JSONException {
        State.User u = c.user();
        List<JSONObject> rows = new ArrayList<>();
        // newest first (by date; among equal dates the later one first)
        List<State.Message> all = new ArrayList<>(c.st.messages);
        java.util.Collections.reverse(all);
        all.sort((a, b) -> b.date.compareTo(a.date));
        for (State.Message msg : all) {
            if (msg.user.equals(u.userName)) {
                rows.add(new JSONObject().put("Title", msg.title).put("Contents", msg.contents)
                        .put("Dates", msg.date.format(State.TIME)).put("Sender", "系统").put("BorrowTitle", msg.borrowTitle));
            }
        }
        return ok("ok", c.page(rows));
    }

    static JSONObject activityAwards(Call c) throws JSONException {
        State.User u = c.user();
        JSONArray arr = new JSONArray();
        for (State.Coupon cp : c.st.coupons) {
            if (cp.user.equals(u.userName)) {
                String status = cp.used ? "兑换" : cp.expires.isBefore(java.time.LocalDate.now()) ? "过期" : "已领";
                arr.put(new JSONObject().put("RedPacketType", cp.type).put("HadNickname", u.nickname)
                        .put("RedPacket", cp.amount.toPlainString()).put("ExpireDate", cp.expires.format(State.DAY))
                        .put("Status", status).put("Remark", cp.remark));
            }
        }
        return ok("ok", arr);
    }

    static JSONObject inviteFriends(Call c) throws JSONException {
        State.User u = c.user();
        BigDecimal rate = new BigDecimal(c.st.platform.getString("inviteRewardRate"));
        BigDecimal total = State.ZERO;
        List<JSONObject> rows = new ArrayList<>();
        List<State.User> all = new ArrayList<>(c.st.users.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            State.User f = all.get(i);
            if (!f.referrer.equals(u.userName)) {
                continue;
            }
            BigDecimal invested = State.ZERO;
            for (State.Holding h : c.st.holdings) {
                if (h.user.equals(f.userName) && h.source == null) {
                    invested = invested.add(h.principal);
                }
            }
            BigDecimal commission = invested.multiply(rate);
            total = total.add(commission);
            rows.add(new JSONObject().put("Inviteuaername", f.userName)
                    .put("Registedate", f.registered.format(State.TIME)).put("Dateline", m(commission)));
        }
        return ok("ok", c.page(rows).put("totalMoney", m(total)));
    }

    static JSONObject sharepoint(Call c) throws JSONException {
        return ok("ok", c.page(links(c, c.st.shares)));
    }

    static JSONObject payKey(Call c) throws JSONException {
        c.user();
        JSONObject k = c.st.platform.getJSONObject("payKey");
        return ok("ok", new JSONObject().put("OidPartner", k.getString("OidPartner"))
                .put("MD5KeyLianlian", k.getString("MD5KeyLianlian")).put("Notifyurl", c.url("/pay/notify"))
                .put("IsTestRefill", k.getString("IsTestRefill")));
    }

    // ----- security centre -----

    static JSONObject realNameInfo(Call c) throws JSONException {
        State.User u = c.user();
        if (u.realName.isEmpty()) {
            throw new Fail("没有实名认证！");
        }
        return ok("ok", new JSONObject().put("CertiResult", "认证通过").put("RealName", u.realName)
                .put("CardNo", u.idCard).put("CartType", "身份证"));
    }

    static JSONObject realNameCertified(Call c) throws JSONException {
        State.User u = c.user();
        String name = c.str("realName"), card = c.str("cardNo").toUpperCase();
        if (!u.realName.isEmpty()) {
            throw new Fail("您已通过实名认证");
        }
        if (name.isEmpty()) {
            throw new Fail("请输入真实姓名");
        }
        if (!card.matches("\\d{17}[\\dX]|\\d{15}")) {
            throw new Fail("请输入正确的身份证号");
        }
        for (State.User o : c.st.users.values()) {
            if (card.equals(o.idCard)) {
                throw new Fail("该身份证号已被认证");
            }
        }
        u.realName = name;
        u.idCard = card;
        return ok("实名认证成功", "");
    }

    static JSONObject caNo(Call c) throws JSONException {
        State.User u = c.user();
        if (u.realName.isEmpty()) {
            throw new Fail("没有实名认证！");
        }
        if (u.caNo.isEmpty()) {
            u.caNo = "CA" + LocalDateTime.now().getYear() + u.essenceNum;
        }
        return ok("ok", new JSONObject().put("caNo", u.caNo));
    }

    static JSONObject modifyPassword(Call c) throws JSONException {
        State.User u = c.user();
        String newPass = c.str("newPass");
        if (!u.password.equals(c.str("oldPass"))) {
            throw new Fail("原密码错误");
        }
        if (!newPass.equals(c.str("relPass"))) {
            throw new Fail("两次输入的密码不一致！");
        }
        u.password = password(c, "newPass");
        return ok("密码修改成功，请重新登录", "");
    }

    static JSONObject modifyTradPassword(Call c) throws JSONException {
        State.User u = c.user();
        String newPass = c.str("newPass");
        if (!newPass.equals(c.str("relPass"))) {
            throw new Fail("两次输入密码不一致！");
        }
        if (!newPass.matches(PASSWORD)) {
            throw new Fail("密码只能由6-12个字符的英文字母、下划线或数字组成!");
        }
        checked(c, "ModifyTradPassword", u.mobile);
        u.tradePassword = newPass;
        return ok("交易密码设置成功", "");
    }

    static JSONObject modifyMobile(Call c) throws JSONException {
        State.User u = c.user();
        if (u.realName.isEmpty()) {
            throw new Fail("请先实名认证！");
        }
        if (!c.str("cardno").equalsIgnoreCase(u.idCard)) {
            throw new Fail("身份证号与实名认证信息不符");
        }
        if (!c.str("oldmobile").equals(u.mobile)) {
            throw new Fail("原手机号码不正确");
        }
        u.mobileAuth = UUID.randomUUID().toString().replace("-", "");
        return ok("ok", new JSONObject().put("tempId", u.mobileAuth));
    }

    static JSONObject submitMobileChange(Call c) throws JSONException {
        State.User u = c.user();
        String mobile = c.str("mobile");
        if (u.mobileAuth == null) {
            throw new Fail("请先验证身份信息");
        }
        State.Sms s = sms(c, mobile);
        if (!s.type.equals("ModifyMobile") || !s.code.equals(c.str("code")) || !u.userName.equals(s.user)) {
            throw new Fail("验证码错误");
        }
        if (!c.str("tempId").equals(s.tempId) && !c.str("tempId").equals(u.mobileAuth)) {
            throw new Fail("验证码已失效，请重新获取");
        }
        if (c.st.userByMobile(mobile) != null) {
            throw new Fail("该手机号码已注册");
        }
        u.mobile = mobile;
        u.mobileAuth = null;
        c.st.smsByTempId.remove(s.tempId);
        return ok("手机号码修改成功", "");
    }
}
