/*
 * Shows the signed-in user's account page: four order-count badges, address and coupon counts,
 * support line, invite text, phone number and avatar. Each entry sends a signed-out user to the
 * sign-in screen. Data arrives over EventBus: a user-info response fills the views, and a
 * MineDateEvent either asks for fresh user info or puts the page back into its signed-out look.
 * User info is requested through NetUserControl from loadData and on every resume, but only while
 * someone is signed in. The support entry dials the number kept from the latest response, after a
 * runtime CALL_PHONE check and a confirming dialog.
 */
package com.brilaria.rrenji.frame.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetUserControl;
import com.brilaria.rrenji.frame.activity.AccountNewLoginActivity;
import com.brilaria.rrenji.frame.activity.OrderAllListActivity;
import com.brilaria.rrenji.frame.activity.OrderAllPrePayListActivity;
import com.brilaria.rrenji.frame.activity.OrderAllPreReceiverListActivity;
import com.brilaria.rrenji.frame.activity.OrderAllPreSendListActivity;
import com.brilaria.rrenji.frame.activity.OrderAllWanChengListActivity;
import com.brilaria.rrenji.frame.activity.OrderSelledListActivity;
import com.brilaria.rrenji.frame.activity.UserAddressListActivity;
import com.brilaria.rrenji.frame.activity.UserCouponListActivity;
import com.brilaria.rrenji.frame.activity.UserInvitePageActivity;
import com.brilaria.rrenji.frame.activity.UserMainCardListActivity;
import com.brilaria.rrenji.frame.activity.UserSettingActvity;
import com.brilaria.rrenji.frame.widget.CommonItemView;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.event.MineDateEvent;
import com.brilaria.rrenji.module.internet.user.UserInfo;
import com.brilaria.rrenji.presenter.LoginPresenter;
import com.brilaria.rrenji.toolsbox.baseutils.GsonUtils;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;
import com.brilaria.rrenji.toolsbox.programutls.ProgramSaveInfoUtils;
import com.brilaria.rrenji.toolsbox.systemutils.GlideUtils;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;
import com.brilaria.rrenji.toolsbox.viewutils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainMineFragment extends BaseLazyLoadFragment {
  @Bind(R.id.mine_my_order_manager)
  CommonItemView mine_my_order_manager;
  @Bind(R.id.all_order_invited_friends)
  CommonItemView all_order_invited_friends;

  @Bind(R.id.all_order_maintain_card)
  CommonItemView all_order_maintain_card;
  @Bind(R.id.all_order_maintain)
  CommonItemView all_order_maintain;
  @Bind(R.id.all_order_client_server)
  CommonItemView all_order_client_server;


  /**
   * Tappable order-status tiles. Once the user is signed in, each one opens its own order list,
   * and each pairs with the count badge of the same name below.
   */
  @Bind(R.id.all_order_pay)
  RelativeLayout all_order_pay;
  @Bind(R.id.all_order_send)
  RelativeLayout all_order_send;
  @Bind(R.id.all_order_rec)
  RelativeLayout all_order_rec;
  @Bind(R.id.all_order_sun)
  RelativeLayout all_order_sun;


  /**
   * Badges driven only through reFreshShopCar, which hides them at zero.
   */
  @Bind(R.id.all_order_pay_count)
  TextView all_order_pay_count;
  @Bind(R.id.all_order_send_count)
  TextView all_order_send_count;
  @Bind(R.id.all_order_rec_count)
  TextView all_order_rec_count;
  @Bind(R.id.all_order_sun_count)
  TextView all_order_sun_count;


  /**
   * Shows the stored phone number or the sign-in prompt; a tap opens sign-in only while signed
   * out.
   */
  @Bind(R.id.fragment_mine_home_tv_telphone)
  TextView fragment_mine_home_tv_telphone;//电话

  @Bind(R.id.mine_my_address_manager_count)
  TextView mine_my_address_manager_count;//地址
  @Bind(R.id.mine_my_coupon_manager_count)
  TextView mine_my_coupon_manager_count;//优惠券


  @Bind(R.id.mine_my_address_manager)
  LinearLayout mine_my_address_manager;//地址
  @Bind(R.id.mine_my_coupon_manager)
  LinearLayout mine_my_coupon_manager;//优惠券

  @Bind(R.id.mine_my_mine_icon)
  ImageView mine_my_mine_icon;
  @Bind(R.id.user_mine_setting)
  ImageView user_mine_setting;


  @Override
  protected Fragment getFragment() {
    return this;
  }

  @Override
  protected int getLayout() {
    return R.layout.main_fragment_mine;
  }

  /**
   * One-time view setup, in this order: status bar colour, event subscription, then listeners and
   * the initial prompt.
   */
  @Override
  protected void initUI(Bundle savedInstanceState, View rootView) {


    StatusBarUtils.setWindowStatusBarColor(getActivity(), R.color.white);//白色

    // Without this registration neither subscriber method below gets events. reset unregisters it,
    // and EventBus rejects a second registration of the same object while it is still registered.
    EventBus.getDefault().register(this);

    initView();

  }


  /**
   * Re-requests user info on each resume, so counts changed in a screen opened from here show on
   * return. A signed-out user sends no request and keeps whatever the views show.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (LoginPresenter.isLogin()) {
      NetUserControl.GET_USERINFO_LIST(UserConfigEntity.getInstance().getSessionKey());
    }
  }


  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {

      }
    }
  }

  /**
   * Sends the same request as onResume. The answer comes back as an event handled by
   * resultGET_USERINFO_LIST, not as a return value.
   */
  @Override
  protected void loadData() {
    if (LoginPresenter.isLogin()) {
      NetUserControl.GET_USERINFO_LIST(UserConfigEntity.getInstance().getSessionKey());
    }
  }

  /**
   * Runs on the main thread because it touches views. A msg of 1 re-fetches user info. Any other
   * value restores the signed-out look: default avatar, all four badges hidden through a zero
   * count, empty address and coupon counts, and fixed support and invite texts.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void MineDateEvent(MineDateEvent result) {
    if (result.getMsg() == 1) {
      refresh();
    } else {
      // Both the image and its fallback are the plain default icon, unlike the digit-based
      // defaults used when signed in.
      GlideUtils.getInstance().loadIcon1(getActivity(), R.mipmap.user_default_icon, R.mipmap.user_default_icon, mine_my_mine_icon);
      reFreshShopCar(all_order_pay_count, 0);
      reFreshShopCar(all_order_send_count, 0);
      reFreshShopCar(all_order_rec_count, 0);
      reFreshShopCar(all_order_sun_count, 0);

      mine_my_address_manager_count.setText("");
      mine_my_coupon_manager_count.setText("");
      all_order_client_server.setRightTextValueString("");
      all_order_client_server.setLeftTextString("客服：100-0000-0000");


      all_order_invited_friends.setRightTextValueString("立声30元");
      fragment_mine_home_tv_telphone.setText("请登录");
    }
  }

  private void refresh() {
    NetUserControl.GET_USERINFO_LIST(UserConfigEntity.getInstance().getSessionKey());
  }

  /**
   * Fills the page from a user-info response on the main thread. The four order counts go to the
   * badges, and the address and coupon counts become plain text. The support hours and number go
   * to the support entry, and the number is also kept for call(). The phone text and avatar come
   * from the locally stored last user, not from this response.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void resultGET_USERINFO_LIST(UserInfo.Response result) {
    LogUtils.I("devlog", GsonUtils.toJson(result));
    // Any exception thrown while reading the nested response or updating views is caught and
    // dropped. Views updated before the throw keep their new values, and the rest keep their old
    // ones.
    try {
      reFreshShopCar(all_order_pay_count, result.result.userInfo.waitingOrderCount);
      reFreshShopCar(all_order_send_count, result.result.userInfo.waitingDeliveryCount);
      reFreshShopCar(all_order_rec_count, result.result.userInfo.receiptCount);
      reFreshShopCar(all_order_sun_count, result.result.userInfo.overOrderCount);

      // The count is turned into text and shown as-is, with no hiding at zero as the badges do.
      mine_my_address_manager_count.setText(result.result.userInfo.addressCount + "");
      mine_my_coupon_manager_count.setText(result.result.userInfo.userCouponCount + "");
      all_order_client_server.setRightTextValueString(result.result.userInfo.customerTime);
      all_order_client_server.setLeftTextString("客服：" + result.result.userInfo.customerTelephone);
      // Read by call(); it stays null until a response has been handled.
      customerTelephone = result.result.userInfo.customerTelephone;

      all_order_invited_friends.setRightTextValueString(result.result.userInfo.invitingFriends);
      UserConfigEntity userConfigEntity = ProgramSaveInfoUtils.getLastUserInfo();
      if (userConfigEntity != null)
        fragment_mine_home_tv_telphone.setText(userConfigEntity.getMobilePhone());
      // With no stored icon URL, one of ten default avatars is picked by the last digit of the
      // phone number; for example, a number ending in 7 loads user_default_icon_7. If the number
      // does not end in a digit, nothing is loaded and the avatar keeps its current image.
      if (TextUtils.isEmpty(userConfigEntity.getIconUrl())) {
        if (userConfigEntity.getMobilePhone().endsWith("0")) {
          GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_0, R.mipmap.user_default_icon, mine_my_mine_icon);
        } else if (userConfigEntity.getMobilePhone().endsWith("1")) {
          GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_1, R.mipmap.user_default_icon, mine_my_mine_icon);
        } else if (userConfigEntity.getMobilePhone().endsWith("2")) {
          GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_2, R.mipmap.user_default_icon, mine_my_mine_icon);
        } else if (userConfigEntity.getMobilePhone().endsWith("3")) {
          GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_3, R.mipmap.user_default_icon, mine_my_mine_icon);
        } else if (userConfigEntity.getMobilePhone().endsWith("4")) {
          GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_4, R.mipmap.user_default_icon, mine_my_mine_icon);
        } else if (userConfigEntity.getMobilePhone().endsWith("5")) {
          GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_5, R.mipmap.user_default_icon, mine_my_mine_icon);
        } else if (userConfigEntity.getMobilePhone().endsWith("6")) {
          GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_6, R.mipmap.user_default_icon, mine_my_mine_icon);
        } else if (userConfigEntity.getMobilePhone().endsWith("7")) {
          GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_7, R.mipmap.user_default_icon, mine_my_mine_icon);
        } else if (userConfigEntity.getMobilePhone().endsWith("8")) {
          GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_8, R.mipmap.user_default_icon, mine_my_mine_icon);
        } else if (userConfigEntity.getMobilePhone().endsWith("9")) {
          GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_9, R.mipmap.user_default_icon, mine_my_mine_icon);
        }
      } else {
        GlideUtils.getInstance().loadIcon1(getActivity(), userConfigEntity.getIconUrl(), R.mipmap.user_default_icon, mine_my_mine_icon);
      }
    } catch (Exception e) {

    }
  }

  /**
   * Stops EventBus delivery to this fragment; pairs with the register in initUI.
   */
  @Override
  protected void reset() {
    super.reset();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Sets the signed-out prompt and attaches the tap handlers. Most handlers check
   * LoginPresenter.isLogin at tap time, not when attached, so signing in later changes what they
   * do without running this again.
   */
  private void initView() {
    fragment_mine_home_tv_telphone.setText("请登录");
    // Settings opens whether or not the user is signed in.
    user_mine_setting.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        UserSettingActvity.navToSettingActvity(getActivity());//setting
      }
    });
    fragment_mine_home_tv_telphone.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!LoginPresenter.isLogin()) {
          AccountNewLoginActivity.navToLoginActivity(getActivity());
        }

      }
    });
    mine_my_address_manager.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!LoginPresenter.isLogin()) {
          AccountNewLoginActivity.navToLoginActivity(getActivity());
        } else {
          UserAddressListActivity.navToMainActivity(getActivity());
        }
      }
    });

    mine_my_coupon_manager.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!LoginPresenter.isLogin()) {
          AccountNewLoginActivity.navToLoginActivity(getActivity());
        } else {
          UserCouponListActivity.navToMainActivity(getActivity());
        }
      }
    });
    all_order_pay.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!LoginPresenter.isLogin()) {
          AccountNewLoginActivity.navToLoginActivity(getActivity());
        } else {
          OrderAllPrePayListActivity.navToMainActivity(getActivity());

        }
      }
    });
    all_order_send.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!LoginPresenter.isLogin()) {
          AccountNewLoginActivity.navToLoginActivity(getActivity());
        } else {
          OrderAllPreSendListActivity.navToMainActivity(getActivity());
        }
      }
    });
    all_order_rec.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!LoginPresenter.isLogin()) {
          AccountNewLoginActivity.navToLoginActivity(getActivity());
        } else {
          OrderAllPreReceiverListActivity.navToMainActivity(getActivity());
        }
      }
    });
    all_order_sun.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!LoginPresenter.isLogin()) {
          AccountNewLoginActivity.navToLoginActivity(getActivity());
        } else {
          OrderAllWanChengListActivity.navToMainActivity(getActivity());
        }
      }
    });


    // These five list entries share one listener that switches on the id passed to clickItem, so
    // each view's id must match a case below for a tap to do anything.
    mine_my_order_manager.setOnItemClickListener(clickListener);

    all_order_invited_friends.setOnItemClickListener(clickListener);

    all_order_maintain.setOnItemClickListener(clickListener);
    all_order_maintain_card.setOnItemClickListener(clickListener);
    all_order_client_server.setOnItemClickListener(clickListener);
  }


  /**
   * Built as a field initialiser, so it exists before initView hands it out; it reaches the
   * activity through getActivity at click time.
   */
  CommonItemView.OnItemClickListener clickListener = new CommonItemView.OnItemClickListener() {
    @Override
    public void clickItem(int id) {
      Bundle arguments = new Bundle();
      switch (id) {
        case R.id.mine_my_order_manager:
          if (!LoginPresenter.isLogin()) {
            AccountNewLoginActivity.navToLoginActivity(getActivity());
          } else {
            OrderAllListActivity.navToMainActivity(getActivity());

          }
          break;
        case R.id.all_order_invited_friends:
          if (!LoginPresenter.isLogin()) {
            AccountNewLoginActivity.navToLoginActivity(getActivity());
          } else {
            UserInvitePageActivity.navToMainActivity(getActivity());
          }
          break;
        case R.id.all_order_maintain:
          if (!LoginPresenter.isLogin()) {
            AccountNewLoginActivity.navToLoginActivity(getActivity());
          } else {
            OrderSelledListActivity.navToMainActivity(getContext());//售后
          }
          break;
        case R.id.all_order_maintain_card:
          if (!LoginPresenter.isLogin()) {
            AccountNewLoginActivity.navToLoginActivity(getActivity());
          } else {
            UserMainCardListActivity.navToMainActivity(getActivity());
          }
          break;
        // Dialing goes through call(), which may ask for the phone permission instead of showing
        // its dialog.
        case R.id.all_order_client_server:
          if (!LoginPresenter.isLogin()) {
            AccountNewLoginActivity.navToLoginActivity(getActivity());
          } else {
            call();
          }
          break;
      }

    }
  };

  // 客服电话，来自用户信息
  private String customerTelephone;

  //拨号
  public void call() {
    // A false result means a permission request was just made, so this tap shows no dialog.
    if (requestCall(getActivity())) {
      DialogUtils.get().showTipsDialog(getActivity(), true,
              "您确实要打电话嘛？",
              "拨打", "关闭", new DialogUtils.DialogCallBack() {

                @Override
                public void positiveClick() {
                  // ACTION_CALL dials at once with no further prompt, which is why it needs
                  // CALL_PHONE and waits behind the dialog's positive button; the number is
                  // whatever the last user-info response supplied.
                  startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + customerTelephone)));
                }

                @Override
                public void negativeClick() {
                }

              });
    }
  }

  // 获取权限申请的序列id
  private final int REQUEST_CODE_ASK_PERMISSIONS = 100;

  /**
   * 动态请求CALL_PHONE权限
   */
  private boolean requestCall(Activity activity) {
    // 如果API大于6.0
    if (afterM()) {
      // Runtime permission checks apply only from API 23 (Android 6.0) on; below that this block
      // is skipped and the method returns true.
      final String permission = Manifest.permission.CALL_PHONE;
      int hasCallPermission = activity.checkSelfPermission(permission);
      // 缺少拨打电话的权限
      if (hasCallPermission != PackageManager.PERMISSION_GRANTED) {
        // Opens the system permission prompt and reports false at once; request code 100 marks
        // this request in any result callback.
        activity.requestPermissions(new String[]{permission}, REQUEST_CODE_ASK_PERMISSIONS);
        return false;
      }
    }

    return true;
  }

  /**
   * 是否大于6.0
   *
   * @return true false
   */
  private boolean afterM() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }

  /**
   * Shows a numeric badge on countView, or skips a null view. It is hidden while still keeping its
   * space when unRead is 0 or less, and visible with the count otherwise. For example, 0 hides it,
   * 7 shows 7, 42 shows 42 and 150 shows 99+.
   */
  private void reFreshShopCar(TextView countView, int unRead) {
    if (countView != null) {
      if (unRead <= 0) {
        // INVISIBLE rather than GONE keeps the layout from shifting when a badge appears or
        // disappears.
        countView.setVisibility(View.INVISIBLE);
      } else {
        countView.setVisibility(View.VISIBLE);
        String unReadStr = String.valueOf(unRead);
        if (unRead < 10) {
          countView.setBackground(getResources().getDrawable(R.drawable.user_point_bg));
        } else {
          countView.setBackground(getResources().getDrawable(R.drawable.user_point_bg));
          // Caps the text at three characters; exactly 99 still shows 99.
          if (unRead > 99) {
            unReadStr = "99+";
          }
        }

        countView.setText(unReadStr);
      }
    }
  }
}
