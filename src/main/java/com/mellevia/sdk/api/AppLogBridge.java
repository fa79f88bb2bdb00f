package com.mellevia.sdk.api;

import com.bytedance.applog.ILogger;
import com.mellevia.sdk.utils.LogUtil2;

class AppLogBridge implements ILogger {
    public AppLogBridge() {
    }

    @Override
    public void log(String msg, Throwable e) {
	LogUtil2.log(msg);
    }
}
