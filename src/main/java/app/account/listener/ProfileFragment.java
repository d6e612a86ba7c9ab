/*
 * Profile screen with avatar, nickname, gender and inviter-binding cells. Each cell routes its
 * click to a ProfileItemClickListener whose action number picks the handler: 0 for avatar, 1 for
 * nickname, 2 for gender, 3 for inviter. Profile data is requested lazily when the view appears,
 * and the result goes to a c_2 built with this fragment and 26.
 */
package app.account.listener;

import android.os.Bundle;
import android.view.View;

import com.fenlador.lib.account.api.LibAccountApis;
import app.callback.MultiCallbackHandler;
import com.fenlador.lib.account.R;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.common.ui.CommonSettingCell;
import com.fenlador.uikit.widget.UICircleImageView;
import oss.upload.OssUploader;

public class ProfileFragment extends BaseKeyboardFragment {
    public static final int INITIAL_FLAG = 0;
    public UICircleImageView avatarView;
    public CommonSettingCell nicknameCell;
    public CommonSettingCell sexCell;
    public CommonSettingCell bindingInviterCell;
    public OssUploader presenter;
    /**
     * Starts at 1. When this is 0, the gender picker is given 1 instead.
     */
    public int gender = 1;
    /**
     * While this is false, tapping the inviter cell opens InviterBindFragment; once it is true,
     * the tap does nothing.
     */
    public boolean inviterBound = false;

    @Override
    public final int layoutId() {
        return R.layout.ac_fragment_profile;
    }

    @Override
    public final void onViewAppearedLazy() {
        super.onViewAppearedLazy();
        // Issued when the view appears, not when it is created, with true passed as the second
        // argument to MultiCallbackHandler.enqueue.
        MultiCallbackHandler.enqueue(LibAccountApis.api.getProfileInfo(), true, new com.airbnb.lottie.network.c_2(this, 26));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.avatarView = (UICircleImageView) view.findViewById(R.id.profile_avatar_view);
        CommonSettingCell commonSettingCell = (CommonSettingCell) view.findViewById(R.id.profile_nickname_cell);
        this.nicknameCell = commonSettingCell;
        // Hint text for the nickname cell, set before any profile data arrives.
        commonSettingCell.setValueHint("未设置");
        this.sexCell = (CommonSettingCell) view.findViewById(R.id.profile_sex_cell);
        this.avatarView.setOnClickListener(new ProfileItemClickListener(this, 0));
        this.nicknameCell.setOnClickListener(new ProfileItemClickListener(this, 1));
        this.sexCell.setOnClickListener(new ProfileItemClickListener(this, 2));
        this.bindingInviterCell = (CommonSettingCell) view.findViewById(R.id.profile_binding_inviter_cell);
        this.bindingInviterCell.setOnClickListener(new ProfileItemClickListener(this, 3));
    }
}
