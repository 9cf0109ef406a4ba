// Stand-in for the chat service SDK (com.alibaba.mobileim): not the real SDK; no networking, only what the app calls.
package com.alibaba.mobileim;

import com.alibaba.mobileim.channel.event.IWxCallback;

public interface IYWLoginService {
    /**
     * 用户 id 与密码都不为空时 onSuccess(), 否则 onError(-1, ...)
     */
    void login(YWLoginParam param, IWxCallback callback);

    void logout(IWxCallback callback);
}
