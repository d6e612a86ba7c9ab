/*
 * Covers the settings page opened from the Mine tab's privacy cell, and the poster dialog. The
 * switch test taps the switch, checks the stored flag, then leaves and reopens the page to see the
 * switch rebuilt from that flag. The poster test grants storage permissions, opens the poster and
 * checks that saving inserted a media store row under the expected display name.
 */
package mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Application;
import android.provider.MediaStore;

import androidx.appcompat.widget.SwitchCompat;

import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.StubBackend;


import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowContentResolver;

/** Job 7: the settings switch is remembered; the customer-service poster loads and is saved to the album. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    @After
    public void tearDown() {
        MineTab.reset();
    }

    @Test
    public void switchIsRemembered() {
        MineFragment mine = MineTab.open();
        StubBackend.tap(mine.binding.privacySettingsCell);
        ShadowLooper.idleMainLooper();
        SettingsFragment settings = (SettingsFragment) MineTab.top();
        SwitchCompat sw = settings.requireView().findViewById(R.id.individual_protection_switch);
        // Reading the current state first lets the test pass whichever way the flag started.
        boolean before = sw.isChecked();
        StubBackend.tap(sw);
        assertEquals(!before, UserDefaults.isIndividualEnable());
        // Reopening builds a new page, so the second check reads the switch as restored from the
        // saved value, not from the old view.
        MineTab.nav().popFragment(false);
        ShadowLooper.idleMainLooper();
        StubBackend.tap(mine.binding.privacySettingsCell);
        ShadowLooper.idleMainLooper();
        sw = MineTab.top().requireView().findViewById(R.id.individual_protection_switch);
        assertEquals(!before, sw.isChecked());
    }

    @Test
    public void posterSavedToAlbum() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MineFragment mine = MineTab.open();
        StubBackend.tap(mine.binding.createPosterCell);
        StubBackend.settle(600);
        PosterDialog poster = MineTab.find(mine.getChildFragmentManager(), PosterDialog.class);
        assertNotNull(poster);
        assertEquals("qingxiu_kefu", poster.titleView.getText().toString());
        StubBackend.tap(poster.requireView().findViewById(R.id.dialog_poster_save_view));
        // Runs the save's queued main-thread work before the resolver's recorded inserts are read.
        ShadowLooper.idleMainLooper();
        // the poster went into the album (the JPEG write itself reports failure under Robolectric, so no toast here)
        boolean saved = false;
        for (ShadowContentResolver.InsertStatement insert : Shadows.shadowOf(app.getContentResolver()).getInsertStatements()) {
            // Any single matching insert among those recorded by the shadow resolver is enough,
            // and their order does not matter.
            saved |= "示例网客服微信.jpg".equals(insert.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        }
        assertTrue(saved);
    }
}
