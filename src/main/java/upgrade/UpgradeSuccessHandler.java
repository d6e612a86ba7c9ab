package upgrade;

import android.app.Activity;
import android.content.Context;

import app.upgrade.UpgradeDialog;

import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.features.upgrade.UpgradeData;
import com.fenlador.lib.common.model.YYResult;

/**
 * Answer of the version check (kind 4: the check MainActivity runs on every resume). When the
 * server reports a newer version, the upgrade dialog opens on the target context.
 */
public final class UpgradeSuccessHandler implements ApiSuccessHandler {
    public final Object target;
    public final int kind;

    public UpgradeSuccessHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess2(YYResult result) {
        UpgradeData data = (UpgradeData) result.data;
        if (data == null || !data.needUpgrade) {
            return;
        }
        Context context = (Context) target;
        // A page that is going away shows no dialog.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        UpgradeDialog.showUpgrade(context, data);
    }
}
