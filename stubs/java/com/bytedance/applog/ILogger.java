package com.bytedance.applog;

/** Stand-in: AppLog analytics, events go nowhere */
public interface ILogger {
	void log(String msg, Throwable e);
}
