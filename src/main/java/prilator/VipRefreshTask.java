/*
 * A main-thread task that sends one VIP request for the fragment. Action 0, posted from
 * VipDataHandler.onRewardDone, claims the new-user reward and passes the result to VipListHandler
 * action 1. Any other value, 1 from that handler, refetches VIP info for VipDataHandler, which
 * completes the claim-then-refresh chain.
 */
package prilator;

import com.fenlador.lib.tts.api.TtsApis;
import app.callback.MultiCallbackHandler;

public final class VipRefreshTask implements Runnable {

    public final VipFragment fragment;
    public final int action;

    public VipRefreshTask(VipFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void run() {
        final VipFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                MultiCallbackHandler.enqueue(TtsApis.instance
                        .takeNewUserReward(), true, new VipListHandler(fragment, 1));
                break;
            }
            default: {
                MultiCallbackHandler.enqueue(TtsApis.instance
                        .getVipInfo(), false, new VipDataHandler(fragment));
                break;
            }
        }
    }
}
