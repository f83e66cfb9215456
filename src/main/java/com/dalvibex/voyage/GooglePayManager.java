/*
 * Static hub for in-app billing that holds the activity, SKU list, price map, listeners and
 * billing helper read by every handler in the package. Callers run init or initTestMode, then set
 * listeners and prices, then call setPublicKey, which creates the helper and starts delayed setup
 * on a background thread. Purchases start in pay, and the activity must forward onActivityResult
 * here. Each grant is bracketed by a stored per-SKU counter, incremented before delivery and
 * decremented after, so checkOrderForm can replay grants that never finished.
 */
package com.dalvibex.voyage;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GooglePayManager{
	
	// 调试标签/记录
	static String TAG = "GooglePay";
	
	// 商品 SKU 列表
    public static List<String> mIdList;
    
    // 每种商品价格
    public static Map<String, String> mSkuPriceMap = null;
	
	// 支付完成回调
	static GooglePayListener mGooglePayListener = null;

	public static GooglePayUiListener mGooglePayUiListener = null;
	
	// 处理支付的
	static IabHelper mHelper = null;
    public static Activity mActivity = null;
    
    private static String base64EncodedPublicKey = null;
    
    private static boolean mIsTest = false;
    
    /**
     * Set only by SetupFinishedHandler after setup succeeds. Until then pay and onActivityResult
     * refuse to act.
     */
    static boolean mIsInit = false;
	
    /**
     * Prefixes shown in the built-in dialogs to tell order sources apart. init blanks all four,
     * and initTestMode restores these labels.
     */
    public static String OrderType_Normal = "(A)";

    public static String OrderType_Inventory = "(B)";
    
    public static String OrderType_Native = "(C)";
    
    public static String OrderType_Server = "(D)";

    private static String settingName = "Cocos2dxPrefsFiles";

    /**
     * Developer payload sent with every purchase; init sets it to the package name and
     * verifyDeveloperPayload checks against it.
     */
    private static String payload = null;
	/**
	 * Must run before setPublicKey, which uses mActivity and the test flag.
	 */
	public static void init(Activity activity){
		
		mActivity = activity;
		
		payload = mActivity.getPackageName();

		
		mIsTest = false;

        mIsInit = false;
        
        OrderType_Normal = "";

        OrderType_Inventory = "";
        
        OrderType_Native = "";
        
        OrderType_Server = "";
        
        Localization.init(activity);
    }
	
	public static void initTestMode(Activity activity){
		
		mActivity = activity;
		
		payload = mActivity.getPackageName();
		
		mIsTest = true;
		
        mIsInit = false;
        
        OrderType_Normal = "(A)";

        OrderType_Inventory = "(B)";
        
        OrderType_Native = "(C)";
        
        OrderType_Server = "(D)";

        Localization.init(activity);
	}
	
	public static void setLogMode(boolean isLog){
		AppUtils.isLog = isLog;
	}
	
	/**
	 * id indexes mIdList, so it must be between 0 and size-1. If the helper is missing, setup
	 * hasn't finished or another async call is running, it only shows a toast and returns.
	 */
	public static void pay(int id){
		
		
        if (mHelper == null || !mIsInit || mHelper.isAsyncInProgress()) {
        	mActivity.runOnUiThread(new BillingInitToast());
        	AppUtils.log_v(TAG,"未设置publickey");
        	return;
        }
        
        
        String suk = mIdList.get(id);
        

    	AppUtils.log_v(TAG,"pay:" + id + ",suk:" + suk);
		mHelper.launchPurchaseFlow(mActivity, suk, RC_REQUEST, mPurchaseFinishedListener,payload);
	}
	
	/**
     * Sets the public key and the SKU list, then starts billing setup on a background thread.
     */
	public static void setPublicKey(String key,List<String> idList) {
		base64EncodedPublicKey = key;
		mIdList = idList;
		BillingConfig.PubKey = base64EncodedPublicKey;
		
		// The helper gets an empty key; the key itself was stored in BillingConfig.PubKey just
		// above.
		mHelper= new IabHelper(mActivity, "");
		mHelper.enableDebugLogging(mIsTest);
		
		// Setup is handed to SetupRetryRunnable, which waits 15 seconds before starting it.
		new Thread(new SetupRetryRunnable()).start();
		
	}
	
	public static boolean isPayer(){
		
		// True only when the stored value is exactly 1, which setPayer writes on each grant.
		int isPayer = AppUtils.getIntForKey(mActivity,settingName,"isPayer");
		
		if(isPayer==1)
			return true;
		
		return false;
	}
	
	public static void setGooglePayListener(GooglePayListener googlePayListener){
		
		mGooglePayListener = googlePayListener;
	}
	
	
	public static void setGooglePayUiListener(GooglePayUiListener googlePayUiListener){
		mGooglePayUiListener = googlePayUiListener;
		
	}
	
	/**
	 * Keys are positions written as strings, so {0.99, 4.99} gives "0"->"0.99" and "1"->"4.99". A
	 * price is found only for SKUs spelled like those positions.
	 */
	public static void setSkuPriceMap(double[] items){
		mSkuPriceMap = new HashMap<String, String>();
		
		for(int i=0;i<items.length;i++){
			mSkuPriceMap.put(""+i, ""+items[i]);
		}
	}
	
	/**
	 * Falls back to the SKU itself when there is no map or no entry, so "gold" returns "gold".
	 */
	public static String getPriceForSku(String sku){
		
		if(mSkuPriceMap!=null){
			String tmp = mSkuPriceMap.get(sku);
			if(tmp==null) return sku;
			return tmp;
		}
		
		return sku;

	}
	
	// 处理支付返回的 Activity 结果
	public static boolean onActivityResult(int requestCode, int resultCode,
			Intent data) {
		
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
		// Returns false before setup finishes, so the caller handles the result itself.
		if (mHelper == null || !mIsInit) return false;

        // Pass on the activity result to the mHelper for handling
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
        	// not handled, so handle it ourselves (here's where you'd
        	// perform any handling of activity results not related to in-app
        	// billing...)

            return false;
        }
        else {
            return true;
        }
	}
	
	static void setPayer(){
		AppUtils.putIntForKey(mActivity, settingName, "isPayer", 1);
	}
	
	/**
	 * Replays grants whose counter is still positive. For a count of 2, the listener is called
	 * twice with the list position; each call decrements the counter and shows a win dialog.
	 * Nothing is replayed while no pay listener is set.
	 */
	static void checkOrderForm(){  
    	
		for(int i=0;i<mIdList.size();i++){
    		
    		String sku = mIdList.get(i);
    		
    		int oferCount = AppUtils.getIntForKey(mActivity,settingName,"OrderForm:"+sku);
    		
    		if(mGooglePayListener!=null){
		        
	    		for(int j=0;j<oferCount;j++){
		    		mGooglePayListener.googlePayFinished(i);
		            
		            spendOrderForm(sku);

		            showDalogPayWin(getPriceForSku(sku),OrderType_Native);
	    		}
    		}
		}
	}
	
	/**
	 * Stored count of grants started but not yet finished for this SKU.
	 */
	static void addOrderForm(String id){
		
		int oferCount = AppUtils.getIntForKey(mActivity,settingName,"OrderForm:"+id);
		
		oferCount++;
		
		AppUtils.putIntForKey(mActivity, settingName, "OrderForm:"+id, oferCount);
	}
	
	static void spendOrderForm(String id){
		int oferCount = AppUtils.getIntForKey(mActivity,settingName,"OrderForm:"+id);
		oferCount--;
		AppUtils.putIntForKey(mActivity, settingName, "OrderForm:"+id, oferCount);
	}
	
	// 购买完成回调
		private static PurchaseFinishedListener mPurchaseFinishedListener = new PurchaseFinishedHandler();

		// 库存查询回调
		static InventoryFinishedListener mGotInventoryListener = new InventoryFinishedHandler();

		// 批量消耗回调
		static ConsumeMultiFinishedListener mConsumeMultiFinishedListener = new ConsumeMultiFinishedHandler();
		
	// 单个消耗回调
	static ConsumeFinishedListener mConsumeFinishedListener = new ConsumeFinishedHandler();

	
    // 购买流程的请求码，在 onActivityResult 中返回
    static final int RC_REQUEST = 10001;

	
    /**
     * Compares the payload, ignoring case, with the package name stored by init. A null payload
     * fails.
     */
    static boolean verifyDeveloperPayload(Purchase p) {
	    String devPayload = p.getDeveloperPayload();
	    
		if(devPayload != null && devPayload.equalsIgnoreCase(payload)){
			AppUtils.log_v(TAG,"payload相同");
			return true;
		}
		else{
			AppUtils.log_v(TAG,"payload不相同");
			return false;
		}
	}
	
	// 检查设备上是否安装了黑名单中的应用
		private static boolean isBlackPackname(){

			final String[] bACKPACK = new String[]{
					"cc.madkite.freedom"
			};


			// Returns true on the first listed package that AppUtils.checkAPP reports as
			// installed.
			for(int i=0;i<bACKPACK.length;i++){
				boolean exist = AppUtils.checkAPP(mActivity, bACKPACK[i]);
				AppUtils.log_v(TAG, String.format("checkApp: [%s] exist:[%b]",bACKPACK[i],exist));

				if(exist){
					return true;
				}
			}

			return false;

		}
		
		/**
		 * A UI listener, if set, replaces the built-in confirm dialog. The dialog text is the tag,
		 * the localized prompt, a colon and the product, so a test-mode win starts with "(A)".
		 */
		public static void showDalogPayWin(String procduct,String tag){
			
			if(mGooglePayUiListener!=null){
				mGooglePayUiListener.googlePayBuyWin(procduct);
			}else{
				AppUtils.showDalog_confirm(mActivity,tag + Localization.prompt + ":" + procduct, Localization.buyWin, Localization.confirm);

			}
		}

		public static void showDalogPayFail(String procduct,String tag){

			if(mGooglePayUiListener!=null){
				mGooglePayUiListener.googlePayVerifyFail(procduct);
			}else{
				AppUtils.showDalog_confirm(mActivity,tag + Localization.prompt + ":" + procduct, Localization.buyFail, Localization.confirm);

			}
		}
}
