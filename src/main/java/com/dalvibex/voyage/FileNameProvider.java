package com.dalvibex.voyage;

import java.util.List;

/**
 * 提供要备份/恢复的文件名: SharedPreferences 文件, files 目录下的文件, 数据库文件
 */
public interface FileNameProvider {
	/**
	 * These are file names, not paths. The same lists serve both the backup and the restore.
	 */
	public List<String> sharedPreferencesFileNames();
	public List<String> fileFileNames();
	public List<String> databaseFileNames();
}
