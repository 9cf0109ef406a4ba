/*
 * Persists the UserConfigEntity singleton as JSON in the private preferences file 100_mubiao under
 * key_last_userinfo, can remove that entry, and can load it back into the singleton. Saving and
 * clearing use commit, which writes synchronously before returning. All three reach preferences
 * through the context held in SBKApplication.mContext.
 */
package com.brilaria.rrenji.toolsbox.programutls;

import android.content.Context;
import android.content.SharedPreferences;

import com.brilaria.rrenji.admin.application.SBKApplication;
import com.brilaria.rrenji.module.entity.UserConfigEntity;
import com.brilaria.rrenji.toolsbox.baseutils.GsonUtils;

/**
 * 描述：公共工具类-：: 保存最近信息管理器
 */
public class ProgramSaveInfoUtils {

    public ProgramSaveInfoUtils() {
    }

    public static void saveLastUserInfo() {
        SharedPreferences sp = SBKApplication.mContext.getSharedPreferences("100_mubiao", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("key_last_userinfo", GsonUtils.toJson(UserConfigEntity.getInstance())).commit();
    }

    public static void clearLastUserInfo() {
        SharedPreferences sp = SBKApplication.mContext.getSharedPreferences("100_mubiao", Context.MODE_PRIVATE);
        sp.edit().remove("key_last_userinfo").commit();
    }

    /**
     * Replaces the singleton with the stored copy and then returns the singleton. If reading or
     * parsing throws, the current singleton is kept and returned unchanged.
     */
    public static UserConfigEntity getLastUserInfo() {
        try {
            String str = SBKApplication.mContext.getSharedPreferences("100_mubiao",
                    Context.MODE_PRIVATE).getString("key_last_userinfo", "");
            UserConfigEntity userConfigEntity = GsonUtils.getSingleBean(str, UserConfigEntity.class);
            UserConfigEntity.setInstance(userConfigEntity);
        } catch (Exception e) {
            return UserConfigEntity.getInstance();
        }
        return UserConfigEntity.getInstance();
    }

}
