package com.dalvibex.voyage;

/**
 * 支付配置
 */
public class BillingConfig {
	// 应用的公钥（GooglePayManager.setPublicKey 设置；购买由服务器 ServerVerifier 校验）
	public static String PubKey = "";
}
