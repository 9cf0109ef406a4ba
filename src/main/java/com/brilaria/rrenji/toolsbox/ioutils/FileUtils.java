/*
 * Checks whether external storage is mounted and deletes a file or a whole directory tree depth
 * first.
 */
package com.brilaria.rrenji.toolsbox.ioutils;

import android.os.Environment;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 外部存储(SD 卡)是否已挂载可用
     */
    public static boolean isExistSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 删除文件, 文件夹连同其内容一起删除
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // listFiles gives null for a plain file, which ends the recursion; children go first
        // because a directory must be empty before delete can succeed.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        // The delete result is ignored, so a file that cannot be removed stays without notice.
        file.delete();
    }
}
