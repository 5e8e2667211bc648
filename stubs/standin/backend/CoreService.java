// Stand-in for the lending service's backend, which cannot be had here: the methods of
// .../API/WebAPI/CoreService that the app calls (products and bids, account lists, debt transfers,
// withdrawals and bank cards), each answering from the stand-in's State in the reply shape its
// callers in com.melvatec.jinrong read.
package standin.backend;

import static standin.backend.BackendServer.ok;
import static standin.backend.UserService.m;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import standin.backend.BackendServer.Call;
import standin.backend.BackendServer.Fail;
import standin.backend.BackendServer.Handler;
import standin.backend.State.Holding;
import standin.backend.State.Pay;
import standin.backend.State.Product;
import standin.backend.State.Transfer;
import standin.backend.State.User;

/**
 * Handlers registered in METHODS read their fields through Call, refuse bad input by throwing
 * Fail, change the shared State in place and wrap their reply with ok, with lists going through
 * Call.page. Money moves together with State.fund records: a bid or a debt purchase takes the
 * amount from the buyer's balance, and a purchase pays the seller the amount less the fee that
 * State.buy added to the transfer. A withdrawal takes the amount at once, and unWithdraw refunds
 * it only while its state is still 0. Most lists walk their State list from the end, so newer
 * entries come first.
 */
final class CoreService {
    static final Map<String, Handler> METHODS = new HashMap<>();
    static final BigDecimal MIN = new BigDecimal(100);

    static {
        METHODS.put("GetLendList", CoreService::lendList);
        METHODS.put("BulletinList", CoreService::bulletinList);
        METHODS.put("BulletinInfo", CoreService::bulletinInfo);
        METHODS.put("HotQ", CoreService::hotQ);
        METHODS.put("LendDetail", CoreService::lendDetail);
        METHODS.put("GetInterest", CoreService::interest);
        METHODS.put("Bid", CoreService::bid);
        METHODS.put("LendRecords", CoreService::lendRecords);
        METHODS.put("BiddingList", CoreService::biddingList);
        METHODS.put("ReceiveList", CoreService::receiveList);
        METHODS.put("FundRecordList", CoreService::fundRecords);
        METHODS.put("CreditorList", CoreService::creditorList);
        METHODS.put("CreditorDetail", CoreService::creditorDetail);
        METHODS.put("GetCreditorLendHistory", CoreService::creditorHistory);
        METHODS.put("BuyCreditor", CoreService::buyCreditor);
        METHODS.put("GetPublishCreditorParam", CoreService::publishParam);
        METHODS.put("GetCreditorRate", CoreService::creditorRate);
        METHODS.put("PublishCreditor", CoreService::publishCreditor);
        METHODS.put("AbortCreditor", CoreService::abortCreditor);
        METHODS.put("BuyCreditorInfoList", CoreService::boughtList);
        METHODS.put("SellCreditorInfoList", CoreService::soldList);
        METHODS.put("IsWithdrawCash", CoreService::isWithdrawCash);
        METHODS.put("SubmitCarrayMoney", CoreService::withdraw);
        METHODS.put("UnWithdrawCash", CoreService::unWithdraw);
        METHODS.put("WithdrawCashList", CoreService::withdrawList);
        METHODS.put("IsBankAccount", CoreService::isBankAccount);
        METHODS.put("GetBankBranch", CoreService::bankBranch);
        METHODS.put("BankAccount", CoreService::bankAccount);
    }

    private CoreService() {
    }

    static String time(LocalDateTime t) {
        return t == null ? "" : t.format(State.TIME);
    }

    /** The date of a seed row that says how many days ago it was. */
    static String ago(JSONObject o) throws JSONException {
        return time(LocalDateTime.now().minusDays(o.getInt("daysAgo")));
    }

    static String plain(BigDecimal v) {
        return v.stripTrailingZeros().toPlainString();
    }

    /** A yearly rate in percent as the fraction the transfer screens read ("10.5" -> "0.1050"). */
    static String fraction(BigDecimal percent) {
        return percent.divide(new BigDecimal(100), 4, RoundingMode.HALF_UP).toPlainString();
    }

    static String finishPercent(State st, Product p) {
        return st.raised(p).multiply(new BigDecimal(100)).divide(p.amount, 2, RoundingMode.DOWN).toPlainString();
    }

