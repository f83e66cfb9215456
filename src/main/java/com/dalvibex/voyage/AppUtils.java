/*
 * Static helpers the game calls for logging, network reads, JSON parsing, Play Store and share
 * intents, package and service checks, integer preferences, encoded strings and a confirm dialog.
 * The network helpers return raw InputStreams, which callers pass to getStringForInputStream or
 * getJSONObjectForInputStream; getInputStreamCopy can duplicate such a stream first. Overloads
 * without a Context parameter use the static activity field, so it must be assigned before they
 * run. Most helpers catch failures and return null, "", 0 or false instead.
 */
package com.dalvibex.voyage;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {
	/**
	 * While false, log_v and log_e do nothing, so logging stays off until some code sets it.
	 */
	public static boolean isLog = false;
	/**
	 * Null until assigned; any overload that reads it fails before then.
	 */
	public static Activity activity = null;
	
	public static void log_v(String str1,String str2){
		if(isLog){
			Log.v(str1, str2);
		}
	}
	
	public static void log_e(String str1,String str2){
		if(isLog){
			Log.e(str1, str2);
		}
	}
	
	/**
	 * Reads one byte at a time until -1 and decodes the bytes with the platform default charset;
	 * the stream is not closed here.
	 */
	public static String getStringForInputStream(InputStream inputStream){
		String data_string = "";
		//将inputStream转换为byte数组
		ByteArrayOutputStream baos = new ByteArrayOutputStream(); 
		
		try {  
		    int i = -1;
		    while ((i = inputStream.read()) != -1) {
		        baos.write(i);
		    }   
		}catch(IOException e){
			e.printStackTrace();
			// 连接中断时不返回残缺的数据
			return "";
		}

		data_string = baos.toString();
		
		return data_string;
	}
	
	public static void showMarket(Context context,String appPackageName){
		try {
			 // A null launch intent means the Play Store app is missing, and throwing routes that
			 // case into the same web fallback as an activity that cannot be started.
			 Intent pkg =  context.getPackageManager().getLaunchIntentForPackage("com.android.vending");
			 if (pkg == null) throw new ActivityNotFoundException();
			 ComponentName comp = new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity");
			 pkg.setComponent(comp); 
			 pkg.setData(Uri.parse("market://details?id=" + appPackageName));
			 context.startActivity(pkg); 
		} catch(ActivityNotFoundException anfef) {  
	          //直接用web跳转到google play
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
	    }
	}
	
	public static JSONObject getJSONObjectForInputStream(InputStream in){
		final String data_string = getStringForInputStream(in);
		
		AppUtils.log_v("tao", "data_string:"+data_string);
		
		JSONObject data_json = null;
		try {
			// A body of exactly "0" gives null without parsing; invalid JSON, including the ""
			// returned after a read error, also ends as null through the catch.
			if(data_string.equals("0")){
				data_json = null;
			}else {
				data_json = new JSONObject(data_string);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return data_json;
	}
	//装载网络数据
	public static InputStream getInputStreamFromUrl(String urlstr){
		
		// Stays null if parsing the URL, connecting or opening the response fails.
		InputStream inputStream = null;
		try {
			URL url = new URL(urlstr);
			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();  
			urlConnection.setRequestMethod("GET");
			urlConnection.setDoInput(true);
			urlConnection.connect();
			inputStream = urlConnection.getInputStream();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return inputStream;
		
	}
	
	//依次POST到每个地址，返回第一个应答
	public static InputStream getPostInputStreamFromUrlList(String[] urlList){
		for (String urlstr : urlList) {
			try {
				int i = urlstr.indexOf('?');
				HttpURLConnection urlConnection = (HttpURLConnection) new URL(i < 0 ? urlstr : urlstr.substring(0, i)).openConnection();
				urlConnection.setRequestMethod("POST");
				urlConnection.setDoOutput(true);
				urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = urlConnection.getOutputStream();
				out.write(i < 0 ? new byte[0] : urlstr.substring(i + 1).getBytes("UTF-8"));
				out.close();
				// The first address whose response opens wins; getInputStream throws for HTTP
				// error statuses, so those move on to the next address.
				return urlConnection.getInputStream();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	public static  InputStream[] getInputStreamCopy(InputStream is) throws Exception{        
        InputStream[] newIs = new InputStream[2];
        ByteArrayOutputStream os0 = new ByteArrayOutputStream();
        ByteArrayOutputStream os1 = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        
        // Drains the source into two buffers with the same bytes so each returned stream reads
        // independently; the source is left consumed and unclosed.
        for(int len; (len = is.read(buf)) > 0;) {
            os1.write(buf, 0, len);
            os0.write(buf, 0, len);
            Log.v("tao", "buf:"+buf);
        }
        
        newIs[0] = new ByteArrayInputStream(os0.toByteArray());
        newIs[1] = new ByteArrayInputStream(os1.toByteArray());
        os0.close();
        os1.close();
        return newIs;
    }
	
	/**
	 * MODE_PRIVATE replaces any existing file of that name; out is closed even if a read fails,
	 * while in stays open for the caller.
	 */
	public static void saveFile(Context context,InputStream in, String fileName) throws Exception {  
        byte[] buffer = new byte[1024];  
          
        FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
        try {
            for(int len; (len = in.read(buffer)) > 0;) {
                out.write(buffer, 0, len);
            }
        } finally {
            out.close();
        }
    } 
	
	public static boolean checkAPP(Context context, String packageName){
		boolean bool = false;  
		  try{     
			  // GET_UNINSTALLED_PACKAGES also finds packages removed with their data kept; an
			  // unknown name throws NameNotFoundException.
			  context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);   
			  bool = true;
		  }catch (PackageManager.NameNotFoundException e) {   
			  bool = false;
		  }
		  return bool;
	}
	
	public static boolean checkAPP(String packageName){
		return checkAPP(activity, packageName);
	}
	
	public static int getVersionCode(Context context){
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
	
	//安装后是否已过days天
	public static boolean isDueForInstallDate(Activity activity, int days){
		try {
			long installTime = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).firstInstallTime;
			// 24L makes the product long from the start: days = 30 gives 2,592,000,000 ms, above
			// Integer.MAX_VALUE.
			return System.currentTimeMillis() - installTime >= days * 24L * 3600 * 1000;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
	public static boolean isLandscape(){
		return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}
	
	public static void openGooglePlayForPackName(String packName){
		showMarket(activity, packName);
	}
	
	//本次安装的唯一id
	public static String getIdThread(Activity activity){
		// Each call returns a new random UUID and stores nothing.
		return UUID.randomUUID().toString();
	}
	
	public static void showShare(Activity activity, String content){
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, content);
		activity.startActivity(Intent.createChooser(intent, null));
	}
	
	public static boolean isMyServiceRunning(Context context,String serviceName) {
	    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	    // The match is on the fully qualified class name, so serviceName must include the package.
	    for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
	        if (serviceName.equals(service.service.getClassName())) {
	            return true;
	        }
	    }
	    return false;
	}
	
	public static void putIntForKey(Context context,String str,String key,int value){
		// Mode 0 is MODE_PRIVATE; commit writes synchronously and its result is ignored.
		SharedPreferences settings = context.getSharedPreferences(str, 0);
		
		SharedPreferences.Editor editor = settings.edit();  
		editor.putInt(key, value);  
		editor.commit();
	}
	
	public static void putIntForKey(String key,int value){
		// getPreferences(0) is a file tied to the activity's class, separate from the named files
		// used by the Context overloads.
		SharedPreferences.Editor editor = activity.getPreferences(0).edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	public static int getIntForKey(String key){
		// A missing key reads as 0, just like a stored 0.
		return activity.getPreferences(0).getInt(key, 0);
	}
	
	public static int getIntForKey(Context context,String str,String key){
		int value = 0;
		SharedPreferences settings = context.getSharedPreferences(str, 0);
		value = settings.getInt(key, 0);
		return value;
	}
	
	public static String getStringForDecode(String valueStr){
		
		String str = "";
		
		
		try {
			// Decodes URL-safe unwrapped Base64, passes the bytes through RC4Crypto.RC4Base with
			// the fixed key, then CompressUtils.decompress, and decodes with the default charset;
			// any exception leaves "".
			byte[] byteCom = RC4Crypto.RC4Base(Base64.decode(valueStr, Base64.URL_SAFE | Base64.NO_WRAP),"RC4_KEY_PLACEHOLDER");
			byte[] byteByte = CompressUtils.decompress(byteCom);
			
			str = new String(byteByte);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return str;
	}
	
	public static String getStringForEncrypt(String str){
		
		String enryStr = "";
		
		try {
			byte[] byteByte = RC4Crypto.encry_RC4_byte(str,"RC4_KEY_PLACEHOLDER");
			// Uses the same Base64 flags that getStringForDecode expects; any failure returns "".
			enryStr = Base64.encodeToString(byteByte, Base64.URL_SAFE | Base64.NO_WRAP);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return enryStr;
	}
	
	//提示框
	public static void showDalog_confirm(final Activity activity,final String title,final String message,final String  confirm){

		//在主线程显示
		activity.runOnUiThread(new MessageDialogTask(activity,message,title,confirm));
	}
}
