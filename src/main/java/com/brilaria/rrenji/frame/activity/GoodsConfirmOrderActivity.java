/*
 * Confirms and pays an order for one goods item with up to five optional accessories. Views are
 * filled from the two objects in the launching Intent and from the user's first fetched address.
 * Accessory counts, an extra-service checkbox, a coupon and the pay method then adjust the order.
 * The payable total lives only in the goods_order_comfirm_price text, which every control shifts
 * by its own amount. Address and coupon picks arrive as EventBus events. When an order is created,
 * mUIHandler starts a worker thread running PayTask or JDPayAuthor; the Alipay result returns via
 * mHandler and the JD one via onActivityResult.
 */
package com.brilaria.rrenji.frame.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.jdpaysdk.author.JDPayAuthor;
import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetUserControl;
import com.brilaria.rrenji.frame.widget.DataRefreshUtils;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.module.event.AddressSelectedEvent;
import com.brilaria.rrenji.module.event.UouponSelectedEvent;
import com.brilaria.rrenji.module.internet.data.DataAccessory;
import com.brilaria.rrenji.module.internet.data.DataGoodsDetails;
import com.brilaria.rrenji.module.internet.order.OrderBean;
import com.brilaria.rrenji.module.internet.user.UserAddressList;
import com.brilaria.rrenji.module.internet.user.UserCouponList;
import com.brilaria.rrenji.module.internet.user.UserOrderCreate;
import com.brilaria.rrenji.net.BaseEntity;
import com.brilaria.rrenji.net.ResultListener;
import com.brilaria.rrenji.net.RetrofitRequest;
import com.brilaria.rrenji.presenter.LoginPresenter;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;
import com.brilaria.rrenji.toolsbox.systemutils.GlideUtils;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;
import com.brilaria.rrenji.zother.pay.AuthResult;
import com.brilaria.rrenji.zother.pay.PayResult;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Counts, subtotals and the total are read back from TextViews rather than kept in fields, so
 * those views must hold parseable numbers at all times.
 */
