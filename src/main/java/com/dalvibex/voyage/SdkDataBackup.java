/*
 * Copies app data between private storage and external storage. saveAllDataForPackage copies the
 * shared-preference XMLs, files-dir files and databases named by the FileNameProvider into a
 * per-package folder, and readDataFromSDCard copies the same names back for the running package.
 * Each direction repeats on later calls until one full pass succeeds, then sets its own flag in a
 * separate multi-process preferences file so later calls skip it. The path helpers create any
 * missing directory before returning a path.
 */
package com.dalvibex.voyage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class SdkDataBackup {
	/**
	 * Backups go under <external root>/chartboost/<packageName>/.
	 */
	private static final String pathUnderSDCard = "chartboost";
	/**
	 * Preferences file where the isWriten and isRead flags are kept.
	 */
	private static final String dataSharedFileName = "zgDataShare_afwoefw_asdf_92";
	
	private Activity activity;
	private FileNameProvider dataSource;
	
	public SdkDataBackup(Activity activity,FileNameProvider dataSource) {
		this.activity = activity;
		this.dataSource = dataSource;
	}
	/**
	 * packageName only picks the target folder, so it may differ from the running app. The &=
	 * keeps later copies running after a failure but leaves the flag unset; for example, if two of
	 * three copies succeed, the whole pass runs again on the next call.
	 */
	public void saveAllDataForPackage(String packageName){
		
		if(isAlreadyWriten() == false ){
			
			String from, to;
			boolean copied = true;
			for (String xmlName : dataSource.sharedPreferencesFileNames()) {
				from = getSharedPreferencesXmlPath(xmlName);
				to = getSDCardPackagePath(packageName, xmlName);
				copied &= copyFile(from, to);
			}
			for (String fileName : dataSource.fileFileNames()) {
				from = activity.getFilesDir().getAbsolutePath() + "/" + fileName;
				to = getSDCardPackagePath(packageName, fileName);
				copied &= copyFile(from, to);
			}
			for (String fileName : dataSource.databaseFileNames()) {
				from = getDatabaseFilepath(fileName);
				to = getSDCardPackagePath(packageName, fileName);
				copied &= copyFile(from, to);
			}
			
			// 复制失败时不标记, 下次再试
			if(copied){
				writen();
			}

		}
	}
	
	/**
	 * Restores from this app's own folder, overwriting local copies. An absent backup file counts
	 * as success, so a first run with no backup still sets isRead.
	 */
	public void readDataFromSDCard(){
		
		if(isAreadyRead() == false){
			String packageName = activity.getPackageName();
			String from, to;
			boolean copied = true;
			for (String xmlName : dataSource.sharedPreferencesFileNames()) {
				from = getSDCardPackagePath(packageName, xmlName);
				to = getSharedPreferencesXmlPath(xmlName);
				copied &= copyFile(from, to);
			}
			for (String fileName : dataSource.fileFileNames()) {
				from = getSDCardPackagePath(packageName, fileName);
				to = activity.getFilesDir().getAbsolutePath() + "/" + fileName;
				copied &= copyFile(from, to);
			}
			for (String fileName : dataSource.databaseFileNames()) {
				
				from = getSDCardPackagePath(packageName, fileName);
				to = getDatabaseFilepath(fileName);
				copied &= copyFile(from, to);
			}
			
			if(copied){
				read();
			}
		}
	}
	//得到sd卡文件路径
	private String getSDCardPackagePath(String packageName,String xmlName){
		
		// Creates the folder if it is absent and appends the name unchanged, with no extension
		// added.
		String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+pathUnderSDCard+"/"+packageName;
		File f = new File(sdPath);
		if(!f.exists()){
			f.mkdirs();
		}
		return sdPath +"/"+ xmlName;
	}
	//得到xml数据文件路径
	private String getSharedPreferencesXmlPath(String xmlName){

		// The parent of the files dir is the app data dir, so this is its shared_prefs folder. A
		// name such as settings becomes settings.xml, while settings.xml is used as is.
		String path =activity.getFilesDir().getParent()+"/shared_prefs/";
		File f = new File(path);
		if(!f.exists()){
			f.mkdirs();
		}
		
		String s = xmlName;
		if(!xmlName.endsWith(".xml")){
			s = xmlName+".xml";
		}
		
		return path + s;
	}
	//得到数据库路径
	private String getDatabaseFilepath(String fileName){
		
		// Database names are used as given, in the databases folder beside files.
		String path =activity.getFilesDir().getParent()+"/databases/";
		File f = new File(path);
		if(!f.exists()){
			f.mkdirs();
		}
		
		return path + fileName;
	}
	//复制文件, 出错时返回false
	private static boolean copyFile(String oldPath, String newPath) {

		// Returns true when the source is absent (nothing copied) or fully copied. Any exception,
		// including one from opening the target, returns false. Try-with-resources closes both
		// streams even on failure.
		try {
			int byteread = 0;
			File oldfile = new File(oldPath);
			if (oldfile.exists()) { // 文件存在时
				try (InputStream inStream = new FileInputStream(oldPath); // 读入原文件
						FileOutputStream fs = new FileOutputStream(newPath)) {
					byte[] buffer = new byte[1444];
					while ((byteread = inStream.read(buffer)) != -1) {
						fs.write(buffer, 0, byteread);

					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;

	}

	/**
	 * Reads the flag, false if never set; MODE_MULTI_PROCESS makes getSharedPreferences reload the
	 * file, so a value written by another process is seen.
	 */
	@SuppressLint("InlinedApi")
	private boolean isAlreadyWriten(){
		
		boolean isWriten = false;
		SharedPreferences settings = activity.getSharedPreferences(dataSharedFileName, Context.MODE_MULTI_PROCESS);
		isWriten = settings.getBoolean("isWriten", false);
	
		return isWriten;
	}
	
	@SuppressLint("InlinedApi")
	private boolean isAreadyRead(){
		
		boolean isAreadyRead = false;
		SharedPreferences settings = activity.getSharedPreferences(dataSharedFileName, Context.MODE_MULTI_PROCESS);
		isAreadyRead = settings.getBoolean("isRead", false);
		return isAreadyRead;
	}
	
	/**
	 * commit writes synchronously, so the flag is stored before the caller returns.
	 */
	@SuppressLint("InlinedApi")
	private void writen(){	
		
		SharedPreferences settings = activity.getSharedPreferences(dataSharedFileName, Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("isWriten", true);
		editor.commit();
	}
	
	@SuppressLint("InlinedApi")
	private void read(){
		
		SharedPreferences settings = activity.getSharedPreferences(dataSharedFileName,
		Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("isRead", true);
		editor.commit();
	}

}
