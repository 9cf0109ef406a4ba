/*
 * Checks three rules under AppTestRunner. The login body from NetPrarmUtils.create2 decrypts with
 * AESCipher to the request's JSON. NetZCallbackCommon posts each reply on the default EventBus:
 * with its tag on success, and with an empty code and tag 0 on an HTTP error.
 * createFileChunkBodies throws IOException while the external-storage folder msc is missing; once
 * the folder exists, it splits a file with no newlines into chunks that add up to the file's
 * length.
 */
package com.brilaria.rrenji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Environment;

import com.brilaria.rrenji.control.NetZCallbackCommon;
import com.brilaria.rrenji.module.internet.BaseBeanResponse;
import com.brilaria.rrenji.module.internet.account.AccountNewLoginNew;
import com.brilaria.rrenji.toolsbox.checkutils.AESCipher;
import com.brilaria.rrenji.toolsbox.netutils.NetBodyUtils;
import com.brilaria.rrenji.toolsbox.netutils.NetPrarmUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Response;

/** The core rules the jobs rest on: the AES login body, the reply callback and the file chunk split. */
@RunWith(AppTestRunner.class)
public class AppCoreTest {

    @Test
    public void loginBodyIsAesOfItsJson() throws Exception {
        AccountNewLoginNew.Request request = new AccountNewLoginNew.Request();
        request.mobilePhone = "13800000000";
        request.password = "123456";
        Buffer body = new Buffer();
        // The body is written into an okio Buffer and read back as UTF-8, so the exact bytes the
        // body writes are what gets decrypted.
        NetPrarmUtils.create2(request).writeTo(body);
        String plain = new AESCipher().decrypt(body.readUtf8());
        assertTrue(plain, plain.contains("\"mobilePhone\":\"13800000000\"") && plain.contains("\"password\":\"123456\""));

        // encode returns the ciphertext as a JSON string literal, so Gson unquotes it before
        // decryption; equal plaintexts show that both paths serialise the request the same way.
        String quoted = NetPrarmUtils.encode(request);
        assertEquals(plain, new AESCipher().decrypt(new Gson().fromJson(quoted, String.class)));
    }

    @Test
    public void callbackPostsTheReplyWithItsTagOrAnEmptyOneOnFailure() {
        // The collector is registered before the callbacks and read right after them, so each
        // reply must be posted inside onResponse; @Subscribe's default mode delivers on the
        // posting thread.
        Collector collector = new Collector();
        EventBus.getDefault().register(collector);
        try {
            BaseBeanResponse reply = new BaseBeanResponse();
            reply.code = "0";
            new NetZCallbackCommon<BaseBeanResponse>(BaseBeanResponse.class, 42L).onResponse(null, Response.success(reply));
            new NetZCallbackCommon<BaseBeanResponse>(BaseBeanResponse.class, 7L)
                    .onResponse(null, Response.<BaseBeanResponse>error(500, ResponseBody.create(null, "down")));
        } finally {
            EventBus.getDefault().unregister(collector);
        }
        assertEquals(2, collector.got.size());
        assertEquals(42L, collector.got.get(0).eventTag);
        assertEquals("0", collector.got.get(0).code);
        // On the 500 error the posted reply has an empty code and tag 0, not the 7 given to that
        // callback.
        assertEquals("", collector.got.get(1).code);
        assertEquals(0L, collector.got.get(1).eventTag);
    }

    @Test
    public void fileChunksCoverAFileWithNoNewlineAndAFailedSplitIsReported() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        byte[] bytes = new byte[1_200_000]; // binary data: no newline after any split point
        Arrays.fill(bytes, (byte) 7);
        // A 100-byte file comes first: while msc is missing, the call must throw IOException
        // whatever the file size.
        Files.write(photo.toPath(), Arrays.copyOf(bytes, 100));
        File folder = new File(Environment.getExternalStorageDirectory(), "msc");
        assertTrue(!folder.exists());
        try {
            NetBodyUtils.createFileChunkBodies(photo.getPath(), null);
            fail("the chunk folder is missing");
        } catch (IOException expected) {
        }

        Files.write(photo.toPath(), bytes);

        assertTrue(folder.mkdirs());
        // The split runs on its own thread with a 30-second limit, so a split that never returns
        // fails with TimeoutException instead of hanging the run.
        Future<List<NetBodyUtils.FileChunkParams>> split = Executors.newSingleThreadExecutor()
                .submit(() -> NetBodyUtils.createFileChunkBodies(photo.getPath(), null));
        List<NetBodyUtils.FileChunkParams> chunks = split.get(30, TimeUnit.SECONDS);
        // Sums fileSizeEver over all chunks; with 1,200,000 bytes in, any gap or overlap between
        // chunks makes the total differ.
        long sent = 0;
        for (NetBodyUtils.FileChunkParams chunk : chunks) {
            sent += chunk.fileSizeEver;
        }
        assertEquals(bytes.length, sent);
        assertEquals(1, chunks.get(chunks.size() - 1).isOver);
    }

    public static class Collector {
        final List<BaseBeanResponse> got = new ArrayList<>();

        @Subscribe
        public void on(BaseBeanResponse reply) {
            got.add(reply);
        }
    }
}
