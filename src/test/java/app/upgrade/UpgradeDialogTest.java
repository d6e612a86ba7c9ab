/*
 * Tests the upgrade dialog against an upgrade announced by the stub server. The first test taps
 * the version cell, accepts the dialog and follows the chain that starts from it. That chain is an
 * Intent to UpgradeService carrying the download URL, then one DownloadManager request when the
 * service runs, then an ACTION_VIEW of the package through a content URI after the
 * download-complete broadcast. The second test announces a forced upgrade before the Mine tab
 * opens, so the dialog appears without a tap and cannot be refused. tearDown clears the
 * announcement so a forced upgrade cannot reach other tests.
 */
package app.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.DownloadManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.fenlador.lib.common.features.upgrade.UpgradeService;
import com.fenlador.qingxiu.StubBackend;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import mine.MineFragment;
import mine.MineTab;
import stubserver.StubServer;

/** Job 8: the upgrade check from the Mine cell and on resume; download and install; a forced upgrade can't be refused. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    @After
    public void tearDown() {
        StubServer.clearUpgrade();
        MineTab.reset();
    }

    @Test
    public void mineCellDownloadsAndInstalls() {
        // one external storage root, as on a device (Robolectric keeps the public folders apart)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        MineFragment mine = MineTab.open();
        // The false flag marks this upgrade as optional, which is why the reject button stays
        // enabled.
        StubServer.announceUpgrade("1.4.0", 40, false);
        StubBackend.tap(mine.binding.versionUpgradeCell);
        StubBackend.settle(500);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof UpgradeDialog);
        UpgradeDialog dialog = (UpgradeDialog) shown;
        // The label has two spaces between its prefix and the v-prefixed version.
        assertEquals("版本  v1.4.0", dialog.versionTv.getText().toString());
        assertTrue(dialog.rejectBtn.isEnabled());
        StubBackend.tap(dialog.acceptBtn);
        // Idling the main looper lets the accept handler's service start be recorded before it is
        // read.
        ShadowLooper.idleMainLooper();

        Application app = RuntimeEnvironment.getApplication();
        // Robolectric only records the service start and does not run the service. The service is
        // therefore built and started by hand below.
        Intent start = Shadows.shadowOf(app).getNextStartedService();
        assertNotNull(start);
        assertEquals(UpgradeService.class.getName(), start.getComponent().getClassName());
        // The announced version appears in the apk file name at the end of the URL.
        assertTrue(start.getStringExtra("download_url").endsWith("/files/apk/qingxiu-1.4.0.apk"));
        // startCommand runs onStartCommand. The request count below shows that this is where the
        // download is queued.
        UpgradeService service = Robolectric.buildService(UpgradeService.class, start).create().startCommand(0, 1).get();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE);
        assertEquals(1, Shadows.shadowOf(downloads).getRequestCount());

        // Sent from the service's context so that a receiver for completed downloads runs. Without
        // this broadcast no install activity is started.
        service.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        ShadowLooper.idleMainLooper();
        Intent install = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // A content scheme rather than a file scheme means the APK is handed to the installer
        // through a content URI, which current Android requires for sharing files with other apps.
        assertEquals("content", install.getData().getScheme());
    }

    @Test
    public void forcedUpgradeOnResumeCannotBeRefused() {
        StubServer.announceUpgrade("2.0.0", 99, true);
        // No cell is tapped: opening the tab alone runs the check and shows the dialog.
        MineTab.open();
        StubBackend.settle(300);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof UpgradeDialog);
        UpgradeDialog dialog = (UpgradeDialog) shown;
        assertFalse(dialog.rejectBtn.isEnabled());
        // the reject button is off and back does not close it
        dialog.onBackPressed();
        // The dialog still shows after the back press, so the press was consumed.
        assertTrue(dialog.isShowing());
    }
}
