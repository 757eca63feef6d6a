/*
 * Finds the ListView in the most recently created Robolectric dialog and clicks one of its rows by
 * position, first waiting through StandIn.waitFor until that dialog shows. list yields null while
 * no dialog is showing. find searches the view tree depth-first and stops at the first ListView it
 * meets.
 */
package com.obtario.xbullcommunity.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obtario.xbullcommunity.StandIn;

import org.robolectric.shadows.ShadowDialog;

/** Taps a row of the PopupDialog on screen, once it shows. */
public final class PopupPick {

    public static void pick(int position) throws Exception {
        StandIn.waitFor(() -> list() != null);
        // The position doubles as the row id, and the clicked view is passed as null.
        list().performItemClick(null, position, position);
    }

    private static ListView list() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView()) : null;
    }

    private static ListView find(View view) {
        ListView found = view instanceof ListView ? (ListView) view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }
}
