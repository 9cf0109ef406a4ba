/*
 * One screen serves both sign-up and password reset, chosen by a boolean extra read from the
 * launching intent. Getting a code sends the phone number, locks the button and runs a 45-second
 * countdown that unlocks it. Submitting first verifies the entered code, and only a zero result
 * goes on to netRequest, which sends either the register request or the reset request. Each step's
 * outcome arrives through a ResultListener callback, and matching EventBus subscribers on the main
 * thread handle the same steps from response events.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.admin.application.SBKApplication;
import com.brilaria.rrenji.module.internet.account.AccountNewCheckCode;
import com.brilaria.rrenji.module.internet.account.AccountNewRegisterNew;
import com.brilaria.rrenji.module.internet.account.AccountNewResetPwd;
import com.brilaria.rrenji.module.internet.account.AccountNewSendCode;
import com.brilaria.rrenji.net.BaseEntity;
import com.brilaria.rrenji.net.ResultListener;
import com.brilaria.rrenji.net.RetrofitRequest;
import com.brilaria.rrenji.toolsbox.systemutils.StatusbarUtils;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;
import com.brilaria.rrenji.toolsbox.viewutils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountNewRegisterActivity extends BaseActivity {

    @Bind(R.id.renrenji_register_phone)
    EditText renrenji_register_phone;

    @Bind(R.id.renrenji_register_checkcode)
    EditText renrenji_register_checkcode;

    @Bind(R.id.renrenji_register_pw)
    EditText renrenji_register_pw;

    @Bind(R.id.renrenji_register_checkcode_get)
    TextView renrenji_register_checkcode_get;

    @Bind(R.id.renrenji_register_commit)
    Button renrenji_register_commit;

    /**
     * True selects the sign-up flow; false, the default, selects password reset.
     */
    boolean isRegister = false;

    //跳入注册或修改密码页面
    public static void navToLoginActivity(Context context,boolean isRegister) {
        Intent intent = new Intent(context, AccountNewRegisterActivity.class);
        intent.putExtra("isRegister", isRegister);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        // A missing extra falls back to false, so an intent built without it opens the screen in
        // reset mode.
        this.isRegister = getIntent().getBooleanExtra("isRegister", false);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initWindow() {
        isSetstatus = false;
    }

    @Override
    protected int getLayout() {
        return R.layout.account_register_new;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        // The button label follows the mode read from the intent; netRequest makes the same choice
        // when the form is submitted.
        if (isRegister) {
            renrenji_register_commit.setText("注册");
        } else {
            renrenji_register_commit.setText("修改密码");
        }
        StatusbarUtils.translucentStatusBar(this, false);
    }

    @Override
    protected void reset() {
        super.reset();
        // Cancelling stops pending onTick and onFinish calls, which would otherwise keep changing
        // the button after the screen is reset.
        countDownTimer.cancel();
    }

    @OnClick(R.id.renrenji_register_checkcode_get)
    public void renrenji_register_checkcode_get() {
        AccountNewSendCode.Request request = new AccountNewSendCode.Request();
        // The number is trimmed but not otherwise checked before it is sent.
        request.phone = renrenji_register_phone.getText().toString().trim();
        RetrofitRequest.getInstance().sendCodes(this, request, new ResultListener() {
            @Override
            public void onSuccess(BaseEntity result) {
                showShortToast("发送成功！");
                countDownTimer.start();
            }

            @Override
            public void onError(int code, String message) {
                showShortToast(message);
                // Re-enabling the button on failure lets the user retry at once, without waiting
                // for a countdown.
                renrenji_register_checkcode_get.setClickable(true);
            }
        });
        // This runs right after the request is issued, so the button stays locked while the
        // request is pending; onError or the countdown's onFinish unlocks it again.
        renrenji_register_checkcode_get.setClickable(false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultSendCode(AccountNewSendCode.Response result) {
        // Comparing against the literal first keeps a null code on the failure branch instead of
        // throwing.
        if ("0".equals(result.code)) {
            countDownTimer.start();
        } else {
            renrenji_register_checkcode_get.setClickable(true);
        }
    }

    /**
     * 倒计时45秒，一次1秒
     */
    private CountDownTimer countDownTimer = new CountDownTimer(45000, 1000) {
        // This is called about once a second; integer division truncates, so 30500 ms remaining
        // shows "30s". The gray background is reapplied on every tick.
        public void onTick(long millisUntilFinished) {
            renrenji_register_checkcode_get.setText("重新获取验证码 " + millisUntilFinished / 1000L + "s"); //设置倒计时时间
            //设置按钮为灰色，这时是不能点击的
            renrenji_register_checkcode_get.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_rect_white_and_stroke_gray_and_corners));
        }

        // Fires once the 45000 ms run out and restores the clickable, red-backed "get code" state.
        public void onFinish() {
            renrenji_register_checkcode_get.setClickable(true);//重新获得点击
            renrenji_register_checkcode_get.setText("获取验证码");  //还原文字
            renrenji_register_checkcode_get.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_rect_red_and_stroke_gray_and_corners2));
        }
    };


    @OnClick(R.id.renrenji_register_shut_white)
    public void renrenji_register_shut_white() {
        getActivity().finish();
    }

    @OnClick(R.id.renrenji_register_commit)
    public void renrenji_register_commit() {
        // Only the code is checked for emptiness here; the phone number and password are passed on
        // unchecked.
        String tes = renrenji_register_phone.getText().toString().trim();
        String code = renrenji_register_checkcode.getText().toString().trim();
        // An empty code shows a toast and returns before any network call is made.
        if (code == null || "".equals(code)) {
            showShortToast("请输入有效验证码");
            return;
        }
        // Verifies the phone and code pair with the server before anything is registered or reset.
        RetrofitRequest.getInstance().accountCheckCode(this, tes, code, new ResultListener() {
            @Override
            public void onSuccess(BaseEntity result) {
                DialogUtils.get().closeLoadDialog();
                // A non-zero result closes the dialog and stops silently, with no message and no
                // further request.
                if (result.getResult() == 0) {
                    netRequest();
                }
            }

            @Override
            public void onError(int code, String message) {
                DialogUtils.get().closeLoadDialog();
                showShortToast(message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultCheckCode(AccountNewCheckCode.Response result) {
        DialogUtils.get().closeLoadDialog();
        // This is the event-driven counterpart of the callback above: a "0" code continues to
        // netRequest.
        if ("0".equals(result.code)) {
            netRequest();
        }
    }

    private void netRequest() {
        // isRegister decides which endpoint is called; both branches send the trimmed phone number
        // and password as entered.
        if (isRegister) {
            AccountNewRegisterNew.Request request = new AccountNewRegisterNew.Request();
            request.mobilePhone = renrenji_register_phone.getText().toString().trim();
            request.password = renrenji_register_pw.getText().toString().trim();
            // sourceType, userName, inviteCode and inviter are fixed literals here, not read from
            // any input field.
            request.sourceType = "1";//推广途径
            request.userName = "张三";
            request.inviteCode = "123";
            request.inviter = "李四";
            RetrofitRequest.getInstance().register(this, request, new ResultListener() {
                @Override
                public void onSuccess(BaseEntity result) {
                    if (result.getResult() == 0) {
                        // The toast uses the application context because finish follows
                        // immediately and this activity is going away.
                        ToastUtils.showToast(SBKApplication.mContext, "注册成功", Toast.LENGTH_SHORT);
                        finish();
                    }
                }

                @Override
                public void onError(int code, String message) {

                    // On failure the screen stays open and shows the server message, so the user
                    // can edit the fields and submit again.
                    showShortToast(message);
                }
            });
        } else {
            AccountNewResetPwd.Request request = new AccountNewResetPwd.Request();
            request.mobilePhone = renrenji_register_phone.getText().toString().trim();
            request.password = renrenji_register_pw.getText().toString().trim();
            RetrofitRequest.getInstance().resetPaddword(this, request, new ResultListener() {
                @Override
                public void onSuccess(BaseEntity result) {
                    DialogUtils.get().closeLoadDialog();
                    if (result.getResult() == 0) {
                        ToastUtils.showToast(SBKApplication.mContext, "密码修改成功",Toast.LENGTH_SHORT);
                        finish();
                    }
                }

                @Override
                public void onError(int code, String message) {

                    showShortToast(message);
                }
            });
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultRegister(AccountNewRegisterNew.Response result) {
        // This handles success the same way as the register callback, but it is triggered by an
        // EventBus response whose code is the string "0".
        DialogUtils.get().closeLoadDialog();
        if ("0".equals(result.code)) {
            ToastUtils.showToast(SBKApplication.mContext, "注册成功",Toast.LENGTH_SHORT);
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultResetPwd(AccountNewResetPwd.Response result) {
        DialogUtils.get().closeLoadDialog();
        // The loading dialog is closed whatever the code is; only "0" shows the toast and finishes
        // the screen.
        if ("0".equals(result.code)) {
            ToastUtils.showToast(SBKApplication.mContext, "密码修改成功", Toast.LENGTH_SHORT);
            finish();
        }
    }
}
