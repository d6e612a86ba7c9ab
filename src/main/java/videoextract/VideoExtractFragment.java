package videoextract;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.videoextract.home.VEResultLayout;

/**
 * 视频提取: parses a video share link (/mapi/tools/rwm/parse) and shows the result in resultView,
 * which saves the cover, video or images.
 */
public class VideoExtractFragment extends BaseKeyboardFragment {
    public EditText linkInput;
    /**
     * Filled and shown by the parse success handler.
     */
    public VEResultLayout resultView;

    @Override
    public int layoutId() {
        return R.layout.tools_video_extract_fragment;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        linkInput = rootView.findViewById(R.id.video_extract_input_et);
        resultView = rootView.findViewById(R.id.ve_result_layout);
        resultView.setFragment(this);
        resultView.setVisibility(View.GONE);
        rootView.findViewById(R.id.video_extract_clear_btn).setOnClickListener(new VideoExtractClickListener(this, 0));
        rootView.findViewById(R.id.video_extract_commit_btn).setOnClickListener(new VideoExtractClickListener(this, 1));
    }
}
