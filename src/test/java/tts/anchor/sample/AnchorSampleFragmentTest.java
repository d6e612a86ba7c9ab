/*
 * Exercises the sound-center tab, the second pager page, from a fresh main activity. A sample
 * row's play control starts playback and marks that position, and a second tap stops it. The use
 * control then opens the editor with the sample's anchor, name and template, and nothing must be
 * left playing.
 */
package tts.anchor.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlador.lib.tts.R;
import com.fenlador.lib.tts.viewmodel.TtsAnchorSampleBean;
import com.fenlador.qingxiu.StubBackend;
import com.fenlador.qingxiu.application.MainActivity;
import com.fenlador.uikit.controller.UINavigationFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import app.tts.TtsEditorFragment;

/** Sound-center tab: play a sample, "use" opens the editor with its anchor and template. */
@RunWith(RobolectricTestRunner.class)
public class AnchorSampleFragmentTest {

    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    @Test
    public void playAndUseASample() {
        // the device's player: every sample plays for 3 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        MainActivity main = StubBackend.startMain();
        main.tabBar.setSelectedItemId(com.fenlador.qingxiu.R.id.tab_sound_center);
        StubBackend.settle(500);
        UINavigationFragment tab = (UINavigationFragment) main.pageAdapter.fragments.get(1);
        AnchorSampleFragment samples = (AnchorSampleFragment) tab.getTopFragment();
        assertTrue(samples.adapter.getItemCount() > 0);
        RecyclerView list = samples.recyclerView;
        list.measure(0, 0);
        // Layout creates the holders so row 0 can be reached.
        list.layout(0, 0, 1080, 4000);
        SampleViewHolder row = (SampleViewHolder) list.findViewHolderForAdapterPosition(0);
        // The bean is read before the taps so the editor's fields can be compared with this row's
        // data.
        TtsAnchorSampleBean sample = (TtsAnchorSampleBean) samples.adapter.getItem(0);

        StubBackend.tap(row.playView);
        ShadowLooper.idleMainLooper();
        assertEquals(0, samples.adapter.playingPosition);
        assertTrue(((SampleViewHolder) list.findViewHolderForAdapterPosition(0)).playView.isSelected());
        // a second tap stops it
        StubBackend.tap(((SampleViewHolder) list.findViewHolderForAdapterPosition(0)).playView);
        ShadowLooper.idleMainLooper();
        // -1 marks that no row is playing.
        assertEquals(-1, samples.adapter.playingPosition);

        StubBackend.tap(((SampleViewHolder) list.findViewHolderForAdapterPosition(0)).useView);
        StubBackend.settle(400);
        TtsEditorFragment editor = (TtsEditorFragment) tab.getTopFragment();
        assertEquals(sample.anchorId.longValue(), editor.anchorId);
        assertEquals(sample.anchorName, editor.nameView.getText().toString());
        assertEquals(sample.templateId.intValue(), editor.ttsParam.templateId);
        // Fails only if a player exists and is in state 2 after the test has left for the editor.
        assertFalse(samples.adapter.audioPlayer != null && samples.adapter.audioPlayer.state == 2);
    }
}
