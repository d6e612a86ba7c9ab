/*
 * Receives successful responses for three VIP requests, chosen by the action code its creator
 * passes in. Code 0 turns recent payments into marquee lines. Code 1 handles a claimed new-user
 * reward by showing the server message and posting a VIP info refresh. Any other value, 2 from
 * VipFragment, loads the product list into the adapter.
 */
package prilator;

import app.logging.ToastUtils;
import app.logging.CommonUtils;
import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tts.viewmodel.PrilaTorMarqueBean;
import com.fenlador.lib.tts.viewmodel.PrilaTorMarqueList;
import com.fenlador.lib.tts.viewmodel.PrilaTorProductList;

import java.util.ArrayList;

public final class VipListHandler implements ApiSuccessHandler {

    public final VipFragment fragment;
    public final int action;

    public VipListHandler(VipFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onSuccess2(YYResult result) {
        final VipFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                PrilaTorMarqueList list = (PrilaTorMarqueList) result.data;
                ArrayList<String> stringList = new ArrayList<>();
                // Only each bean's content text is kept, so an empty response gives the marquee an
                // empty list.
                for (PrilaTorMarqueBean bean : list) {
                    stringList.add(bean.content);
                }
                fragment.marqueeView.setTexts(stringList);
                break;
            }
            case 1: {
                // The toast shows the server's own message instead of a fixed text.
                ToastUtils.show(result.message);
                // Refreshing VIP info after the claim lets VipDataHandler update the subtitle and
                // reward button to the new state.
                CommonUtils.runOnMainThread(new VipRefreshTask(fragment, 1));
                break;
            }
            default: {
                PrilaTorProductList list = (PrilaTorProductList) result.data;
                // Filling the adapter makes later appearances skip the product request, because
                // VipFragment checks isEmpty.
                fragment.productAdapter.setItems(list);
                break;
            }
        }
    }
}
