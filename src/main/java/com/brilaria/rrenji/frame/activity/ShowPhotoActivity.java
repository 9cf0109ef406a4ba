/*
 * Full-screen image viewer whose content depends on the launching intent. The "from" extra picks
 * the source: a value of 1 shows a bundled drawable, and any other value, including a missing
 * extra, loads the "url" extra through GlideUtils into the bound ImageView.
 */
package com.brilaria.rrenji.frame.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;

import com.brilaria.rrenji.R;
import com.brilaria.rrenji.toolsbox.systemutils.GlideUtils;

public class ShowPhotoActivity extends BaseActivity {
    @Bind(R.id.photo_pic)
    public ImageView mPhtoPic;
    private String mUrl = "";
    /**
     * -1 is the fallback when the intent has no "from" extra, so such launches take the URL
     * branch.
     */
    private int mFrom = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void getIntentData() {
        mFrom = getIntent().getIntExtra("from", -1);
        // Only an exact 1 selects the bundled drawable; the "url" extra is read only in the else
        // branch.
        if (mFrom == 1) {
            GlideUtils.getInstance().loadIcon(this, R.drawable.chengse, R.mipmap.common_white_bg, mPhtoPic);
        } else {
            // The URL is read into mUrl only when it is needed and is passed to Glide as is, so a
            // missing extra leaves mUrl null.
            mUrl = getIntent().getStringExtra("url");
            GlideUtils.getInstance().loadIcon(this, mUrl, R.mipmap.common_white_bg, mPhtoPic);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.show_photo_layout;
    }

    @Override
    protected void initUI(Bundle savedInstanceState) {
    }
}
