/*
 * Checks how connectivity broadcasts drive YunBa topic subscription. YunBaManager's static sTopics
 * set, read by reflection, serves as the record of what is subscribed. Before each test, every
 * topic in that set is passed to unsubscribe, so each test starts from what a fresh set would
 * hold. connectivityChange fakes the network state and lets the receivers run before a test
 * asserts on the set.
 */
package com.obtario.xbullcommunity.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.obtario.xbullcommunity.thirdparty.yunba.YunBaPush;

import io.yunba.android.manager.YunBaManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateReceiverTest {
    private Context app;
    private Set<String> subscribed;

    @Before
    public void dropSubscriptions() {
        app = RuntimeEnvironment.getApplication();
        subscribed = ReflectionHelpers.getStaticField(YunBaManager.class, "sTopics");
        // Works on a copy of the topics as an array rather than iterating the live set during the
        // unsubscribe.
        YunBaManager.unsubscribe(app, subscribed.toArray(new String[0]), null);
    }

    private void connectivityChange(boolean wifiUp) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null entry removes the mobile network, which is the no-mobile-radio case both tests
        // use.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(wifiUp ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, wifiUp));
        // The broadcast only reaches the receivers once the main looper is idled on the next line.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wifiUpResubscribesTheTopics() {
        int topics = YunBaPush.getInstance().getTopic().length;
        // Wifi coming up must subscribe the community topic again.
        connectivityChange(true);
        assertTrue(subscribed.contains("ObtarioCommunity"));
        // A repeated wifi-up broadcast must not grow YunBaPush's topic list, which shows that
        // duplicate topics are not added.
        connectivityChange(true);
        assertEquals(topics, YunBaPush.getInstance().getTopic().length);
    }

    @Test
    public void noMobileRadioAndWifiDownSubscribesNothing() {
        connectivityChange(false);
        assertTrue(subscribed.isEmpty());
    }
}
