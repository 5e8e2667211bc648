// Stand-in for the lending service's backend, which cannot be had here: the in-memory state of the
// stand-in server (users, products, investments, debt transfers, withdrawals, fund records, messages,
// coupons, SMS codes, sessions), loaded from seed.json. Every reply is computed from this state.
package standin.backend;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor reads the seed sections in a fixed order that later steps rely on: users, then
 * products, then bids (which look up products by id), then transfers (which find bids by holding
 * id), withdrawals, already-due repayments, messages and coupons. Every money movement adds a Fund
 * entry that records the user's current balance as its after value without changing that balance.
 * Holdings, transfers and withdrawals draw ids from the shared nextId counter; seeded ones then
 * overwrite it with the seed's id. Product status, surplus and repayment schedules are recomputed
 * from holdings and the current date on every call.
 */
public class State {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final BigDecimal ZERO = BigDecimal.ZERO;

    static class User {
        String userName, mobile, password, tradePassword, realName, idCard, caNo, nickname, essenceNum, referrer;
        String mobileAuth; // tempId of a passed ModifyMobile identity check
        LocalDateTime registered;
        BigDecimal balance, recharged, repayPool;
        Card card;
    }

    static class Card {
        String bankName, branch, bankNo;
    }

    static class Product {
        String id, title, type, unit, repayMode, password, describe, status, rewardType;
        BigDecimal amount, rate, reward, maxmoney;
        int periods;
        LocalDateTime published, opensAt, repayStart;
    }

    /** An investment: a bid on a product (source null) or a share bought from a debt transfer. */
    static class Holding {
        int id;
        String user;
        Product product;
        BigDecimal principal, rate, sold = ZERO;
        LocalDateTime date;
        Transfer source;
    }

    static class Transfer {
        int id, showDays;
        String seller, status, endType = "";
        Holding holding;
        BigDecimal amount, yearRate, fee = ZERO;
        LocalDateTime published, ended;
        final List<Buy> buys = new ArrayList<>();
    }

    static class Buy {
        String user;
        BigDecimal amount;
        LocalDateTime date;
    }

    static class Withdrawal {
        int id, state;
        String user, reply;
        BigDecimal amount;
        LocalDateTime date;
    }

    static class Fund {
        String user, type, flow, describe;
        BigDecimal money, after;
        LocalDateTime date;
    }

    static class Message {
        String user, title, contents, borrowTitle;
        LocalDateTime date;
    }

    static class Coupon {
        String user, type, remark;
        BigDecimal amount;
        LocalDate expires;
        boolean used;
    }

    static class Sms {
        String mobile, type, code, tempId, user;
        boolean verified;
        LocalDateTime sent;
    }

    /** One repayment of an investment. */
    static class Pay {
        int no, of;
        LocalDate due;
        BigDecimal interest, principal;

        boolean received() {
            return due.isBefore(LocalDate.now());
        }

        BigDecimal total() {
            return interest.add(principal);
        }
    }

    final JSONObject platform, update, pages;
    final JSONArray banners, bulletins, questions, shares, vouchers;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Product> products = new LinkedHashMap<>();
    final List<Holding> holdings = new ArrayList<>();
    final List<Transfer> transfers = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<Fund> funds = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<Coupon> coupons = new ArrayList<>();
    final Map<String, Sms> smsByMobile = new HashMap<>();
    final Map<String, Sms> smsByTempId = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>(); // session key -> userName
    final Map<String, String> revoked = new HashMap<>();  // old session key -> message to answer
    int nextId = 10000;

