/*
 * Checks that AboutActivity's version text is 版本 followed by a space and the versionName that the
 * package manager reports for the app's own package.
 */
package com.obtario.xbullcommunity.ui.about;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheVersionName() throws Exception {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        assertEquals("版本 " + version, activity.tvVersion.getText().toString());
    }
}
