/*
 * Robolectric tests for the temporary key screens, run after a login before each test. The first
 * test ticks two devices, submits, and checks the six-digit code, the device list and the share
 * intent on SecretDetailActivity. The second checks that a time choice keeps its x position after
 * a fresh measure and layout. The third checks that submitting with nothing ticked only shows a
 * toast. The last requests a key directly through SecretModel and expects it first in
 * SecretListActivity, marked unused.
 */
package com.obtario.xbullcommunity.ui.secret.impl;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.StandIn;
import com.obtario.xbullcommunity.base.BaseActivity;
import com.obtario.xbullcommunity.model.ICallBack;
import com.obtario.xbullcommunity.model.SecretModel;
import com.obtario.xbullcommunity.ui.secret.bean.ListBean;
import com.obtario.xbullcommunity.utils.SpUtil;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SetSecretActivityTest {
    @ClassRule
    public static StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        StandIn.login();
    }

    /**
     * The device list loads asynchronously. At least two rows are needed because the first test
     * ticks positions 0 and 1.
     */
    private SetSecretActivity openSetSecret() throws Exception {
        SetSecretActivity activity = Robolectric.buildActivity(SetSecretActivity.class).setup().get();
        StandIn.waitFor(() -> activity.lvContainer.getCount() >= 2);
        return activity;
    }

    @Test
    public void keyWithTwoDevicesShowsItsDetail() throws Exception {
        SetSecretActivity activity = openSetSecret();
        // Each click ticks one device, and the detail screen must later list exactly these two.
        activity.lvContainer.performItemClick(null, 0, 0);
        activity.lvContainer.performItemClick(null, 1, 1);
        activity.mToolbar.getCustomButton().performClick();
        StandIn.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        SecretDetailActivity detail = Robolectric.buildActivity(SecretDetailActivity.class, next).setup().get();
        TextView code = (TextView) detail.findViewById(R.id.tv_secret_detail_code);
        StandIn.waitFor(() -> code.getText().length() > 0);
        assertTrue(code.getText().toString().matches("密码：\\d{6}"));
        assertEquals(2, detail.lvContainer.getAdapter().getCount());

        detail.findViewById(R.id.btn_secret_detail_message).performClick();
        // The message button starts a chooser, and the actual share intent travels inside it as
        // EXTRA_INTENT.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // substring(3) drops the three-character label before the digits. The shared text must
        // contain the six-digit code itself.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code.getText().toString().substring(3)));
    }

    @Test
    public void timeChoicesKeepTheirPlaceWhenLaidOutAgain() throws Exception {
        SetSecretActivity activity = openSetSecret();
        RadioGroup time = (RadioGroup) activity.findViewById(R.id.rg_set_secret_time);
        // Records child 1's x position, then forces a measure and layout at the same exact size.
        // The position must come back identical, with zero tolerance.
        float x = time.getChildAt(1).getX();
        time.requestLayout();
        time.measure(View.MeasureSpec.makeMeasureSpec(time.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(time.getHeight(), View.MeasureSpec.EXACTLY));
        time.layout(time.getLeft(), time.getTop(), time.getRight(), time.getBottom());
        assertEquals(x, time.getChildAt(1).getX(), 0);
    }

    @Test
    public void noDeviceTickedSendsNothing() throws Exception {
        SetSecretActivity activity = openSetSecret();
        activity.mToolbar.getCustomButton().performClick();
        StandIn.waitFor(() -> "请选择可开的门禁".equals(ShadowToast.getTextOfLatestToast()));
        // No ProgressFragment found under its class name as the tag means no request was sent. No
        // started activity means nothing moved on either.
        assertNull(activity.getFragmentManager().findFragmentByTag(BaseActivity.ProgressFragment.class.getName()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void newKeyAppearsInKeyList() throws Exception {
        // A single-element array lets the anonymous callback hand back its value. A failure stores
        // the message instead, so the wait ends either way and a failure surfaces in the id
        // assertion.
        final Object[] id = new Object[1];
        SecretModel.getInstance().requestSecret(SpUtil.getCurrentCommunity(), "2", "1", "1", new ICallBack() {
            @Override
            public void onSuccess(String message, Object result) {
                id[0] = result;
            }

            @Override
            public void onFailed(String message) {
                id[0] = message;
            }
        });
        StandIn.waitFor(() -> id[0] != null);

        SecretListActivity list = Robolectric.buildActivity(SecretListActivity.class).setup().get();
        StandIn.waitFor(() -> list.lvContainer.getCount() > 0);
        // The newest key is expected at position 0.
        ListBean newest = (ListBean) list.lvContainer.getAdapter().getItem(0);
        assertEquals(id[0].toString(), newest.id);
        // A key that was just created must be reported as unused.
        assertEquals(ListBean.STATE_UNUSED, SecretListAdapter.stateOf(newest));

        list.lvContainer.performItemClick(null, 0, 0);
        assertEquals(newest.id, shadowOf(list).getNextStartedActivity().getStringExtra("id"));
    }
}
