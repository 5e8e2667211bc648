// Stand-in for the lending service's backend, which cannot be had here. A small HTTP server on
// 127.0.0.1 that answers what the app posts to .../API/WebAPI/UserService and .../CoreService
// (the body ToolUtits.buildParams builds: dataList = Base64 JSON, dataMD5 = signature with the public
// key or the session key), the update XML and the ChinaPay authSDK check, from the state it keeps
// in memory (seeded from seed.json). SMS codes are printed to System.out, never returned.
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * serve routes each request by path: the two service POST paths go to api with that service's
 * method table, and the update XML, authSDK signature, generated PNGs, seeded pages and a 404 are
 * answered directly. api runs each call under the state's lock. It decodes dataList and accepts
 * dataMD5 signed with the public key (no session) or with a key in state.sessions (that key's
 * user), and a key in state.revoked gets that key's stored message. It then calls
 * state.expireTransfers before the handler. A Fail from a handler becomes a Result "false" reply
 * with its message, while JSON errors, argument errors and other runtime exceptions get fixed
 * messages.
 */
public class BackendServer {
    static final String PUBLIC_KEY = "jinrong-public-key";
    static final String OTHER_DEVICE = "您的账号已在其他设备登录，请重新登录！";

    /** One method of a service. */
    interface Handler {
        JSONObject handle(Call c) throws JSONException;
    }

    /** A refused call: answered with Result "false" and this message. */
    static class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** A decoded call: its fields, the caller's session user (if any) and the state. */
    static class Call {
        final State st;
        final JSONObject data;
        final State.User session;
        final String base;

        Call(State st, JSONObject data, State.User session, String base) {
            this.st = st;
            this.data = data;
            this.session = session;
            this.base = base;
        }

        String str(String name) {
            return data.optString(name).trim();
        }

        /** The logged-in user the call is signed for; the userName sent, if any, must be theirs. */
        State.User user() {
            if (session == null) {
                throw new Fail("请先登录");
            }
            if (data.has("userName") && !str("userName").equals(session.userName)) {
                throw new Fail("用户信息与登录状态不符，请重新登录");
            }
            return session;
        }

        BigDecimal money(String name) {
            try {
                BigDecimal v = new BigDecimal(str(name)).setScale(2, RoundingMode.DOWN);
                if (v.signum() < 0) {
                    throw new NumberFormatException();
                }
                return v;
            } catch (NumberFormatException e) {
                throw new Fail("请输入正确的金额");
            }
        }

