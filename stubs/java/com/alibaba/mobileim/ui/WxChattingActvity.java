// Stand-in for the chat service SDK (com.alibaba.mobileim): not the real SDK; no networking, only what the app calls.
package com.alibaba.mobileim.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.alibaba.mobileim.conversation.YWConversationType;

/**
 * 聊天界面替身: 只显示聊天对象
 */
public class WxChattingActvity extends Activity {
    public static final String EXTRA_CONVERSATION_ID = "conversationId";
    public static final String EXTRA_CONVERSATION_TYPE = "conversationType";
    public static final String EXTRA_USER_CONTEXT = "user_context";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String target = getIntent().getStringExtra(EXTRA_CONVERSATION_ID);
        boolean tribe = getIntent().getSerializableExtra(EXTRA_CONVERSATION_TYPE) == YWConversationType.Tribe;
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        text.setText((tribe ? "群聊: " : "正在与 ") + target + (tribe ? "" : " 聊天"));
        setTitle(target);
        setContentView(text);
    }
}
