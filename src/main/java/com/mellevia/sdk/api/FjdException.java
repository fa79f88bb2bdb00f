/*
 * Unchecked exception for SDK misuse; the no-argument form carries a fixed default message.
 */
package com.mellevia.sdk.api;

/**
 * 异常类
 */
public class FjdException extends RuntimeException {
	private static final long serialVersionUID = 1L;
	private static final String DEFAULT_EXCEPTION = "cwsdk_exception";

	public FjdException() {
		super(DEFAULT_EXCEPTION);
	}

	public FjdException(String detailMessage) {
		super(detailMessage);
	}

}
