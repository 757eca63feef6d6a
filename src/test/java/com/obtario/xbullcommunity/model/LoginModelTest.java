package com.obtario.xbullcommunity.model;

import com.obtario.xbullcommunity.StandIn;
import com.obtario.xbullcommunity.utils.DbUtil;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginModelTest {

    @ClassRule
    public static StandIn standIn = new StandIn();

    /** what the callback got: [0] success message, [1] its result, [2] failure message */
    private final Object[] answer = new Object[3];

    private final ICallBack callBack = new ICallBack() {
        @Override
        public void onSuccess(String message, Object result) {
            answer[1] = result;
            // await keys on answer[0], so the result is written first; a test that reads answer[1]
            // right after await then finds it filled.
            answer[0] = message;
        }

        @Override
        public void onFailed(String message) {
            answer[2] = message;
        }
    };

    /**
     * Returns once either message is recorded; StandIn.waitFor idles the main looper for up to 30
     * s and otherwise throws AssertionError.
     */
    private void await() throws Exception {
        StandIn.waitFor(() -> answer[0] != null || answer[2] != null);
    }

    @Test
    public void seededResidentLogsIn() throws Exception {
        LoginModel.getInstance().doLogin(StandIn.PHONE, StandIn.PASSWORD, callBack);
        await();
        assertNotNull(answer[0]);
        assertFalse(DbUtil.getUserId().isEmpty());
        assertFalse(DbUtil.getCommunityData().isEmpty());
        assertFalse(DbUtil.getUserKeyInfo().isEmpty());
    }

    @Test
    public void wrongPasswordGivesTheBackendsMessage() throws Exception {
        LoginModel.getInstance().doLogin(StandIn.PHONE, "wrong", callBack);
        await();
        assertEquals("密码错误", answer[2]);
        assertTrue(DbUtil.getUserId().isEmpty());
    }

    @Test
    public void signUpWithTheIssuedCodeLogsTheNewUserIn() throws Exception {
        LoginModel.getInstance().doGetVerify("13900000009", callBack);
        await();
        String code = (String) answer[1];
        // Cleared so that the next await waits for the sign-up's own answer instead of returning
        // at once on the earlier success.
        answer[0] = null;
        // A code that surely differs from the issued one, so this sign-up must be refused: if
        // 000000 was issued, 111111 is sent, otherwise 000000.
        LoginModel.getInstance().doSignIn("13900000009", "secret1", "000000".equals(code) ? "111111" : "000000", callBack);
        await();
        assertNotNull("a wrong code is refused", answer[2]);
        // Cleared for the same reason before the sign-up with the right code.
        answer[2] = null;
        LoginModel.getInstance().doSignIn("13900000009", "secret1", code, callBack);
        await();
        assertNotNull(answer[0]);
        assertFalse(DbUtil.getUserId().isEmpty());
    }
}
