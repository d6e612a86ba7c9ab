package app.account.listener;

import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.model.YYResult;

import format.GenderFormatter;

/**
 * Applies a saved profile change to the screen: kind 6 the gender, 28 the nickname.
 */
public final class ProfileUpdateHandler implements ApiSuccessHandler {
    public final ProfileFragment fragment;
    public final Object value;
    public final int kind;

    public ProfileUpdateHandler(ProfileFragment fragment, Object value, int kind) {
        this.fragment = fragment;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onSuccess2(YYResult result) {
        switch (kind) {
            case 6:
                fragment.gender = (Integer) value;
                fragment.sexCell.setValue(GenderFormatter.format(fragment.gender));
                break;
            default:
                fragment.nicknameCell.setValue((String) value);
                QXAccountCenter.updateNickname((String) value);
                break;
        }
    }
}
