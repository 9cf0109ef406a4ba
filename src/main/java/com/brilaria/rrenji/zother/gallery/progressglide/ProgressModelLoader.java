/*
 * Glide 3 stream loader that fetches an image with the OkHttp 3 client from HttpsUtils and reports
 * download progress to a Handler. getResourceFetcher creates one ProgressDataFetcher per request;
 * its loadData runs the call, wraps the body stream in a counting FilterInputStream, and every
 * read calls progress, which posts a message. Glide calls cleanup to close the body and cancel to
 * abort the call.
 */
package com.brilaria.rrenji.zother.gallery.progressglide;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.brilaria.rrenji.toolsbox.baseutils.HttpsUtils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Glide 3 的网络图片加载器（Glide.with(..).using(new ProgressModelLoader(handler)).load(url)），
 * 下载时给 handler 发 what=1、arg1=已读字节、arg2=总字节 的消息。
 */
public class ProgressModelLoader implements StreamModelLoader<String> {
    private final Handler handler;

    public ProgressModelLoader(Handler handler) {
        this.handler = handler;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(String model, int width, int height) {
        return new ProgressDataFetcher(model, handler);
    }

    /**
     * Acts as its own ProgressListener: the counting stream calls progress directly on this
     * fetcher.
     */
    private static class ProgressDataFetcher implements DataFetcher<InputStream>, ProgressListener {
        private final String url;
        private final Handler handler;
        /**
         * call and body are kept from loadData so that cancel and cleanup, called separately, can
         * reach them.
         */
        private Call call;
        private ResponseBody body;

        ProgressDataFetcher(String url, Handler handler) {
            this.url = url;
            this.handler = handler;
        }

        @Override
        public InputStream loadData(Priority priority) throws Exception {
            call = HttpsUtils.getOkHttpClient().newCall(new Request.Builder().url(url).build());
            // execute blocks until the response headers arrive; Glide calls loadData on a
            // background thread.
            Response response = call.execute();
            // The body is stored before the status check, so cleanup closes it even when the
            // request fails.
            body = response.body();
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response);
            }
            // -1 when the server sends no length; then progress posts nothing for the whole
            // download.
            final long total = body.contentLength();
            return new FilterInputStream(body.byteStream()) {
                long read;

                @Override
                public int read() throws IOException {
                    int b = super.read();
                    // The single-byte read returns a byte value from 0 to 255, which is turned
                    // into a count of 1, while -1 stays the end marker.
                    report(b == -1 ? -1 : 1);
                    return b;
                }

                @Override
                public int read(byte[] buffer, int offset, int count) throws IOException {
                    int n = super.read(buffer, offset, count);
                    report(n);
                    return n;
                }

                // Only positive counts are added, and the end of stream is still reported: with
                // total 1000, reads of 600, 400 and -1 post arg1 600, 1000 and 1000.
                private void report(int n) {
                    if (n > 0) {
                        read += n;
                    }
                    progress(read, total, n == -1);
                }
            };
        }

        @Override
        public void progress(long progress, long total, boolean done) {
            // 总长度未知（-1）或为 0 时不发，接收方要用它做除数
            if (total > 0) {
                // The done flag is not part of the message, so the receiver sees the end only as
                // progress equal to total.
                Message msg = handler.obtainMessage(1, (int) progress, (int) total);
                handler.sendMessage(msg);
            }
        }

        @Override
        public void cleanup() {
            if (body != null) {
                body.close();
            }
        }

        @Override
        public String getId() {
            // The URL serves as the cache key, so requests for the same URL share cached results
            // whatever handler they use.
            return url;
        }

        @Override
        public void cancel() {
            // call is null when cancel comes before loadData has started, and then there is
            // nothing to abort.
            if (call != null) {
                call.cancel();
            }
        }
    }
}
