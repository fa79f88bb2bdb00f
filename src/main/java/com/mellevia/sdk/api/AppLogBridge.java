/*
 * Routes AppLog logger messages to LogUtil.debugLog and ignores the throwable passed with them.
 */
package com.mellevia.sdk.api;

import com.bytedance.applog.ILogger;
import com.mellevia.sdk.utils.LogUtil;

class AppLogBridge implements ILogger {
    @Override
    public void log(String msg, Throwable e) {
	LogUtil.debugLog(msg);
    }
}
