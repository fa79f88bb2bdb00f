package com.bytedance.applog;

/** Stand-in: no AppLog analytics here; events are only logged. */
public interface ILogger {
	void log(String msg, Throwable e);
}