    static String jiangli(Product p) {
        return p.reward.signum() > 0 ? plain(p.reward) + "%" : "";
    }

    static Product product(Call c) {
        Product p = c.st.products.get(c.str("borrowId"));
        if (p == null) {
            throw new Fail("借款标不存在");
        }
        return p;
    }

    static BigDecimal rate(Call c, String name) {
        try {
            BigDecimal r = new BigDecimal(c.str(name));
            if (r.signum() > 0 && r.compareTo(new BigDecimal(24)) <= 0) {
                return r;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Fail("转让利率须大于0且不超过24%");
    }

    // ----- products, bulletins -----

    static JSONObject lendList(Call c) throws JSONException {
        List<Product> list = new ArrayList<>(c.st.products.values());
        list.sort(Comparator.comparing((Product p) -> p.published).reversed());
        List<JSONObject> rows = new ArrayList<>();
        for (Product p : list) {
            if (c.str("productType").isEmpty() || c.str("productType").equals(p.type)) {
                rows.add(new JSONObject().put("Title", p.title).put("Amount", m(p.amount)).put("BorrowId", p.id)
                        .put("DatalineType", p.unit).put("Finishpercent", finishPercent(c.st, p))
                        .put("Jiangli", jiangli(p)).put("Period", String.valueOf(p.periods)).put("Rate", plain(p.rate))
                        .put("Password", p.password.isEmpty() ? "" : "1").put("Status", c.st.status(p))
                        .put("YfbTime", c.st.yfbTime(p)).put("Onechecktime", time(p.published)));
            }
        }
        return ok("ok", c.page(rows));
    }

    static JSONObject bulletinList(Call c) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < c.st.bulletins.length(); i++) {
            JSONObject b = c.st.bulletins.getJSONObject(i);
            rows.add(new JSONObject().put("Id", b.getString("id")).put("Title", b.getString("title"))
                    .put("Contents", b.getString("contents")).put("Dates", ago(b)));
        }
        return ok("ok", c.page(rows));
    }

