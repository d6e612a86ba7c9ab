package md5tool;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.common.features.media.QXGsyVideoPlayer;
import com.fenlador.lib.tools.R;

/**
 * 视频MD5: picks a video, writes a copy whose MD5 differs (ActionDispatcher.batchDownloadVideo)
 * and shows both MD5s; the copy can be saved to the gallery.
 */
public class Md5Fragment extends BaseKeyboardFragment {
    public TextView originalMd5View;
    public TextView newMd5View;
    public View resultLayout;
    public QXGsyVideoPlayer videoView;
    /**
     * Path of the picked (original) video.
     */
    public String videoPath;

    @Override
    public int layoutId() {
        return R.layout.tools_md5_fragment;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        originalMd5View = rootView.findViewById(R.id.md5_origin_tv);
        newMd5View = rootView.findViewById(R.id.md5_new_tv);
        resultLayout = rootView.findViewById(R.id.md5_result_layout);
        resultLayout.setVisibility(View.GONE);
        videoView = rootView.findViewById(R.id.md5_video_player);
        rootView.findViewById(R.id.md5_pick_btn).setOnClickListener(new Md5ClickListener(this, 0));
        rootView.findViewById(R.id.md5_save_btn).setOnClickListener(new Md5ClickListener(this, 1));
    }
}
