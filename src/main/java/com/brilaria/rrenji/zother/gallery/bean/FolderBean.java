/*
 * Holds one image folder with its path, name, cover image and image list. Two folders count as
 * equal when their paths match, and two null paths also count as equal.
 */
package com.brilaria.rrenji.zother.gallery.bean;

import android.text.TextUtils;

import java.util.List;

public class FolderBean {
    /**
     * 当前文件夹的路径
     */
    public String path;
    /**
     * 第一张图片的路径
     */
    public ImageBean cover;
    /**
     * 文件夹的名
     */
    public String name;
    /**
     * 文件夹下所有图片
     */
    public List<ImageBean> images;
    @Override
    public boolean equals(Object o) {
        try {
            FolderBean other = (FolderBean) o;
            return TextUtils.equals(other.path, path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
