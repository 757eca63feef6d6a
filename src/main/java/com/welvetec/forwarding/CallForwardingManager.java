/*
 * Keeps one shared CallForwardingManager that watches the call forwarding indicator through
 * TelephonyManager and reports changes to a single ProvidersForwardingListener as UcsReason codes.
 * startListening sets up the shared state: it stores the callback, looks up TelephonyManager and,
 * when the phone type is not PHONE_TYPE_NONE, registers a CallForwardingStateListener.
 * resumeListening registers that same listener again. onForwardingChanged turns a boolean into
 * reason 300400 or 300401. enableForwarding either starts a SIM operator lookup through
 * DevicesTools or reports 300402 for a blank operator.
 */
package com.welvetec.forwarding;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.welvetec.DevicesTools;
import com.welvetec.ProvidersForwardingListener;
import com.reason.UcsReason;

public final class CallForwardingManager {
	// Extra keys that may identify the SIM subscription or slot
	static final String[] SUBSCRIPTION_KEYS = new String[] { "subscription",
			"Subscription", "com.android.phone.extra.slot", "phone",
			"com.android.phone.DialingMode", "simId", "simnum", "phone_type",
			"simSlot" };

	/**
	 * Created lazily by getInstance; the fields below are shared by every caller of that instance.
	 */
	static CallForwardingManager instance = null;
	ProvidersForwardingListener listener;
	/**
	 * Set by the first startListening and never cleared; resumeListening does nothing while it is
	 * null.
	 */
	private TelephonyManager telephonyManager;
	/**
	 * Built only by startListening when the phone type is not PHONE_TYPE_NONE, and null otherwise.
	 */
	private CallForwardingStateListener phoneStateListener;

	public static CallForwardingManager getInstance() {
		if (null == instance) {
			instance = new CallForwardingManager();
		}
		return instance;
	}

	// Reports a change of the call forwarding indicator to the listener
	static void onForwardingChanged(CallForwardingManager manager,
			boolean forwarding) {
		Log.v("FORWARDING_TAG", "ON_FORWARDING:" + forwarding);
		// true sends reason 300400 and false sends 300401; with no listener set, the change is
		// only logged.
		if (forwarding) {
			final UcsReason reason = new UcsReason(300400);
			if (null != manager.listener) {
				manager.listener.onCallForwardingIndicatorChanged(reason);
			}
		} else {
			final UcsReason reason = new UcsReason(300401);
			if (null != manager.listener) {
				manager.listener.onCallForwardingIndicatorChanged(reason);
			}
		}
	}

	public final void fetchSimOperator(final Context context) {
		// The lookup result goes to a SimOperatorListener that carries this manager and the
		// context.
		DevicesTools.getSimOperator(context, new SimOperatorListener(this,
				context));
	}

	public final void startListening(Context context, final ProvidersForwardingListener callback) {
		// This replaces any previous callback. On a phone with a radio the first call builds the
		// state listener; later calls register that same listener again.
		listener = callback;

		// The TelephonyManager is looked up once and reused.
		if (null == telephonyManager) {
			telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
		}
		
		Log.v("FORWARDING_TAG", "1-ON_FORWARDING:" + telephonyManager.getPhoneType() + "      0   " + (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE ? false : true));
		// On a device reporting PHONE_TYPE_NONE no state listener is built, so the registration
		// below is skipped, but the callback stays stored.
		if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE && null == phoneStateListener) {
			phoneStateListener = new CallForwardingStateListener(this);
		}
		if (null != phoneStateListener) {
			this.telephonyManager.listen(phoneStateListener,
					PhoneStateListener.LISTEN_CALL_FORWARDING_INDICATOR);
		}

		Log.v("FORWARDING_TAG", "2-ON_FORWARDING:" + telephonyManager.getPhoneType() + "      0   " + (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE ? false : true));
	}

	public final void enableForwarding(final Context context,
			final String operator) {
		// A null or empty operator skips the SIM lookup and reports reason 300402 at once.
		// Otherwise a ForwardingSimOperatorListener carries the operator into the lookup.
		if (operator != null && operator.length() > 0) {
			DevicesTools.getSimOperator(context,
					new ForwardingSimOperatorListener(this, operator, context));
		} else {
			final UcsReason reason = new UcsReason(300402);
			if (null != listener) {
				listener.onCallForwardingIndicatorChanged(reason);
			}
		}
	}

	public final void resumeListening() {
		// Does nothing until startListening has set both the TelephonyManager and the state
		// listener; it then registers the same listener object again for
		// LISTEN_CALL_FORWARDING_INDICATOR.
		if (null != this.telephonyManager && null != this.phoneStateListener) {
			this.telephonyManager.listen(this.phoneStateListener,
					PhoneStateListener.LISTEN_CALL_FORWARDING_INDICATOR);
		}
	}

}
