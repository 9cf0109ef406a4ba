/*
 * Shows a paged, pull-to-refresh list of one goods item's reply comments, each with user name,
 * relative time, a digit-keyed default avatar and up to three thumbnails. The goods id comes from
 * the "goodId" intent extra. initView builds the adapter and starts the first load. loadData asks
 * DataRefreshUtils for a page number and sends the request through NetOrderControl. The result
 * arrives on the main thread in the EventBus subscriber, which stores the page in evaluateList and
 * also passes it to the adapter. MyListener reruns loadData on pull-down or pull-up, gated by
 * static flags in DataRefreshUtils.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.control.NetOrderControl;
import com.brilaria.rrenji.frame.fragment.MainOrderFragment;
import com.brilaria.rrenji.frame.widget.DataRefreshUtils;
import com.brilaria.rrenji.module.internet.data.ReplyComment;
import com.brilaria.rrenji.toolsbox.baseutils.DateFormatUtils;
import com.brilaria.rrenji.toolsbox.systemutils.GlideUtils;
import com.brilaria.rrenji.zother.gallery.ImagesActivity;

import java.util.ArrayList;
import java.util.List;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;
import jp.sinya.refreshlibrary.pullableview.PullableListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsReplyCommentActivity extends BaseActivity {

    public interface OnIcQueryClickListener{
        public void inStanceInquery(int position);
        public void addInquery(int position);
        public void itemClick(int position);
    }

    @Bind(R.id.ic_query_list_shop_List)
    PullableListView ic_query_list_shop_List;

    @Bind(R.id.refresh_listview_layout)
    PullToRefreshLayout refreshLayout;

    @Bind(R.id.message_im_no_data)
    LinearLayout message_im_no_data;

    IcQueryShopListAdapter icQueryShopListAdapter;
    /**
     * Activity-side copy of the loaded comments that the three click callbacks index by list
     * position. Each response replaces it with whatever DataRefreshUtils.HanderSuccess returns.
     */
    List<ReplyComment.EvaluateList> evaluateList =new ArrayList<>();
    /**
     * Goods id read from the "goodId" extra and sent with every list request; it is null if the
     * extra is missing.
     */
    private  String mGoodId;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void getIntentData() {
        mGoodId = getIntent().getStringExtra("goodId");
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_replycomment_order_layout;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
        initView();
    }


    /**
     * Wires the list, the image callbacks and the refresh listener, then starts the first load
     * with the same -112 flag that pull-down refresh uses, without the progress display.
     */
    private void initView() {
        ic_query_list_shop_List.setVisibility(View.VISIBLE);
        icQueryShopListAdapter = new IcQueryShopListAdapter(getActivity(),false );
        ic_query_list_shop_List.setAdapter(icQueryShopListAdapter);
        icQueryShopListAdapter.setOnIcQueryClickListener(new MainOrderFragment.OnIcQueryClickListener() {
            @Override
            public void inStanceInquery(int position) {
                // Collects the tapped comment's non-empty thumbnail URLs. The gallery opens at
                // index 1 of this filtered list, so empty entries shift the indices: with pictures
                // "", "a", "b" the list is ["a","b"] and index 1 is "b". With fewer than two
                // entries, get(1) throws and the catch leaves the tap with no effect.
                List<String> urlList=new ArrayList<>();
                for(int i=0;i<evaluateList.get(position).sharePictures.size();i++){
                    if(!evaluateList.get(position).sharePictures.get(i).minPic.equals("")) {
                        urlList.add(evaluateList.get(position).sharePictures.get(i).minPic);
                    }
                }
                try {
                    if(!urlList.get(1).equals("")){
                        GoImageActivity(getActivity(),urlList,null,1);
                    }
                }catch (Exception e){};
            }



            @Override
            public void addInquery(int position) {
                // Same filtering as above, but the gallery opens at index 0, so at least one
                // non-empty thumbnail is needed.
                List<String> urlList=new ArrayList<>();
                for(int i=0;i<evaluateList.get(position).sharePictures.size();i++){
                    if(!evaluateList.get(position).sharePictures.get(i).minPic.equals("")) {
                        urlList.add(evaluateList.get(position).sharePictures.get(i).minPic);
                    }
                }
                try {
                    if(!urlList.get(0).equals("")){
                        GoImageActivity(getActivity(),urlList,null,0);
                    }
                }catch (Exception e){}
            }

            @Override
            public void itemClick(int position) {
                // Opens at index 2, so at least three non-empty thumbnails are needed; otherwise
                // the catch swallows the out-of-range access.
                List<String> urlList=new ArrayList<>();
                for(int i=0;i<evaluateList.get(position).sharePictures.size();i++){
                    if(!evaluateList.get(position).sharePictures.get(i).minPic.equals("")) {
                        urlList.add(evaluateList.get(position).sharePictures.get(i).minPic);
                    }
                }
                try {
                    if(!urlList.get(2).equals("")){
                        GoImageActivity(getActivity(),urlList,null,2);
                    }
                }catch (Exception e){}
            }
        });
        // Both pull directions are enabled on the list. Whether a pull actually loads is decided
        // later in MyListener from the DataRefreshUtils flags.
        refreshLayout.setOnRefreshListener(new MyListener());
        ic_query_list_shop_List.setIsCanLoad(true);
        ic_query_list_shop_List.setIsCanRefresh(true);
        loadData(-112, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Asks DataRefreshUtils which page to request for the given flag. Element 0 of the returned
     * array is the page, and a page of 0 means no request is sent. The flag is passed through
     * unchanged. When isPragrass is true, the no-data layout is also made visible before the
     * request.
     */
    protected void loadData(final int fag, final boolean isPragrass){
        if (isPragrass)
            message_im_no_data.setVisibility(View.VISIBLE);
        int [] reslut=DataRefreshUtils.getDataFormServer(getActivity(),fag,1,isPragrass);
        int CurrentPage=reslut[0];
        int  i=reslut[1];
        if(CurrentPage!=0)
            NetOrderControl.GET_ORDER_REPLYCOMMENT_LIST(mGoodId,CurrentPage);
    }

    /**
     * Runs on the main thread for each ReplyComment.Response posted on the EventBus. When the page
     * holds a list, evaluateList takes the merged result from HanderSuccess and the adapter gets
     * the same page; for example, a first page of 10 followed by a second page of 10 leaves 20
     * rows. A null evaluatelist changes no data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resultGET_ORDER_REPLYCOMMENT_LIST(ReplyComment.Response result){
        try {
            if(result.result.evaluatelist!=null) {
                evaluateList = DataRefreshUtils.HanderSuccess(result.result.pageInfo.totalPage, result.result.pageInfo.currentPage, evaluateList, result.result.evaluatelist);
                icQueryShopListAdapter.setDataList(result.result.evaluatelist, result.result.pageInfo.currentPage);
            }
            // The refresh indicator is finished both on success and on any exception, such as a
            // null result or pageInfo, so the pull header or footer never stays open. The null
            // check covers a refreshLayout field that has been cleared.
            if(refreshLayout!=null) refreshLayout.refreshFinish(0);
        }catch (Exception e){
            if(refreshLayout!=null) refreshLayout.refreshFinish(0);
        }
    }

    /**
     * Opens ShowPhotoActivity with a single full-size image URL in the "url" extra; the adapter's
     * thumbnail taps use it.
     */
    public static void showImageActivity(Context activity,String images){
        Intent intent=new Intent(activity,ShowPhotoActivity.class);
        intent.putExtra("url",images);
        activity.startActivity(intent);
    }

    /**
     * Packs the image list, the optional default list and the start index into a Bundle for
     * ImagesActivity. Both lists are cast to ArrayList, so callers must pass ArrayList instances,
     * as the callbacks here do, or a ClassCastException follows. Null lists are left out of the
     * bundle.
     */
    public static void GoImageActivity(Context activity, List<String> images, List<String> defaultImages,int position) {
        Intent intent = new Intent(activity, ImagesActivity.class);
        Bundle bundle=new Bundle();
        bundle.putInt("VALUE_POSITION",position);
        if(images!=null)
         bundle.putStringArrayList("VALUE_IMGS",(ArrayList<String>)images);
        if(defaultImages!=null)
        bundle.putStringArrayList("VALUE_DEFAULT_IMGS",(ArrayList<String>)defaultImages);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Bridges the pull gestures to loadData. Before loading, the gesture's layout is handed to
     * DataRefreshUtils.setPullToRefreshLayout. When the matching static flag is false, the gesture
     * is finished at once so its header or footer does not stay open.
     */
    class MyListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            if(DataRefreshUtils.isUpRefresh) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                loadData(-112, false);
            }else{
                pullToRefreshLayout.refreshFinish(0);
            }

        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {

            if(DataRefreshUtils.isMoreLoad) {
                DataRefreshUtils.setPullToRefreshLayout(pullToRefreshLayout);
                // Load-more passes -113 where refresh passes -112; DataRefreshUtils turns the flag
                // into the page to request.
                loadData(-113, false);
            }else{
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }

    }

    /**
     * Keeps the rows actually shown in tempListView, separate from the activity's evaluateList,
     * and binds each row through a ViewHolder cached in the view's tag.
     */
    public class IcQueryShopListAdapter extends BaseAdapter {
        private Context context;
        private LayoutInflater infalInflater;
        MainOrderFragment.OnIcQueryClickListener onIcQueryClickListener;
        private List<ReplyComment.EvaluateList> tempListView = new ArrayList<>();
        private boolean isCanSelect=false;


        /**
         * Stores isCanSelect as given and fetches the inflater from the context's layout inflater
         * service.
         */
        public IcQueryShopListAdapter(Context _context, boolean _isCanSelect) {
            context = _context;
            isCanSelect=_isCanSelect;
            infalInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * A null list is ignored and leaves the rows and display unchanged. Otherwise page 1
         * replaces all rows, any other page appends, and the list is redrawn.
         */
        public void setDataList(List<ReplyComment.EvaluateList> roleList,int currentPage) {
            if(roleList!=null) {
                if(currentPage==1){
                    tempListView.clear();
                }
                tempListView.addAll(roleList);
                notifyDataSetChanged();
            }
        }


        /**
         * Stores the callbacks supplied by initView, replacing any earlier listener.
         */
        public void setOnIcQueryClickListener(MainOrderFragment.OnIcQueryClickListener _onIcQueryClickListener) {
            this.onIcQueryClickListener = _onIcQueryClickListener;
        }

        @Override
        public int getCount() {
            return tempListView != null ? tempListView.size() : 0;
        }


        public Object getItem(int position) {
            return tempListView != null ? tempListView.get(position) : null;
        }


        /**
         * The id is just the position, so ids do not stay tied to a comment when page 1 resets the
         * rows.
         */
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Child views are looked up only when a row is first inflated; recycled rows reuse the
            // holder stored in the tag.
            ViewHolder viewHolder;
            final ReplyComment.EvaluateList bean= tempListView.get(position);
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Inflated without a parent, so the inflater does not apply the item root's XML
                // layout params.
                convertView = infalInflater.inflate(
                        R.layout.goods_reply_comment_item, null);
                viewHolder.re_user_image = (ImageView)convertView.findViewById(R.id.re_user_image);
                viewHolder.re_user_name = (TextView)convertView.findViewById(R.id.re_user_name);
                viewHolder.re_content = (TextView)convertView.findViewById(R.id.re_content);
                viewHolder.re_tag = (TextView)convertView.findViewById(R.id.re_tag);

                viewHolder.re_image_layout = (LinearLayout)convertView.findViewById(R.id.re_image_layout);
                viewHolder.re_photo1_layout = (RelativeLayout)convertView.findViewById(R.id.re_photo1_layout);
                viewHolder.re_photo2_layout = (RelativeLayout)convertView.findViewById(R.id.re_photo2_layout);
                viewHolder.re_photo3_layout = (RelativeLayout)convertView.findViewById(R.id.re_photo3_layout);
                viewHolder.re_photo1 = (ImageView)convertView.findViewById(R.id.re_photo1);
                viewHolder.re_photo2 = (ImageView)convertView.findViewById(R.id.re_photo2);
                viewHolder.re_photo3 = (ImageView)convertView.findViewById(R.id.re_photo3);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

                    viewHolder.re_user_name.setText(bean.userName);
                    viewHolder.re_content.setText(bean.evaluateDesc);
                    // shareTime is converted into relative text by DateFormatUtils and shown in
                    // the tag view.
                    String time = DateFormatUtils.getTimeSinceNow(bean.shareTime);
                    viewHolder.re_tag.setText(time);
                    // The avatar is a default icon chosen by the last character of the user name
                    // when it is a digit 0–9. For example, "user37" gets user_default_icon_7.
                    // Empty names and names ending in a non-digit get the plain default icon.
                    if (!TextUtils.isEmpty(bean.userName)) {
                        if (bean.userName.endsWith("0")) {
                            GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_0, R.mipmap.user_default_icon, viewHolder.re_user_image);
                        } else if (bean.userName.endsWith("1")) {
                            GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_1, R.mipmap.user_default_icon, viewHolder.re_user_image);
                        } else if (bean.userName.endsWith("2")) {
                            GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_2, R.mipmap.user_default_icon, viewHolder.re_user_image);
                        } else if (bean.userName.endsWith("3")) {
                            GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_3, R.mipmap.user_default_icon, viewHolder.re_user_image);
                        } else if (bean.userName.endsWith("4")) {
                            GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_4, R.mipmap.user_default_icon, viewHolder.re_user_image);
                        } else if (bean.userName.endsWith("5")) {
                            GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_5, R.mipmap.user_default_icon, viewHolder.re_user_image);
                        } else if (bean.userName.endsWith("6")) {
                            GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_6, R.mipmap.user_default_icon, viewHolder.re_user_image);
                        } else if (bean.userName.endsWith("7")) {
                            GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_7, R.mipmap.user_default_icon, viewHolder.re_user_image);
                        } else if (bean.userName.endsWith("8")) {
                            GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_8, R.mipmap.user_default_icon, viewHolder.re_user_image);
                        } else if (bean.userName.endsWith("9")) {
                            GlideUtils.getInstance().loadIcon1(getActivity(), R.drawable.user_default_icon_9, R.mipmap.user_default_icon, viewHolder.re_user_image);
                        } else {
                            GlideUtils.getInstance().loadIcon1(getActivity(), R.mipmap.user_default_icon, R.mipmap.user_default_icon, viewHolder.re_user_image);
                        }
                    } else {
                        GlideUtils.getInstance().loadIcon1(getActivity(), R.mipmap.user_default_icon, R.mipmap.user_default_icon, viewHolder.re_user_image);
                    }
                    // Shows up to three thumbnails from minPic, and each tap opens the matching
                    // maxPic; with more than three pictures only the first three appear. Unused
                    // slots are made INVISIBLE rather than GONE, so the strip keeps its spacing.
                    // Invisible views receive no taps, so a listener left over from a recycled
                    // row's earlier binding cannot fire.
                    if(bean.sharePictures!=null&&bean.sharePictures.size()>0){
                       viewHolder.re_image_layout.setVisibility(View.VISIBLE);
                        if(bean.sharePictures.size()>=3){
                            viewHolder.re_photo3_layout.setVisibility(View.VISIBLE);
                            viewHolder.re_photo2_layout.setVisibility(View.VISIBLE);
                            viewHolder.re_photo1_layout.setVisibility(View.VISIBLE);
                            GlideUtils.getInstance().loadIcon(getActivity(), bean.sharePictures.get(0).minPic, R.mipmap.user_head_default_gray, viewHolder.re_photo1);
                            GlideUtils.getInstance().loadIcon(getActivity(), bean.sharePictures.get(1).minPic, R.mipmap.user_head_default_gray, viewHolder.re_photo2);
                            GlideUtils.getInstance().loadIcon(getActivity(), bean.sharePictures.get(2).minPic, R.mipmap.user_head_default_gray, viewHolder.re_photo3);

                            viewHolder.re_photo1_layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // bean is captured per binding, so the tap opens this
                                    // comment's image until a later binding replaces the listener.
                                    showImageActivity(GoodsReplyCommentActivity.this,bean.sharePictures.get(0).maxPic);
                                }
                            });
                            viewHolder.re_photo2_layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showImageActivity(GoodsReplyCommentActivity.this,bean.sharePictures.get(1).maxPic);
                                }
                            });
                            viewHolder.re_photo3_layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showImageActivity(GoodsReplyCommentActivity.this,bean.sharePictures.get(2).maxPic);
                                }
                            });
                        }else if(bean.sharePictures.size()==2){
                            // Two pictures: the third slot is hidden but keeps its space.
                            viewHolder.re_photo3_layout.setVisibility(View.INVISIBLE);
                            viewHolder.re_photo2_layout.setVisibility(View.VISIBLE);
                            viewHolder.re_photo1_layout.setVisibility(View.VISIBLE);
                             GlideUtils.getInstance().loadIcon(getActivity(), bean.sharePictures.get(0).minPic, R.mipmap.user_head_default_gray, viewHolder.re_photo1);
                             GlideUtils.getInstance().loadIcon(getActivity(), bean.sharePictures.get(1).minPic, R.mipmap.user_head_default_gray, viewHolder.re_photo2);
                            viewHolder.re_photo1_layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showImageActivity(GoodsReplyCommentActivity.this,bean.sharePictures.get(0).maxPic);
                                }
                            });
                            viewHolder.re_photo2_layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showImageActivity(GoodsReplyCommentActivity.this,bean.sharePictures.get(1).maxPic);
                                }
                            });

                          }else if(bean.sharePictures.size()==1){
                            // One picture: only the first slot stays visible.
                            viewHolder.re_photo3_layout.setVisibility(View.INVISIBLE);
                            viewHolder.re_photo2_layout.setVisibility(View.INVISIBLE);
                            viewHolder.re_photo1_layout.setVisibility(View.VISIBLE);
                            GlideUtils.getInstance().loadIcon(getActivity(),bean.sharePictures.get(0).minPic,R.mipmap.user_head_default_gray, viewHolder.re_photo1 );
                            viewHolder.re_photo1_layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showImageActivity(GoodsReplyCommentActivity.this,bean.sharePictures.get(0).maxPic);
                                }
                            });
                        }else{
                            viewHolder.re_image_layout.setVisibility(View.GONE);
                        }

                    }else{
                        // No pictures, or a null list: the whole thumbnail strip collapses.
                        viewHolder.re_image_layout.setVisibility(View.GONE);
                    }

            return convertView;
        }

        /**
         * Caches one row's child views so findViewById runs only when that row is first inflated.
         */
        class ViewHolder{
            ImageView re_user_image;
            TextView  re_user_name;
            TextView re_content;
            TextView re_tag;

            LinearLayout re_image_layout;
            RelativeLayout re_photo1_layout;
            RelativeLayout re_photo2_layout;
            RelativeLayout re_photo3_layout;
            ImageView re_photo1;
            ImageView re_photo2;
            ImageView re_photo3;
        }
    }


}
