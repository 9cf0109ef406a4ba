/*
 * Prepares the parts of a signed request. getPram collects the session key, the caller's values
 * and a timestamp, and DealUrlToken pairs them with the placeholder names of the URL to build an
 * MD5 token. The create methods serialize a request object to a JSON body, AES-encrypted or not,
 * and store the plain JSON in UrlConstants.JSONPRARM. printUrl, run from the response interceptor
 * in NetUtils, logs that value with the request URL and then clears it, so a body must be created
 * before its request is sent.
 */
package com.brilaria.rrenji.toolsbox.netutils;

import com.brilaria.rrenji.admin.constants.UrlConstants;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;
import com.brilaria.rrenji.toolsbox.baseutils.GsonUtils;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;
import com.brilaria.rrenji.toolsbox.checkutils.AESCipher;
import com.brilaria.rrenji.toolsbox.checkutils.AESUtilsd;
import com.brilaria.rrenji.toolsbox.checkutils.MD5Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求参数处理工具类
 */
public class NetPrarmUtils {
    public static class Param {
        public String sessionKey;
        public long timeStamp;
        public String token;
        public String id = UrlConstants.SAP_API_ID;
    }

    /**
     * The value list is positional: session key, then the tesp values, then the timestamp. The URL
     * placeholders before /{token} must appear in that same order.
     */
    public static Param getPram(String url, String[] tesp, Object post) {
        Param temp = new Param();
        String sessionKey = UserConfigEntity.getInstance().getSessionKey();
        long timeStamp = DateFormatUtils.getTimeStamp();
        List<String> par = new ArrayList<>();
        par.add(sessionKey);
        if (tesp != null) {
            for (int i = 0; i < tesp.length; i++) {
                par.add(tesp[i]);
            }
        }
        par.add(timeStamp + "");
        String postString;
        if (post == null || post == "") {
            postString = "";
        } else {
            if (post instanceof String) {
                postString = (String) post;
            } else {
                postString = GsonUtils.getInstance().toJson(post);
            }
        }
        String token = DealUrlToken(url, par, postString);
        temp.sessionKey = sessionKey;
        temp.timeStamp = timeStamp;
        temp.token = token;
        temp.id = getUrlCompanyId(url, tesp);
        return temp;
    }

    public static long timediff = Long.MIN_VALUE;
    public static String baseUrl = null;

    /**
     * 处理url获取token
     *
     * @param url
     * @param pexurl
     * @param postParam
     * @return
     */
    public static String DealUrlToken(String url, List<String> pexurl, String postParam) {
        String[] name = DealUrlName(url);
        StringBuffer tokenSb = new StringBuffer();
        HashMap<String, String> parameAndValue = new HashMap<>();
        tokenSb.append(UserConfigEntity.getInstance().getSecretCode());
        // Names are upper-cased and paired with values by position. Fewer values than placeholders
        // throws IndexOutOfBoundsException, and a repeated name keeps only its last value.
        for (int i = 0; i < name.length; i++) {
            name[i] = name[i].toUpperCase();
            parameAndValue.put(name[i], pexurl.get(i));
        }
        // Sorting makes the order independent of the URL. SESSIONKEY, COMPANYID, TIMESTAMP is
        // signed as COMPANYID, SESSIONKEY, TIMESTAMP, each name followed by its value, then the
        // body, all between two copies of the secret code.
        Arrays.sort(name);
        for (String parName : name) {
            String value = parameAndValue.get(parName);
            tokenSb.append(parName).append(value);
        }
        tokenSb.append(postParam);
        tokenSb.append(UserConfigEntity.getInstance().getSecretCode());
        return MD5Util.MD5Encode(tokenSb.toString(), "utf-8").toLowerCase();
    }

    /**
     * 处理url获取参数名称
     *
     * @param pexurl
     * @return
     */
    public static String[] DealUrlName(String pexurl) {
        // Example: a/{sessionKey}/{timeStamp}/{token} is cut to a/{sessionKey}/{timeStamp} and
        // split into a/, sessionKey}/ and timeStamp}, giving the names sessionKey and timeStamp. A
        // URL without /{token} makes substring throw.
        int y = pexurl.indexOf("/{token}");
        String[] result = pexurl.substring(0, y).split("\\{");
        String[] name = new String[result.length - 1];
        for (int i = 1; i < result.length; i++) {
            name[i - 1] = result[i].substring(0, result[i].indexOf("}"));
        }
        return name;
    }


