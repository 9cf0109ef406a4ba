// Stand-in for the share SDK (com.umeng.socialize): not the real SDK; a plain share board that reports the chosen platform, nothing is sent.
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
    void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
