/*
 * Builds and shows MaterialDialog popups: an indeterminate loading dialog, confirm/cancel tips
 * dialogs, a 0–100 progress dialog, a list menu, multi- and single-choice pickers and a long-text
 * confirm dialog. Instance methods, reached through the shared object from get(), store the last
 * dialog of each kind in a field, so closeLoadDialog, getTipDialog and getProgressDialog act on
 * the most recent one. The static pickers keep no reference to what they show. Button presses
 * reach the small callback interfaces; negativeClick is called only when the caller's callback is
 * a DialogCallBack.
 */
package com.brilaria.rrenji.toolsbox.viewutils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.brilaria.rrenji.R;

public class DialogUtils {

    /**
     * Replaced by every showLoadDialog call, so a load dialog shown earlier is no longer reachable
     * through this field.
     */
    private MaterialDialog loadDialog;
    /**
     * Set by showTipsDialog and showPositiveDialog; each call overwrites the previous reference.
     */
    private MaterialDialog tipsDialog;
    /**
     * Null until showProgressDialog has been called once.
     */
    private MaterialDialog progressDialog;
    /**
     * Holds the most recent list menu from showListMenuDialog.
     */
    private MaterialDialog listDialog;

    /**
     * Static, so every caller of get() shares the same dialog fields above.
     */
    private static DialogUtils dialogHelp;

    /**
     * Creates the instance on the first call and returns that same object afterwards; the check
     * and the assignment are not locked.
     */
    public static DialogUtils get() {
        if (dialogHelp == null) {
            dialogHelp = new DialogUtils();
        }
        return dialogHelp;
    }

    /**
     * Positive-only callback; dialogs accept this type and test for the subtype below with
     * instanceof.
     */
    public interface TipsCallBack {
        void positiveClick();
    }

    /**
     * Passing this subtype makes negative-button presses reach negativeClick as well.
     */
    public interface DialogCallBack extends TipsCallBack {
        void negativeClick();
    }

    /**
     * which is the index into the array passed as items, and text is that item's label.
     */
    public interface DialogItemBack {
        void clickItem(int which, String text);
    }

    /**
     * Receives null for which and "" for text when the negative button is pressed.
     */
    public interface DialogMultiItemBack {
        void clickItem(Integer[] which, String text);
    }

    /**
     * Receives -1 and "" when the negative button is pressed.
     */
    public interface DialogSingleItemBack {
        void clickItem(int which, String text);
    }

    /**
     * Returns the last tips or positive dialog shown, or null if none has been shown yet.
     */
    public MaterialDialog getTipDialog() {
        return tipsDialog;
    }

    public MaterialDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * Spinner-style progress with no maximum; cancelable(false) keeps back-press and outside taps
     * from closing it, so close it with closeLoadDialog.
     */
    public void showLoadDialog(Context context, String content) {
        loadDialog = new MaterialDialog.Builder(context)
                .content(content)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    /**
     * Same as above but the caller chooses cancelability, and the dialog shown is returned.
     */
    public MaterialDialog showLoadDialog(Context context, String content, boolean canCancle) {
        loadDialog = new MaterialDialog.Builder(context)
                .content(content)
                .progress(true, 0)
                .cancelable(canCancle)
                .show();
        return loadDialog;
    }

    /**
     * Does nothing if no load dialog was ever shown; otherwise dismisses only the most recently
     * shown one.
     */
    public void closeLoadDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
    }

    /**
     * @param context  上下文
     * @param content  提示语
     * @param callBack 点击回调
     */
    public void showTipsDialog(Context context, String content, final TipsCallBack callBack) {
        // Uses the account_submit and account_cancel string resources as the positive and negative
        // button labels.
        showTipsDialog(context, content, context.getString(R.string.account_submit), context.getString(R.string.account_cancel), callBack);
    }

