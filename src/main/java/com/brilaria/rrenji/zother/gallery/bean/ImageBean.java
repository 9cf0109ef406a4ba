/*
 * Describes one picture or video item by its file path, with a name, a time, a size, a type code
 * and extra Content, RowStatus and CompanyID fields. The path-based constructors set size to the
 * file's length when the path is non-empty and names an existing file; otherwise size stays 0.
 * Equality and ordering both go by path only.
 */
package com.brilaria.rrenji.zother.gallery.bean;

import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;

public class ImageBean implements Comparable<ImageBean>, Serializable {
    /**
     * 文件路径
     */
    public String path;

    /**
     * 图片名称
     */

    public String name;

    /**
     * 添加时间
     */
    public long time;

    /**
     * 图片大小
     */
    public long size;

    /**
     * 拍照or选择
     */
    public int type = 0;//拍照0, 选择图片1, 拍摄视屏2,选择视屏3

    public ImageBean() {

    }

    /**
     *  拍照 path,后续判断类型
     * @param path
     */
    public ImageBean(String path) {
        // The path is kept even when no file exists there, so a bean can point at a file that is
        // absent.
        this.path = path;
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            try {
                File temp = new File(path);
                if (temp != null) {
                    this.size = temp.length();
                }
            } catch (Exception e) {

            }

        }
    }

    /**
     * 选择图片
     * @param path
     * @param name
     * @param time
     */
    public ImageBean(String path, String name, long time) {
        // Delegates to the one-argument constructor, so size is filled from the file before name
        // and time are set.
        this(path);
        this.name = name;
        this.time = time;
    }

    /**
     *  带内容的图片
     * @param path
     * @param content
     */
    public ImageBean(String path, String content) {
        // Repeats the size lookup of the one-argument constructor instead of delegating to it, and
        // also stores the content text.
        this.path = path;
        this.Content = content;
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            try {
                File temp = new File(path);
                if (temp != null) {
                    this.size = temp.length();
                }
            } catch (Exception e) {

            }

        }
    }


    /**
     * 是否是网络下载下来的
     */
    public boolean isDownFromNet = false;

    public String Content;
    public String RowStatus;
    public int CompanyID;

    @Override
    public boolean equals(Object o) {
        try {
            ImageBean other = (ImageBean) o;
            // TextUtils.equals treats two null paths as equal, and an empty path is only equal to
            // another empty path.
            return TextUtils.equals(other.path, path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }

    /**
     * Both paths must be non-null. The order is String.compareTo, which compares UTF-16 chars, so
     * "/a/b.jpg" sorts before "/a/c.jpg" because 'b' comes before 'c'.
     */
    @Override
    public int compareTo(ImageBean o) {
        // Equal paths give 0 and other pairs are ordered by path.
        if (this.path.equals(o.path)) {
            return 0;
        }
        return this.path.compareTo(o.path);
    }

    @Override
    public String toString() {
        // Content is left out of this text, while every other field appears.
        return "{" +
                "path='" + path + '\'' +
                ", name='" + name + '\'' +
                ", time=" + time +
                ", size=" + size +
                ", type=" + type +
                ", isDownFromNet=" + isDownFromNet +
                ", RowStatus='" + RowStatus + '\'' +
                ", CompanyID=" + CompanyID +
                '}';
    }
}