public class GoodsConfirmOrderActivity extends BaseActivity {
    /**
     * Set in getIntentData and read by initView, initDataAccessory, onCreateOrder and hanle;
     * dataAccessory.result is indexed by accessory row.
     */
    DataGoodsDetails.Response details;
    DataAccessory.Response dataAccessory;
    @Bind(R.id.goods_confirm_coupon_rl)
    RelativeLayout goods_confirm_coupon_rl;
    @Bind(R.id.goods_confirm_coupon_rl_select)
    TextView goods_confirm_coupon_rl_select;
    @Bind(R.id.goods_confirm_user_address)
    LinearLayout goods_confirm_user_address;
    @Bind(R.id.goods_confirm_user_name)
    TextView goods_confirm_user_name;
    @Bind(R.id.goods_confirm_user_location)
    TextView goods_confirm_user_location;
    @Bind(R.id.goods_confirm_user_tel)
    TextView goods_confirm_user_tel;
    @Bind(R.id.goods_confirm_goods_name)
    TextView goods_confirm_goods_name;
    @Bind(R.id.goods_confirm_goods_name_image)
    ImageView goods_confirm_goods_name_image;
    @Bind(R.id.goods_confirm_good_price)
    TextView goods_confirm_good_price;
    @Bind(R.id.goods_comfirm_zero_image)
    ImageView goods_comfirm_zero_image;
    @Bind(R.id.goods_comfirm_zero_image_name)
    TextView goods_comfirm_zero_image_name;
    @Bind(R.id.goods_comfirm_zero_des)
    ImageView goods_comfirm_zero_des;
    @Bind(R.id.goods_comfirm_zero_count)
    TextView goods_comfirm_zero_count;
    @Bind(R.id.goods_comfirm_zero_add)
    ImageView goods_comfirm_zero_add;
    @Bind(R.id.goods_comfirm_zero_all)
    TextView goods_comfirm_zero_all;
    @Bind(R.id.goods_comfirm_one_image)
    ImageView goods_comfirm_one_image;
    @Bind(R.id.goods_comfirm_one_image_name)
    TextView goods_comfirm_one_image_name;
    @Bind(R.id.goods_comfirm_one_des)
    ImageView goods_comfirm_one_des;
    @Bind(R.id.goods_comfirm_one_count)
    TextView goods_comfirm_one_count;
    @Bind(R.id.goods_comfirm_one_add)
    ImageView goods_comfirm_one_add;
    @Bind(R.id.goods_comfirm_one_all)
    TextView goods_comfirm_one_all;
    @Bind(R.id.goods_comfirm_two_image)
    ImageView goods_comfirm_two_image;
    @Bind(R.id.goods_comfirm_two_image_name)
    TextView goods_comfirm_two_image_name;
    @Bind(R.id.goods_comfirm_two_des)
    ImageView goods_comfirm_two_des;
    @Bind(R.id.goods_comfirm_two_count)
    TextView goods_comfirm_two_count;
    @Bind(R.id.goods_comfirm_two_add)
    ImageView goods_comfirm_two_add;
    @Bind(R.id.goods_comfirm_two_all)
    TextView goods_comfirm_two_all;
    @Bind(R.id.goods_comfirm_three_image)
    ImageView goods_comfirm_three_image;
    @Bind(R.id.goods_comfirm_three_image_name)
    TextView goods_comfirm_three_image_name;
    @Bind(R.id.goods_comfirm_three_image_jian)
    ImageView goods_comfirm_three_image_jian;
    @Bind(R.id.goods_comfirm_three_image_count)
    TextView goods_comfirm_three_image_count;
    @Bind(R.id.goods_comfirm_three_image_add)
    ImageView goods_comfirm_three_image_add;
    @Bind(R.id.goods_comfirm_three_image_all)
    TextView goods_comfirm_three_image_all;
    @Bind(R.id.goods_comfirm_four_image)
    ImageView goods_comfirm_four_image;
    @Bind(R.id.goods_comfirm_four_image_name)
    TextView goods_comfirm_four_image_name;
    @Bind(R.id.goods_comfirm_four_image_jian)
    ImageView goods_comfirm_four_image_jian;
    @Bind(R.id.goods_comfirm_four_image_count)
    TextView goods_comfirm_four_image_count;
    @Bind(R.id.goods_comfirm_four_image_add)
    ImageView goods_comfirm_four_image_add;
    @Bind(R.id.goods_comfirm_four_image_all)
    TextView goods_comfirm_four_image_all;
    @Bind(R.id.goods_comfirm_message)
    EditText goods_comfirm_message;
    @Bind(R.id.goods_confirm_good_checkbox)
    CheckBox goods_confirm_good_checkbox;
    @Bind(R.id.goods_confirm_pay_way)
    ImageView goods_confirm_pay_way;
    @Bind(R.id.goods_confirm_pay_jd)
    ImageView goods_confirm_pay_jd;
    @Bind(R.id.zhifubao_pay_layout)
    RelativeLayout zhifubao_pay_layout;
    @Bind(R.id.jd_pay_layout)
    RelativeLayout jd_pay_layout;
    @Bind(R.id.goods_order_comfirm_price)
    TextView goods_order_comfirm_price;
    @Bind(R.id.goods_confirm_coupon_rl_shut)
    ImageView goods_confirm_coupon_rl_shut;

