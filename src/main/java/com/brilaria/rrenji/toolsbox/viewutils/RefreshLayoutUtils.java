package com.brilaria.rrenji.toolsbox.viewutils;

import jp.sinya.refreshlibrary.enums.RefreshEnum;
import jp.sinya.refreshlibrary.pullableview.PullToRefreshLayout;

public class RefreshLayoutUtils {

    /**
     * 刷新时回复
     *
     * @param refreshView
     */
    public static void refreshRecover(PullToRefreshLayout refreshView, int status) {
        // Refresh finishes through refreshEnd, load-more through loadEnd; in any other state the layout is
        // left as is. refreshView must not be null here, since its status is read before any null
        // check.
        if (refreshView.refreshStatus == RefreshEnum.REFRESH) {
            refreshEnd(refreshView, status);
        } else if (refreshView.refreshStatus == RefreshEnum.LOADMORE) {
            loadEnd(refreshView, status);
        }
    }

    // status 为 0 表示成功，其他值表示失败
    public static void refreshEnd(PullToRefreshLayout refreshView, int status) {
        if (refreshView != null) {
            // Any nonzero status maps to 1, e.g. -1 or 500 both report failure.
            if (status == 0)
                refreshView.refreshFinish(0);
            else
                refreshView.refreshFinish(1);
        }
    }

    public static void loadEnd(PullToRefreshLayout refreshView, int status) {
        if (refreshView != null) {
            if (status == 0)
                refreshView.loadmoreFinish(0);
            else
                refreshView.loadmoreFinish(1);
        }
    }
}
