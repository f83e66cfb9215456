/*
 * Runs on a scheduled executor until Umeng reports that init is finished. It then refreshes online
 * config. If the um parameter already has a value, it starts the loader right away; otherwise it
 * registers an OnlineConfigListener that starts the loader once config arrives.
 */
package com.dalvibex.voyage;

import com.umeng.analytics.game.UMGameAgent;

import java.util.concurrent.ScheduledExecutorService;

class UmengInitWaiter implements Runnable {
    private final Runnable runnable;
    private final ScheduledExecutorService scheduledThreadPool;

    UmengInitWaiter(Runnable runnable, ScheduledExecutorService scheduledThreadPool) {
        this.runnable = runnable;
        this.scheduledThreadPool = scheduledThreadPool;
    }

    @Override
    public void run() {
        AppUtils.log_v("ScheduledExecutorService", "等待um初始化");
        // Until init finishes, a run does nothing and leaves the executor running.
        if (UmengHelper.getIsInitFinished()) {
            AppUtils.log_v("ScheduledExecutorService", "um初始化完成 关闭线程");

            UmengHelper.updateOnlineConfig();

            String um = SdkFacade.um_getConfigParams(GameConfig.cmd_um);

            if (!um.equals("")) {
                new Thread(runnable).start();
                AppUtils.log_v("ScheduledExecutorService", "加载um数据");
            } else if (um.equals("")) {
                UMGameAgent.setOnlineConfigureListener(new OnlineConfigListener(this, runnable));
                AppUtils.log_v("ScheduledExecutorService", "等待第一次加载um数据");
            }

            // The pool is shut down only after one of the two paths has been taken, which stops
            // any further runs.
            scheduledThreadPool.shutdown();
        }
    }
}
