/*
 * Checks app-wide behaviour in two areas. The first is the version check, against whatever version
 * the backend is told to report. The second is the loading dialog shown while a request is in
 * flight. The reported version is put back in finally, so later tests start from 1.0.0 with flag
 * 0.
 */
package com.lanvinor.zhyg.jobs;

import android.app.AlertDialog;
import android.app.Dialog;

import com.lanvinor.zhyg.R;
import com.lanvinor.zhyg.okhttp.CustomProgressDialog;
import com.lanvinor.zhyg.view.ui.activity.Ac_Login;
import com.lanvinor.zhyg.view.ui.activity.Ac_Main;
import com.lanvinor.zhyg.view.ui.activity.Ac_Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppJobsTest extends JobHarness {

    /** A newer server version shows its update note (forced: not dismissable); the same version is "up to date". */
    @Test
    public void updateCheck() {
        try {
            // The second argument decides whether the update can be dismissed: with 0 the dialog
            // is cancelable, with 1 it is not.
            server.setAppVersion("1.0.1", "0");
            Ac_Set set = launch(Ac_Set.class);
            click(set, R.id.rl_update);
            AlertDialog offer = updateDialog("1.0.1");
            assertEquals("修复若干问题", shadowOf(offer).getMessage().toString());
            assertTrue(shadowOf(offer).isCancelable());
            server.setAppVersion("1.1.0", "1");
            // Launching the main screen runs its own version check, which shows the forced dialog
            // without any tap.
            launch(Ac_Main.class);
            AlertDialog forced = updateDialog("1.1.0");
            assertFalse(shadowOf(forced).isCancelable());
            // Back does not close a non-cancelable dialog.
            forced.onBackPressed();
            assertTrue(forced.isShowing());
            server.setAppVersion("1.0.0", "0");
            click(set, R.id.rl_update);
            waitForToast("已是最新版本");
            // No new dialog appears for the current version, so the latest dialog is still the
            // forced one.
            assertSame(forced, ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            server.setAppVersion("1.0.0", "0");
        }
    }

    /** A request sent with the dialog flag (login) shows the loading dialog until the answer arrives. */
    @Test
    public void loadingDialogWhileRequestRuns() {
        Ac_Login screen = launch(Ac_Login.class);
        type(screen, R.id.phone, PHONE);
        type(screen, R.id.pwd, "wrong-pass");
        // performClick is called directly and the dialog is read at once, so the check sees it
        // while the request is still running.
        screen.findViewById(R.id.login).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof CustomProgressDialog && loading.isShowing());
        waitForToast("账号或密码错误");
        assertFalse(loading.isShowing());
    }

    private static AlertDialog updateDialog(String version) {
        // Waits for a dialog titled with this exact version, since an older dialog may still be
        // the latest one.
        waitUntil("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ("发现新版本 " + version).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
