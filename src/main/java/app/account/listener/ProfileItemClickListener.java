/*
 * Handles taps on the profile cells by action. 0 opens the system gallery for a cropped avatar, 1
 * pushes a text-input page for the nickname, and 2 pushes a gender picker. Any other value pushes
 * the inviter-binding page unless an inviter is already bound. The avatar, nickname and gender
 * flows return through ProfileResultListener instances built here with kinds 0, 2 and 1.
 */
package app.account.listener;

import android.view.View;

import app.logging.ToastUtils;
import app.media.CutImageSelectCallback;
import app.media.SquareCropEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import navigation.FragmentNavigator;

public final class ProfileItemClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileFragment fragment;

    public ProfileItemClickListener(ProfileFragment profileFragment, int action) {
        this.action = action;
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ProfileFragment profileFragment = this.fragment;
        switch (action) {
            case 0:
                int flag = ProfileFragment.INITIAL_FLAG;
                // The gallery opens only when FragmentNavigator.checkPermission returns true;
                // otherwise the tap does nothing here.
                if (FragmentNavigator.checkPermission(profileFragment.getContext(), null)) {
                    BaseKeyboardFragment baseKeyboardFragment = (BaseKeyboardFragment) profileFragment.self();
                    ProfileResultListener profileResultListener = new ProfileResultListener(profileFragment, 0);
                    // Builds an image-only gallery pick with a square crop engine. The chosen
                    // image reaches ProfileResultListener.onImageSelected through
                    // CutImageSelectCallback.
                    PictureSelector.create(baseKeyboardFragment).openSystemGallery(SelectMimeType.ofImage()).setSelectionMode(1).setCropEngine(new SquareCropEngine()).forSystemResult(new CutImageSelectCallback(profileResultListener));
                    return;
                }
                return;
            case 1:
                int flag2 = ProfileFragment.INITIAL_FLAG;
                profileFragment.getClass();
                TextInputFragment textInputFragment = new TextInputFragment();
                // Arguments go under the keys title, hint and text, with text holding the current
                // nickname. The result returns to ProfileResultListener kind 2, whose default
                // branch reads the key text.
                ToastUtils.argumentsOf(textInputFragment).putString("title", "昵称");
                ToastUtils.argumentsOf(textInputFragment).putString("hint", "输入昵称");
                ToastUtils.argumentsOf(textInputFragment).putCharSequence("text", profileFragment.nicknameCell.getValue());
                textInputFragment.setFragmentResultListener(profileFragment, new ProfileResultListener(profileFragment, 2));
                profileFragment.requireNavigationFragment().pushFragment(textInputFragment);
                return;
            case 2:
                int flag3 = ProfileFragment.INITIAL_FLAG;
                profileFragment.getClass();
                GenderSelectFragment genderSelectFragment = new GenderSelectFragment();
                int gender = profileFragment.gender;
                // A stored gender of 0 is sent as 1 for the preselection: gender 0 sends 1, while
                // gender 2 sends 2. The chosen value returns under the key gender to
                // ProfileResultListener kind 1.
                if (gender == 0) {
                    ToastUtils.argumentsOf(genderSelectFragment).putInt("gender", 1);
                } else {
                    ToastUtils.argumentsOf(genderSelectFragment).putInt("gender", gender);
                }
                genderSelectFragment.setFragmentResultListener(profileFragment, new ProfileResultListener(profileFragment, 1));
                profileFragment.requireNavigationFragment().pushFragment(genderSelectFragment);
                return;
            default:
                // Once inviterBound is true, this cell does nothing when tapped.
                if (!profileFragment.inviterBound) {
                    ((BaseKeyboardFragment) profileFragment.self()).requireNavigationFragment().pushFragment(new InviterBindFragment());
                    return;
                }
                return;
        }
    }
}
