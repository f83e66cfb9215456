/*
 * Asks a remote gateway whether signed purchase data is valid. verify builds a JSON body, passes
 * both the action code and the body through AppUtils.getStringForEncrypt, and sends them as GET
 * query parameters. It then decodes the reply and reads its boolean "data" field. Any failure
 * along the way yields false.
 */
package com.dalvibex.voyage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerVerifier {

    // 校验服务器地址
	static String mUrlAddress = System.getProperty("voyage.gateway", "http://billing-gateway.example/sdkaccount/wwwsdk/gateway.php");

    /**
     * 通过URL地址获取数据
     * @param urlString		地址
     * @return 				数据流
     */
    public static InputStream getInputStreamFromUrl(String urlString) {
        // Returns null when the URL is malformed or the connection fails; the exception is only
        // printed.
        InputStream inputStream = null;
        try {
            URL url = new URL(urlString);
            HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
            httpConn.setRequestMethod("GET");
            httpConn.setDoInput(true);
            httpConn.connect();
            inputStream = httpConn.getInputStream();
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return inputStream;
    }
    
    public static JSONObject getJSONObjectForInputStream(InputStream inputStream){
    	
    	String data_string = AppUtils.getStringForInputStream(inputStream);
    	
    	AppUtils.log_v("rui","data_string:" + data_string);
    	JSONObject object = null;
    	try {
    		 // Returns null if the text isn't valid JSON.
    		 object = new JSONObject(data_string);
		} catch (JSONException e1) {
			e1.printStackTrace();
			object = null;
		}
		
		return object;
    }
	
	/**
	 * 验证
	 * @param package_name
	 * @param signed_data
	 * @param signature
	 * @return
	 */
	public static Boolean verify(String package_name,String signed_data, String signature) {

		AppUtils.log_v("signedData:", signed_data);
		AppUtils.log_v("signature", signature);
		JSONObject jo = new JSONObject();
		try {
			jo.put("package", package_name);
			jo.put("signedData", signed_data);
			jo.put("signature", signature);
		} catch (Exception e) {
		}
		String sAct = "102";
		String sData = jo.toString();
		sAct = AppUtils.getStringForEncrypt(sAct);
		sData = AppUtils.getStringForEncrypt(sData);
		String url = mUrlAddress + "?act=" + sAct + "&data=" + sData; 
		AppUtils.log_v("url", url);
		// Stays false unless the decoded reply parses and holds a boolean data field, so network
		// and parse errors read as not valid.
		Boolean valid = false;

		try{
			InputStream data_input = getInputStreamFromUrl(url);
			String retStr = AppUtils.getStringForInputStream(data_input);
			AppUtils.log_v("verify...",retStr);
            retStr = AppUtils.getStringForDecode(retStr);
            JSONObject jo_ = new JSONObject(retStr);
			AppUtils.log_v("GOOGLEPAY RET:",jo_.toString());
			valid = jo_.getBoolean("data");
		}catch (Exception e){
			e.printStackTrace();
		}

		return valid;
	}
}
