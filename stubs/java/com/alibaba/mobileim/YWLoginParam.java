// Stand-in for the chat service SDK (com.alibaba.mobileim): not the real SDK; no networking, only what the app calls.
package com.alibaba.mobileim;

public class YWLoginParam {
    private final String userId;
    private final String password;

    private YWLoginParam(String userId, String password) {
        this.userId = userId;
        this.password = password;
    }

    public static YWLoginParam createLoginParam(String userId, String password) {
        return new YWLoginParam(userId, password);
    }

    public String getUserId() {
        return userId;
    }

    public String getPassword() {
        return password;
    }
}
