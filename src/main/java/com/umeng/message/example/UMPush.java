/*
 * Gets the push agent for an activity, sets its app key and secret, then enables it and reports
 * app start.
 */
package com.umeng.message.example;

import android.app.Activity;

import com.umeng.message.PushAgent;

public class UMPush {

    /**
     * Static, so each init call replaces the agent seen by all code.
     */
    private static PushAgent mPushAgent;

    public static void init(Activity context, String umPushAppKey, String umPushAppSecret) {
        mPushAgent = PushAgent.getInstance(context);
        mPushAgent.setAppkeyAndSecret(umPushAppKey, umPushAppSecret);
        mPushAgent.enable();
        mPushAgent.setPushCheck(true);
        mPushAgent.onAppStart();
    }
}
