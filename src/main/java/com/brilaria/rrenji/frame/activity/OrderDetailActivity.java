/*
 * Shows one order's details. The order id comes in through the launch Intent, initUI sends a
 * detail request, and the answer arrives on the main thread as an EventBus event. That event fills
 * the Butter Knife-bound views, and the response is kept in Datas. orderPay later reads the order
 * string from a kept response, runs the Alipay PayTask on a worker thread and hands the result map
 * back through mHandler, which turns the result status into a toast. The confirm-receipt request
 * is sent the same way, with its reply expected as another event.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alipay.sdk.app.PayTask;
import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetUserControl;
import com.brilaria.rrenji.module.internet.user.ComfirmReceive;
import com.brilaria.rrenji.module.internet.user.UserOrderDelete;
import com.brilaria.rrenji.module.internet.user.UserOrderDetail;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;
import com.brilaria.rrenji.toolsbox.systemutils.GlideUtils;
import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;
import com.brilaria.rrenji.zother.pay.AuthResult;
import com.brilaria.rrenji.zother.pay.PayResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {
    /**
     * Values for Message.what that tell mHandler whether msg.obj holds a payment result or an
     * authorization result map.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private static final int SDK_PAY_FLAG = 1;
    //获取参数
    String OrderId="1000000000000010";
    /**
     * Every detail response is appended here, so index 0 is the first to arrive. orderPay indexes
     * into this list and throws IndexOutOfBoundsException if no response has arrived yet.
     */
    private List<UserOrderDetail.Response> Datas = new ArrayList<>();
    /**
     * Starts this screen with the id stored under the same key that getIntentData reads, so the
     * two key strings must match.
     */
    public static void navToMainActivity(Context context, String goodsId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("OrderId", goodsId);
        context.startActivity(intent);
    }
    @Override
    protected void getIntentData() {
        OrderId = getIntent().getStringExtra("OrderId");
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.order_details;
    }
    @Override
    protected void initUI(Bundle savedInstanceState) {
       loadData();
    }
    protected void loadData() {
        // Fire-and-forget request. The answer arrives later as a UserOrderDetail.Response event in
        // resultGET_ORDER_DETIAL.
        NetUserControl.GET_ORDER_DETIAL(OrderId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_ORDER_DETIAL(UserOrderDetail.Response result) {
       // The response is added before the try, so orderPay can still use it even when filling the
       // views fails.
       Datas.add(result);
       try{
    	   // Codes 1 to 4 each map to one label, and the checks are independent, so at most one
    	   // matches. For example, orderStatus 3 shows the awaiting-receipt label. Any other code
    	   // leaves the status text as it was.
    	   if(1==result.result.orderStatus)
    	   {
    		   order_detail_states.setText("待付款");
    	   }
    	   if(2==result.result.orderStatus)
    	   {
    		   order_detail_states.setText("待发货");
    	   }
    	   if(3==result.result.orderStatus)
    	   {
    		   order_detail_states.setText("待收货");
    	   }
    	   if(4==result.result.orderStatus)
    	   {
    		   order_detail_states.setText("已完成");
    	   }
    	   // Prefixing an empty string turns any field type into a String. This keeps numeric
    	   // values off setText(int), which reads its argument as a string resource id. A null
    	   // field shows as the text null.
    	   order_detail_address_name.setText(""+result.result.addressInfo.consigneeName);
    	   order_detail_address_location.setText(""+result.result.addressInfo.addressDes);
    	   order_detail_address_tel.setText(""+result.result.addressInfo.consigneeTel);
    	   // The white background resource is passed along with the image URL and the target view.
    	   GlideUtils.getInstance().loadIcon(getActivity(), result.result.goodsDetail.goodImg,
               R.mipmap.common_white_bg, order_detail_goods_image);
    	   order_detail_goods_price.setText(""+result.result.goodsDetail.price);
    	   // The relative time text is computed by DateFormatUtils from the order time.
    	   String sharetime= DateFormatUtils.getTimeSinceNow(result.result.goodsDetail.orderTime);
    	   order_detail_goods_time.setText(""+sharetime);
    	   order_detail_goods_name.setText(""+result.result.goodsDetail.title);
    	   // This total view and the paid-amount view further down both show transactionAmount.
    	   order_detail_goods_price_sum.setText(""+result.result.transactionAmount);
    	   order_detail_goods_price_yunshu.setText(""+result.result.expressPrice);
    	   order_detail_goods_price_count.setText(""+result.result.discount);
    	   //支付方式
    	   String payWay="未知";
    	   // payType 2 and 3 each select a fixed label. Any other value keeps the unknown label.
    	   if(2==result.result.payType)
    	   {
    		   payWay="支付宝";
    	   }
    	   if(3==result.result.payType)
    	   {
    		   payWay="京东";
    	   }
    	   order_detail_goods_price_way.setText(payWay); 
    	   order_detail_goods_price_all.setText(""+result.result.transactionAmount);
    	   
       }catch(Exception e)
       {
    	   Log.e("OrderDetail", "fill order detail failed", e);
    	   Toast.makeText(OrderDetailActivity.this, "订单详情加载失败", Toast.LENGTH_SHORT).show();
       }
    }
    //TODO 支付
    private void pay(UserOrderDetail.Response response) {
		

	};
    //TODO 取消
	private void cancel(UserOrderDetail.Response response) {
		
	};
    /**
     * position indexes Datas. orderInfo is read on the calling thread and captured by the
     * runnable, so it must stay effectively final.
     */
    public void orderPay(int position) {
       String orderInfo=Datas.get(position).result.orderStr;
       Runnable payRunnable = new Runnable() {
  	        @Override
  	        public void run() {
  	            PayTask alipay = new PayTask(OrderDetailActivity.this);
  	            // payV2 blocks until the payment flow returns and then yields the result fields as
  	            // a map. That blocking is why it runs on the worker thread started below.
  	            Map<String, String> result = alipay.payV2(orderInfo, true);
  	            Log.i("msp", result.toString());
  	            // The result goes back through mHandler so the toast is shown on the main thread.
  	            // Message.what selects the handler branch, and obj carries the map.
  	            Message msg = new Message();
  	            msg.what = SDK_PAY_FLAG;
  	            msg.obj = result;
  	            mHandler.sendMessage(msg);
  	        }
  	    };
  	    // 必须异步调用
  	    Thread payThread = new Thread(payRunnable);
  	    payThread.start();
   }
   /**
    * The handler is created with the no-argument constructor while the activity is constructed, so
    * it takes that thread's Looper. That is the main thread, and handleMessage runs there.
    */
   @SuppressLint("HandlerLeak")
   private Handler mHandler = new Handler() {
         @SuppressWarnings("unused")
         public void handleMessage(Message msg) {
             switch (msg.what) {
                 case SDK_PAY_FLAG: {
                     @SuppressWarnings("unchecked")
                     PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                     String resultInfo = payResult.getResult();
                     String resultStatus = payResult.getResultStatus();
                     // 判断resultStatus 为9000则代表支付成功
                     if (TextUtils.equals(resultStatus, "9000")) {
                         Toast.makeText(OrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                     } else {
                         // A non-success status shows both the status and the result text, and
                         // logs the whole PayResult for diagnosis.
                         Toast.makeText(OrderDetailActivity.this, "支付失败---"+resultStatus+"---"+resultInfo, Toast.LENGTH_SHORT).show();

                         Log.e("SLX",payResult.toString());
                     }
                     break;
                 }
                 case SDK_AUTH_FLAG: {
                     @SuppressWarnings("unchecked")
                     AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                     String resultStatus = authResult.getResultStatus();

                     // 判断resultStatus 为“9000”且result_code
                     // 为“200”则代表授权成功
                     if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                         Toast.makeText(OrderDetailActivity.this,
                                 "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                 .show();
                     } else {
                         // 其他状态值则为授权失败
                         Toast.makeText(OrderDetailActivity.this,
                                 "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                     }
                     break;
                 }
                 // Any other what value is ignored.
                 default:
                     break;
             }
         }
         };
    
   
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultUserOrderDelete(UserOrderDelete.Response result) {
    }
    //TODO 
    public void deleteOrder(int position)
    {
    	DialogUtils.get().showTipsDialog(getActivity(),true,"您确实删除嘛？","删除","取消",
                 new DialogUtils.DialogCallBack() {
                     @Override
                     public void positiveClick() {
                    	 
                     }
                     @Override
                     public void negativeClick() {
                     }
                 });
    };
    //TODO退货退款
    private void exit(UserOrderDetail.Response response) {
    
   	};
   //TODO 索货
  	private void shuhou(UserOrderDetail.Response response) {
      
  	};
  //TODO 确认收货
  	private void queren(UserOrderDetail.Response response) {
  	  // The reply to this request is expected as a ComfirmReceive.Response event in
  	  // resultPOST_COMFORM_RECEIVED.
  	  ComfirmReceive.Request request = new  ComfirmReceive.Request();
      NetUserControl.POST_COMFORM_RECEIVED(request);
  	};
     @Subscribe(threadMode = ThreadMode.MAIN)
     public void resultPOST_COMFORM_RECEIVED(ComfirmReceive.Response result) {
          
     }
     /**
      * The fields below are filled by OrderDetailActivity$$ViewBinder and nulled by its unbind.
      * They stay package-private so the binder can assign them, and they hold views only between
      * those two calls.
      */
     @Bind(R.id.order_detail_states)
     TextView order_detail_states;//订单状态
     @Bind(R.id.order_detail_address_name)
     TextView order_detail_address_name;//姓名
     @Bind(R.id.order_detail_address_location)
     TextView order_detail_address_location;//地址
     @Bind(R.id.order_detail_address_tel)
     TextView order_detail_address_tel;//电话
     /**
      * Target view for the goods image loaded through GlideUtils.
      */
     @Bind(R.id.order_detail_goods_image)
     ImageView order_detail_goods_image;
     @Bind(R.id.order_detail_goods_price)
     TextView order_detail_goods_price;//商品价格
     @Bind(R.id.order_detail_goods_time)
     TextView order_detail_goods_time;//商品日期
     @Bind(R.id.order_detail_goods_name)
     TextView order_detail_goods_name;//商品名称
     @Bind(R.id.order_detail_goods_price_sum)
     TextView order_detail_goods_price_sum;//商品总价
     @Bind(R.id.order_detail_goods_price_yunshu)
     TextView order_detail_goods_price_yunshu;//运输费用
     @Bind(R.id.order_detail_goods_price_count)
     TextView order_detail_goods_price_count;//优惠总额
     @Bind(R.id.order_detail_goods_price_way)
     TextView order_detail_goods_price_way;//支付方式
     @Bind(R.id.order_detail_goods_price_all)
     TextView order_detail_goods_price_all;//实付款
     @Bind(R.id.order_detail_goods_delete)
     TextView order_detail_goods_delete;//删除
     @Bind(R.id.order_detail_goods_delete2)
     TextView order_detail_goods_delete2;//删除
     @Bind(R.id.order_detail_goods_delete3)
     TextView order_detail_goods_delete3;//删除
}
