/*
 * Sends asynchronous HTTP requests through one static OkHttp client with a 15 s connect timeout
 * and a 30 s read timeout. Each method first passes the address through serverUrl, then builds a
 * GET with query parameters, a form POST, a plain GET or a multipart upload, and enqueues it. The
 * caller's Callback therefore runs on OkHttp's worker thread. DownloadUtil uses serverUrl as well,
 * so the same property redirects its downloads.
 */
package net.zalneno.debugcode.frame.util.request;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 网络请求 (OkHttp 2, 异步). 系统属性 sob.server 设置时, 用它替换每个地址的协议、主机和端口
 */
public class RequestHelper {
    private static final OkHttpClient client = new OkHttpClient();

    static {
        // Set in a static initializer so the limits apply before any call made through this class.
        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(30, TimeUnit.SECONDS);
    }

    /**
     * Only the scheme, host and port change; the path, query and fragment stay. For example, an
     * https address on the default port becomes http on port 8080 with the same path and query
     * when the property names an http server on 8080.
     */
    static String serverUrl(String url) {
        String server = System.getProperty("sob.server");
        if (server == null || server.length() == 0) {
            return url;
        }
        // HttpUrl.parse returns null for text it cannot parse, so a malformed url or property
        // fails here with a NullPointerException.
        HttpUrl target = HttpUrl.parse(url);
        HttpUrl base = HttpUrl.parse(server);
        return target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    public static void exeHttpGetParams(String url, Map<String, Object> params, Callback callback) {
        HttpUrl.Builder builder = HttpUrl.parse(serverUrl(url)).newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // String.valueOf sends a null value as the text "null" instead of skipping it.
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        client.newCall(new Request.Builder().url(builder.build()).get().build()).enqueue(callback);
    }

    public static void exeHttpPostParams(String url, Map<String, Object> params, Callback callback) {
        FormEncodingBuilder form = new FormEncodingBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Fields are form-encoded in the map's iteration order, with null values sent as
            // "null".
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        client.newCall(new Request.Builder().url(serverUrl(url)).post(form.build()).build()).enqueue(callback);
    }

    public static void exeHttpGetParam(String url, Callback callback) {
        client.newCall(new Request.Builder().url(serverUrl(url)).get().build()).enqueue(callback);
    }

    public static void uploadFile(String url, File file, Callback callback) {
        RequestBody body = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        client.newCall(new Request.Builder().url(serverUrl(url)).post(body).build()).enqueue(callback);
    }
}