        int num(String name, int dflt) {
            try {
                return Integer.parseInt(str(name));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        /** A page of rows as {"total":n,"rows":[...]}, pageIndex from 1 (0 counts as 1). */
        JSONObject page(List<JSONObject> rows) throws JSONException {
            int size = Math.max(1, num("pageSize", 10));
            int from = (Math.max(1, num("pageIndex", 1)) - 1) * size;
            JSONArray arr = new JSONArray();
            for (int i = from; i < rows.size() && i < from + size; i++) {
                arr.put(rows.get(i));
            }
            return new JSONObject().put("total", rows.size()).put("rows", arr);
        }

        /** A seed path made absolute on this server. */
        String url(String path) {
            return path.startsWith("/") ? base + path : path;
        }
    }

    private final HttpServer server;
    private final State state;

    private BackendServer(HttpServer server, State state) {
        this.server = server;
        this.state = state;
    }

    public static BackendServer start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer b = new BackendServer(server, State.load());
            server.createContext("/", b::serve);
            server.start();
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public State state() {
        return state;
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + b.port());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
        boolean post = ex.getRequestMethod().equals("POST");
        byte[] out;
        String type = "application/json; charset=utf-8";
        int code = 200;
        if (post && path.endsWith("/API/WebAPI/UserService")) {
            out = api(UserService.METHODS, body(ex), base).toString().getBytes(StandardCharsets.UTF_8);
        } else if (post && path.endsWith("/API/WebAPI/CoreService")) {
            out = api(CoreService.METHODS, body(ex), base).toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.endsWith("/update/update.xml")) {
            out = updateXml(base).getBytes(Charset.forName("GB2312"));
            type = "text/xml; charset=GB2312";
        } else if (path.endsWith("/fes/p2p/authSDK")) {
            out = authSdk(ex.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8);
        } else if (path.startsWith("/images/") && path.endsWith(".png")) {
            out = png(path.hashCode() & 0xffffff);
            type = "image/png";
        } else if (state.pages.has(path)) {
            out = state.pages.optString(path).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            out = "not found".getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
            code = 404;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static JSONObject ok(String msg, Object data) throws JSONException {
        return new JSONObject().put("Result", "true").put("Msg", msg).put("Data", data == null ? "" : data);
    }

    static JSONObject fail(String msg) {
        try {
            return new JSONObject().put("Result", "false").put("Msg", msg).put("Data", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decodes, checks the signature, finds the session user and runs the method. */
    JSONObject api(Map<String, Handler> methods, String body, String base) {
        synchronized (state) {
            try {
                JSONObject req = new JSONObject(body);
                String method = req.optString("method");
                String dataList = req.optString("dataList");
                String md5 = req.optString("dataMD5");
                JSONObject data = dataList.isEmpty() ? new JSONObject()
                        : new JSONObject(new String(Base64.getMimeDecoder().decode(dataList), StandardCharsets.UTF_8));
                State.User session = null;
                if (!sign(data, PUBLIC_KEY).equals(md5)) {
                    for (Map.Entry<String, String> e : state.sessions.entrySet()) {
                        if (sign(data, e.getKey()).equals(md5)) {
                            session = state.users.get(e.getValue());
                        }
                    }
                    if (session == null) {
                        for (Map.Entry<String, String> e : state.revoked.entrySet()) {
                            if (sign(data, e.getKey()).equals(md5)) {
                                return fail(e.getValue());
                            }
                        }
                        return fail("签名验证失败");
                    }
                }
                Handler h = methods.get(method);
                if (h == null) {
                    return fail("未知的接口方法：" + method);
                }
                state.expireTransfers();
                return h.handle(new Call(state, data, session, base));
            } catch (Fail f) {
                return fail(f.getMessage());
            } catch (JSONException | IllegalArgumentException e) {
                return fail("请求格式错误");
            } catch (RuntimeException e) {
                e.printStackTrace();
                return fail("服务器内部错误");
            }
        }
    }

    /** MD5 of "k1=v1&k2=v2...&key=KEY" over the fields sorted by name, as ToolUtits.sortMapByKey signs. */
    static String sign(JSONObject data, String key) throws JSONException {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Iterator<String> it = data.keys(); it.hasNext(); ) {
            String k = it.next();
            if (!data.isNull(k)) {
                sorted.put(k, data.get(k).toString());
            }
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return md5(sb.append("&key=").append(key).toString());
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String updateXml(String base) {
        JSONObject u = state.update;
        return "<?xml version=\"1.0\" encoding=\"GB2312\"?>\n<update>\n"
                + "<version>" + xml(u.optString("version")) + "</version>\n"
                + "<apkURL>" + xml(base + u.optString("apkURL")) + "</apkURL>\n"
                + "<changeLog>" + xml(u.optString("changeLog")) + "</changeLog>\n</update>\n";
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The ChinaPay auth check: signs the bank code, institution code and encrypted request data. */
    private String authSdk(String query) {
        Map<String, String> q = new HashMap<>();
        if (query != null) {
            for (String part : query.split("&")) {
                int i = part.indexOf('=');
                if (i > 0) {
                    q.put(part.substring(0, i), URLDecoder.decode(part.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        JSONObject cp = state.platform.optJSONObject("chinapay");
        try {
            String reqdata = q.getOrDefault("reqdata", "");
            if (q.get("BANKCODE") == null || q.get("COINSTCODE") == null || !reqdata.matches("[0-9A-Fa-f]+")) {
                return new JSONObject().put("respMsg", "请求参数不完整").toString();
            }
            String sign = md5(q.get("BANKCODE") + "|" + q.get("COINSTCODE") + "|" + reqdata + "|" + cp.optString("signKey"));
            return new JSONObject().put("appSysId", cp.optString("appSysId")).put("sign", sign.toUpperCase()).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A small solid-colour PNG, so images the app loads from this server decode. */
    static byte[] png(int rgb) throws IOException {
        int w = 64, h = 32;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream hd = new DataOutputStream(ihdr);
        hd.writeInt(w);
        hd.writeInt(h);
        hd.write(new byte[] {8, 2, 0, 0, 0});
        chunk(d, "IHDR", ihdr.toByteArray());
        chunk(d, "IDAT", raw.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
