/*
 * Retrofit callback that turns HTTP outcomes into EventBus posts, so subscribers receive results
 * by type rather than through the call. A successful response either passes the body through as it
 * is, or decrypts its string form with NetPrarmUtils and re-parses it with Gson into clazz. Along
 * the way it toasts any server error message and stamps eventTag onto BaseBeanResponse results.
 * Non-2xx responses and transport failures show a toast, log the details and post a freshly built
 * clazz instance as an error signal. The constructors set the public fields that drive all of
 * this, and they are read on each callback.
 */
package com.brilaria.rrenji.control;

import android.widget.Toast;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.admin.application.SBKApplication;
import com.brilaria.rrenji.admin.constants.AppConstants;
import com.brilaria.rrenji.admin.constants.UrlConstants;
import com.brilaria.rrenji.module.internet.BaseBeanResponse;
import com.brilaria.rrenji.toolsbox.baseutils.GsonUtils;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;
import com.brilaria.rrenji.toolsbox.netutils.NetPrarmUtils;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;
import com.brilaria.rrenji.toolsbox.viewutils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 网络请求回调处理
 */
public class NetZCallbackCommon<T> implements Callback<T> {
    /**
     * Target type for decrypted parsing and for the empty instance posted on errors; it needs an
     * accessible no-arg constructor, and the no-arg constructor of this callback leaves it null,
     * so both error paths then throw inside their try and post nothing.
     */
    public Class<?> clazz;
    /**
     * When true, the body is treated as an encrypted string to decode rather than as an
     * already-parsed T.
     */
    public boolean isDecrypt;
    /**
     * Gates server-message toasts and, together with AppConstants.OPEN_NET_TIPS, the status-code
     * toasts; the only constructor that can turn it off is the one taking a timestamp and a
     * boolean.
     */
    public boolean isTips = true;
    /**
     * Caller-supplied tag, usually a timestamp, copied onto BaseBeanResponse results so a
     * subscriber can match a reply to its request; 0 means untagged.
     */
    public long eventTag;

    public NetZCallbackCommon() {

    }

    public NetZCallbackCommon(Class<?> class1) {
        clazz = class1;
    }

    public NetZCallbackCommon(Class<?> class1, long sysTimeStamp) {
        clazz = class1;
        eventTag = sysTimeStamp;
    }

    public NetZCallbackCommon(Class<?> class1, long sysTimeStamp, boolean isShowTips) {
        clazz = class1;
        eventTag = sysTimeStamp;
        isTips = isShowTips;
    }

    public NetZCallbackCommon(Class<?> class1, boolean isDecrypt) {
        clazz = class1;
        this.isDecrypt = isDecrypt;
    }

    public NetZCallbackCommon(Class<?> class1, boolean isDecrypt, long sysTimeStamp) {
        clazz = class1;
        this.isDecrypt = isDecrypt;
        eventTag = sysTimeStamp;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Retrofit's isSuccessful is true only for codes 200 through 299; every other code goes to
        // handleException.
        if (response.isSuccessful()) {
            if (!isDecrypt) {//不需要解密
                //数据返回成功
                handleSuccess200_300_noDecrypt(response);
            } else {
                //数据返回成功
                handleSuccess200_300_withDecrypt(response);
            }
        } else {
            handleException(response);
        }
    }

    @Override
    public void onFailure(final Call<T> call, Throwable t) {
        handleFailure(call, t);
    }

    private void handleSuccess200_300_noDecrypt(Response<T> response) {
        T result = response.body();
        // The tag is written onto the body object itself, replacing any eventTag it was parsed
        // with, and a 0 tag is copied too, unlike the decrypt path.
        if (result != null && result instanceof BaseBeanResponse) {
            showErrorTipsMsg((BaseBeanResponse) result);
            ((BaseBeanResponse) result).eventTag = eventTag;//返回标签
        }
        // Subscribers are chosen by the body's runtime type, so the receiving @Subscribe method
        // must declare that type.
        EventBus.getDefault().post(result);
        printNetReslut(result, response);
    }

    private void handleSuccess200_300_withDecrypt(Response<T> response) {
        response.body().toString();
        // Decryption works on the body's toString output; a null body throws here, before anything
        // is posted or logged.
        String temp = NetPrarmUtils.decrypt(response.body().toString());
        Object tempResule = GsonUtils.getInstance().fromJson(temp, clazz);//这个json串转换成的实体类
        //解析通用返回结构，用于判断错误码
        BaseBeanResponse result = null;
        try {
            // The same JSON is parsed a second time into the base type just to read its error code
            // for the toast; a parse failure is ignored and leaves result null, which later makes
            // the log go to error level.
            result = GsonUtils.getInstance().fromJson(temp, BaseBeanResponse.class);
            showErrorTipsMsg(result);//显示后台返回错误msg
        } catch (Exception e) {
        }

        //返回标签
        if (tempResule != null && tempResule instanceof BaseBeanResponse) {
            // A zero tag is not copied here, so a tag parsed from the JSON survives when the
            // callback was built without one.
            if (eventTag != 0) {
                ((BaseBeanResponse) tempResule).eventTag = eventTag;
            }
        }

        //发送消息
        EventBus.getDefault().post(tempResule);

        //打印请求结果
        printNetReslut(result, tempResule);
    }

    private void handleException(Response<T> response) {
        try {
            // With tips on, the toast depends on the status code; otherwise the generic no-network
            // message is shown.
            if (AppConstants.OPEN_NET_TIPS && isTips) {
                showExceptionMsg(response);
            } else {
                showFailureMsg();
            }
            //打印请求结果
            LogUtils.E("SAP", "网络请求非[200..300)情况下   结果：--" + clazz.getClass() + "-" + response.code() + "-" + response.errorBody().string());

            // A new clazz instance is posted as the failure event, so subscribers must tell it
            // apart from real data, for example by its unset fields; any exception on the way,
            // from errorBody or newInstance, is caught and then nothing is posted.
            EventBus.getDefault().post(clazz.newInstance());//发送错误消息
        } catch (Exception e) {
        }
    }

