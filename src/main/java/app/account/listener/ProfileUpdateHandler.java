/*
 * Runs after a profile request succeeds. value holds what was sent: an Integer gender for kind 6,
 * an ImageInfo for kind 27, or a String nickname otherwise. A value that does not match its kind
 * fails its cast with ClassCastException.
 */
package app.account.listener;

import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.features.oss.OssPolicyData;
import com.fenlador.lib.common.model.YYResult;

import app.callback.MultiCallbackHandler;
import app.media.ImageInfo;
import format.GenderFormatter;
import oss.upload.OssUploader;

/**
 * Applies a saved profile change to the screen: kind 6 the gender, 27 the avatar's upload policy
 * (the cropped image then goes to OSS), 28 the nickname.
 */
public final class ProfileUpdateHandler implements ApiSuccessHandler {
    public final ProfileFragment fragment;
    public final Object value;
    public final int kind;

    public ProfileUpdateHandler(ProfileFragment fragment, Object value, int kind) {
        this.fragment = fragment;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onSuccess2(YYResult result) {
        switch (kind) {
            case 6:
                fragment.gender = (Integer) value;
                fragment.sexCell.setValue(GenderFormatter.format(fragment.gender));
                break;
            case 27:
                // The uploader is created on first use and kept on the fragment, so later avatar
                // changes reuse it.
                if (fragment.presenter == null) {
                    fragment.presenter = new OssUploader(fragment.getContext());
                }
                // result.data carries the upload policy and value supplies the local image path.
                // The upload's reply goes to a MultiCallbackHandler built on the fragment with 27.
                fragment.presenter.upload((OssPolicyData) result.data, ((ImageInfo) value).path,
                        new MultiCallbackHandler(fragment, 27));
                break;
            default:
                fragment.nicknameCell.setValue((String) value);
                // Unlike gender, which changes only the fragment field and cell, the nickname is
                // also pushed to the account center.
                QXAccountCenter.updateNickname((String) value);
                break;
        }
    }
}
