/*
 * A presenter for either the login screen or the paged script list, fixed by the constructor that
 * built it. The mode field picks the branch in each callback and decides what model holds: the
 * account API object in login mode, or a YYPageable page cursor in script mode. In login mode,
 * results under request codes 100, 102 and 103 are copied into a QXAccountDataBase, passed to
 * QXAccountCenter.onLoginSuccess and then to the view. In script mode, results under 1280 and 1281
 * update the cursor and feed the list to the view.
 */
package app.account.listener;

import app.asr.task.BasePresenter;
import com.fenlador.lib.account.api.LibAccountApis;
import com.fenlador.lib.account.ui.fragment.LoginPresenter$LoginViewProtocol;
import com.fenlador.lib.account.viewmodel.LoginResultDTO;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.data.QXAccountDataBase;
import com.fenlador.lib.common.model.YYPageable;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tools.zalvalix.api.ZalvalixApis;
import com.fenlador.lib.tools.zalvalix.ui.script.ScriptPresenter$ViewProtocol;
import com.fenlador.lib.tools.zalvalix.viewmodel.ScriptPageData;

public final class MultiModePresenter extends BasePresenter {
    // 0: login presenter, 1: script list presenter
    public final int mode;
    /**
     * Typed as Object so one field can hold either model. OAuthResultObserver and
     * RegisterClickListener cast it to LibAccountApis, which holds only for presenters built with
     * the login constructor.
     */
    public final Object model;

    public MultiModePresenter(ScriptPresenter$ViewProtocol viewProtocol) {
        super(viewProtocol);
        this.mode = 1;
        this.model = new YYPageable();
    }

    /**
     * Works only in script mode, since model is cast to YYPageable. The cursor is reset before the
     * page is read, so this always requests the page a fresh cursor reports, passing 9 as the
     * second argument and 1280 as the request code.
     */
    public final void reloadFirstPage() {
        YYPageable yYPageable = (YYPageable) this.model;
        yYPageable.reset();
        z(ZalvalixApis.api.listScripts(yYPageable.getPage(), 9), 1280);
    }

    @Override
    public final void u(int requestCode, int code, String message) {
        // Both modes defer to the base class with the same arguments.
        switch (this.mode) {
            case 0:
                super.u(requestCode, code, message);
                return;
            default:
                super.u(requestCode, code, message);
                return;
        }
    }

    @Override
    public final void v(int requestCode, YYResult result) {
        Object obj = this.model;
        switch (this.mode) {
            case 0:
                // Codes 100 and 102 fall through to the shared block below; 102 is the code
                // RegisterClickListener uses for SMS login. Code 103, which OAuthResultObserver
                // uses for WeChat login, takes this nested branch with identical steps. Any other
                // code is ignored.
                if (requestCode != 100 && requestCode != 102) {
                    // When r() returns false, nothing is stored and the view is not notified.
                    if (requestCode == 103 && r()) {
                        LoginResultDTO loginResultDTO = (LoginResultDTO) result.data;
                        QXAccountDataBase qXAccountDataBase = new QXAccountDataBase();
                        qXAccountDataBase.userId = loginResultDTO.userId;
                        qXAccountDataBase.token = loginResultDTO.token;
                        qXAccountDataBase.expiredMillis = loginResultDTO.expire;
                        qXAccountDataBase.username = loginResultDTO.username;
                        qXAccountDataBase.nickname = loginResultDTO.nickname;
                        qXAccountDataBase.avatar = loginResultDTO.avatar;
                        QXAccountCenter.onLoginSuccess(qXAccountDataBase);
                        ((LoginPresenter$LoginViewProtocol) o()).onLoginSuccess(loginResultDTO);
                        return;
                    }
                    return;
                }
                if (!r()) {
                    return;
                }
                // For these codes result.data must be a LoginResultDTO. Its expire value is copied
                // into expiredMillis unchanged, so both fields share units.
                LoginResultDTO loginResultDTO2 = (LoginResultDTO) result.data;
                QXAccountDataBase qXAccountDataBase2 = new QXAccountDataBase();
                qXAccountDataBase2.userId = loginResultDTO2.userId;
                qXAccountDataBase2.token = loginResultDTO2.token;
                qXAccountDataBase2.expiredMillis = loginResultDTO2.expire;
                qXAccountDataBase2.username = loginResultDTO2.username;
                qXAccountDataBase2.nickname = loginResultDTO2.nickname;
                qXAccountDataBase2.avatar = loginResultDTO2.avatar;
                QXAccountCenter.onLoginSuccess(qXAccountDataBase2);
                ((LoginPresenter$LoginViewProtocol) o()).onLoginSuccess(loginResultDTO2);
                return;
            default:
                // 1280 is the code used by reloadFirstPage. hasMore and the next-page counter are
                // updated before the list is checked, so the cursor advances even when the list is
                // null or the view is not notified.
                if (requestCode == 1280) {
                    ScriptPageData scriptPageData = (ScriptPageData) result.data;
                    YYPageable yYPageable = (YYPageable) obj;
                    yYPageable.setHasMore(scriptPageData.hasMore);
                    yYPageable.incrementNextPage();
                    if (scriptPageData.list != null && r()) {
                        ((ScriptPresenter$ViewProtocol) o()).showScripts(scriptPageData.list, yYPageable.hasMore());
                        return;
                    }
                    return;
                }
                // 1281 applies the same cursor update as 1280 but hands the list to
                // showFilteredScripts instead of showScripts.
                if (requestCode == 1281) {
                    ScriptPageData scriptPageData2 = (ScriptPageData) result.data;
                    YYPageable yYPageable2 = (YYPageable) obj;
                    yYPageable2.setHasMore(scriptPageData2.hasMore);
                    yYPageable2.incrementNextPage();
                    if (scriptPageData2.list != null && r()) {
                        ((ScriptPresenter$ViewProtocol) o()).showFilteredScripts(scriptPageData2.list, yYPageable2.hasMore());
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Login-mode constructor: model holds the shared LibAccountApis.api, so listeners can issue
     * login calls through this presenter.
     */
    public MultiModePresenter(LoginPresenter$LoginViewProtocol loginViewProtocol) {
        super(loginViewProtocol);
        this.mode = 0;
        this.model = LibAccountApis.api;
    }
}
