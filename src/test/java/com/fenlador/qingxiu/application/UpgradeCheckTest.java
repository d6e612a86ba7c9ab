/*
 * Tests that MainActivity's version check shows UpgradeDialog only when the server announces a
 * version code higher than the app's. StubServer.announceUpgrade sets what the server reports, and
 * the setting lasts until clearUpgrade runs after each test. It is cleared so later tests in the
 * same JVM get no dialog. shownUpgrade returns the most recent dialog only if it is an
 * UpgradeDialog that is still showing.
 */
package com.fenlador.qingxiu.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.qingxiu.StubBackend;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.upgrade.UpgradeDialog;
import stubserver.StubServer;

/** MainActivity checks for a newer version on every resume; UpgradeDialog shows only when the server has one. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    @After
    public void noUpgrade() {
        // Clears the announced version so that other tests starting MainActivity see no upgrade.
        StubServer.clearUpgrade();
    }

    static UpgradeDialog shownUpgrade() {
        // The latest dialog may be of another type or already dismissed; both cases give null.
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof UpgradeDialog && d.isShowing() ? (UpgradeDialog) d : null;
    }

    @Test
    public void dialogOnlyWhenServerHasNewerVersion() {
        // the app is version code 39: announcing 39 is no upgrade
        StubServer.announceUpgrade("1.3.3", 39, false);
        UserDefaults.setAgreementAgreed(true);
        Intent next = Shadows.shadowOf(AppStartTest.launch()).getNextStartedActivity();
        // setup runs the activity through resume, which runs the first check against version 39.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        StubBackend.settle(500);
        assertEquals(null, shownUpgrade());

        // a newer version: the next resume shows it, and reject closes the dialog
        StubServer.announceUpgrade("1.4.0", 40, false);
        // A pause followed by a resume runs the check again, and this time it sees 40, which is
        // higher than 39.
        main.pause().resume();
        StubBackend.settle(500);
        UpgradeDialog dialog = shownUpgrade();
        assertNotNull(dialog);
        // The version label shows "版本", two spaces, then "v" and the version name.
        assertEquals("版本  v1.4.0", dialog.versionTv.getText().toString());
        // With the announcement's last argument false, the reject button is enabled, and tapping
        // it closes the dialog.
        assertTrue(dialog.rejectBtn.isEnabled());
        StubBackend.tap(dialog.rejectBtn);
        assertFalse(dialog.isShowing());
    }
}