    /**
     * Both objects go through Bundle.putSerializable, and the keys "key" and "key1" must match the
     * ones read in getIntentData.
     */
    public static void navToMainActivity(Context context, DataGoodsDetails.Response response, DataAccessory.Response aRe) {
        Intent intent = new Intent(context, GoodsConfirmOrderActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("key", response);
        mBundle.putSerializable("key1", aRe);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentData() {
        // Each cast must match the type stored under its key. A missing extra gives null, and
        // initDataAccessory requires dataAccessory to be non-null.
        details = (DataGoodsDetails.Response) getIntent().getSerializableExtra("key");
        dataAccessory = (DataAccessory.Response) getIntent().getSerializableExtra("key1");
        // Empties the accessory list left from an earlier submit; hanle rebuilds it before every
        // order request as well.
        accessories.clear();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.order_confirm_commit;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        // Static content and listeners are set up first. The address list is only requested for a
        // logged-in user, so a guest sees empty address fields until an address is selected.
        initView();
        if (LoginPresenter.isLogin())
            loadData(-111, true);
    }


    /**
     * Fills the goods views inside a try block, so an exception there leaves those views as they
     * are and setup still continues.
     */
    private void initView() {
        try {
            // Title, cover image and price all come from details.result.
            goods_confirm_goods_name.setText(details.result.title);
            String url = details.result.goodsCoverImg;
            GlideUtils.getInstance().loadIcon(getActivity(), url, R.mipmap.main_recommed_today, goods_confirm_goods_name_image);
            goods_confirm_good_price.setText("" + details.result.price);
            // The total starts at the bare goods price, for example "99.0" for a float price of
            // 99.0. Every later adjustment parses this text, so it must stay a plain number.
            goods_order_comfirm_price.setText("" + details.result.price);
            DataGoodsDetails.AddressEntityBean addressEntity = details.result.addressEntity;
            if (addressEntity != null) {
            String name = addressEntity.consigneeName;            }
        } catch (Exception e) {

        }
        // Listeners and accessory rows are set up after the try block, so they run even when
        // filling the goods views throws.
        initclick();
        initDataAccessory();
    }

    /**
     * The handlers read price fields and view text at click time, so it does not matter that
     * initDataAccessory sets the prices after this runs.
     */
    private void initclick() {
        zhifubao_pay_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pay method is a two-way toggle: the pressed icon marks the chosen method, and
                // mPayType 0 is later sent as payType "2" and makes the payment thread use
                // PayTask.
                goods_confirm_pay_way.setImageResource(R.mipmap.user_address_check_oval_crook_bule_pressed);
                goods_confirm_pay_jd.setImageResource(R.mipmap.user_address_check_oval_crook_bule_normal);
                mPayType = 0;
            }
        });
        jd_pay_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mPayType 1 is sent as payType "3" and makes the payment thread use JDPayAuthor.
                mPayType = 1;
                goods_confirm_pay_jd.setImageResource(R.mipmap.user_address_check_oval_crook_bule_pressed);
                goods_confirm_pay_way.setImageResource(R.mipmap.user_address_check_oval_crook_bule_normal);
            }
        });
        // The checkbox changes the total by a fixed 9.9 in each direction, so the total stays
        // consistent only as long as each check is followed by an uncheck.
        goods_confirm_good_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isChecked already shows the new state when onClick runs. Checking turns "99.0"
                // into 108.9, shown as "108.9"; unchecking turns it back into "99.0".
                if (goods_confirm_good_checkbox.isChecked()) {
                    String countall = goods_order_comfirm_price.getText().toString();
                    Float countssall = Float.valueOf(countall);
                    // df formats to one decimal with an optional integer digit, so 0.5 shows as
                    // ".5", which Float.valueOf still parses on the next click.
                    goods_order_comfirm_price.setText("" + df.format(countssall + 9.9));
                } else {
                    String countall = goods_order_comfirm_price.getText().toString();
                    Float countssall = Float.valueOf(countall);
                    goods_order_comfirm_price.setText("" + df.format(countssall + (-9.9)));
                }
            }
        });
        // Minus for accessory row zero. The guard stops the count at 0, so the total is only
        // reduced when a unit is actually removed.
        goods_comfirm_zero_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = goods_comfirm_zero_count.getText().toString();
                // Integer.valueOf throws NumberFormatException if the count text is not a whole
                // number, so these count views must always show an integer.
                int countss = Integer.valueOf(count);
                if (countss > 0) {
                    goods_comfirm_zero_count.setText("" + (countss - 1));
                    int counts = Integer.valueOf(goods_comfirm_zero_count.getText().toString());
                    // The subtotal is recomputed from the new count rather than shifted: with
                    // pricezero 5.0 and a count of 2 it shows "10.0".
                    goods_comfirm_zero_all.setText("" + counts * pricezero);
                    String countall = goods_order_comfirm_price.getText().toString();
                    Float countssall = Float.parseFloat(countall);
                    // The total moves by exactly one unit price, for example "110.0" with
                    // pricezero 5.0 becomes "105.0".
                    goods_order_comfirm_price.setText("" + df.format(countssall + (-pricezero)));
                }
            }
        });
        // Plus for row zero has no upper bound; each press adds one unit price to the total.
        // initDataAccessory disables it when fewer than five accessories exist.
        goods_comfirm_zero_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = goods_comfirm_zero_count.getText().toString();
                int countss = Integer.valueOf(count);
                goods_comfirm_zero_count.setText("" + (countss + 1));
                int counts = Integer.valueOf(goods_comfirm_zero_count.getText().toString());
                goods_comfirm_zero_all.setText("" + counts * pricezero);
                String countall = goods_order_comfirm_price.getText().toString();
                Float countssall = Float.parseFloat(countall);
                goods_order_comfirm_price.setText("" + df.format(countssall + pricezero));
            }
        });
        // Rows one to four repeat the row-zero pattern with their own count, subtotal and price
        // field. The price field must match the row, or the subtotal and the total no longer
        // agree.
        goods_comfirm_one_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = goods_comfirm_one_count.getText().toString();
                int countss = Integer.valueOf(count);
                if (countss > 0) {
                    goods_comfirm_one_count.setText("" + (countss - 1));
                    int counts = Integer.valueOf(goods_comfirm_one_count.getText().toString());
                    goods_comfirm_one_all.setText("" + counts * priceone);
                    String countall = goods_order_comfirm_price.getText().toString();
                    Float countssall = Float.parseFloat(countall);
                    goods_order_comfirm_price.setText("" + df.format(countssall + (-priceone)));
                }
            }
        });
        // Plus for row one uses priceone for both the subtotal and the total shift, keeping the
        // two in step.
        goods_comfirm_one_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = goods_comfirm_one_count.getText().toString();
                int countss = Integer.valueOf(count);
                goods_comfirm_one_count.setText("" + (countss + 1));
                int counts = Integer.valueOf(goods_comfirm_one_count.getText().toString());
                goods_comfirm_one_all.setText("" + counts * priceone);
                String countall = goods_order_comfirm_price.getText().toString();
                Float countssall = Float.parseFloat(countall);
                goods_order_comfirm_price.setText("" + df.format(countssall + priceone));
            }
        });
        goods_comfirm_two_des.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = goods_comfirm_two_count.getText().toString();
                int countss = Integer.valueOf(count);
                if (countss > 0) {
                    goods_comfirm_two_count.setText("" + (countss - 1));
                    int counts = Integer.valueOf(goods_comfirm_two_count.getText().toString());
                    goods_comfirm_two_all.setText("" + counts * pricetwo);
                    String countall = goods_order_comfirm_price.getText().toString();
                    Float countssall = Float.parseFloat(countall);
                    goods_order_comfirm_price.setText("" + df.format(countssall + (-pricetwo)));
                }
            }
        });
        goods_comfirm_two_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = goods_comfirm_two_count.getText().toString();
                int countss = Integer.valueOf(count);
                goods_comfirm_two_count.setText("" + (countss + 1));
                int counts = Integer.valueOf(goods_comfirm_two_count.getText().toString());
                goods_comfirm_two_all.setText("" + counts * pricetwo);
                String countall = goods_order_comfirm_price.getText().toString();
                Float countssall = Float.parseFloat(countall);
                goods_order_comfirm_price.setText("" + df.format(countssall + pricetwo));
            }
        });
        // Rows three and four name their minus control *_image_jian but behave like the *_des
        // handlers above.
        goods_comfirm_three_image_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = goods_comfirm_three_image_count.getText().toString();
                int countss = Integer.valueOf(count);
                if (countss > 0) {
                    goods_comfirm_three_image_count.setText("" + (countss - 1));
                    int counts = Integer.valueOf(goods_comfirm_three_image_count.getText().toString());
                    goods_comfirm_three_image_all.setText("" + counts * pricethree);
                    String countall = goods_order_comfirm_price.getText().toString();
                    Float countssall = Float.parseFloat(countall);
                    goods_order_comfirm_price.setText("" + df.format(countssall + (-pricethree)));
                }
            }
        });
        goods_comfirm_three_image_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = goods_comfirm_three_image_count.getText().toString();
                int countss = Integer.valueOf(count);
                goods_comfirm_three_image_count.setText("" + (countss + 1));
                int counts = Integer.valueOf(goods_comfirm_three_image_count.getText().toString());
                goods_comfirm_three_image_all.setText("" + counts * pricethree);
                String countall = goods_order_comfirm_price.getText().toString();
                Float countssall = Float.parseFloat(countall);
                goods_order_comfirm_price.setText("" + df.format(countssall + pricethree));
            }
        });
        goods_comfirm_four_image_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = goods_comfirm_four_image_count.getText().toString();
                int countss = Integer.valueOf(count);
                if (countss > 0) {
                    goods_comfirm_four_image_count.setText("" + (countss - 1));
                    int counts = Integer.valueOf(goods_comfirm_four_image_count.getText().toString());
                    goods_comfirm_four_image_all.setText("" + counts * pricefours);
                    String countall = goods_order_comfirm_price.getText().toString();
                    Float countssall = Float.parseFloat(countall);
                    goods_order_comfirm_price.setText("" + df.format(countssall + (-pricefours)));
                }
            }
        });
        // Last plus handler; pricefours is the price read from list index 4.
        goods_comfirm_four_image_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = goods_comfirm_four_image_count.getText().toString();
                int countss = Integer.valueOf(count);
                goods_comfirm_four_image_count.setText("" + (countss + 1));
                int counts = Integer.valueOf(goods_comfirm_four_image_count.getText().toString());
                goods_comfirm_four_image_all.setText("" + counts * pricefours);
                String countall = goods_order_comfirm_price.getText().toString();
                Float countssall = Float.parseFloat(countall);
                goods_order_comfirm_price.setText("" + df.format(countssall + pricefours));
            }
        });
        // Clears an applied coupon. It acts only while isshut is true, then adds the coupon value
        // back and resets the label and icon.
        goods_confirm_coupon_rl_shut.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isshut) {
                            goods_confirm_coupon_rl_shut.setImageDrawable(getResources().getDrawable(R.mipmap.common_arrow_right));
                            isshut = false;
                            // Example: total "80.0" with a 20 coupon applied becomes "100.0". bean
                            // is then set to null, so onCreateOrder sends no couponId.
                            Float countssalldes = Float.parseFloat(bean.couponValue);
                            String countall = goods_order_comfirm_price.getText().toString();
                            Float countssall = Float.parseFloat(countall);
                            goods_order_comfirm_price.setText("" + df.format(countssalldes +
                                    countssall));
                            bean = null;
                            goods_confirm_coupon_rl_select.setText("请选择");
                        }
                    }
                }
        );
    }

    /**
     * Maps list indices 0 to 4 to rows zero to four. The list needs at least five entries, and
     * entries after index 4 are not shown.
     */
    private void initDataAccessory() {
        if (dataAccessory.result != null && dataAccessory.result.size() >= 5) {
            goods_comfirm_zero_image_name.setText(dataAccessory.result.get(0).accessoryName);
            GlideUtils.getInstance().loadIcon(getActivity(), dataAccessory.result.get(0).url, R.mipmap.main_recommed_today, goods_comfirm_zero_image);
            // Replaces the default price of 1 from the field declaration. The defaults 1 to 5
            // remain only when the list is short, and then the plus buttons are disabled.
            pricezero = dataAccessory.result.get(0).price;
            // Subtotals start at "0.0"; the count text itself comes from the layout.
            goods_comfirm_zero_all.setText("0.0");

            goods_comfirm_one_image_name.setText(dataAccessory.result.get(1).accessoryName);
            GlideUtils.getInstance().loadIcon(getActivity(), dataAccessory.result.get(1).url, R.mipmap.main_recommed_today, goods_comfirm_one_image);
            priceone = dataAccessory.result.get(1).price;
            goods_comfirm_one_all.setText("0.0");

            goods_comfirm_two_image_name.setText(dataAccessory.result.get(2).accessoryName);
            GlideUtils.getInstance().loadIcon(getActivity(), dataAccessory.result.get(2).url, R.mipmap.main_recommed_today, goods_comfirm_two_image);
            pricetwo = dataAccessory.result.get(2).price;
            goods_comfirm_two_all.setText("0.0");

            goods_comfirm_three_image_name.setText(dataAccessory.result.get(3).accessoryName);
            GlideUtils.getInstance().loadIcon(getActivity(), dataAccessory.result.get(3).url, R.mipmap.main_recommed_today, goods_comfirm_three_image);
            pricethree = dataAccessory.result.get(3).price;
            goods_comfirm_three_image_all.setText("0.0");

            // Index 4 fills the last row, the one whose controls are named four.
            goods_comfirm_four_image_name.setText(dataAccessory.result.get(4).accessoryName);
            GlideUtils.getInstance().loadIcon(getActivity(), dataAccessory.result.get(4).url, R.mipmap.main_recommed_today, goods_comfirm_four_image);
            pricefours = dataAccessory.result.get(4).price;
            goods_comfirm_four_image_all.setText("0.0");
        } else {
            // 五个配件位没有配齐时不能加购
            goods_comfirm_zero_add.setEnabled(false);
            // Only the plus buttons are disabled. The minus buttons stay clickable but change
            // nothing while a row's count is 0.
            goods_comfirm_one_add.setEnabled(false);
            goods_comfirm_two_add.setEnabled(false);
            goods_comfirm_three_image_add.setEnabled(false);
            goods_comfirm_four_image_add.setEnabled(false);
        }
    }

    /**
     * fag and isPragrass go to DataRefreshUtils.getDataFormServer, whose first two results are
     * read as the page to fetch and the page count. A page of 0 sends no request.
     */
    protected void loadData(int fag, boolean isPragrass) {
        if (isPragrass)
            DialogUtils.get().showLoadDialog(getActivity(), "查询中...");
        int[] reslut;
        reslut = DataRefreshUtils.getDataFormServer(getActivity(), fag, 1, isPragrass);
        int CurrentPage = reslut[0];
        int pageCount = reslut[1];
        if (CurrentPage != 0) {
            // A fresh timestamp tags this request, so once a newer request is sent, a reply to an
            // older one no longer matches and is dropped.
            stamptime = DateFormatUtils.getSysTimeStamp();
            NetUserControl.GET_ADDRESS_LIST(CurrentPage, stamptime, UserConfigEntity.getInstance().getSessionKey());
        }
    }

    /**
     * Receives the address-list reply on the main thread and closes the loading dialog first,
     * whether or not the tag matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultDELETE_ADDRESS_CURD(UserAddressList.Response result) {
        DialogUtils.get().closeLoadDialog();
        if (result.eventTag == stamptime) {
            if (result.result != null) {
                // The page info and new addresses go through HanderSuccess, whose return value
                // replaces Datas. The first entry becomes the delivery address that onCreateOrder
                // later sends.
                Datas = DataRefreshUtils.HanderSuccess(result.result.pageInfo.totlalPage, result.result.pageInfo.currentPage, Datas, result.result.addressList);
                if (Datas.size() > 0) {
                    addressListBean = Datas.get(0);
                    goods_confirm_user_name.setText(addressListBean.consigneeName);
                    goods_confirm_user_location.setText(addressListBean.location);
                    goods_confirm_user_tel.setText(addressListBean.consigneeTel);
                }
            } else
                DataRefreshUtils.HanderFail();
        }
    }

    /**
     * Guests are sent to login first. The 1 is passed on unchanged to the coupon list, and a
     * chosen coupon is handled in resultUouponSelectedEvent.
     */
    @OnClick(R.id.goods_confirm_coupon_rl)
    public void goods_confirm_coupon_rl() {
        if (!LoginPresenter.isLogin()) {
            AccountNewLoginActivity.navToLoginActivity(getActivity());
            return;
        }
        UserCouponListActivity.navToMainActivity(getActivity(), 1);
    }

    /**
     * Applies a coupon while keeping the total consistent with any coupon already applied; isshut
     * tells whether bean's value is currently deducted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultUouponSelectedEvent(UouponSelectedEvent result) {
        // 换券时先退回上一张券的金额
        float before = isshut ? Float.parseFloat(bean.couponValue) : 0;
        bean = result.getFag();
        goods_confirm_coupon_rl_select.setText("您将使用" + bean.couponValue + "元优惠券！");
        isshut = true;
        Float countssalldes = Float.parseFloat(bean.couponValue);
        String countall = goods_order_comfirm_price.getText().toString();
        Float countssall = Float.parseFloat(countall);
        // Example: total "90.0" with a 10 coupon applied, and a new coupon of 20 is picked. before
        // is 10, so 90.0 − 20 + 10 = 80.0, shown as "80.0".
        goods_order_comfirm_price.setText("" + df.format(-countssalldes + countssall + before));
        // The delete icon marks that clicking it now removes the coupon, matching isshut being
        // true.
        goods_confirm_coupon_rl_shut.setImageDrawable(getResources().getDrawable(R.mipmap.account_delete));
    }

    /**
     * Same login gate as the coupon row; the picked address is handled in
     * resultAddressSelectedEvent.
     */
    @OnClick(R.id.goods_confirm_user_address)
    public void goods_confirm_user_address() {
        if (!LoginPresenter.isLogin()) {
            AccountNewLoginActivity.navToLoginActivity(getActivity());
            return;
        }
        UserAddressListActivity.navToMainActivity(getActivity(), 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultAddressSelectedEvent(AddressSelectedEvent result) {
        // Replaces the address used for the order and refreshes the three labels. onCreateOrder
        // checks this object's addressId.
        addressListBean = result.getFag();
        goods_confirm_user_name.setText(result.getFag().consigneeName);
        goods_confirm_user_location.setText(result.getFag().location);
        goods_confirm_user_tel.setText(result.getFag().consigneeTel);
    }

    /**
     * Message codes for mHandler: SDK_PAY_FLAG carries the PayTask result map, and SDK_AUTH_FLAG
     * carries an auth result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;


    /**
     * A guest is sent to login and no order is built.
     */
    @OnClick(R.id.goods_order_comfirm)
    public void goods_order_comfirm() {
        if (!LoginPresenter.isLogin()) {
            AccountNewLoginActivity.navToLoginActivity(getActivity());
            return;
        }
        onCreateOrder();
    }
    /**
     * Builds the order from the current view state: message, total text, checkbox, pay method,
     * accessory rows, coupon and address. The request is sent only when an address id is present.
     */
    private void onCreateOrder() {
        UserOrderCreate.Request request = new UserOrderCreate.Request();
        request.goodsId = ""+details.result.goodsId;
        request.userOrderMessage = "";
        String message = goods_comfirm_message.getText().toString();
        if (message!=null){
            request.userOrderMessage = message;
        }
        // The amount sent is exactly the displayed total text, for example "108.9", so the display
        // arithmetic above decides what is submitted.
        request.transactionAmount = goods_order_comfirm_price.getText().toString();
        // One goods unit per order; only the accessory entries carry their own counts.
        request.goodCount = 1;
        request.extraServer = goods_confirm_good_checkbox.isChecked() ? 1 : 0;
        request.expressType = 1;
        if (mPayType==0) {request.payType = "2";}
        else if (mPayType==1){request.payType = "3";}
        // hanle runs right before the list is attached, so the request carries the counts shown at
        // this moment.
        hanle();
        request.accessories = accessories;
        if (bean!=null)
            request.couponId = bean.couponId;
        // An address counts as chosen only when its addressId is non-empty; otherwise a toast is
        // shown and nothing is sent.
        if (addressListBean!=null&&addressListBean.addressId!=null&&!TextUtils.isEmpty(addressListBean.addressId)){
            request.addressId = addressListBean.addressId;
            Log.e("request", request.toString());
            // On success the OrderBean goes to mUIHandler as message what 0, which starts payment.
            // onError only logs, so the user sees no message.
            RetrofitRequest.getInstance().onCerateOrder(this, request, new ResultListener<OrderBean>() {
                @Override
                public void onSuccess(BaseEntity<OrderBean> result) {
                    OrderBean orderBean = result.getData();
                    Message message = new Message();
                    message.what = 0;
                    message.obj = orderBean;
                    mUIHandler.sendMessage(message);
                    Log.e("GoodsConfirmOrder", orderBean.toString());
                }

                @Override
                public void onError(int code, String message) {
                    Log.e("GoodsConfirmOrder", "code = " + code + " message = " + message);
                }
            });
        }else {
            showShortToast("您还没选择地址哦");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultUserOrderCreate(UserOrderCreate.Response result) {
        if ("0".equals(result.code)) {
        }
    }


    /**
     * Only a resultCode of 1024 is handled: the "jdpay_Result" extra is logged and the order list
     * opens. This screen stays open, unlike after the Alipay result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (1024 == resultCode){
            String result = data.getStringExtra("jdpay_Result");
            Log.e("onActivityResult",result);
            OrderAllListActivity.navToMainActivity(getActivity());
        }
    }

    /**
     * Unit prices per accessory row, replaced in initDataAccessory when five accessories are
     * present. Every row handler reads them at click time.
     */
    float pricezero = 1;
    float priceone = 2;
    float pricetwo = 3;
    float pricethree = 4;
    float pricefours = 5;
    /**
     * Rebuilt by hanle on each submit and sent as request.accessories.
     */
    public List<UserOrderCreate.AccessoriesBean> accessories = new ArrayList<>();

    /**
     * Turns the five row counts into accessory entries, leaving out rows with a count of 0. For
     * example, counts 2,0,1,0,0 give two entries, for indices 0 and 2, each with its list price.
     */
    public void hanle() {
        accessories.clear();
        String count0 = goods_comfirm_zero_count.getText().toString();
        int counts0 = Integer.valueOf(count0);
        // Index 0 of dataAccessory.result is read only when this row's count is at least 1; the
        // same holds for each row below.
        if (counts0 >= 1) {
            UserOrderCreate.AccessoriesBean accessoriesBean = new UserOrderCreate.AccessoriesBean();
            accessoriesBean.accessoryId = dataAccessory.result.get(0).accessoryId;
            accessoriesBean.payPrice = dataAccessory.result.get(0).price;
            accessoriesBean.count = counts0;
            accessories.add(accessoriesBean);
        }
        String count1 = goods_comfirm_one_count.getText().toString();
        int counts1 = Integer.valueOf(count1);
        if (counts1 >= 1) {
            UserOrderCreate.AccessoriesBean accessoriesBean = new UserOrderCreate.AccessoriesBean();
            accessoriesBean.accessoryId = dataAccessory.result.get(1).accessoryId;
            accessoriesBean.payPrice = dataAccessory.result.get(1).price;
            accessoriesBean.count = counts1;
            accessories.add(accessoriesBean);
        }
        String count2 = goods_comfirm_two_count.getText().toString();
        int counts2 = Integer.valueOf(count2);
        if (counts2 >= 1) {
            UserOrderCreate.AccessoriesBean accessoriesBean = new UserOrderCreate.AccessoriesBean();
            accessoriesBean.accessoryId = dataAccessory.result.get(2).accessoryId;
            accessoriesBean.payPrice = dataAccessory.result.get(2).price;
            accessoriesBean.count = counts2;
            accessories.add(accessoriesBean);
        }
        String count3 = goods_comfirm_three_image_count.getText().toString();
        int counts3 = Integer.valueOf(count3);
        if (counts3 >= 1) {
            UserOrderCreate.AccessoriesBean accessoriesBean = new UserOrderCreate.AccessoriesBean();
            accessoriesBean.accessoryId = dataAccessory.result.get(3).accessoryId;
            accessoriesBean.payPrice = dataAccessory.result.get(3).price;
            accessoriesBean.count = counts3;
            accessories.add(accessoriesBean);
        }
        String count4 = goods_comfirm_four_image_count.getText().toString();
        int counts4 = Integer.valueOf(count4);
        if (counts4 >= 1) {
            UserOrderCreate.AccessoriesBean accessoriesBean = new UserOrderCreate.AccessoriesBean();
            accessoriesBean.accessoryId = dataAccessory.result.get(4).accessoryId;
            accessoriesBean.payPrice = dataAccessory.result.get(4).price;
            accessoriesBean.count = counts4;
            accessories.add(accessoriesBean);
        }
    }

    /**
     * "#.0" prints exactly one decimal and drops a leading zero: 105.0 gives "105.0" and 0.5 gives
     * ".5". Rounding is half-even by default.
     */
    DecimalFormat df = new DecimalFormat("#.0");
    /**
     * Tag of the last address request; 0 until loadData sends one.
     */
    long stamptime = 0;
    private List<UserAddressList.AddressListBean> Datas = new ArrayList<>();
    /**
     * Created with no Looper argument while the activity is built, so it runs on the main thread;
     * it turns a created order into a payment.
     */
    private Handler mUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    final OrderBean orderBean = (OrderBean) msg.obj;
                    // A null order starts no payment and leaves the screen as it is.
                    if (orderBean!=null){
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                // 构造PayTask 对象
                                if (mPayType==0){
                                // PayTask.payV2 returns its result map synchronously, which is why
                                // it runs on this worker thread; the server's order string is
                                // passed in unchanged.
                                PayTask alipay = new PayTask(GoodsConfirmOrderActivity.this);
                                // 调用支付接口，获取支付结果
                                Map<String, String> result = alipay.payV2(orderBean.getOrderStr(), true);
                                    Log.i("msp", result.toString());

                                    // The result map is posted to mHandler as SDK_PAY_FLAG, so
                                    // toasts and navigation happen on the main thread.
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }else if (mPayType==1){
                                    // Gets the order id and signed string from the server plus
                                    // mMerchant and mAppId. Unlike the Alipay branch, nothing is
                                    // posted to mHandler here; onActivityResult reads the
                                    // "jdpay_Result" extra.
                                    JDPayAuthor jdPayAuthor = new JDPayAuthor();
                                    String orderId = orderBean.getOrderId();
                                    String merchant = mMerchant;
                                    String appId = mAppId;
                                    String signData = orderBean.getOrderStr();
                                    String extraInfo = "";
                                    jdPayAuthor.author(GoodsConfirmOrderActivity.this,
                                            orderId,
                                            merchant,
                                            appId,
                                            signData,
                                            extraInfo);
                                }
                            }
                        };

                        // A new thread starts for each successful order, and nothing joins or
                        // cancels it.
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                    break;
            }
        }
    };
    /**
     * Selected pay method, 0 by default and switched by the two pay layouts; read by onCreateOrder
     * and by the payment thread when it runs.
     */
    private int mPayType = 0 ;
    /**
     * Last picked coupon. It counts toward the total only while isshut is true, and it is set to
     * null when the coupon is cleared.
     */
    UserCouponList.CouponListBean bean = new UserCouponList.CouponListBean();
    /**
     * True while bean's couponValue is subtracted from the total text. Both coupon handlers rely
     * on it so a value is never subtracted or restored twice.
     */
    boolean isshut = false;
    /**
     * Delivery address for the order, replaced by the first fetched address or by a selection
     * event; only its addressId gates submission.
     */
    UserAddressList.AddressListBean addressListBean = new  UserAddressList.AddressListBean();

    String mOrderId = "";
    /**
     * Passed as appId, with mMerchant as merchant, to JDPayAuthor.author.
     */
    String mAppId = "YOUR_JD_APP_ID";
    String mMerchant = "YOUR_JD_MERCHANT_ID";

    /**
     * 支付宝客户端
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Both outcomes show a toast, and a failure toast also includes the status and
                // result text.
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(GoodsConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(GoodsConfirmOrderActivity.this, "支付失败---"+resultStatus+"---"+resultInfo, Toast.LENGTH_SHORT).show();
                        Log.e("SLX",payResult.toString());
                    }
                    // Reached on success and failure alike, so this screen always closes after an
                    // Alipay attempt.
                    OrderAllListActivity.navToMainActivity(getActivity());
                    finish();
                    break;
                }
                // The toast shows the auth code in both the success and the failure branch.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(GoodsConfirmOrderActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(GoodsConfirmOrderActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                // Other message codes are ignored.
                default:
                    break;
            }
        };
    };
}
