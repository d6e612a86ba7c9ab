/*
 * Receives the picked video or audio for the album page and hands each result to the fragment's
 * post. Each callback passes a c0_2 built from the fragment and the selected data. The two
 * callbacks differ only in the first constructor argument: 5 for video and 6 for audio.
 */
package app.asr.home;

import androidx.constraintlayout.motion.widget.c0_2;

import com.fenlador.lib.common.features.media.PictureSelectorUtil$OnAudioSelectListener;
import com.fenlador.lib.common.features.media.PictureSelectorUtil$OnVideoSelectListener;

import app.media.AudioInfo;
import app.media.VideoInfo;

public final class MediaSelectListener implements PictureSelectorUtil$OnVideoSelectListener, PictureSelectorUtil$OnAudioSelectListener {
    public final AsrAlbumFragment fragment;

    public MediaSelectListener(AsrAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoSelected(VideoInfo data) {
        this.fragment.post(new c0_2(5, this.fragment, data));
    }

    @Override
    public void onAudioSelected(AudioInfo data) {
        this.fragment.post(new c0_2(6, this.fragment, data));
    }
}
