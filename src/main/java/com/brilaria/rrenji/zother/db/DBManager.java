/*
 * Returns the SQLite database bundled in assets as china_citys_name.sqlite, fetched through
 * AssetsDatabaseManager after calling initManager with the given application on every call.
 */
package com.brilaria.rrenji.zother.db;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

public class DBManager {
	
	public static SQLiteDatabase getdb(Application mApplication){
		AssetsDatabaseManager.initManager(mApplication);
		AssetsDatabaseManager mg = AssetsDatabaseManager.getManager();////获取管理对象，因为数据库需要通过管理对象才能够获取
		SQLiteDatabase db = mg.getDatabase("china_citys_name.sqlite");////获取数据库对象，assets目录下的数据库名称传进去就可以
		return db;
	}
	
}
