/*
 * Background loop that sleeps fifteen seconds, then scans the saved wait set of "package#adId"
 * entries. For the first entry whose package is installed, it starts the award flow and skips the
 * rest of that pass. The loop has no exit except the return on a missing part.
 */
package com.dalvibex.voyage;

import java.util.Set;

class InstallCheckTask implements Runnable {
	InstallCheckTask() {
		super();
	}

	public void run() {
		while (true) {
			AppUtils.log_v(Popularizer.TAG, "检查是否有下载完成的app(十五秒钟一次)");

			try {
				Thread.sleep(15000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			Set<String> waitApps = TimingLogger.getAppSet(TimingLogger.key_waitAppSet);
			for (String app : waitApps) {
				String[] appAndAdid = app.split("#");
				String packName = appAndAdid[0];
				String advid = appAndAdid[1];
				if ((packName == null) || (advid == null)) {
					return;
				}
				
				if (AppUtils.checkAPP(packName)) {
					AppUtils.log_v(Popularizer.TAG, String.format("已经安装:%s id:%s", packName, advid));
					Popularizer.awardDialog(packName, advid);
					break;
				}
			}
		}
	}
}