    static State load() {
        try {
            String text;
            try (InputStream in = State.class.getResourceAsStream("/standin/backend/seed.json")) {
                text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                        : Files.readString(Path.of("stubs/standin/backend/seed.json"), StandardCharsets.UTF_8);
            }
            return new State(new JSONObject(text));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    State(JSONObject seed) throws JSONException {
        LocalDateTime now = LocalDateTime.now();
        platform = seed.getJSONObject("platform");
        update = seed.getJSONObject("update");
        pages = seed.getJSONObject("pages");
        banners = seed.getJSONArray("banners");
        bulletins = seed.getJSONArray("bulletins");
        questions = seed.getJSONArray("questions");
        shares = seed.getJSONArray("shares");
        vouchers = seed.getJSONArray("vouchers");
        JSONArray a = seed.getJSONArray("users");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            User u = newUser(o.getString("userName"), o.getString("mobile"), o.getString("password"),
                    now.minusDays(o.getInt("registerDaysAgo")));
            u.tradePassword = o.optString("tradePassword");
            u.realName = o.optString("realName");
            u.idCard = o.optString("idCard");
            u.caNo = o.optString("caNo");
            u.nickname = o.optString("nickname");
            u.referrer = o.optString("referrer");
            u.balance = new BigDecimal(o.getString("balance"));
            u.recharged = new BigDecimal(o.getString("recharged"));
            u.repayPool = new BigDecimal(o.getString("repayPool"));
            JSONObject b = o.optJSONObject("bank");
            if (b != null) {
                u.card = new Card();
                u.card.bankName = b.getString("bankName");
                u.card.branch = b.getString("branch");
                u.card.bankNo = b.getString("bankNo");
            }
            if (u.recharged.signum() > 0) {
                fund(u, "线上充值", "收入", u.recharged, "账户充值", u.registered);
            }
        }
        a = seed.getJSONArray("products");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            Product p = new Product();
            p.id = o.getString("id");
            p.title = o.getString("title");
            p.type = o.getString("productType");
            p.amount = new BigDecimal(o.getString("amount"));
            p.rate = new BigDecimal(o.getString("rate"));
            p.periods = o.getInt("periods");
            p.unit = o.getString("unit");
            p.repayMode = p.unit.equals("月") ? "按月付息，到期还本" : "到期还款";
            p.reward = new BigDecimal(o.getString("reward"));
            p.rewardType = o.getString("rewardType");
            p.password = o.getString("password");
            p.maxmoney = new BigDecimal(o.getString("maxmoney"));
            p.status = o.getString("status");
            p.describe = o.getString("describe");
            p.published = now.minusDays(o.getInt("publishedDaysAgo"));
            p.opensAt = now.plusMinutes(o.optInt("openInMinutes"));
            if (o.has("repayStartDaysAgo")) {
                p.repayStart = now.minusDays(o.getInt("repayStartDaysAgo"));
            }
            products.put(p.id, p);
        }
        a = seed.getJSONArray("bids");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            Product p = products.get(o.getString("borrowId"));
            Holding h = holding(o.getString("user"), p, new BigDecimal(o.getString("amount")), p.rate,
                    now.minusDays(o.getInt("daysAgo")), null);
            h.id = o.getInt("id");
            fund(users.get(h.user), "投标成功", "支出", h.principal, "投标：" + p.title, h.date);
        }
        a = seed.getJSONArray("transfers");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            Holding h = holdingById(o.getInt("holding"));
            Transfer t = transfer(h, new BigDecimal(o.getString("amount")), new BigDecimal(o.getString("yearRate")),
                    now.minusDays(o.getInt("publishedDaysAgo")));
            t.id = o.getInt("id");
            JSONArray buys = o.getJSONArray("buys");
            for (int j = 0; j < buys.length(); j++) {
                JSONObject b = buys.getJSONObject(j);
                BigDecimal feeBefore = t.fee;
                Holding bought = buy(t, b.getString("user"), new BigDecimal(b.getString("amount")), now.minusDays(b.getInt("daysAgo")));
                fund(users.get(bought.user), "债权转让", "支出", bought.principal, "购买债权：" + h.product.title, bought.date);
                fund(users.get(t.seller), "债权转让", "收入", bought.principal, "转让债权：" + h.product.title, bought.date);
                fund(users.get(t.seller), "债权转让手续费", "支出", t.fee.subtract(feeBefore), "债权转让手续费", bought.date);
            }
            if (o.has("status")) {
                t.status = o.getString("status");
                t.endType = o.getString("endType");
                t.ended = now.minusDays(o.getInt("endedDaysAgo"));
            }
        }
        a = seed.getJSONArray("withdrawals");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            Withdrawal w = withdrawal(o.getString("user"), new BigDecimal(o.getString("amount")),
                    now.minusDays(o.getInt("daysAgo")));
            w.state = o.getInt("state");
            w.reply = o.getString("reply");
            fund(users.get(w.user), "提现", "支出", w.amount, "申请提现", w.date);
        }
        for (Holding h : holdings) {
            for (Pay p : pays(h)) {
                if (p.received()) {
                    fund(users.get(h.user), "收款", "收入", p.total(), "收款：" + h.product.title, p.due.atStartOfDay());
                }
            }
        }
        a = seed.getJSONArray("messages");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            message(o.getString("user"), o.getString("title"), o.getString("contents"), o.getString("borrowTitle"))
                    .date = now.minusDays(o.getInt("daysAgo"));
        }
        a = seed.getJSONArray("coupons");
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.getJSONObject(i);
            coupon(o.getString("user"), o).used = o.getBoolean("used");
        }
    }

    // ----- for tests -----

    /** The last SMS code sent to this mobile (the stand-in prints it as its SMS log), or null. */
    public synchronized String lastSmsCode(String mobile) {
        Sms s = smsByMobile.get(mobile);
        return s == null ? null : s.code;
    }

    /** The available balance of a user, or null when there is no such user. */
    public synchronized BigDecimal balance(String userName) {
        User u = users.get(userName);
        return u == null ? null : u.balance;
    }

    // ----- creation -----

    User newUser(String userName, String mobile, String password, LocalDateTime registered) {
        User u = new User();
        u.userName = userName;
        u.mobile = mobile;
        u.password = password;
        u.registered = registered;
        u.essenceNum = String.valueOf(100001 + users.size());
        u.tradePassword = u.realName = u.idCard = u.caNo = u.nickname = u.referrer = "";
        u.balance = u.recharged = u.repayPool = ZERO;
        users.put(userName, u);
        return u;
    }

    Holding holding(String user, Product p, BigDecimal amount, BigDecimal rate, LocalDateTime date, Transfer source) {
        Holding h = new Holding();
        h.id = ++nextId;
        h.user = user;
        h.product = p;
        h.principal = amount;
        h.rate = rate;
        h.date = date;
        h.source = source;
        holdings.add(h);
        return h;
    }

    Transfer transfer(Holding h, BigDecimal amount, BigDecimal yearRate, LocalDateTime published) {
        Transfer t = new Transfer();
        t.id = ++nextId;
        t.seller = h.user;
        t.holding = h;
        t.amount = amount;
        t.yearRate = yearRate;
        t.published = published;
        t.showDays = platform.optInt("transferShowDays", 3);
        t.status = "转让中";
        transfers.add(t);
        return t;
    }

    /** Records a purchase from a transfer: the seller holds less, the buyer holds a new share. */
    Holding buy(Transfer t, String buyer, BigDecimal amount, LocalDateTime date) {
        Buy b = new Buy();
        b.user = buyer;
        b.amount = amount;
        b.date = date;
        t.buys.add(b);
        t.holding.sold = t.holding.sold.add(amount);
        t.fee = t.fee.add(amount.multiply(new BigDecimal(platform.optString("transferFeeRate", "0")))
                .setScale(2, RoundingMode.HALF_UP));
        if (remaining(t).signum() == 0) {
            t.status = "已转让";
            t.ended = date;
        }
        return holding(buyer, t.holding.product, amount, t.yearRate, date, t);
    }

    Withdrawal withdrawal(String user, BigDecimal amount, LocalDateTime date) {
        Withdrawal w = new Withdrawal();
        w.id = ++nextId;
        w.user = user;
        w.amount = amount;
        w.date = date;
        w.reply = "";
        withdrawals.add(w);
        return w;
    }

    void fund(User u, String type, String flow, BigDecimal money, String describe, LocalDateTime date) {
        Fund f = new Fund();
        f.user = u.userName;
        f.type = type;
        f.flow = flow;
        f.money = money;
        f.after = u.balance;
        f.describe = describe;
        f.date = date;
        funds.add(f);
    }

    Message message(String user, String title, String contents, String borrowTitle) {
        Message m = new Message();
        m.user = user;
        m.title = title;
        m.contents = contents;
        m.borrowTitle = borrowTitle;
        m.date = LocalDateTime.now();
        messages.add(m);
        return m;
    }

    Coupon coupon(String user, JSONObject o) throws JSONException {
        Coupon c = new Coupon();
        c.user = user;
        c.type = o.getString("type");
        c.amount = new BigDecimal(o.getString("amount"));
        c.expires = LocalDate.now().plusDays(o.getInt("expireInDays"));
        c.remark = o.getString("remark");
        coupons.add(c);
        return c;
    }

    // ----- lookups and derived values -----

    User userByLogin(String name) {
        for (User u : users.values()) {
            if (u.userName.equals(name) || u.mobile.equals(name)) {
                return u;
            }
        }
        return null;
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    Holding holdingById(int id) {
        for (Holding h : holdings) {
            if (h.id == id) {
                return h;
            }
        }
        return null;
    }

    Transfer transferById(String id) {
        for (Transfer t : transfers) {
            if (String.valueOf(t.id).equals(id)) {
                return t;
            }
        }
        return null;
    }

    /** Money raised by bids on a product. */
    BigDecimal raised(Product p) {
        BigDecimal sum = ZERO;
        for (Holding h : holdings) {
            if (h.product == p && h.source == null) {
                sum = sum.add(h.principal);
            }
        }
        return sum;
    }

    BigDecimal surplus(Product p) {
        return p.amount.subtract(raised(p)).max(ZERO);
    }

    /** "招标中", "等待复审" (fully raised), "还款中" or "已还完". */
    String status(Product p) {
        return p.status.equals("招标中") && surplus(p).signum() == 0 ? "等待复审" : p.status;
    }

    String periodName(Product p) {
        return p.periods + (p.unit.equals("月") ? "个月" : p.unit);
    }

    /** Time until a product opens as "days|hours|minutes|seconds", or "" once it is open. */
    String yfbTime(Product p) {
        long s = java.time.Duration.between(LocalDateTime.now(), p.opensAt).getSeconds();
        if (s <= 0) {
            return "";
        }
        return (s / 86400) + "|" + (s % 86400 / 3600) + "|" + (s % 3600 / 60) + "|" + (s % 60);
    }

    /** Due dates of a product's repayments (empty while it raises money). */
    List<LocalDate> dues(Product p) {
        List<LocalDate> out = new ArrayList<>();
        if (p.repayStart != null) {
            LocalDate start = p.repayStart.toLocalDate();
            if (p.unit.equals("月")) {
                for (int i = 1; i <= p.periods; i++) {
                    out.add(start.plusMonths(i));
                }
            } else {
                out.add(start.plusDays(p.periods));
            }
        }
        return out;
    }

    /** Repayments of a principal at a yearly rate (percent) falling due after the given day. */
    List<Pay> pays(Product p, BigDecimal principal, BigDecimal rate, LocalDate after) {
        List<Pay> out = new ArrayList<>();
        List<LocalDate> dues = dues(p);
        BigDecimal interest = p.unit.equals("月")
                ? principal.multiply(rate).divide(new BigDecimal(1200), 2, RoundingMode.HALF_UP)
                : principal.multiply(rate).multiply(new BigDecimal(p.periods)).divide(new BigDecimal(36500), 2, RoundingMode.HALF_UP);
        for (int i = 0; i < dues.size(); i++) {
            if (dues.get(i).isAfter(after)) {
                Pay pay = new Pay();
                pay.no = i + 1;
                pay.of = dues.size();
                pay.due = dues.get(i);
                pay.interest = interest;
                pay.principal = i == dues.size() - 1 ? principal : ZERO;
                out.add(pay);
            }
        }
        return out;
    }

    BigDecimal held(Holding h) {
        return h.principal.subtract(h.sold);
    }

    List<Pay> pays(Holding h) {
        return pays(h.product, held(h), h.rate, h.date.toLocalDate());
    }

    /** Repayment periods of a product still to come. */
    int termsLeft(Product p) {
        int n = 0;
        for (LocalDate d : dues(p)) {
            if (!d.isBefore(LocalDate.now())) {
                n++;
            }
        }
        return n;
    }

    String nextDue(Product p) {
        for (LocalDate d : dues(p)) {
            if (!d.isBefore(LocalDate.now())) {
                return d.format(DAY);
            }
        }
        return "";
    }

    BigDecimal remaining(Transfer t) {
        BigDecimal sold = ZERO;
        for (Buy b : t.buys) {
            sold = sold.add(b.amount);
        }
        return t.amount.subtract(sold);
    }

    /** Principal of a holding not yet sold nor offered in an open transfer. */
    BigDecimal transferable(Holding h) {
        BigDecimal offered = ZERO;
        for (Transfer t : transfers) {
            if (t.holding == h && t.status.equals("转让中")) {
                offered = offered.add(remaining(t));
            }
        }
        return held(h).subtract(offered);
    }

    boolean canTransfer(Holding h) {
        return h.product.status.equals("还款中") && transferable(h).compareTo(new BigDecimal(100)) >= 0;
    }

    /** Ends open transfers whose showing days have passed. */
    void expireTransfers() {
        LocalDateTime now = LocalDateTime.now();
        for (Transfer t : transfers) {
            if (t.status.equals("转让中") && now.isAfter(t.published.plusDays(t.showDays))) {
                t.status = "未成交";
                t.endType = "过期";
                t.ended = t.published.plusDays(t.showDays);
            }
        }
    }
}
