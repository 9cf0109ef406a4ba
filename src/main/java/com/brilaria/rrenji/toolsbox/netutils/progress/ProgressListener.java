/*
 * Callback that receives a total size, a current size and a done flag.
 */
package com.brilaria.rrenji.toolsbox.netutils.progress;

/**
 * 封装进度回调监听中介接口
 */
public interface ProgressListener {
    void onProgress(long fileSize, long cunrrentSize, boolean isDone);
}
