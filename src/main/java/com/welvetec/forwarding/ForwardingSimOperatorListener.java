/*
 * Handles a looked-up SIM operator by either resuming indicator listening on the manager or
 * reporting a mismatch through the manager's listener field.
 */
package com.welvetec.forwarding;

import android.content.Context;

import com.reason.UcsReason;
import com.welvetec.SimOperatorCallback;

/**
 * 本机SIM卡运营商与要求的一致时恢复监听呼叫转移指示，否则报告300402
 */
final class ForwardingSimOperatorListener implements SimOperatorCallback {
	private final CallForwardingManager manager;
	private final String operator;

	ForwardingSimOperatorListener(CallForwardingManager manager, String operator, Context context) {
		this.manager = manager;
		this.operator = operator;
	}

	@Override
	public void onSimOperator(String simOperator) {
		// equals is called on the expected operator, so that must not be null, while a null
		// reported operator takes the mismatch branch.
		if (operator.equals(simOperator)) {
			manager.resumeListening();
		} else if (null != manager.listener) {
			manager.listener.onCallForwardingIndicatorChanged(new UcsReason(300402).setMsg("SIM卡运营商不符：" + simOperator));
		}
	}
}
