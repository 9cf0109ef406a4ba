/*
 * Builds an AlertDialog with a title and a cancel button through newBuilder, then adds either a
 * plain list or a single-choice list. Item picks and the cancel button all report through the same
 * onItemClickListener, with -1 meaning cancel.
 */
package com.quadatra.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 菜单对话框：点选一项回调其位置，点“取消”回调 -1
 */
public class MenuDialog {

    public interface onItemClickListener {
        /**
         * @param position 选中项的位置；取消时为负数
         */
        void click(int position);
    }

    /**
     * The listener is called on every pick and cancel, so it must not be null. AlertDialog closes
     * a plain list by itself once an item is picked.
     */
    public static void showMenu(Context context, String title, String[] items, final onItemClickListener listener) {
        newBuilder(context, title, listener)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.click(which);
                    }
                })
                .show();
    }

    /**
     * 单选菜单
     *
     * @param selected 当前选中项的位置，小于 0 表示没有
     */
    public static void showMenu2(Context context, String title, String[] items, int selected, final onItemClickListener listener) {
        // A single-choice list does not close on a pick, so the click handler dismisses it before
        // reporting the position.
        newBuilder(context, title, listener)
                .setSingleChoiceItems(items, selected, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.click(which);
                    }
                })
                .show();
    }

    /**
     * Shared by both menus so they title and cancel the same way.
     */
    private static AlertDialog.Builder newBuilder(Context context, String title, final onItemClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel always reports -1; closing with the back key or an outside touch
                        // reports nothing, as no cancel listener is set.
                        listener.click(-1);
                    }
                });
    }
}
