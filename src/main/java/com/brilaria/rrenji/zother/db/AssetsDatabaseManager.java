/*
 * Opens SQLite databases shipped in the app's assets: on the first request the asset is copied
 * into the app's database directory, then opened read-only and cached by file name, so later
 * requests get the same handle. initManager must run before getManager returns anything but null.
 */
package com.brilaria.rrenji.zother.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 打开 assets 里自带的数据库：第一次用时复制到应用的 databases 目录，之后只读打开并缓存。
 */
public class AssetsDatabaseManager {
    private static final String TAG = "AssetsDatabase";

    private static AssetsDatabaseManager mInstance = null;

    private final Context context;
    /**
     * Keyed by asset file name; this class never removes or closes an entry, and access is not
     * synchronized.
     */
    private final Map<String, SQLiteDatabase> databases = new HashMap<>();

    private AssetsDatabaseManager(Context context) {
        this.context = context;
    }

    /**
     * 可多次调用，只在第一次创建
     */
    public static void initManager(Context context) {
        if (mInstance == null) {
            // Keeping the application context means the static instance holds no Activity.
            mInstance = new AssetsDatabaseManager(context.getApplicationContext());
        }
    }

    /**
     * Returns null until initManager has run.
     */
    public static AssetsDatabaseManager getManager() {
        return mInstance;
    }

    /**
     * @param dbfile assets 下的数据库文件名
     * @return 打开失败返回 null
     */
    public SQLiteDatabase getDatabase(String dbfile) {
        SQLiteDatabase db = databases.get(dbfile);
        if (db != null) {
            return db;
        }
        File file = context.getDatabasePath(dbfile);
        // An existing file is used as it is, so a newer asset never replaces an earlier copy.
        if (!file.exists()) {
            try {
                copyAssetsToFile(dbfile, file);
            } catch (IOException e) {
                Log.e(TAG, "copy " + dbfile + " failed", e);
                // Removes a partial copy so the next call copies again instead of opening a
                // truncated file.
                file.delete();
                return null;
            }
        }
        // openDatabase throws if the file is not a valid database, and that is not caught here.
        db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        databases.put(dbfile, db);
        return db;
    }

    private void copyAssetsToFile(String assetsName, File file) throws IOException {
        // On a fresh install the databases directory may not exist yet, and FileOutputStream
        // cannot create it.
        file.getParentFile().mkdirs();
        InputStream in = context.getAssets().open(assetsName);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } finally {
            // Both streams are closed even when a read or write fails partway.
            out.close();
            in.close();
        }
    }
}
