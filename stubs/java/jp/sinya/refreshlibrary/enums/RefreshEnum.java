// Stand-in for the pull-to-refresh library (jp.sinya.refreshlibrary): not the real library; a small working version of what the app calls.
package jp.sinya.refreshlibrary.enums;

/**
 * PullToRefreshLayout.refreshStatus: 正在刷新 / 正在加载更多 / 都不是
 */
public enum RefreshEnum {
    NONE, REFRESH, LOADMORE
}
