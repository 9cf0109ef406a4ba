/*
 * Pull-to-refresh paging helper that keeps one shared, static paging state for a list screen. A
 * caller first asks getDataFormServer for the page to request, which also stores the mode (initial
 * load, pull-down refresh or load more) in States. When the request returns, HanderSuccess or
 * HanderFail reads that mode to merge the data and stop the matching animation on the registered
 * PullToRefreshLayout. All fields are static, so each response must be handled before the next
 * getDataFormServer call changes States.
 */
package com.brilaria.rrenji.frame.widget;

import android.content.Context;

import com.brilaria.rrenji.toolsbox.viewutils.DialogUtils;
import com.brilaria.rrenji.toolsbox.viewutils.ToastUtils;

import java.util.List;

import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;

/**
 * 刷新数据工具帮助类
 */
public class DataRefreshUtils {
    //加载状态
    public static final int INIT = -111;
    public static final int UPLOAD = -112;
    public static final int MORELOAD = -113;
    public static PullToRefreshLayout allpullToRefreshLayout;
    public static int currentpage = 1;
    public static int allpage = 1;
    public static boolean isUpRefresh = true;
    public static boolean isMoreLoad = true;
    /**
     * Mode of the latest request, normally INIT, UPLOAD or MORELOAD; for any other value both
     * handlers skip their switch.
     */
    public static int States = INIT;

    /**
     * 把参数重置
     */
    public static void reset() {
        // Zeroes both page counters, so a load-more before the first success sees allpage 0, which
        // is not above currentpage 0, and reports that there is no more data.
        currentpage = 0;
        allpage = 0;
        isUpRefresh = true;
        isMoreLoad = true;
    }

    /**
     * 设置刷新和加载更多的view
     *
     * @param allpullToRefreshLayouts
     */
    public static void setPullToRefreshLayout(PullToRefreshLayout allpullToRefreshLayouts) {
        allpullToRefreshLayout = allpullToRefreshLayouts;
    }

    /**
     * 获取加载数据的参数
     *
     * @param context
     * @param fag     加载状态
     * @param type
     * @param isShow
     * @return
     */
    public static int[] getDataFormServer(Context context, int fag, int type, boolean isShow) {
        //reslut[0]:加载的页数   reslut[1]:加载类型
        int[] reslut = new int[2];
        States = fag;
        // Any value other than the three modes matches no case and returns {0, 0}, but it is still
        // stored in States.
        switch (fag) {
            case INIT:
                reset();
                reslut[0] = 1;
                reslut[1] = type;
                break;
            case UPLOAD:
                isMoreLoad = false;
                reslut[0] = 1;
                reslut[1] = type;
                break;
            case MORELOAD:
                // Asks for the next page only while pages remain. With allpage 3 and currentpage 2
                // this returns {3, type}; with currentpage 3 it returns page 0, stops the
                // load-more animation and shows a toast.
                if (allpage > currentpage) {
                    isUpRefresh = false;
                    reslut[0] = currentpage + 1;
                    reslut[1] = type;
                } else {
                    reslut[0] = 0;
                    reslut[1] = type;
                    if (allpullToRefreshLayout != null) {
                        allpullToRefreshLayout.loadmoreFinish(0);
                    }
                    ToastUtils.showToast(context, "没有数据了！");
                }
                break;
        }

        return reslut;
    }

    /**
     * 请求网络成功后返回的数据处理数据,不做请求失败处理
     *
     * @param allpages
     * @param currentpages
     * @param allData
     * @param list
     */
    public static <T> List<T> HanderSuccess(int allpages, int currentpages,
                                            List<T> allData,
                                            List<T> list) {
        // INIT and UPLOAD replace the caller's list with the new one, while MORELOAD appends to
        // allData, which must then be a non-null modifiable list; callers must use the returned
        // list.
        switch (States) {
            case INIT:
                allData = list;
                break;
            case UPLOAD:
                allData = list;
                if (allpullToRefreshLayout != null) {
                    allpullToRefreshLayout.refreshFinish(0);
                }
                break;
            case MORELOAD:
                allData.addAll(list);
                if (allpullToRefreshLayout != null) {
                    allpullToRefreshLayout.loadmoreFinish(0);
                }
                break;
        }
        // Server page numbers are stored only on success, and the next MORELOAD computes its page
        // from them.
        allpage = allpages;
        currentpage = currentpages;
        isUpRefresh = true;
        isMoreLoad = true;
        DialogUtils.get().closeLoadDialog();
        return allData;
    }

    /**
     * 请求网络失败后处理失败数据
     */
    public static void HanderFail() {
        // A failure leaves the page counters untouched, so a retried load-more asks for the same
        // page again.
        switch (States) {
            case INIT:
                break;
            case UPLOAD:
                if (allpullToRefreshLayout != null) {
                    allpullToRefreshLayout.refreshFinish(1);
                }
                break;
            case MORELOAD:
                if (allpullToRefreshLayout != null) {
                    allpullToRefreshLayout.loadmoreFinish(1);
                }
                break;
        }
        isUpRefresh = true;
        isMoreLoad = true;
        DialogUtils.get().closeLoadDialog();
    }
}
