/*
 * Shows the album page of the speech-recognition home, where two buttons each get a
 * PickMediaClickListener on this fragment: mode 0 picks audio and mode 1 picks video. When the
 * view is destroyed, any upload task held by the uploader is cancelled.
 */
package app.asr.home;

import android.os.Bundle;
import android.view.View;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.common.base.BaseKeyboardFragment;

import androidx.activity.result.contract.ActivityResultContracts;

import oss.upload.OssUploader;

public class AsrAlbumFragment extends BaseKeyboardFragment {
    public static final int REQUEST_CODE = 0;
    /**
     * Read in onDestroyView, where its uploadTask is cancelled if one is present.
     */
    public OssUploader uploader;

    public AsrAlbumFragment() {
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        });
    }

    @Override
    public int layoutId() {
        return R.layout.tools_asr_home_album_fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both the uploader and its task are null-checked, since either may be unset when the view
        // is destroyed.
        if (null != this.uploader) {
            OSSAsyncTask task = this.uploader.uploadTask;
            if (null != task) {
                task.cancel();
            }
        }
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        View defaultTabBtn = rootView.findViewById(R.id.asr_album_pick_audio_btn);
        defaultTabBtn.setOnClickListener(new PickMediaClickListener(this, 0));

        View statisticsTabBtn = rootView.findViewById(R.id.asr_album_pick_video_btn);
        statisticsTabBtn.setOnClickListener(new PickMediaClickListener(this, 1));
    }

}
