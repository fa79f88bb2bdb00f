/*
 * Real-name check outcome, with no message on either path.
 */
package com.mellevia.sdk.moduel.pay;

public interface RealNameCallback {
	void success();

	void failed();
}