    static JSONObject hotQ(Call c) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < c.st.questions.length(); i++) {
            JSONObject q = c.st.questions.getJSONObject(i);
            if (q.getString("newsType").equals(c.str("newsType"))) {
                rows.add(new JSONObject().put("Id", q.getString("id")).put("Title", q.getString("title"))
                        .put("Dates", ago(q)));
            }
        }
        return ok("ok", c.page(rows));
    }

    static JSONObject bulletinInfo(Call c) throws JSONException {
        for (int i = 0; i < c.st.bulletins.length(); i++) {
            JSONObject a = c.st.bulletins.getJSONObject(i);
            if (a.getString("id").equals(c.str("Id"))) {
                return ok("ok", new JSONObject().put("Title", a.getString("title")).put("Contents", a.getString("contents"))
                        .put("Dates", ago(a)));
            }
        }
        throw new Fail("公告不存在");
    }

    static JSONObject lendDetail(Call c) throws JSONException {
        User u = c.user();
        Product p = product(c);
        String status = c.st.status(p);
        return ok("ok", new JSONObject().put("Title", p.title).put("Password", p.password.isEmpty() ? "" : "1")
                .put("Lendleast", m(MIN)).put("RepayMode", p.repayMode).put("Amount", m(p.amount))
                .put("Surplusmoney", m(c.st.surplus(p))).put("Rate", p.rate.setScale(2) + "%")
                .put("PeriodName", c.st.periodName(p)).put("CanUsedMoney", m(u.balance)).put("Maxmoney", m(p.maxmoney))
                .put("Describe", p.describe).put("Finishpercent", finishPercent(c.st, p) + "%").put("Jiangli", jiangli(p))
                .put("BorrowStatus", status.equals("已还完") ? "已结束" : status).put("YfbTime", c.st.yfbTime(p))
                .put("Rewardtype", p.rewardType));
    }

    static JSONObject interest(Call c) throws JSONException {
        Product p = product(c);
        BigDecimal money = c.money("lendMoney");
        BigDecimal years = p.unit.equals("月") ? new BigDecimal(p.periods).divide(new BigDecimal(12), 10, RoundingMode.HALF_UP)
                : new BigDecimal(p.periods).divide(new BigDecimal(365), 10, RoundingMode.HALF_UP);
        BigDecimal interest = money.multiply(p.rate).multiply(years).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        return ok("ok", new JSONObject().put("Interest", interest.toPlainString()));
    }

    static JSONObject bid(Call c) throws JSONException {
        User u = c.user();
        Product p = product(c);
        if (!c.st.yfbTime(p).isEmpty()) {
            throw new Fail("该标尚未开始投标");
        }
        if (!c.st.status(p).equals("招标中")) {
            throw new Fail("该标已满标或已结束");
        }
        if (u.caNo.isEmpty()) {
            throw new Fail("CA号为空，请前往安全中心申请CA号！");
        }
        BigDecimal amount = c.money("bidAmount");
        if (amount.compareTo(MIN) < 0) {
            throw new Fail("每笔投资金额最低100元");
        }
        if (amount.compareTo(p.maxmoney) > 0) {
            throw new Fail("每笔投标金额最高" + m(p.maxmoney) + "元");
        }
        if (!p.password.isEmpty() && !p.password.equals(c.str("password"))) {
            throw new Fail("投标密码错误");
        }
        if (amount.compareTo(c.st.surplus(p)) > 0) {
            throw new Fail("投标金额超过可投金额" + m(c.st.surplus(p)) + "元");
        }
        if (amount.compareTo(u.balance) > 0) {
            throw new Fail("账户余额不足，请先充值");
        }
        u.balance = u.balance.subtract(amount);
        c.st.holding(u.userName, p, amount, p.rate, LocalDateTime.now(), null);
        c.st.fund(u, "投标成功", "支出", amount, "投标：" + p.title, LocalDateTime.now());
        c.st.message(u.userName, "投标成功", "您已成功投资" + p.title + "，金额" + m(amount) + "元。", p.title);
        return ok("投标成功！", "");
    }

    static JSONObject lendRecords(Call c) throws JSONException {
        c.user();
        Product p = product(c);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = c.st.holdings.size() - 1; i >= 0; i--) {
            Holding h = c.st.holdings.get(i);
            if (h.product == p && h.source == null) {
                rows.add(new JSONObject().put("FactMoney", m(h.principal)).put("LendDate", time(h.date))
                        .put("UserName", h.user));
            }
        }
        return ok("ok", c.page(rows));
    }

    // ----- my investments and records -----

    static JSONObject biddingList(Call c) throws JSONException {
        User u = c.user();
        String status = c.str("status");
        List<JSONObject> rows = new ArrayList<>();
        for (int i = c.st.holdings.size() - 1; i >= 0; i--) {
            Holding h = c.st.holdings.get(i);
            if (!h.user.equals(u.userName) || h.source != null) {
                continue;
            }
            String ps = h.product.status;
            boolean held = c.st.held(h).signum() > 0;
            boolean match = status.equals("lend") ? ps.equals("招标中")
                    : status.equals("receive") ? ps.equals("还款中") && held
                    : status.equals("finish") && (ps.equals("已还完") || ps.equals("还款中") && !held);
            if (match) {
                Product p = h.product;
                rows.add(new JSONObject().put("Borrowtitle", p.title).put("BorrowId", p.id)
                        .put("Datelinename", c.st.periodName(p)).put("Minrate", plain(p.rate))
                        .put("Factmoney", m(h.principal)).put("Lenddate", time(h.date))
                        .put("Succeedtime", time(p.repayStart)).put("Liststatus", c.st.status(p))
                        .put("Rewardbid", String.valueOf(p.reward.doubleValue() / 100))
                        .put("IsCanZR", String.valueOf(c.st.canTransfer(h))).put("Id", String.valueOf(h.id)));
            }
        }
        return ok("ok", c.page(rows));
    }

    static JSONObject receiveList(Call c) throws JSONException {
        User u = c.user();
        boolean received = c.str("status").equals("received");
        List<Object[]> items = new ArrayList<>();
        for (Holding h : c.st.holdings) {
            if (h.user.equals(u.userName)) {
                for (Pay p : c.st.pays(h)) {
                    if (p.received() == received) {
                        items.add(new Object[] {h, p});
                    }
                }
            }
        }
        Comparator<Object[]> byDue = Comparator.comparing(o -> ((Pay) o[1]).due);
        items.sort(received ? byDue.reversed() : byDue);
        List<JSONObject> rows = new ArrayList<>();
        for (Object[] o : items) {
            Product p = ((Holding) o[0]).product;
            Pay pay = (Pay) o[1];
            rows.add(new JSONObject().put("Repaymode", p.repayMode).put("BorrowTitle", p.title)
                    .put("Months", String.valueOf(pay.no)).put("Dateline", String.valueOf(pay.of))
                    .put("Datelinename", c.st.periodName(p)).put("Paidmort", m(pay.total()))
                    .put("AlsoTime", pay.due.format(State.DAY)).put("Collecttime", pay.due.format(State.DAY)));
        }
        return ok("ok", c.page(rows));
    }

    static JSONObject fundRecords(Call c) throws JSONException {
        User u = c.user();
        String type = c.str("operatetype");
        List<JSONObject> rows = new ArrayList<>();
        List<State.Fund> funds = new ArrayList<>(c.st.funds);
        funds.sort(Comparator.comparing((State.Fund f) -> f.date)); // read from the end: newest first
        for (int i = funds.size() - 1; i >= 0; i--) {
            State.Fund f = funds.get(i);
            if (f.user.equals(u.userName) && (type.isEmpty() || type.equals(f.type))) {
                rows.add(new JSONObject().put("Operatetype", f.type).put("Flow", f.flow).put("Dates", time(f.date))
                        .put("Paidmort", m(f.after)).put("Money", m(f.money)).put("Describes", f.describe));
            }
        }
        return ok("ok", c.page(rows));
    }

    // ----- debt transfers -----

    static Transfer transfer(Call c, String name) {
        Transfer t = c.st.transferById(c.str(name));
        if (t == null) {
            throw new Fail("债权不存在");
        }
        return t;
    }

    /** The caller's own investment named by bId (and borrowId when sent). */
    static Holding ownHolding(Call c, User u) {
        Holding h;
        try {
            h = c.st.holdingById(Integer.parseInt(c.str("bId")));
        } catch (NumberFormatException e) {
            h = null;
        }
        if (h == null || !h.user.equals(u.userName) || c.data.has("borrowId") && !h.product.id.equals(c.str("borrowId"))) {
            throw new Fail("投资记录不存在");
        }
        return h;
    }

    static JSONObject creditorList(Call c) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (int i = c.st.transfers.size() - 1; i >= 0; i--) {
            Transfer t = c.st.transfers.get(i);
            if (!t.status.equals("未成交")) {
                Product p = t.holding.product;
                rows.add(new JSONObject().put("Borrowtitle", p.title).put("Id", String.valueOf(t.id))
                        .put("Transferamount", m(t.amount)).put("Yearrate", fraction(t.yearRate))
                        .put("Supplusterms", String.valueOf(c.st.termsLeft(p))).put("Repaymode", p.repayMode)
                        .put("Transferprocess", progress(c.st, t)).put("Latestrepaymentdate", c.st.nextDue(p))
                        .put("Creditstatus", t.status));
            }
        }
        return ok("ok", c.page(rows));
    }

    static String progress(State st, Transfer t) {
        return t.amount.subtract(st.remaining(t)).divide(t.amount, 4, RoundingMode.DOWN).toPlainString();
    }

    static JSONObject creditorDetail(Call c) throws JSONException {
        User u = c.user();
        Transfer t = transfer(c, "id");
        Product p = t.holding.product;
        JSONArray plan = new JSONArray();
        for (Pay pay : c.st.pays(p, t.amount, t.yearRate, LocalDate.now().minusDays(1))) {
            plan.put(new JSONObject().put("Months", String.valueOf(pay.no)).put("AlsoTime", pay.due.format(State.DAY))
                    .put("Temp1", m(pay.total())));
        }
        JSONObject v = new JSONObject().put("Borrowid", p.id).put("Borrowtitle", p.title)
                .put("Creditorid", String.valueOf(t.id)).put("Supplusterms", String.valueOf(c.st.termsLeft(p)))
                .put("Repaymode", p.repayMode).put("Transferamount", m(t.amount)).put("Yearrate", fraction(t.yearRate))
                .put("Username", t.seller).put("Latestrepaymentdate", c.st.nextDue(p))
                .put("Supplustransferamount", m(c.st.remaining(t))).put("Borrowdescribe", p.describe)
                .put("Transferprocess", progress(c.st, t)).put("Creditstatus", t.status);
        return ok("ok", new JSONObject().put("canUsedMoney", m(u.balance)).put("creditorTransferV", v)
                .put("receiveInfoList", plan));
    }

    static JSONObject creditorHistory(Call c) throws JSONException {
        c.user();
        Transfer t = transfer(c, "creditorId");
        List<JSONObject> rows = new ArrayList<>();
        for (int i = t.buys.size() - 1; i >= 0; i--) {
            State.Buy b = t.buys.get(i);
            rows.add(new JSONObject().put("Factmoney", m(b.amount)).put("Lenddate", time(b.date)).put("Username", b.user));
        }
        return ok("ok", c.page(rows));
    }

    static JSONObject buyCreditor(Call c) throws JSONException {
        User u = c.user();
        Transfer t = transfer(c, "creditorId");
        if (!t.status.equals("转让中")) {
            throw new Fail("该债权已结束转让");
        }
        if (t.seller.equals(u.userName)) {
            throw new Fail("不能购买自己转让的债权");
        }
        if (u.caNo.isEmpty()) {
            throw new Fail("CA号为空，请前往安全中心申请CA号！");
        }
        BigDecimal amount = c.money("buyAmount"), left = c.st.remaining(t);
        if (amount.compareTo(MIN.min(left)) < 0) {
            throw new Fail("每笔购买金额最低100元");
        }
        if (amount.compareTo(left) > 0) {
            throw new Fail("购买金额超过可投金额" + m(left) + "元");
        }
        if (amount.compareTo(u.balance) > 0) {
            throw new Fail("账户余额不足，请先充值");
        }
        BigDecimal feeBefore = t.fee;
        LocalDateTime now = LocalDateTime.now();
        c.st.buy(t, u.userName, amount, now);
        User seller = c.st.users.get(t.seller);
        BigDecimal fee = t.fee.subtract(feeBefore);
        u.balance = u.balance.subtract(amount);
        c.st.fund(u, "债权转让", "支出", amount, "购买债权：" + t.holding.product.title, now);
        seller.balance = seller.balance.add(amount);
        c.st.fund(seller, "债权转让", "收入", amount, "转让债权：" + t.holding.product.title, now);
        seller.balance = seller.balance.subtract(fee);
        c.st.fund(seller, "债权转让手续费", "支出", fee, "债权转让手续费", now);
        c.st.message(t.seller, "债权转让成交", "您转让的债权成交" + m(amount) + "元。", t.holding.product.title);
        return ok("购买成功！", "");
    }

    static JSONObject publishParam(Call c) throws JSONException {
        Holding h = ownHolding(c, c.user());
        if (!c.st.canTransfer(h)) {
            throw new Fail("该投资当前不可转让");
        }
        return ok("ok", new JSONObject().put("title", h.product.title)
                .put("showDays", String.valueOf(c.st.platform.optInt("transferShowDays", 3))));
    }

    static JSONObject creditorRate(Call c) throws JSONException {
        Holding h = ownHolding(c, c.user());
        BigDecimal r = rate(c, "yearRate");
        return ok("ok", new JSONObject().put("CreditorMoney", m(c.st.transferable(h))).put("Rate", r.setScale(2).toPlainString()));
    }

    static JSONObject publishCreditor(Call c) throws JSONException {
        Holding h = ownHolding(c, c.user());
        if (!c.st.canTransfer(h)) {
            throw new Fail("该投资当前不可转让");
        }
        BigDecimal r = rate(c, "yearRate"), amount = c.money("creditorMoney");
        if (amount.compareTo(MIN) < 0) {
            throw new Fail("债权转让不能低于100元！");
        }
        if (amount.compareTo(c.st.transferable(h)) > 0) {
            throw new Fail("转让金额不能超过可转让本金" + m(c.st.transferable(h)) + "元");
        }
        c.st.transfer(h, amount, r, LocalDateTime.now());
        return ok("债权转让发布成功！", "");
    }

    static JSONObject abortCreditor(Call c) throws JSONException {
        User u = c.user();
        Transfer t = transfer(c, "creditorId");
        if (!t.seller.equals(u.userName)) {
            throw new Fail("债权不存在");
        }
        if (!t.status.equals("转让中")) {
            throw new Fail("该债权不在转让中");
        }
        t.status = "未成交";
        t.endType = "撤销";
        t.ended = LocalDateTime.now();
        return ok("撤销成功", "");
    }

    static JSONObject boughtList(Call c) throws JSONException {
        User u = c.user();
        boolean receiving = c.str("status").equals("正在收款");
        List<JSONObject> rows = new ArrayList<>();
        for (int i = c.st.holdings.size() - 1; i >= 0; i--) {
            Holding h = c.st.holdings.get(i);
            if (!h.user.equals(u.userName) || h.source == null) {
                continue;
            }
            BigDecimal wait = State.ZERO, earn = State.ZERO, income = State.ZERO;
            String incomeTime = "";
            for (Pay p : c.st.pays(h)) {
                if (p.received()) {
                    earn = earn.add(p.interest);
                    income = income.add(p.total());
                    incomeTime = p.due.format(State.DAY);
                } else {
                    wait = wait.add(p.total());
                }
            }
            if ((wait.signum() > 0) == receiving) {
                Product p = h.product;
                rows.add(new JSONObject().put("IsCanZR", String.valueOf(c.st.canTransfer(h)))
                        .put("Yearrate", fraction(h.rate)).put("Lenddate", time(h.date))
                        .put("Tid", String.valueOf(h.source.id)).put("Factmoney", m(h.principal))
                        .put("Borrowtitle", p.title).put("Waitmoney", m(wait)).put("Borrowid", p.id)
                        .put("Supplusterms", String.valueOf(c.st.termsLeft(p))).put("Creditorid", String.valueOf(h.source.id))
                        .put("Id", String.valueOf(h.id)).put("Earnmoney", m(earn)).put("Incometime", incomeTime)
                        .put("Incomemoney", m(income)));
            }
        }
        return ok("ok", c.page(rows));
    }

    static JSONObject soldList(Call c) throws JSONException {
        User u = c.user();
        List<JSONObject> rows = new ArrayList<>();
        for (int i = c.st.transfers.size() - 1; i >= 0; i--) {
            Transfer t = c.st.transfers.get(i);
            if (t.seller.equals(u.userName) && t.status.equals(c.str("status"))) {
                Product p = t.holding.product;
                rows.add(new JSONObject().put("Creditorid", String.valueOf(t.id)).put("Borrowtitle", p.title)
                        .put("Id", String.valueOf(t.id)).put("Transferamount", m(t.amount))
                        .put("Yearrate", fraction(t.yearRate)).put("Facttransferamount", m(t.amount.subtract(c.st.remaining(t))))
                        .put("Supplusterms", String.valueOf(c.st.termsLeft(p)))
                        .put("Enddate", time(t.status.equals("未成交") ? t.ended : t.published))
                        .put("EndTimeStr", time(t.published.plusDays(t.showDays))).put("Transferfee", m(t.fee))
                        .put("Username", t.seller).put("Bidid", String.valueOf(t.holding.id)).put("Borrowid", p.id)
                        .put("Endtype", t.endType));
            }
        }
        return ok("ok", c.page(rows));
    }

    // ----- withdrawals and bank card -----

    static User withCard(Call c) {
        User u = c.user();
        if (u.realName.isEmpty()) {
            throw new Fail("请先实名认证！");
        }
        if (u.card == null) {
            throw new Fail("请先绑定银行卡！");
        }
        return u;
    }

    static JSONObject isWithdrawCash(Call c) throws JSONException {
        User u = withCard(c);
        return ok("ok", new JSONObject().put("BankName", u.card.bankName).put("BankNo", u.card.bankNo)
                .put("CanWithdrawAmt", m(u.balance)).put("FeeMoneyPool", m(u.balance))
                .put("SecondRepayPool", m(u.repayPool.min(u.balance))));
    }

    static JSONObject withdraw(Call c) throws JSONException {
        User u = withCard(c);
        if (u.tradePassword.isEmpty()) {
            throw new Fail("请先设置交易密码");
        }
        if (!u.tradePassword.equals(c.str("operatePass"))) {
            throw new Fail("交易密码错误");
        }
        BigDecimal amount = c.money("carryAmt");
        if (amount.compareTo(MIN) < 0) {
            throw new Fail("提现每笔最低为100元！");
        }
        if (amount.compareTo(u.balance) > 0) {
            throw new Fail("当前可提现金额" + m(u.balance) + "元！");
        }
        u.balance = u.balance.subtract(amount);
        u.repayPool = u.repayPool.min(u.balance);
        State.Withdrawal w = c.st.withdrawal(u.userName, amount, LocalDateTime.now());
        c.st.fund(u, "提现", "支出", amount, "申请提现", w.date);
        c.st.message(u.userName, "提现申请", "您申请提现" + m(amount) + "元，正在处理中。", "");
        return ok("提现申请已提交，请等待处理", "");
    }

    static JSONObject unWithdraw(Call c) throws JSONException {
        User u = c.user();
        for (State.Withdrawal w : c.st.withdrawals) {
            if (String.valueOf(w.id).equals(c.str("id")) && w.user.equals(u.userName)) {
                if (w.state != 0) {
                    throw new Fail("该笔提现不能撤销");
                }
                w.state = -1;
                w.reply = "用户撤销";
                u.balance = u.balance.add(w.amount);
                c.st.fund(u, "提现", "收入", w.amount, "撤销提现", LocalDateTime.now());
                return ok("撤销提现成功", "");
            }
        }
        throw new Fail("提现记录不存在");
    }

    static JSONObject withdrawList(Call c) throws JSONException {
        User u = c.user();
        LocalDate from, to;
        try {
            from = c.str("startDate").isEmpty() ? LocalDate.MIN : LocalDate.parse(c.str("startDate"));
            to = c.str("endDate").isEmpty() ? LocalDate.MAX : LocalDate.parse(c.str("endDate"));
        } catch (DateTimeParseException e) {
            throw new Fail("日期格式不正确");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (int i = c.st.withdrawals.size() - 1; i >= 0; i--) {
            State.Withdrawal w = c.st.withdrawals.get(i);
            LocalDate d = w.date.toLocalDate();
            if (w.user.equals(u.userName) && !d.isBefore(from) && !d.isAfter(to)) {
                String done = w.state == 1 ? "1" : "0";
                rows.add(new JSONObject().put("Id", String.valueOf(w.id)).put("Result", done).put("Temp1", done)
                        .put("Beingmoney", m(w.amount)).put("Dates", time(w.date)).put("Fee", "0.00")
                        .put("State", String.valueOf(w.state)).put("Reply", w.reply));
            }
        }
        return ok("ok", c.page(rows));
    }

    static JSONObject isBankAccount(Call c) throws JSONException {
        User u = c.user();
        State.Card card = u.card;
        return ok("ok", new JSONObject().put("Account", card == null ? JSONObject.NULL : card.bankNo)
                .put("BankName", card == null ? JSONObject.NULL : card.bankName)
                .put("BacnkNamePeach", card == null ? JSONObject.NULL : card.branch));
    }

    static JSONObject bankBranch(Call c) throws JSONException {
        c.user();
        String bank = c.str("branchName"), city = c.str("city");
        if (bank.isEmpty()) {
            throw new Fail("请选择开户银行！");
        }
        if (city.isEmpty()) {
            throw new Fail("请选择所属城市！");
        }
        if (!c.str("accountNo").matches("\\d{16,19}")) {
            throw new Fail("您输入的银行卡号位数不对");
        }
        String name = bank.endsWith("银行") ? bank + city : city + bank; // a bank name or a typed keyword
        return ok("ok", name + "分行|" + name + "营业部|" + name + "开发区支行");
    }

    static JSONObject bankAccount(Call c) throws JSONException {
        User u = c.user();
        if (u.realName.isEmpty()) {
            throw new Fail("请先实名认证！");
        }
        if (!c.str("AccountName").equals(u.realName)) {
            throw new Fail("持卡人姓名应和真实姓名一致");
        }
        if (c.str("BankName").isEmpty()) {
            throw new Fail("请选择开户银行！");
        }
        if (!c.str("BankNo").matches("\\d{16,19}")) {
            throw new Fail("您输入的银行卡号位数不对");
        }
        if (c.str("BankNamePeach").isEmpty()) {
            throw new Fail("请输入支行片区地址关键字！");
        }
        UserService.checked(c, "BankAccount", u.mobile);
        State.Card card = new State.Card();
        card.bankName = c.str("BankName");
        card.branch = c.str("BankNamePeach");
        card.bankNo = c.str("BankNo");
        u.card = card;
        return ok("绑定成功", "");
    }
}
