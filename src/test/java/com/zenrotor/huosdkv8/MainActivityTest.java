/*
 * Drives MainActivity through Robolectric and checks its SDK flow by clicking buttons and then
 * reading view visibility, the token text, toasts and log lines. Each test builds and resumes a
 * fresh activity. Afterwards the shared ZenroTorManager is recycled so that listeners and flags
 * set by one test do not reach the next.
 */
package com.zenrotor.huosdkv8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.zenrotor.gamesdk.ZenroTorManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so whatever happens at
        // launch has run before a test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // getInstance() returns one shared object, so without this the listeners of an earlier
        // test's activity would still be called.
        ZenroTorManager.getInstance().recycle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private String token() {
        return ((TextView) activity.findViewById(R.id.tv_token)).getText().toString();
    }

    /**
     * Counts log entries of any tag whose message contains the text, so a repeated action shows up
     * as a higher count.
     */
    private static long logged(String text) {
        return ShadowLog.getLogs().stream().filter(log -> log.msg.contains(text)).count();
    }

    private String recharge(String price) {
        ((TextView) activity.findViewById(R.id.et_price)).setText(price);
        click(R.id.btn_recharge);
        // Assumes that the first GAME-tagged entry is the payment error message produced by the
        // click.
        return ShadowLog.getLogsForTag("GAME").get(0).msg;
    }

    @Test
    public void launchShowsLoginHidesPanelAndInitsSdk() {
        assertEquals(View.VISIBLE, visibility(R.id.btn_login));
        assertEquals(View.GONE, visibility(R.id.ll_login_success_root));
        assertEquals(1, logged("初始化成功了"));
        assertEquals(1, logged("setFloatInitXY 200,700"));
    }

    @Test
    public void initButtonInitsAgain() {
        click(R.id.btn_init);
        // One init ran at launch and the click adds a second, so the count is 2.
        assertEquals(2, logged("初始化成功了"));
    }

    @Test
    public void loginShowsTokenAndPanelAndReportsRole() {
        click(R.id.btn_login);
        // Only the shape of the token text is checked: a prefix plus at least one non-space
        // character, because the value differs from one login to the next.
        assertTrue(token().matches("token: \\S+"));
        assertEquals(View.VISIBLE, visibility(R.id.ll_login_success_root));
        assertEquals(View.GONE, visibility(R.id.btn_login));
        assertEquals(1, logged("event=1,"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rechargeSendsTypedPriceAndLogsUnpaid() {
        click(R.id.btn_login);
        String error = recharge("6");
        assertTrue(error, error.startsWith("paymentErrorMsg.msg:unpaid"));
        // With 6 typed, the test expects a price of 6.0 and a product name of 600.0, one hundred
        // times the price.
        assertTrue(error, error.contains("product_price=6.0, "));
        assertTrue(error, error.contains("product_name=600.0金币"));
        assertTrue(error, error.contains("event=5,"));
    }

    @Test
    public void rechargeWithEmptyPriceFallsBackToTenCents() {
        // Runs without logging in; an empty price field is expected to become 0.1.
        assertTrue(recharge("").contains("product_price=0.1, "));
    }

    @Test
    public void paidRechargeShowsSuccess() {
        // Set on the shared instance before the click, so the payment answers success even though
        // nobody has logged in.
        ZenroTorManager.getInstance().setPaid(true);
        click(R.id.btn_recharge);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void roleButtonOpensRoleScreen() {
        click(R.id.btn_send_role_info);
        assertEquals(UpRoleActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutHidesPanelAndLeavesLoginToUser() {
        click(R.id.btn_login);
        click(R.id.btn_exit);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, visibility(R.id.ll_login_success_root));
        assertEquals(View.VISIBLE, visibility(R.id.btn_login));
    }

    @Test
    public void logoutWithNobodyLoggedInFails() {
        click(R.id.btn_exit);
        assertEquals("退出失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchAccountLogsInAgain() {
        click(R.id.btn_login);
        String first = token();
        click(R.id.btn_switch);
        assertNotEquals(first, token());
        assertEquals(View.VISIBLE, visibility(R.id.ll_login_success_root));
        assertEquals(View.GONE, visibility(R.id.btn_login));
    }

    @Test
    public void destroyReleasesSdkListeners() {
        // After destroy, the activity's login listener must be gone. If it were still registered,
        // this login would hide the login button.
        controller.destroy();
        ZenroTorManager.getInstance().showLogin(true);
        assertEquals(View.VISIBLE, visibility(R.id.btn_login));
    }
}
