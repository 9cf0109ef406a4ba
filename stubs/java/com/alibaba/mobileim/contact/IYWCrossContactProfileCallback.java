// Stand-in for the chat service SDK (com.alibaba.mobileim): not the real SDK; no networking, only what the app calls.
package com.alibaba.mobileim.contact;

import android.content.Intent;

import com.alibaba.mobileim.lib.model.contact.Contact;

public interface IYWCrossContactProfileCallback {
    IYWContact onFetchContactInfo(String userId, String appKey);

    void updateContactInfo(Contact contact);

    Intent onShowProfileActivity(String userId, String appKey);
}
