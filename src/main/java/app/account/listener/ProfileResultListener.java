/*
 * Receives results from the profile editing flows and sends the matching update. Kind 1 is the
 * gender picker result, sent with updateGender. Every other kind is treated as a nickname result,
 * whose text is wrapped in UpdateNicknameReq. Both enqueue the call with a ProfileUpdateHandler
 * that carries the fragment, the new value and a tag of 6 or 28.
 */
package app.account.listener;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.fenlador.lib.account.api.LibAccountApis;
import app.callback.MultiCallbackHandler;
import app.logging.CommonUtils;
import app.media.ImageInfo;
import com.fenlador.lib.account.viewmodel.UpdateNicknameReq;
import com.fenlador.lib.common.features.media.PictureSelectorUtil$OnImageSelectListener;

public final class ProfileResultListener implements PictureSelectorUtil$OnImageSelectListener, FragmentResultListener {
    public final int kind;
    public final ProfileFragment fragment;

    public ProfileResultListener(ProfileFragment profileFragment, int kind) {
        this.kind = kind;
        this.fragment = profileFragment;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        int kind = this.kind;
        ProfileFragment profileFragment = this.fragment;
        switch (kind) {
            case 1:
                int flag = ProfileFragment.INITIAL_FLAG;
                profileFragment.getClass();
                // getInt returns 0 when the bundle lacks the key gender, and that 0 would be sent
                // as is.
                int gender = bundle.getInt("gender");
                MultiCallbackHandler.enqueue(LibAccountApis.api.updateGender(gender), true, new ProfileUpdateHandler(profileFragment, gender, 6));
                return;
            default:
                int flag2 = ProfileFragment.INITIAL_FLAG;
                profileFragment.getClass();
                // A missing text key yields null, which becomes the nickname in the request
                // unchanged.
                String string = bundle.getString("text");
                UpdateNicknameReq updateNicknameReq = new UpdateNicknameReq();
                updateNicknameReq.nickname = string;
                MultiCallbackHandler.enqueue(LibAccountApis.api.updateNickname(updateNicknameReq), true, new ProfileUpdateHandler(profileFragment, string, 28));
                return;
        }
    }

    @Override
    public final void onImageSelected(ImageInfo imageInfo) {
        int flag = ProfileFragment.INITIAL_FLAG;
        ProfileFragment profileFragment = this.fragment;
        profileFragment.getClass();
        // Kind is not checked, so the avatar listener built with kind 0 reaches this. The fragment
        // and image are wrapped in a c0_2 built with 1 and run through
        // CommonUtils.runOnMainThread.
        CommonUtils.runOnMainThread(new androidx.constraintlayout.motion.widget.c0_2(1, profileFragment, imageInfo));
    }
}
