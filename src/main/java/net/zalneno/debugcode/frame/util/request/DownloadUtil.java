/*
 * Downloads a file through one shared OkHttp client. The address first passes through
 * RequestHelper.serverUrl, the call runs asynchronously, and the body streams into dir under the
 * last path segment of the address. One ResultBack method is called per outcome, on OkHttp's
 * worker thread rather than the main thread, so callers must switch threads before touching views.
 */
package net.zalneno.debugcode.frame.util.request;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 异步下载文件到目录, 文件名取地址的最后一段; 结果在下载线程上回调
 */
public class DownloadUtil {
    private static DownloadUtil instance;
    private final OkHttpClient client = new OkHttpClient();

    public interface ResultBack {
        void success(String fileLocalPath, long contentLength);

        void fault(Request request, Exception e);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance, and all downloads
     * share its client.
     */
    public static synchronized DownloadUtil getInstance() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public void _downloadAsyn(final String url, final String dir, final ResultBack resultBack) {
        final Request request = new Request.Builder().url(RequestHelper.serverUrl(url)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                resultBack.fault(failed, e);
            }

            @Override
            public void onResponse(Response response) {
                // The body is closed before a failing status is reported, so the connection is
                // released.
                if (!response.isSuccessful()) {
                    try {
                        response.body().close();
                    } catch (IOException ignored) {
                    }
                    resultBack.fault(request, new IOException("Unexpected code " + response.code()));
                    return;
                }
                // The name comes from the url as given, not the rewritten one, so
                // ".../files/app.apk" is saved as dir/app.apk.
                File file = new File(dir, url.substring(url.lastIndexOf("/") + 1));
                // Counts the bytes actually written, so a length is reported even when the server
                // sends no Content-Length.
                long length = 0;
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        length += n;
                    }
                } catch (IOException e) {
                    // A partly written file stays on disk when reading or writing fails.
                    resultBack.fault(request, e);
                    return;
                }
                resultBack.success(file.getAbsolutePath(), length);
            }
        });
    }
}
