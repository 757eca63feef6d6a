package com.obtario.xbullcommunity.ui.cardmanage.impl;

import android.content.Intent;

import com.obtario.xbullcommunity.R;
import com.obtario.xbullcommunity.StandIn;
import com.obtario.xbullcommunity.dao.user.Cards;
import com.obtario.xbullcommunity.dao.user.CardsDao;
import com.obtario.xbullcommunity.utils.DbUtil;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.obtario.xbullcommunity.ui.PopupPick.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CardManageActivityTest {
    @ClassRule
    public static StandIn standIn = new StandIn();

    private static Cards stored(String serial) {
        // unique expects at most one card with the serial and yields null when there is none.
        return DbUtil.getUserDaoSession().getCardsDao().queryBuilder()
                .where(CardsDao.Properties.Serial_number.eq(serial)).unique();
    }

    @Test
    public void reportingLostStoresTheTimeAndRemovingTheLossRestoresTheCard() throws Exception {
        StandIn.login();
        ActivityController<CardManageActivity> controller = Robolectric.buildActivity(CardManageActivity.class).setup();
        CardManageActivity manage = controller.get();
        StandIn.waitFor(() -> manage.lvMeCardManage.getAdapter().getCount() == 1);
        manage.lvMeCardManage.performItemClick(null, 0, 0);
        CardInfoActivity info = Robolectric.buildActivity(CardInfoActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        info.findViewById(R.id.btn_lostcard).performClick();
        StandIn.waitFor(info::isFinishing);
        assertEquals("2", stored("0012345678").getStatus());
        // The report time is stored as a string made only of digits.
        assertTrue(stored("0012345678").getTime_last_report_lost().matches("\\d+"));

        // Pausing and resuming the list screen is what brings in the new status, which the wait
        // below checks.
        controller.pause().resume();
        StandIn.waitFor(() -> "2".equals(((Cards) manage.lvMeCardManage.getAdapter().getItem(0)).getStatus()));
        manage.lvMeCardManage.performItemClick(null, 0, 0);
        Intent next = shadowOf(manage).getNextStartedActivity();
        // A card with status 2 opens the lost-card screen instead of the plain card detail.
        assertEquals(LostCardInfoActivity.class.getName(), next.getComponent().getClassName());
        LostCardInfoActivity lost = Robolectric.buildActivity(LostCardInfoActivity.class, next).setup().get();
        assertTrue(lost.tvLostCardTime.getText().length() > 0);
        lost.findViewById(R.id.btn_remove_lost).performClick();
        StandIn.waitFor(lost::isFinishing);
        // Removing the loss sets the stored status back to 1.
        assertEquals("1", stored("0012345678").getStatus());
    }

    @Test
    public void addingACardForAMemberStoresIt() throws Exception {
        StandIn.login();
        AddCardActivity add = Robolectric.buildActivity(AddCardActivity.class).setup().get();
        add.etAddCardNum.setText("0099887766");
        add.findViewById(R.id.ll_add_card_owner).performClick();
        // Picks the second row of the owner popup, and the name asserted below comes from that
        // row.
        pick(1);
        // The toolbar's custom button submits the new card.
        add.toolbar.getCustomButton().performClick();
        StandIn.waitFor(add::isFinishing);
        Cards card = stored("0099887766");
        assertEquals("娜娜", card.getName());
        assertEquals("1", card.getStatus());

        // the new card can be reported lost at once
        CardManageActivity manage = Robolectric.buildActivity(CardManageActivity.class).setup().get();
        StandIn.waitFor(() -> manage.lvMeCardManage.getAdapter().getCount() > 1);
        // The new card's position among the resident's cards is not fixed, so its row is searched
        // for; the loop would run past the end if the card were missing.
        int position = 0;
        while (!"0099887766".equals(((Cards) manage.lvMeCardManage.getAdapter().getItem(position)).getSerial_number())) {
            position++;
        }
        manage.lvMeCardManage.performItemClick(null, position, 0);
        CardInfoActivity info = Robolectric.buildActivity(CardInfoActivity.class,
                shadowOf(manage).getNextStartedActivity()).setup().get();
        info.findViewById(R.id.btn_lostcard).performClick();
        StandIn.waitFor(info::isFinishing);
        // A card added in this test can be reported lost right away.
        assertEquals("2", stored("0099887766").getStatus());
    }
}
