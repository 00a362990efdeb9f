/*
 * Downloads one HTTP resource to a local file on the calling thread and reports whole-number
 * percentages to a ProgressListener, through one shared instance built lazily on the application
 * context. download blocks in OkHttp's synchronous execute and then in the copy loop. It publishes
 * its Call in pendingCall, so cancel, called from another thread, can abort it and make download
 * throw IOException. The proxyUrl argument is only logged and used to pick the timeout; the
 * request itself goes to targetUrl.
 */
package app.core;

import android.content.Context;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import app.AppContextHolder;
import logging.Logger;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.HttpHeaders;

public class FileDownloader {

    private static final String TAG = "FileDownloader";
    private static FileDownloader instance = null;
    private Context context;
    /**
     * Call of the download under way, read by cancel; download clears it when it starts and when
     * it ends normally.
     */
    private Call pendingCall = null;
    private Call activeCall = null;
    private FileDownloader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader(AppContextHolder.getInstance().getContext());
        }
        return instance;
    }

    public interface ProgressListener {
        void onProgress(int progress);
    }

    public void download(String proxyUrl, String destination, String targetUrl,
                         ProgressListener listener) throws IOException {
        Logger.info(TAG, "url:" + proxyUrl);

        // Connect, read and write timeouts in seconds: 5 when proxyUrl is null, 15 otherwise.
        long timeout = 5;
        if (proxyUrl != null) {
            timeout = 15;
        }

        pendingCall = null;
        // 1. 创建OkHttp客户端
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .build();

        // 2. 创建GET请求
        Request request = new Request.Builder()
                .url(targetUrl)
                .method("GET", null)
                .build();
        // 3. 配置下载
        long downloadedBytes = 0;
        Call call = client.newCall(request);
        pendingCall = call;
        // Blocks until the response headers arrive or the timeout expires; a cancel during this
        // wait also ends in IOException.
        Response response = call.execute();
        BufferedOutputStream bufferedOutputStream = null;
        // A failed read or write still closes the file and the response.
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + targetUrl);
            }
            long totalBytes = HttpHeaders.contentLength(response);
            InputStream inputStream = response.body().byteStream();
            FileOutputStream fileOutputStream = new FileOutputStream(destination);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);

            // 4. 写入文件
            byte[] buffer = new byte[8192];
            int bytesRead;
            long lastProgress = -1;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                bufferedOutputStream.write(buffer, 0, bytesRead);
                downloadedBytes += bytesRead;

                // 计算进度（避免频繁更新UI）
                long progress = totalBytes > 0 ? (downloadedBytes * 100 / totalBytes) : 0;
                // The listener fires only when the whole percentage changes, not on every 8 KB
                // read.
                if (progress != lastProgress) {
                    if (listener != null) {
                        listener.onProgress((int) progress);
                    }
                    lastProgress = progress;
                }
            }

            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            inputStream.close();
        } finally {
            if (bufferedOutputStream != null) {
                bufferedOutputStream.close();
            }
            response.close();
        }
        // 5. 通知完成
        if (listener != null) {
            // Sent even when the last computed percentage was already 100, so listeners may see
            // 100 twice.
            listener.onProgress(100);
        }
        pendingCall = null;
    }

    /**
     * Cancels the download in progress, if any; its download call then fails with an IOException.
     */
    public void cancel() {
        Call call = pendingCall;
        if (call != null) {
            call.cancel();
        }
    }

}
