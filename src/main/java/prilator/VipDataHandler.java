/*
 * Serves the VIP screen in three roles. As the reward-dialog listener, it posts VipRefreshTask
 * action 0 on the main thread to claim the reward. As a progress handler, it switches the product
 * list between its loading and empty views. As a success handler for the VIP info request, it
 * shows or hides the nav-bar reward button and sets the membership subtitle. Every role works by
 * writing to fields of the shared VipFragment.
 */
package prilator;

import android.view.View;

import app.logging.CommonUtils;
import app.logging.StringUtils;
import com.fenlador.lib.common.api.ApiProgressHandler;
import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.common.ui.QXRewardDialog$OnRewardDoneListener;
import com.fenlador.lib.tts.viewmodel.PrilaTorData;

/**
 * 数据获取
 */
public final class VipDataHandler implements ApiSuccessHandler, QXRewardDialog$OnRewardDoneListener, ApiProgressHandler {

    public final VipFragment fragment;

    public VipDataHandler(VipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRewardDone() {
        CommonUtils.runOnMainThread(new VipRefreshTask(fragment, 0));
    }

    @Override
    public boolean onProgress(boolean state) {
        final VipFragment fragment = this.fragment;
        if (state) {
            // A true state shows the loading view and a false state the empty view; nothing else
            // in the list is touched here.
            fragment.productList.showLoadingView();
        } else {
            fragment.productList.showEmptyView();
        }
        return true;
    }

    @Override
    public void onSuccess2(YYResult result) {
        final PrilaTorData data = (PrilaTorData) result.data;
        final VipFragment fragment = this.fragment;

        // Info is refetched on every appearance of the screen, so the else branch hides a reward
        // button left visible by an earlier response.
        if (data.newUser && data.newUserReward != null) {
            fragment.newUserReward = data.newUserReward;
            fragment.navBarRewardText.setVisibility(View.VISIBLE);
            // Action 3 lands in VipClickListener's default branch, which opens the reward dialog
            // using the newUserReward stored just above.
            fragment.navBarRewardText.setOnClickListener(new VipClickListener(fragment, 3));
        } else {
            fragment.navBarRewardText.setVisibility(View.GONE);
        }

        // A non-empty endTime is shown as the expiry date; otherwise the subtitle states that
        // there is no membership.
        if (StringUtils.isNotEmpty(data.endTime)) {
            fragment.subtitleText.setText(String.format("到期时间: %s", data.endTime));
        } else {
            fragment.subtitleText.setText("未开通会员");
        }
    }
}
