/*
 * Checks UpRoleActivity's role form. The update button raises a counter kept in the app's shared
 * preferences and fills the fields from it. The submit button either reports the fields to
 * ZenroTorManager or, when the level is empty, shows a failure toast.
 */
package com.zenrotor.huosdkv8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.zenrotor.gamesdk.ZenroTorManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpRoleActivityTest {
    /**
     * JUnit builds a new test object for each test, so every test starts with a freshly set-up
     * activity.
     */
    private final UpRoleActivity activity = Robolectric.setupActivity(UpRoleActivity.class);

    @After
    public void tearDown() {
        ZenroTorManager.getInstance().recycle();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void updateRaisesSavedCounterAndFillsFields() {
        activity.findViewById(R.id.btn_update).performClick();
        assertEquals("角色id2", text(activity, R.id.et_role_id));
        assertEquals("2", text(activity, R.id.et_level));
        assertEquals("服务器名称2", text(activity, R.id.et_server_name));
        // The counter is stored in the preferences file named after the package, under the
        // BASE_NUM key; one click leaves it at 2.
        assertEquals(2, activity.getSharedPreferences(activity.getPackageName(), Activity.MODE_PRIVATE)
                .getInt(UpRoleActivity.BASE_NUM, 0));
    }

    @Test
    public void counterSurvivesNewScreen() {
        activity.findViewById(R.id.btn_update).performClick();
        // A second screen in the same test reads the stored 2, so its click yields 3. This shows
        // the counter is persisted rather than held by the activity.
        UpRoleActivity again = Robolectric.setupActivity(UpRoleActivity.class);
        again.findViewById(R.id.btn_update).performClick();
        assertEquals("角色id3", text(again, R.id.et_role_id));
    }

    @Test
    public void submitSendsFieldsAsRole() {
        activity.findViewById(R.id.btn_update).performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The first entry under the ZenroTorManager tag is expected to be the role report, which
        // prints the role fields in a fixed order.
        String role = ShadowLog.getLogsForTag("ZenroTorManager").get(0).msg;
        assertTrue(role, role.contains("role_id=角色id2, role_level=2, role_name=角色名称2, role_vip=2, "
                + "server_id=服务器id2, server_name=服务器名称2, event=1,"));
    }

    @Test
    public void submitWithEmptyLevelShowsFailureAndSendsNothing() {
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("提交失败："));
        // No entry under that tag means the role was never sent.
        assertTrue(ShadowLog.getLogsForTag("ZenroTorManager").isEmpty());
    }
}
