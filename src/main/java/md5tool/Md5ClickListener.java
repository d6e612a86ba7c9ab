/*
 * Handles the two buttons of the video MD5 page. Each tap passes three gates in order: privacy
 * agreement, login, then storage permission. A failed gate ends the tap. Mode 0 then opens the
 * video picker. Any other mode copies the file the player currently holds into the gallery and
 * reports the outcome in a toast.
 */
package md5tool;

import android.view.View;

import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.data.QXFileManager;
import com.fenlador.lib.common.features.privacy.PrivacyRequireDialog;

import app.callback2.ActionDispatcher;
import app.logging.StringUtils;
import app.logging.ToastUtils;
import navigation.FragmentNavigator;

/**
 * Mode 0 picks a video, mode 1 saves the modified copy to the gallery.
 */
public final class Md5ClickListener implements View.OnClickListener {
    public final int mode;
    public final Md5Fragment fragment;

    public Md5ClickListener(Md5Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Md5Fragment fragment = this.fragment;
        // The second check runs only when the first passes, so a user who has not agreed is never
        // asked to log in.
        if (!PrivacyRequireDialog.showIfNotAgreed(fragment.self()) || !QXAccountCenter.requireLogin(fragment.self())) {
            return;
        }
        // The null message means no toast appears; when access is missing, the tap is lost and the
        // user must tap again after granting.
        if (!FragmentNavigator.checkPermission(fragment.getActivity(), null)) return;
        switch (mode) {
            case 0:
                // the picked video goes to ActionDispatcher, which writes the copy and shows both MD5s
                FragmentNavigator.selectVideo(fragment, new ActionDispatcher(fragment, 0));
                break;
            // Every mode other than 0 lands here.
            default: {
                String copyPath = fragment.videoView.getVideoPath();
                if (StringUtils.isEmpty(copyPath)) {
                    ToastUtils.showToast("请先选择视频");
                    return;
                }
                // A null destination is taken as a failed save.
                String dst = QXFileManager.moveFileToGallery(copyPath);
                ToastUtils.showToast(dst != null ? "已保存至相册" : "保存失败");
                break;
            }
        }
    }
}
