/*
 * Runs a full report flow under Robolectric. From the warning list, the toolbar button starts
 * PublishActivity for result with the warning type. An image file written to the cache dir is
 * returned as the picker's result, and publishing with text must finish with RESULT_OK. Passing
 * that result back to the list must reload it with the new report first. That report must carry
 * one image URL whose download returns exactly the bytes written.
 */
package com.obtario.xbullcommunity.ui.publish.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.StandIn;
import com.obtario.xbullcommunity.ui.warning.bean.WarningBean;
import com.obtario.xbullcommunity.ui.warning.impl.WarningActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import okio.Okio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {
    @ClassRule
    public static StandIn standIn = new StandIn();

    @Test
    public void reportWithOneImageIsUploadedAndListed() throws Exception {
        StandIn.login();
        // These bytes are compared with the downloaded image at the end.
        byte[] image = "picked image bytes".getBytes("UTF-8");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image);
        }
        WarningActivity list = Robolectric.buildActivity(WarningActivity.class).setup().get();
        list.mToolbar.getCustomButton().performClick();
        // The list must start the publisher for result, so the same intent can route its outcome
        // back below.
        Intent start = shadowOf(list).getNextStartedActivityForResult().intent;
        // The type extra defaults to 0 here, so a missing extra fails the check.
        assertEquals(PublishActivity.TYPE_WARNING, start.getIntExtra(PublishActivity.EXTRA_TYPE, 0));

        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, start).setup().get();
        publish.findViewById(R.id.btn_publish_add_image).performClick();
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        // The picked image is returned as a file Uri in the result data.
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The picked image must show in the publisher's adapter before the report is sent.
        StandIn.waitFor(() -> publish.mContainer.getAdapter().getItemCount() == 1);
        publish.etContent.setText("3栋水管漏水");
        publish.mToolbar.getCustomButton().performClick();
        StandIn.waitFor(publish::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());

        // Delivers the publisher's RESULT_OK to the list with no data, after which the list must
        // show the new report first.
        shadowOf(list).receiveResult(start, Activity.RESULT_OK, null);
        StandIn.waitFor(() -> "3栋水管漏水".equals(((WarningBean) list.lvWarningList.getItemAtPosition(0)).content));
        String[] images = ((WarningBean) list.lvWarningList.getItemAtPosition(0)).images;
        assertEquals(1, images.length);
        assertTrue(images[0], images[0].startsWith("http://xbullcommunity.oss-cn-shenzhen.aliyuncs.com/"));
        // Downloading the stored URL must yield the same bytes, so the upload kept the file's
        // content unchanged.
        assertArrayEquals(image, Okio.buffer(Okio.source(new URL(images[0]).openStream())).readByteArray());
    }
}