    public static RequestBody create(Object mquest) {
        // The ciphertext is passed through Gson again, so the body is a quoted JSON string rather
        // than raw ciphertext as in create2.
        String aesString = encode(mquest);
        return RequestBody.create(UrlConstants.JSON, aesString);
    }

    public static RequestBody create2(Object mquest) {
        String postJsonString = GsonUtils.toJson(mquest);
        String aesString = "";
        try {
            aesString = new AESCipher().encrypt(postJsonString);
        } catch (Exception e) {

        }
        // Plain JSON, not the ciphertext, is kept for the request log.
        UrlConstants.JSONPRARM = postJsonString;
        return RequestBody.create(UrlConstants.JSON, aesString);
    }

    public static RequestBody createNotEncode(Object mquest) {
        String aesString = GsonUtils.toJson(mquest);
        UrlConstants.JSONPRARM = aesString;
        return RequestBody.create(UrlConstants.JSON, aesString);
    }

    public static RequestBody createNotEncodeString(String mquest) {
        UrlConstants.JSONPRARM = mquest;
        return RequestBody.create(UrlConstants.JSON, mquest);
    }

    /**
     * 加密
     *
     * @param mobilePhoneRequest
     * @return
     */
    public static String encode(Object mobilePhoneRequest) {
        String postJsonString = GsonUtils.toJson(mobilePhoneRequest);
        String aesStrings = AESUtilsd.encode(postJsonString, AESUtilsd.Key, AESUtilsd.IV);
        String aesString = GsonUtils.toJson(aesStrings);
        UrlConstants.JSONPRARM = postJsonString;
        return aesString;
    }

    /**
     * 解密
     *
     * @param response
     * @return
     */
    public static String decrypt(String response) {
        try {
            return new AESCipher().decrypt(response);
        } catch (Exception e1) {
            e1.printStackTrace();
            // Failures are rethrown unchecked, prefixed with LogUtils.getLogAddress.
            throw new RuntimeException(LogUtils.getLogAddress() + e1.toString());
        }
    }

    /**
     * 获取url和公司id的映射
     *
     * @param url
     * @param strings
     * @return
     */
    public static String getUrlCompanyId(String url, String[] strings) {
        String s;
        // A companyId placeholder is matched case-insensitively and its value is taken from
        // strings[0], so it must be the first of the caller's values.
        if (url.toLowerCase().contains("{companyid}")) {
            int postionC = 0;
            s = strings[postionC];
        } else {
            s = UrlConstants.SAP_API_ID;
        }
        return s;
    }

    /**
     * 获取baseurl
     *
     * @param companyId
     * @param upOrDown
     * @return
     */
    public static String getBaseUrlByCompanyId(int companyId, int upOrDown) {
        return UrlConstants.BASE_URL.DEFAULT_SERVER_ADDRESS2;
    }

    public static String getBaseUrl(String urlBasePath) {


        // Retrofit requires a base URL ending in a slash, so one is appended. null and empty
        // strings come back unchanged.
        if (urlBasePath != null && !urlBasePath.equals("") && !urlBasePath.endsWith("/")) {
            return urlBasePath + "/";
        }
        return urlBasePath;

    }

    /**
     * 打印请求url日志
     *
     * @param chain
     * @param isE
     */
    public static void printUrl(Interceptor.Chain chain, boolean isE) {
        if (UrlConstants.PRINTLOG) {
            if (!isE) {
                LogUtils.I("SAP", chain.request().method() + " URL:\n" + chain.request().url());
                if (chain.request().method().equals("POST")) {
                    LogUtils.I("SAP", "Content:\n" + UrlConstants.JSONPRARM);
                }
            } else {
                LogUtils.E("SAP", chain.request().method() + " URL:\n" + chain.request().url());
                if (chain.request().method().equals("POST")) {
                    LogUtils.E("SAP", "Content:\n" + UrlConstants.JSONPRARM);
                }
            }
            // Logging happens once per NetUtils.get(String) call, which sets PRINTLOG back to
            // true. JSONPRARM is cleared whether or not anything was logged.
            UrlConstants.PRINTLOG = false;
        }
        UrlConstants.JSONPRARM = "";
    }

    public static void printUrl(Interceptor.Chain chain, Response orginalResponse) {
        // Only HTTP 200 is logged at info level. Another 2xx such as 204 counts as successful but
        // is logged at error level, the same as a 404.
        if (!orginalResponse.isSuccessful()) {
            printUrl(chain, true);
        } else {
            if (orginalResponse.code() == 200) {
                printUrl(chain, false);
            } else {
                printUrl(chain, true);
            }
        }
    }
}
