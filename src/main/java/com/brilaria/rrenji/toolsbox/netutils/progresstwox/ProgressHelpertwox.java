/*
 * Wraps an OkHttp 2 request body so writing it reports upload progress. addProgressRequestListener
 * returns the wrapper; its writeTo puts a counting ForwardingSink between the real body and the
 * connection sink, buffers it, and calls the listener after each chunk is passed on.
 */
package com.brilaria.rrenji.toolsbox.netutils.progresstwox;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 给 OkHttp 2 的请求体加上传进度回调
 */
public class ProgressHelpertwox {

    public static RequestBody addProgressRequestListener(RequestBody requestBody, ProgressListenertwox progressListener) {
        return new ProgressRequestBody(requestBody, progressListener);
    }

    private static class ProgressRequestBody extends RequestBody {

        private final RequestBody requestBody;
        private final ProgressListenertwox progressListener;

        ProgressRequestBody(RequestBody requestBody, ProgressListenertwox progressListener) {
            this.requestBody = requestBody;
            this.progressListener = progressListener;
        }

        @Override
        public MediaType contentType() {
            return requestBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return requestBody.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Read once before writing so every callback compares against the same total, which is
            // -1 when unknown.
            final long contentLength = contentLength();
            Sink counting = new ForwardingSink(sink) {
                long bytesWritten = 0L;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    bytesWritten += byteCount;
                    // done is true only when the count equals the length exactly: a 4096-byte body
                    // written in two 2048-byte chunks reports 2048 false, then 4096 true; with
                    // length -1 done never becomes true.
                    progressListener.onProgress(contentLength, bytesWritten, bytesWritten == contentLength);
                }
            };
            // The buffer collects the body's writes and hands them to the counting sink in chunks.
            BufferedSink bufferedSink = Okio.buffer(counting);
            requestBody.writeTo(bufferedSink);
            // Without flush the last buffered bytes would never reach the counting sink or the
            // network, and the final callback would be missing.
            bufferedSink.flush();
        }
    }
}
