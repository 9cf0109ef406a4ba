/*
 * Builds, and creates on disk, a per-user folder tree: an app root folder, a User_<UserSign>
 * folder under it, and UserImgs and UserFiles folders inside that. The two-argument constructor
 * creates them in that order because each path is built from the one before it. The getters for
 * the file and image paths rebuild missing paths on demand.
 */
package com.brilaria.rrenji.module.entity;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.brilaria.rrenji.admin.application.SBKApplication;
import com.brilaria.rrenji.toolsbox.baseutils.LogUtils;
import com.brilaria.rrenji.toolsbox.ioutils.FileUtils;

import java.io.File;

/**
 * 用户文件夹的设置
 */
public class UserPathEntity {
    //app主文件夹
    private String spdMainPath;
    //这个是用户图片路径地址,采用文件夹的方式存储
    private String userImgPath;
    //用文件夹方式保存(路径地址)
    private String userFilePath;
    //用户地址的主文件夹
    private String userMainPath;
    private long UserSign;

    public UserPathEntity() {

    }

    public UserPathEntity(long userSign, Context activity) {
        this.UserSign = userSign;
        //创建app及各种主文件夹,如果有就不创建
        createAppMainFilePath(activity);
        //创建用户的主文件夹,如果有就不创建
        createUserMainFilePath();
        //创建用户的图片地址文件夹,如果有就不创建
        createUserImgPath();
        //创建用户的文件地址
        createUserFilePath();
    }

    /**
     * 建立app主文件夹
     */
    private void createAppMainFilePath(Context activity) {
        // External storage is used when an SD card is present; otherwise the folder goes in the
        // parent of the app's cache directory.
        if (FileUtils.isExistSDCard()) {
            //获取实例文件夹位置
            spdMainPath = Environment.getExternalStorageDirectory() + File.separator + "SAMPLEAPP" + File.separator;
        } else {
            //没有SD卡时使用应用内部目录
            spdMainPath = activity.getCacheDir().getParent() + File.separator + "SAMPLEAPP" + File.separator;
        }
        File file = new File(spdMainPath);
        // mkdirs also creates missing parent folders, and existing folders are left as they are,
        // so repeated calls reuse them.
        if (!file.exists()) {
            file.mkdirs();
        }
        LogUtils.I("UserPath", "APP主文件夹:\n" + spdMainPath);
    }

    /**
     * 创建用户主文件夹
     */
    private void createUserMainFilePath() {
        // For example, UserSign 42 yields spdMainPath + "User_42" plus a separator; spdMainPath
        // must already be set.
        userMainPath = spdMainPath + "User_" + UserSign + File.separator;
        File file = new File(userMainPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        LogUtils.I("UserPath", "用户主文件夹：\n" + userMainPath);
    }

    /**
     * 创建用户图片文件夹
     */
    private void createUserImgPath() {
        userImgPath = userMainPath + "UserImgs" + File.separator;
        File file = new File(userImgPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        LogUtils.I("UserPath", "用户图片文件夹：\n" + userImgPath);

    }

    /**
     * 创建用户的文件地址
     */
    private void createUserFilePath() {
        userFilePath = userMainPath + "UserFiles" + File.separator;
        File file = new File(userFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        LogUtils.I("UserPath", "用户文件文件夹：\n" + userFilePath);
    }

    public String getSpdMainPath() {
        return spdMainPath;
    }

    public String getUserFilePath() {
        if (TextUtils.isEmpty(userFilePath)) {
            createUserFilePath();
        }
        return userFilePath;
    }

    public String getUserImgPath() {
        if (!TextUtils.isEmpty(userImgPath)) {
            createUserImgPath();
        }
        // When no image path is set, the whole chain is rebuilt using the application context
        // SBKApplication.mContext.
        if (userImgPath == null || TextUtils.isEmpty(userImgPath)) {
            createAppMainFilePath(SBKApplication.mContext);
            createUserMainFilePath();
            createUserImgPath();
        }
        return userImgPath;
    }

    public String getUserMainPath() {
        if (!TextUtils.isEmpty(userMainPath)) {
            createUserMainFilePath();
        }
        return userMainPath;
    }

    /**
     * 清除用户缓存
     */
    public void clearUserPathCache() {
        // Deletes the user's folder through FileUtils.deleteFile and clears the image and file
        // paths so their getters rebuild them later; spdMainPath and userMainPath keep their
        // values.
        File file = new File(userMainPath);
        FileUtils.deleteFile(file);
        userImgPath = null;
        userFilePath = null;
    }

}
