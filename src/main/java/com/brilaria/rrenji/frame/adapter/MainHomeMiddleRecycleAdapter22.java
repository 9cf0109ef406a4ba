/*
 * Subclass that adds nothing: constructor arguments pass straight to MainHomeMiddleRecycleAdapter,
 * so rows, binding and click callbacks behave the same.
 */
package com.brilaria.rrenji.frame.adapter;

import android.content.Context;

import java.util.List;

/**
 * 与 MainHomeMiddleRecycleAdapter 相同（收藏列表用这个名字），监听接口也是同一个：
 * MainHomeMiddleRecycleAdapter22.OnItemClickLitener 即 MainHomeMiddleRecycleAdapter.OnItemClickLitener。
 */
public class MainHomeMiddleRecycleAdapter22 extends MainHomeMiddleRecycleAdapter {

    public MainHomeMiddleRecycleAdapter22(Context context, List<String> datas, int resoure) {
        super(context, datas, resoure);
    }
}
