/*
 * Receives a request's outcome: a typed result, or an error code and message.
 */
package com.mellevia.sdk.http;

public interface IRequestListener<T> {
	void success(T result);

	void failed(int code, String msg);
}
