/*
 * Success handler for the mine-info request started in MineFragment.onViewAppeared; it copies the
 * subtitle and, when present, the VIP info into the fragment's views.
 */
package mine;

import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.qingxiu.business.mine.viewmodel.MineInfoData;

public final class MineInfoHandler implements ApiSuccessHandler {
    public final MineFragment fragment;

    public MineInfoHandler(MineFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onSuccess2(YYResult apiResult) {
        System.currentTimeMillis();
        MineFragment fragment = this.fragment;
        MineInfoData mineInfoData = (MineInfoData) apiResult.data;
        fragment.binding.subtitleView.setText(mineInfoData.subtitle);
        MineInfoData.MineVipInfo vipInfo = mineInfoData.vipInfo;
        // Without VIP info the card keeps whatever it showed before instead of being cleared.
        if (vipInfo != null) {
            fragment.binding.vipCard.setupVipInfo(vipInfo);
        }
    }
}
