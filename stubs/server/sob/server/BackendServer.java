/*
 * Stand-in for the app's backend, which can't be had: a plain Java HTTP server (the JDK's
 * com.sun.net.httpserver and Gson) that answers the paths the app calls. A request carries the
 * call's parameter JSON AES-encrypted in "data" (the app's AESCoder key), with "accesstoken" and
 * "md5", in the query or the form body. The answer is {"code", "msg", "data"}: 1 success, 0 a
 * refusal with its message, 9999 where the call needs a login and the token is unknown.
 * State lives in memory, seeded from stubs/server/data/*.json; image URLs written {base}/... get
 * this server's base URL, and /img/NAME.png is served as a plain placeholder picture.
 */
package sob.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {
    /** The key the app's AESCoder encrypts with. */
    static final String KEY = "sob-app-aes-key!";
    static final File DATA = new File(System.getProperty("sob.data", "stubs/server/data"));

    /** A call's handler: the answer's data, or a Refusal. */
    public interface Handler {
        Object handle(Call call);
    }

    /** Answered with code 0 and the message. */
    public static class Refusal extends RuntimeException {
        public Refusal(String message) {
            super(message);
        }
    }

    /** Answered with code 9999: the call needs a login. */
    public static class NeedLogin extends RuntimeException {
        public NeedLogin() {
            super("请先登录");
        }
    }

    /** Code 1 with a message and no data. */
    public static class Done {
        final String msg;

        public Done(String msg) {
            this.msg = msg;
        }
    }

    public final State state;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final HttpServer http;
    private final String base;

    private BackendServer(int port) throws IOException {
        state = new State(DATA);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        StartHandlers.register(this);
        AccountHandlers.register(this);
        MemberHandlers.register(this);
        HomeHandlers.register(this);
        NewsHandlers.register(this);
        BrandHandlers.register(this);
        ActiveHandlers.register(this);
        CrowdHandlers.register(this);
        LuckyHandlers.register(this);
        HappyHandlers.register(this);
        WalletHandlers.register(this);
        ShareHandlers.register(this);
        ExchangeHandlers.register(this);
        StoreHandlers.register(this);
        ExpenseHandlers.register(this);
        PointsHandlers.register(this);
        http.createContext("/", this::serve);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("backend stand-in at " + server.baseUrl());
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            send(exchange, 200, "image/png", placeholderPng(path));
            return;
        }
        Handler handler = handlers.get(path);
        JsonObject answer = new JsonObject();
        if (handler == null) {
            send(exchange, 404, "text/plain", ("no such call: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            Call call = new Call(this, fields(exchange));
            Object result = handler.handle(call);
            answer.addProperty("code", 1);
            if (result instanceof Done) {
                answer.addProperty("msg", ((Done) result).msg);
            } else {
                answer.addProperty("msg", "成功");
                answer.add("data", result instanceof JsonElement ? (JsonElement) result : new Gson().toJsonTree(result));
            }
        } catch (NeedLogin e) {
            answer.addProperty("code", 9999);
            answer.addProperty("msg", e.getMessage());
        } catch (Refusal e) {
            answer.addProperty("code", 0);
            answer.addProperty("msg", e.getMessage());
        }
        String json = answer.toString().replace("{base}", base);
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> fields(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), fields);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), fields);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
            int start = body.indexOf("\r\n\r\n", body.indexOf("filename=")) + 4;
            int end = body.indexOf("\r\n--" + type.substring(type.indexOf("boundary=") + 9), start);
            fields.put("_upload", String.valueOf(end - start));
        }
        return fields;
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Decrypts the app's "data" field into its parameter JSON. */
    static JsonObject decrypt(String data) {
        if (data == null || data.isEmpty()) {
            return new JsonObject();
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            String json = new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (Exception e) {
            throw new Refusal("参数错误");
        }
    }

    /** A 16x16 picture of one colour, chosen from the name. */
    static byte[] placeholderPng(String name) throws IOException {
        int size = 16;
        int rgb = 0x404040 | (name.hashCode() & 0x7f7f7f);
        byte[] raw = new byte[size * (size * 3 + 1)];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int i = y * (size * 3 + 1) + 1 + x * 3;
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buf = new byte[raw.length + 64];
        int len = deflater.deflate(buf);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", java.util.Arrays.copyOf(buf, len));
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static String readFile(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }
}
