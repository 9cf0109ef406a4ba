package com.brilaria.rrenji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brilaria.rrenji.control.NetZCallbackCommon;
import com.brilaria.rrenji.module.internet.BaseBeanResponse;
import com.brilaria.rrenji.module.internet.account.AccountNewLoginNew;
import com.brilaria.rrenji.toolsbox.checkutils.AESCipher;
import com.brilaria.rrenji.toolsbox.netutils.NetPrarmUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Response;

/** The core rules the jobs rest on: the AES login body and the reply callback. */
@RunWith(AppTestRunner.class)
public class AppCoreTest {

    @Test
    public void loginBodyIsAesOfItsJson() throws Exception {
        AccountNewLoginNew.Request request = new AccountNewLoginNew.Request();
        request.mobilePhone = "13800000000";
        request.password = "123456";
        Buffer body = new Buffer();
        NetPrarmUtils.create2(request).writeTo(body);
        String plain = new AESCipher().decrypt(body.readUtf8());
        assertTrue(plain, plain.contains("\"mobilePhone\":\"13800000000\"") && plain.contains("\"password\":\"123456\""));

        String quoted = NetPrarmUtils.encode(request);
        assertEquals(plain, new AESCipher().decrypt(new Gson().fromJson(quoted, String.class)));
    }

    @Test
    public void callbackPostsTheReplyWithItsTagOrAnEmptyOneOnFailure() {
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
        assertEquals("", collector.got.get(1).code);
        assertEquals(0L, collector.got.get(1).eventTag);
    }

    public static class Collector {
        final List<BaseBeanResponse> got = new ArrayList<>();

        @Subscribe
        public void on(BaseBeanResponse reply) {
            got.add(reply);
        }
    }
}
