/*
 * Handles every click on the VIP screen, branching on the action code set by its creator. Code 0
 * starts a purchase, 1 and 2 open web pages for the agreement and introduction cells, and any
 * other value (3 from VipDataHandler) shows the new-user reward dialog. Finishing that dialog
 * calls VipDataHandler.onRewardDone, which posts a VipRefreshTask that claims the reward.
 */
package prilator;

import android.view.View;

import app.logging.ToastUtils;
import app.payment.ScreenUtils;
import navigation.FragmentNavigator;
import com.fenlador.lib.common.features.payment.PresetOrderParams;
import com.fenlador.lib.common.ui.RewardDialog;
import com.fenlador.lib.tts.viewmodel.PrilaTorProductBean;

public final class VipClickListener implements View.OnClickListener {

    public final VipFragment fragment;
    public final int action;

    public VipClickListener(VipFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        final VipFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // The bean comes from the product list's current selection, so it is null until
                // the user taps a product.
                PrilaTorProductBean bean = (PrilaTorProductBean) fragment.productAdapter.getSelectedItem();
                if (bean == null) {
                    ToastUtils.show("请选择一种套餐");
                } else {
                    // The order starts from the preset for this product family, and only id, name
                    // and real price are overwritten from the selected bean.
                    PresetOrderParams params = PresetOrderParams.forPrilaTorProduct();
                    params.productId = bean.id;
                    params.productName = bean.name;
                    params.productPrice = bean.realPrice;
                    ScreenUtils.openOrderPage(fragment.self(), params);
                }
                break;
            }
            case 1: {
                FragmentNavigator.openWebPage(fragment.self(), "https://www.voiceapp.example/static/member_agreement.html");
                break;
            }
            case 2: {
                FragmentNavigator.openWebPage(fragment.self(), "https://www.voiceapp.example/help-center/tts_vip.html");
                break;
            }
            default: {
                // Nothing happens when no reward was loaded, because newUserReward is set only in
                // VipDataHandler.onSuccess2 for a new user.
                if (fragment.newUserReward != null) {
                    RewardDialog dialog = new RewardDialog(fragment.getContext());
                    dialog.title = fragment.newUserReward.rewardTitle;
                    dialog.message = fragment.newUserReward.rewardContent;
                    dialog.tips = fragment.newUserReward.rewardTips;
                    dialog.setOnRewardDoneListener(new VipDataHandler(fragment));
                    dialog.show();
                }
                break;
            }
        }
    }
}
