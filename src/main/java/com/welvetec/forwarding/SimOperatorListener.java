/*
 * Once the SIM operator is known, hands it to the manager's enableForwarding along with the
 * context kept from construction, so that forwarding is set up for that operator.
 */
package com.welvetec.forwarding;

import android.content.Context;

import com.welvetec.SimOperatorCallback;

/**
 * 取到本机SIM卡运营商后为它开启呼叫转移
 */
final class SimOperatorListener implements SimOperatorCallback {
	private final CallForwardingManager manager;
	private final Context context;

	SimOperatorListener(CallForwardingManager manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	@Override
	public void onSimOperator(String operator) {
		manager.enableForwarding(context, operator);
	}
}
