/*
 * Online-config callback that UmengInitWaiter registers when the um parameter has no value yet.
 * When data arrives, it logs the data and starts the given loader on a new thread.
 */
package com.dalvibex.voyage;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

class OnlineConfigListener implements UmengOnlineConfigureListener {
    private final Runnable runnable;
    final UmengInitWaiter outer;

    OnlineConfigListener(final UmengInitWaiter outer, final Runnable runnable) {
        this.outer = outer;
        this.runnable = runnable;
    }

    @Override
    public void onDataReceived(JSONObject data) {
        if (data != null) {
            AppUtils.log_v("ScheduledExecutorService", data.toString());
        }
        // The loader is started even when data is null, so loading never depends on getting a
        // payload.
        new Thread(runnable).start();
        AppUtils.log_v("ScheduledExecutorService", "开始第一次加载um数据");
    }
}