    private void handleFailure(final Call<T> call, Throwable t) {
        // The request log runs first because it also clears UrlConstants.JSONPRARM; the load
        // dialog is closed here, while the non-2xx path leaves it open.
        try {
            //打印请求结果
            printNetReslut(call, t);
            //网络异常情况
            showFailureMsg();
            //关闭loadDialog
            DialogUtils.get().closeLoadDialog();
            //发送错误消息
            EventBus.getDefault().post(clazz.newInstance());
        } catch (Exception e) {

        }
    }

    //存在返回值，但是返回的是错误码，显示对应msg
    private void showErrorTipsMsg(BaseBeanResponse result) {
        // A toast appears when the numeric Code is nonzero or the string code is not "0", unless
        // code is "666": Code 0 with code "0" shows nothing, Code 0 with code null shows
        // result.msg, and code "666" never shows.
        if (result != null && isTips && (!(result.Code == 0) || !"0".equals(result.code)) && !"666".equals(result.code)) {
            ToastUtils.showToast(SBKApplication.mContext, result.msg, Toast.LENGTH_SHORT);
        }
    }

    //网络异常情况显示,非成功状态的网络请求错误msg显示
    private void showExceptionMsg(Response<T> response) {
        // Codes 403, 404, 405 and 500 get their own message plus an error log; any other code,
        // such as 502, gets the generic message with no log.
        switch (response.code()) {
            case 403:
                ToastUtils.showToast(SBKApplication.mContext, SBKApplication.mContext.getString(R.string.toast_net_or_data_null_error_403), Toast.LENGTH_SHORT);
                LogUtils.E("sap", SBKApplication.mContext.getString(R.string.toast_net_or_data_null_error_403));
                break;
            case 404:
                ToastUtils.showToast(SBKApplication.mContext, SBKApplication.mContext.getString(R.string.toast_net_or_data_null_error_404), Toast.LENGTH_SHORT);
                LogUtils.E("sap", SBKApplication.mContext.getString(R.string.toast_net_or_data_null_error_404));
                break;
            case 405:
                ToastUtils.showToast(SBKApplication.mContext, SBKApplication.mContext.getString(R.string.toast_net_or_data_null_error_405), Toast.LENGTH_SHORT);
                LogUtils.E("sap", SBKApplication.mContext.getString(R.string.toast_net_or_data_null_error_405));
                break;
            case 500:
                ToastUtils.showToast(SBKApplication.mContext, SBKApplication.mContext.getString(R.string.toast_net_or_data_null_error_500), Toast.LENGTH_SHORT);
                LogUtils.E("sap", SBKApplication.mContext.getString(R.string.toast_net_or_data_null_error_500));
                break;
            default:
                ToastUtils.showToast(SBKApplication.mContext, SBKApplication.mContext.getString(R.string.toast_net_or_data_null_error), Toast.LENGTH_SHORT);
                break;
        }
    }

    //网络不可用
    private void showFailureMsg() {
        ToastUtils.showToast(SBKApplication.mContext, SBKApplication.mContext.getString(R.string.toast_net_connect_notnet), Toast.LENGTH_SHORT);
    }

    /**
     * 打印网络结果
     */
    public void printNetReslut(T result, Response<T> response) {
        // Only BaseBeanResponse bodies are logged, at info level when Code is 0 and at error level
        // otherwise; serialization errors are caught and replaced by a warning line.
        try {
            if (result instanceof BaseBeanResponse) {
                if (((BaseBeanResponse) result).Code == 0) {
                    LogUtils.I("SAP", "[200..300)情况下 结果 Bean:\n" + result.getClass() + "\n" + GsonUtils.getFillInstance().toJson(response.body()));
                } else {
                    LogUtils.E("SAP", "[200..300)情况下 结果 Bean:\n" + result.getClass() + "\n" + GsonUtils.getFillInstance().toJson(response.body()));
                }
            }
        } catch (Exception e) {
            LogUtils.E("SAP", "打印数据量前，类型转换可能造成内存溢出，请dubug调试！");
        }
    }

    /**
     * The level comes from the separately parsed base response, so when that parse failed (null)
     * the decrypted object is logged at error level.
     */
    public void printNetReslut(BaseBeanResponse result, Object tempResule) {
        try {
            if (result != null && result.Code == 0) {
                LogUtils.I("SAP", "[200..300)情况下 结果String:\n" + clazz.getClass() + "\n" + GsonUtils.getFillInstance().toJson(tempResule));
            } else {
                LogUtils.E("SAP", "[200..300)情况下 结果String:\n" + clazz.getClass() + "\n" + GsonUtils.getFillInstance().toJson(tempResule));
            }
        } catch (Exception e) {
            LogUtils.E("SAP", "打印数据量前，类型转换可能造成内存溢出，请dubug调试！");
        }
    }

    public void printNetReslut(Call<T> call, Throwable t) {
        LogUtils.E("SAP", call.request().url() + "\n");
        LogUtils.E("SAP", call.request().method() + "\n");
        // The POST body is read from the shared static UrlConstants.JSONPRARM and then cleared, so
        // each stored value is logged at most once.
        if (call.request().method().equals("POST")) {
            LogUtils.E("SAP", "Content:\n" + UrlConstants.JSONPRARM);
            UrlConstants.JSONPRARM = "";
        }
        LogUtils.E("SAP", "网络异常情况 --" + clazz.getClass() + "-" + t.toString());
    }
}
