// Stand-in for the pull-to-refresh library (jp.sinya.refreshlibrary): not the real library; a small working version of what the app calls.
package jp.sinya.refreshlibrary.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.sinya.refreshlibrary.enums.RefreshEnum;

/**
 * 布局里只放一个内容子 View(PullableListView); 头部(下拉刷新)和尾部(上拉加载)由本类自己加上,
 * 高 50dp. 内容到顶时下拉超过头部高度并松手 → onRefresh(this); 到底时上拉超过尾部高度并松手 → onLoadMore(this).
 * refreshFinish / loadmoreFinish 显示结果, 500ms 后收起打开着的头部或尾部.
 */
public class PullToRefreshLayout extends RelativeLayout {
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;
    private static final int DONE = 3;

    public RefreshEnum refreshStatus = RefreshEnum.NONE;

    private final int barHeight;
    private final TextView headView;
    private final TextView loadmoreView;
    private OnRefreshListener mListener;
    private int state = IDLE;
    // 头部拉出的距离(>=0)和尾部拉出的距离(<=0)
    private float pullDownY;
    private float pullUpY;
    private float lastY;
    private boolean pulling;

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            state = IDLE;
            pullDownY = 0;
            pullUpY = 0;
            headView.setText("下拉刷新");
            loadmoreView.setText("上拉加载更多");
            requestLayout();
        }
    };

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        barHeight = (int) (50 * context.getResources().getDisplayMetrics().density);
        headView = newBar("下拉刷新");
        loadmoreView = newBar("上拉加载更多");
        addView(headView);
        addView(loadmoreView);
    }

    private TextView newBar(String text) {
        TextView bar = new TextView(getContext());
        bar.setGravity(Gravity.CENTER);
        bar.setText(text);
        bar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
        return bar;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * 不经下拉, 直接打开头部并刷新
     */
    public void autoRefresh() {
        if (state == IDLE) {
            startRefresh();
        }
    }

    public void refreshFinish(int refreshResult) {
        finish(refreshResult);
    }

    public void loadmoreFinish(int refreshResult) {
        finish(refreshResult);
    }

    private void finish(int result) {
        if (state != REFRESHING && state != LOADING) {
            return;
        }
        if (state == REFRESHING) {
            headView.setText(result == SUCCEED ? "刷新成功" : "刷新失败");
        } else {
            loadmoreView.setText(result == SUCCEED ? "加载成功" : "加载失败");
        }
        state = DONE;
        refreshStatus = RefreshEnum.NONE;
        postDelayed(hide, 500);
    }

    private void startRefresh() {
        state = REFRESHING;
        refreshStatus = RefreshEnum.REFRESH;
        pullDownY = barHeight;
        pullUpY = 0;
        headView.setText("正在刷新...");
        requestLayout();
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        refreshStatus = RefreshEnum.LOADMORE;
        pullDownY = 0;
        pullUpY = -barHeight;
        loadmoreView.setText("正在加载...");
        requestLayout();
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headView && child != loadmoreView) {
                return child;
            }
        }
        return null;
    }

    private boolean canPullDown() {
        View content = content();
        return content instanceof PullableListView && ((PullableListView) content).canPullDown();
    }

    private boolean canPullUp() {
        View content = content();
        return content instanceof PullableListView && ((PullableListView) content).canPullUp();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (state != IDLE) {
                    break;
                }
                if (pullDownY > 0 || (pullUpY == 0 && dy > 0 && canPullDown())) {
                    pullDownY = Math.max(0, pullDownY + dy);
                    headView.setText(pullDownY > barHeight ? "释放立即刷新" : "下拉刷新");
                    startPulling(ev);
                } else if (pullUpY < 0 || (dy < 0 && canPullUp())) {
                    pullUpY = Math.min(0, pullUpY + dy);
                    loadmoreView.setText(-pullUpY > barHeight ? "释放立即加载" : "上拉加载更多");
                    startPulling(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == IDLE) {
                    if (pullDownY > barHeight) {
                        startRefresh();
                    } else if (-pullUpY > barHeight) {
                        startLoadMore();
                    } else if (pullDownY != 0 || pullUpY != 0) {
                        pullDownY = 0;
                        pullUpY = 0;
                        requestLayout();
                    }
                }
                break;
        }
        if (pulling) {
            // 拉动时内容不再收到事件(已收到一次 CANCEL), 以免同时滚动或点击
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startPulling(MotionEvent ev) {
        requestLayout();
        if (!pulling) {
            pulling = true;
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop() + (int) (pullDownY + pullUpY);
        headView.layout(left, top - headView.getMeasuredHeight(), left + headView.getMeasuredWidth(), top);
        View content = content();
        int bottom = top;
        if (content != null) {
            bottom = top + content.getMeasuredHeight();
            content.layout(left, top, left + content.getMeasuredWidth(), bottom);
        }
        loadmoreView.layout(left, bottom, left + loadmoreView.getMeasuredWidth(), bottom + loadmoreView.getMeasuredHeight());
    }
}
