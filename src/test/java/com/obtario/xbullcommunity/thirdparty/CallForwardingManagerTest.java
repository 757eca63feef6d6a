/*
 * Drives CallForwardingManager through Robolectric's ShadowTelephonyManager, with the device SIM
 * operator set to 46000, and collects the numeric reason field of every UcsReason passed to its
 * listener. It checks the reasons given, in order, for an indicator change and for two forwarding
 * requests for other operators. It then checks that asking for the device's own operator after
 * listening was switched off registers for indicator events again.
 */
package com.obtario.xbullcommunity.thirdparty;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.welvetec.forwarding.CallForwardingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallForwardingManagerTest {

    @Test
    public void reportsIndicatorChangesAndRefusedForwarding() {
        Context app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        ShadowTelephonyManager telephony = shadowOf(tm);
        telephony.setSimOperator("46000");
        List<Integer> reasons = new ArrayList<>();
        CallForwardingManager manager = CallForwardingManager.getInstance();
        manager.startListening(app, reason -> reasons.add(ReflectionHelpers.getField(reason, "reason")));
        // The listener that the manager registered, captured so the test can fire indicator
        // changes on it directly.
        PhoneStateListener listener = telephony.getListener();
        listener.onCallForwardingIndicatorChanged(true);
        manager.enableForwarding(app, "");
        manager.enableForwarding(app, "46001");
        // The indicator turning on gives 300400, and both the empty and the 46001 operator differ
        // from 46000 and give 300402.
        assertEquals(Arrays.asList(300400, 300402, 300402), reasons);
        // Switches listening off, so that the flag check below can only pass if the matching
        // operator turned it back on.
        tm.listen(listener, PhoneStateListener.LISTEN_NONE);
        manager.enableForwarding(app, "46000");
        assertEquals(PhoneStateListener.LISTEN_CALL_FORWARDING_INDICATOR, telephony.getEventFlags());
    }
}