    /**
     * Not cancelable, so the user must press one of the two buttons; button colors come from the
     * common_style color resources.
     */
    public void showTipsDialog(Context context, String content, String strPos, String strNeg, final TipsCallBack callBack) {
        tipsDialog =
                new MaterialDialog.Builder(context)
                        .content(content)
                        .cancelable(false)
                        .positiveText(strPos)
                        .negativeText(strNeg)
                        .positiveColor(context.getResources().getColor(R.color.common_style_blue))
                        .negativeColor(context.getResources().getColor(R.color.common_style_gray_hint_9))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // A plain TipsCallBack gets no call on cancel; only a
                                // DialogCallBack implementation receives negativeClick.
                                if (callBack != null && callBack instanceof DialogCallBack) {
                                    ((DialogCallBack) callBack).negativeClick();
                                }
                                dialog.dismiss();
                            }
                        })
                        .onAny(new MaterialDialog.SingleButtonCallback() {
                            // Registered through onAny, so this handler runs for whichever button
                            // is pressed, not only the positive one.
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The dialog is dismissed before positiveClick runs.
                                dialog.dismiss();
                                // which.name() is the DialogAction constant name, so only the
                                // POSITIVE button reaches positiveClick; NEGATIVE and NEUTRAL
                                // presses pass through without a call here.
                                if (callBack != null && TextUtils.equals(which.name(), "POSITIVE")) {
                                    callBack.positiveClick();
                                }
                            }
                        })
                        .show();
    }

    /**
     * Colors here are resolved color values passed straight to the builder, unlike the other
     * overloads, which look up resources themselves.
     */
    public void showTipsDialog(Context context, boolean cancelAble, String content, String positiveStr, int positiveColor,
                               String negativeStr,
                               int negativeColor, final TipsCallBack callBack) {
        tipsDialog =
                new MaterialDialog.Builder(context)
                        .content(content)
                        .cancelable(cancelAble)
                        .positiveText(positiveStr)
                        .negativeText(negativeStr)
                        .positiveColor(positiveColor)
                        .negativeColor(negativeColor)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {

                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // This positive handler does not call dismiss itself, unlike the
                                // negative handler below.
                                if (callBack != null) {
                                    callBack.positiveClick();
                                }
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (callBack != null && callBack instanceof DialogCallBack) {
                                    ((DialogCallBack) callBack).negativeClick();
                                }
                                dialog.dismiss();
                            }
                        }).show();

    }

    /**
     * Like the overload above, but with the fixed blue and gray button colors from resources.
     */
    public void showTipsDialog(Context context, boolean cancelAble, String content, String positiveStr, String negativeStr,
                               final TipsCallBack callBack) {
        tipsDialog =
                new MaterialDialog.Builder(context)
                        .content(content)
                        .cancelable(cancelAble)
                        .positiveText(positiveStr)
                        .negativeText(negativeStr)
                        .positiveColor(context.getResources().getColor(R.color.common_style_blue))
                        .negativeColor(context.getResources().getColor(R.color.common_style_gray_hint_9))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {

                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (callBack != null) {
                                    callBack.positiveClick();
                                }
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (callBack != null && callBack instanceof DialogCallBack) {
                                    ((DialogCallBack) callBack).negativeClick();
                                }
                                dialog.dismiss();
                            }
                        }).show();

    }

    /**
     * Sets a single positive button with its label and blue color; the dialog is not cancelable.
     */
    public void showPositiveDialog(Context context,
                                   String content, String positiveStr, final TipsCallBack callBack) {
        tipsDialog =
                new MaterialDialog.Builder(context)
                        .content(content)
                        .cancelable(false)
                        .positiveText(positiveStr)
                        .positiveColor(context.getResources().getColor(R.color.common_style_blue))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (callBack != null && callBack instanceof DialogCallBack) {
                                    ((DialogCallBack) callBack).negativeClick();
                                }
                                dialog.dismiss();
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (callBack != null) {
                                    callBack.positiveClick();
                                }
                            }
                        })
                        .show();
    }

    /**
     * progress(false, 100, true) gives a determinate bar running from 0 to 100, with the third
     * flag showing the numeric min/max; the dialog is kept in progressDialog for
     * getProgressDialog.
     */
    public void showProgressDialog(Context context, boolean cancelAble, String title, String content) {
        progressDialog =
                new MaterialDialog.Builder(context)
                        .title(title)
                        .cancelable(cancelAble)
                        .content(content)
                        .contentGravity(GravityEnum.CENTER)
                        .progress(false, 100, true)
                        .show();
    }

    /**
     * Lists the strings in selects with a cancel button; tapping an item reports its position and
     * label.
     */
    public void showListMenuDialog(Context context, boolean cancelAble, String title, final String[] selects, final DialogItemBack back) {

        listDialog =
                new MaterialDialog.Builder(context)
                        .title(title)
                        .cancelable(cancelAble)
                        .items(selects)
                        .negativeText(context.getString(R.string.account_cancel))
                        .negativeColor(context.getResources().getColor(R.color.common_style_gray_hint_9))
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                if (back != null) {
                                    // which is the tapped position within selects, for example 1
                                    // for the second entry.
                                    back.clickItem(which, text.toString());
                                }
                            }
                        }).show();
    }

    /**
     * 多选dialog
     *
     * @param context
     * @param title
     * @param selects
     * @param items
     * @param back
     */
    public static void showMultiDialog(
            Context context, String title, String[] items, Integer[] selects,
            final DialogMultiItemBack back, String... btnText) {

        // Static and not stored in any field, so this dialog can only be closed through its own
        // buttons.
        new MaterialDialog.Builder(context)
                .title(title)
                .items(items)
                .itemsCallbackMultiChoice(selects, new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        // Joins the selected labels with commas: which [0, 2] with text ["A", "C"]
                        // gives "A,C"; an empty selection gives "".
                        StringBuilder str = new StringBuilder();
                        for (int i = 0; i < which.length; i++) {
                            str.append(text[i]);
                            if (i != which.length - 1) {
                                str.append(",");
                            }
                        }

                        if (back != null) {
                            back.clickItem(which, str.toString());
                        }
                        // Returning true lets the selection be accepted.
                        return true;
                    }
                })
                .positiveText(btnText != null && btnText.length > 0 ? btnText[0] : context.getString(R.string.account_submit))
                .negativeText(btnText != null && btnText.length > 1 ? btnText[1] : context.getString(R.string.account_cancel))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Cancel is reported with a null array, so implementations must handle
                        // which being null.
                        if (back != null)
                            back.clickItem(null, "");
                    }
                })
                .show();
    }

    /**
     * 单选dialog
     *
     * @param context
     * @param title
     * @param items
     * @param selectIndex
     * @param callBack
     */
    public static void showSingleDialog(
            Context context, String title, String[] items, final int selectIndex,
            final DialogSingleItemBack callBack) {

        // selectIndex is the item preselected when the dialog opens.
        new MaterialDialog.Builder(context)
                .title(title)
                .items(items)
                .itemsCallbackSingleChoice(selectIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                        if (callBack != null)
                            callBack.clickItem(which, !TextUtils.isEmpty(text) ? text.toString() : "");
                        // Returning true lets the selection be accepted.
                        return true;
                    }
                })
                .positiveText(context.getResources().getString(R.string.account_submit))
                .negativeText(context.getResources().getString(R.string.account_cancel))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (callBack != null)
                            callBack.clickItem(-1, "");
                    }
                })
                .show();
    }

    /**
     * Title, body text and both button labels come from the caller; cancelability is left at the
     * builder's default.
     */
    public static void showLongContentDialog(Context context, String title, String content, String agree, String disagree, final TipsCallBack callBack) {

        new MaterialDialog.Builder(context)
                .title(title)
                .content(content)
                .positiveText(agree)
                .negativeText(disagree)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (callBack != null && callBack instanceof DialogCallBack) {
                            ((DialogCallBack) callBack).negativeClick();
                        }
                        dialog.dismiss();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (callBack != null) {
                            callBack.positiveClick();
                        }
                    }
                })
                .show();
    }
}
