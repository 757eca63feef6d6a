/*
 * Passes each call-forwarding indicator change from the telephony callback on to a static
 * CallForwardingManager handler, together with the manager given at construction.
 */
package com.welvetec.forwarding;

import android.telephony.PhoneStateListener;

/**
 * 呼叫转移指示变化时通知CallForwardingManager
 */
final class CallForwardingStateListener extends PhoneStateListener {
	private final CallForwardingManager manager;

	CallForwardingStateListener(CallForwardingManager manager) {
		this.manager = manager;
	}

	@Override
	public void onCallForwardingIndicatorChanged(boolean cfi) {
		CallForwardingManager.onForwardingChanged(manager, cfi);
	}
}
