package tts.anchor.sample;

import com.fenlador.lib.tts.R;
import com.fenlador.uikit.controller.UINavigationBar;

/**
 * Root of the sound-center tab: the sample list under a navigation bar.
 */
public class AnchorSampleFragment extends SampleItemFragment {

    @Override
    public int layoutId() {
        return R.layout.tts_anchor_sample_center_fragment;
    }

    @Override
    public void onNavigationBarCreated(UINavigationBar navigationBar) {
        super.onNavigationBarCreated(navigationBar);
        navigationBar.setTitle("样音中心");
    }
}
