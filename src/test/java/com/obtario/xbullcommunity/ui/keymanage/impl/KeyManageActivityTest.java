/*
 * Checks the key list and key renaming under Robolectric. The list opens with a title row naming
 * the community, followed by normal key rows. Clicking a key opens an AlertDialog whose text field
 * takes a remark. Confirming it must update both the bean held by the adapter and the key data
 * that DbUtil stores per community.
 */
package com.obtario.xbullcommunity.ui.keymanage.impl;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obtario.xbullcommunity.StandIn;
import com.obtario.xbullcommunity.ui.keymanage.bean.KeyManagerBean;
import com.obtario.xbullcommunity.utils.DbUtil;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class KeyManageActivityTest {
    @ClassRule
    public static StandIn standIn = new StandIn();

    /**
     * Depth-first search of a view tree for the first EditText, returning null when none exists. A
     * view that is not a ViewGroup skips the loop and falls through to null.
     */
    private static EditText editIn(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void keysAreListedUnderTheCommunityAndARemarkIsSaved() throws Exception {
        StandIn.login();
        KeyManageActivity activity = Robolectric.buildActivity(KeyManageActivity.class).setup().get();
        // Waiting for more than one row ensures at least one key follows the title row.
        StandIn.waitFor(() -> activity.lvContainer.getAdapter().getCount() > 1);
        KeyManagerBean title = (KeyManagerBean) activity.lvContainer.getAdapter().getItem(0);
        KeyManagerBean key = (KeyManagerBean) activity.lvContainer.getAdapter().getItem(1);
        assertEquals(KeyManagerBean.TYPE_TITLE, title.type);
        assertEquals("阳光花园", title.name);
        assertEquals(KeyManagerBean.TYPE_NORMAL, key.type);

        // Position 1 is the first key, since position 0 is the community title row.
        activity.lvContainer.performItemClick(null, 1, 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editIn(dialog.getWindow().getDecorView()).setText("东门钥匙");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The bean read before the click is the one the save must update in place, so its nick is
        // polled directly.
        StandIn.waitFor(() -> "东门钥匙".equals(key.nick));
        List<String[]> stored = DbUtil.getUserKeyInfo().get("阳光花园");
        // Stored keys are string arrays grouped by community name, and index 2 of the first key
        // must hold the new remark.
        assertEquals("东门钥匙", stored.get(0)[2]);
    }
}
