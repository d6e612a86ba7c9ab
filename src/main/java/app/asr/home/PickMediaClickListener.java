/*
 * Handles the album page's pick buttons. Both modes first need the privacy check and the login
 * check to pass, then the permission check. Mode 0 opens the system gallery limited to audio and
 * returns the choice through AudioSelectCallback, while any other mode opens video selection. Both
 * paths deliver the pick to a new MediaSelectListener bound to the same fragment.
 */
package app.asr.home;

import android.view.View;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.features.privacy.PrivacyRequireDialog;

import app.media.AudioSelectCallback;
import navigation.FragmentNavigator;

public final class PickMediaClickListener implements View.OnClickListener {
    public final int mode;
    public final AsrAlbumFragment fragment;

    public PickMediaClickListener(AsrAlbumFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AsrAlbumFragment fragment = this.fragment;
        switch (mode) {
            default:
                if (PrivacyRequireDialog.showIfNotAgreed(fragment.self()) && QXAccountCenter.requireLogin(fragment.self())) {
                    // A failed permission check returns without opening any picker.
                    if (!FragmentNavigator.checkPermission(fragment.getActivity(), null)) return;
                    FragmentNavigator.selectVideo(fragment, new MediaSelectListener(fragment));
                }
                break;

            case 0:
                if (PrivacyRequireDialog.showIfNotAgreed(fragment.self()) && QXAccountCenter.requireLogin(fragment.self())) {
                    if (!FragmentNavigator.checkPermission(fragment.getActivity(), null)) return;
                    MediaSelectListener listener = new MediaSelectListener(fragment);
                    // The audio picker limits selection to at most 1200 seconds, that is 20
                    // minutes.
                    PictureSelector.create(fragment)
                            .openSystemGallery(SelectMimeType.ofAudio())
                            .setSelectMaxDurationSecond(1200)
                            .forSystemResult(new AudioSelectCallback(listener));
                }
                break;
        }
    }
}
