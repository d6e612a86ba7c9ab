/*
 * Builds the account screen, where onViewCreated binds every view into a MineFragmentBinding,
 * wires each clickable one to a MineMenuClickListener and registers for sign-in and sign-out
 * notices; onDestroyView undoes this and drops the binding. Each time the view appears, it
 * requests the cache size and, when logged in, fills the header and starts the mine-info and
 * TTS-count requests; otherwise it shows a logged-out header. Listener actions that
 * MineMenuClickListener does not handle itself come back to handleMenuClick, which picks a
 * destination by view id. Async results reach the views through the shared binding field.
 */
package mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.fenlador.lib.account.ui.fragment.LoginFragment;
import com.fenlador.lib.common.api.ApiCommon;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.common.base.NotificationDispatcher;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.data.QXFileManager;
import com.fenlador.lib.common.data.QXNotification;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.common.ui.CommonSettingCell;
import com.fenlador.qingxiu.R;
import com.fenlador.qingxiu.business.mine.api.MineApis;
import com.fenlador.qingxiu.business.mine.home.MineNumberCell;
import com.fenlador.qingxiu.business.mine.home.MineVipCard;
import com.fenlador.qingxiu.business.mine.viewmodel.TtsCountsDto;
import com.fenlador.uikit.controller.UIViewController;
import com.fenlador.uikit.widget.UICircleImageView;
import com.fenlador.uikit.widget.UITextView;

import app.about.AboutFragment;
import app.about.ConfigFragment;
import app.account.listener.ProfileFragment;
import app.account.listener.SecurityFragment;
import app.callback.MultiCallbackHandler;
import databinding.MineFragmentBinding;
import app.image.ImageLoader;
import navigation.FragmentNavigator;
import app.asr.home.AsrHomeFragment;
import upgrade.UpgradeSuccessHandler;
import app.logging.CommonUtils;
import app.logging.ListUtils;

public class MineFragment extends BaseKeyboardFragment {
    public static final int TAG;
    /**
     * Registered for sign-in and sign-out in onViewCreated and unregistered in onDestroyView; the
     * same instance is used both times, so the unregistration matches the registration.
     */
    public final NotificationDispatcher notificationListener = new NotificationDispatcher(this, 1);
    /**
     * Null until onViewCreated succeeds and null again after onDestroyView; the UI updates in this
     * package, including CacheUpdateRunnable and MineInfoHandler, read views through it.
     */
    public MineFragmentBinding binding;

    static {
        TAG = 0;
    }

    /**
     * Routes a click by the id of the clicked view rather than by listener action, so one entry
     * point serves all the setting cells; an id with no case does nothing. Login-gated items call
     * ensureLoggedIn, which shows a login dialog and skips the navigation when the user is signed
     * out.
     */
    public static void handleMenuClick(MineFragment fragment, View v) {
        switch (v.getId()) {
            case R.id.about_view:
                fragment.self().requireNavigationFragment().pushFragment(new AboutFragment());
                return;
            case R.id.account_security_view:
                // Besides the login check, this pushes only while the controller is attached to a
                // navigation fragment, so a detached screen ignores the tap.
                if (fragment.ensureLoggedIn()) {
                    UIViewController uiViewController = fragment.self();
                    if (uiViewController.isAttachedToNavigationFragment()) {
                        uiViewController.requireNavigationFragment().pushFragment(new SecurityFragment());
                    }
                }
                return;
            case R.id.clear_cache_view:
                // The callback's onCacheCleared toasts the freed size and then queries the size
                // again for the cell.
                QXFileManager.clearCache(new CacheSizeCallback(fragment));
                return;
            case R.id.create_poster_view:
                // Shows PosterDialog over this controller; the dialog starts its own data request
                // in onResume.
                new PosterDialog().showInFragment(fragment.self());
                return;
            case R.id.help_view:
                FragmentNavigator.openWebPage(fragment.self(), "https://www.help-site.example/help/");
                return;
            case R.id.individual_protection_view:
                if (fragment.ensureLoggedIn()) {
                    ListUtils.openVipCenter(fragment.self());
                    return;
                }
                return;
            case R.id.post_feedback_view:
                fragment.self().requireNavigationFragment().pushFragment(new ConfigFragment());
                return;
            case R.id.privacy_settings_view:
                fragment.requireNavigationFragment().pushFragment(new SettingsFragment());
                return;
            case R.id.profile_view:
                if (fragment.ensureLoggedIn()) {
                    fragment.self().requireNavigationFragment().pushFragment(new ProfileFragment());
                    return;
                }
                return;
            case R.id.transcribe_view:
                fragment.self().pushFragment(new AsrHomeFragment());
                return;
            // This is the only case that breaks instead of returning, so control falls out of the
            // switch to the upgrade request below.
            case R.id.version_upgrade_view:
                break;
            default:
                return;
        }
        // Fetches version-upgrade info and hands the result to UpgradeSuccessHandler together with
        // this fragment's context.
        MultiCallbackHandler.enqueue(ApiCommon.api.getVersionUpgrade(), true, new UpgradeSuccessHandler(fragment.getContext(), 0));
    }

    /**
     * Posts the size to the content view's queue so the cell update runs on the UI thread; when
     * there is no content view, the size is dropped.
     */
    public static void showCacheSize(MineFragment fragment, String cacheSize) {
        View view = fragment.mContentView;
        if (view != null) {
            view.post(new CacheUpdateRunnable(fragment, cacheSize, 0));
        }
    }

    @Override
    public final int layoutId() {
        return R.layout.mine_fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the two registrations made in onViewCreated, so this fragment gets no further
        // notices once its views are gone.
        QXNotification.unregisterSignInNotification(this.notificationListener);
        QXNotification.unregisterSignOutNotification(this.notificationListener);
        // Cleared after unregistering; bindTtsCounts checks for null, so a TTS-count result that
        // arrives after this point is ignored.
        this.binding = null;
    }

    /**
     * Refreshes on every appearance rather than once at creation, so returning from another screen
     * shows the current login state, counts and cache size. Because it reads binding, it relies on
     * onViewCreated having run first.
     */
    @Override
    public void onViewAppeared() {
        super.onViewAppeared();
        // A fresh CacheSizeCallback is made each time; its onGetCacheSize routes the size through
        // showCacheSize to the clear-cache cell.
        QXFileManager.getCacheSizeDescAsync(new CacheSizeCallback(this));
        // When logged in, the header is filled from local account data at once. The subtitle, VIP
        // card and counts follow when the two requests return through MineInfoHandler and
        // bindTtsCounts.
        if (QXAccountCenter.isLogin()) {
            bindUserInfo();
            MineApis mineApis = MineApis.api;
            // Both requests use the default failure handling, so only the success paths are
            // defined here.
            MultiCallbackHandler.enqueueWithDefaultFailure(mineApis.getMineInfo(), new MineInfoHandler(this));
            MultiCallbackHandler.enqueueWithDefaultFailure(mineApis.getTtsCounts(), result -> bindTtsCounts(result));
            return;
        }
        // When logged out, the header is reset so that a previous user's avatar and name are not
        // left on screen after sign-out.
        this.binding.avatarView.setImageResource(R.drawable.default_avatar);
        this.binding.nicknameView.setText("立即登录");
        this.binding.vipCard.setLoggedOut(true);
    }

    /**
     * Looks up every required child in a fixed order and builds the binding only if all of them
     * are present; the nested checks stop at the first missing view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // i always holds the id currently being looked up, so the exception at the end names the
        // first missing view. For example, if help_view is absent, i equals R.id.help_view when
        // the chain stops, and the message gives that resource's name.
        int i = R.id.avatar_view;
        UICircleImageView avatarView = (UICircleImageView) CommonUtils.findChildViewById(R.id.avatar_view, view);
        if (avatarView != null) {
            i = R.id.about_view;
            CommonSettingCell aboutCell = (CommonSettingCell) CommonUtils.findChildViewById(R.id.about_view, view);
            if (aboutCell != null) {
                i = R.id.account_security_view;
                CommonSettingCell accountSecurityCell = (CommonSettingCell) CommonUtils.findChildViewById(R.id.account_security_view, view);
                if (accountSecurityCell != null) {
                    i = R.id.clear_cache_view;
                    CommonSettingCell clearCacheCell = (CommonSettingCell) CommonUtils.findChildViewById(R.id.clear_cache_view, view);
                    if (clearCacheCell != null) {
                        i = R.id.create_poster_view;
                        CommonSettingCell createPosterCell = (CommonSettingCell) CommonUtils.findChildViewById(R.id.create_poster_view, view);
                        if (createPosterCell != null) {
                            i = R.id.help_view;
                            CommonSettingCell helpCell = (CommonSettingCell) CommonUtils.findChildViewById(R.id.help_view, view);
                            if (helpCell != null) {
                                i = R.id.post_feedback_view;
                                CommonSettingCell postFeedbackCell = (CommonSettingCell) CommonUtils.findChildViewById(R.id.post_feedback_view, view);
                                if (postFeedbackCell != null) {
                                    i = R.id.privacy_settings_view;
                                    CommonSettingCell privacySettingsCell = (CommonSettingCell) CommonUtils.findChildViewById(R.id.privacy_settings_view, view);
                                    if (privacySettingsCell != null) {
                                        i = R.id.profile_view;
                                        CommonSettingCell profileCell = (CommonSettingCell) CommonUtils.findChildViewById(R.id.profile_view, view);
                                        if (profileCell != null) {
                                            i = R.id.version_upgrade_view;
                                            CommonSettingCell versionUpgradeCell = (CommonSettingCell) CommonUtils.findChildViewById(R.id.version_upgrade_view, view);
                                            if (versionUpgradeCell != null) {
                                                i = R.id.you_top_menu_view;
                                                LinearLayout topMenuLayout = (LinearLayout) CommonUtils.findChildViewById(R.id.you_top_menu_view, view);
                                                if (topMenuLayout != null) {
                                                    i = R.id.invite_view;
                                                    UITextView inviteView = (UITextView) CommonUtils.findChildViewById(R.id.invite_view, view);
                                                    if (inviteView != null) {
                                                        i = R.id.nickname_view;
                                                        UITextView nicknameView = (UITextView) CommonUtils.findChildViewById(R.id.nickname_view, view);
                                                        if (nicknameView != null) {
                                                            i = R.id.subtitle_view;
                                                            UITextView subtitleView = (UITextView) CommonUtils.findChildViewById(R.id.subtitle_view, view);
                                                            if (subtitleView != null) {
                                                                i = R.id.vip_audio_counts;
                                                                MineNumberCell draftsCell = (MineNumberCell) CommonUtils.findChildViewById(R.id.vip_audio_counts, view);
                                                                if (draftsCell != null) {
                                                                    i = R.id.vip_counts;
                                                                    MineNumberCell worksCell = (MineNumberCell) CommonUtils.findChildViewById(R.id.vip_counts, view);
                                                                    if (worksCell != null) {
                                                                        i = R.id.vip_record_counts;
                                                                        MineNumberCell recordsCell = (MineNumberCell) CommonUtils.findChildViewById(R.id.vip_record_counts, view);
                                                                        if (recordsCell != null) {
                                                                            i = R.id.vip_v2_view;
                                                                            MineVipCard vipCard = (MineVipCard) CommonUtils.findChildViewById(R.id.vip_v2_view, view);
                                                                            if (vipCard != null) {
                                                                                // The layout root itself must be a ScrollView, or
                                                                                // this cast throws ClassCastException.
                                                                                ScrollView rootView = (ScrollView) view;
                                                                                // Argument order must match MineFragmentBinding's
                                                                                // constructor; draftsCell, worksCell and recordsCell
                                                                                // come from vip_audio_counts, vip_counts and
                                                                                // vip_record_counts respectively.
                                                                                this.binding = new MineFragmentBinding(avatarView, aboutCell, accountSecurityCell, clearCacheCell, createPosterCell, helpCell, postFeedbackCell, privacySettingsCell, profileCell, versionUpgradeCell, topMenuLayout, inviteView, nicknameView, subtitleView, draftsCell, worksCell, recordsCell, vipCard);
                                                                                // Each listener's action number selects its branch
                                                                                // in MineMenuClickListener. Actions 0 and 3 to 7 are
                                                                                // handled there directly, while 1, 2 and 8 to 14
                                                                                // call back into handleMenuClick, which then
                                                                                // branches on the view id.
                                                                                topMenuLayout.setOnClickListener(new MineMenuClickListener(this, 0));
                                                                                this.binding.inviteView.setOnClickListener(new MineMenuClickListener(this, 6));
                                                                                this.binding.vipCard.setOnNextClickListener(new MineMenuClickListener(this, 7));
                                                                                this.binding.accountSecurityCell.setOnClickListener(new MineMenuClickListener(this, 8));
                                                                                this.binding.createPosterCell.setOnClickListener(new MineMenuClickListener(this, 9));
                                                                                this.binding.profileCell.setOnClickListener(new MineMenuClickListener(this, 10));
                                                                                this.binding.postFeedbackCell.setOnClickListener(new MineMenuClickListener(this, 11));
                                                                                this.binding.privacySettingsCell.setOnClickListener(new MineMenuClickListener(this, 12));
                                                                                this.binding.clearCacheCell.setOnClickListener(new MineMenuClickListener(this, 13));
                                                                                this.binding.aboutCell.setOnClickListener(new MineMenuClickListener(this, 14));
                                                                                // Action 1 reaches handleMenuClick, where the
                                                                                // version_upgrade_view case starts the upgrade
                                                                                // check.
                                                                                this.binding.versionUpgradeCell.setOnClickListener(new MineMenuClickListener(this, 1));
                                                                                this.binding.helpCell.setOnClickListener(new MineMenuClickListener(this, 2));
                                                                                this.binding.recordsCell.setOnClickListener(new MineMenuClickListener(this, 3));
                                                                                this.binding.draftsCell.setOnClickListener(new MineMenuClickListener(this, 4));
                                                                                this.binding.worksCell.setOnClickListener(new MineMenuClickListener(this, 5));
                                                                                NotificationDispatcher notificationDispatcher = this.notificationListener;
                                                                                // Registered last, once the binding exists, which
                                                                                // pairs with the unregistration in onDestroyView.
                                                                                QXNotification.registerSignInNotification(notificationDispatcher);
                                                                                QXNotification.registerSignOutNotification(notificationDispatcher);
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id held in i into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns true when logged in. Otherwise it opens LoginFragment as a dialog in this
     * controller's child fragment manager and returns false, so callers skip their action and the
     * user must tap again after logging in.
     */
    public final boolean ensureLoggedIn() {
        if (QXAccountCenter.isLogin()) {
            return true;
        }
        new LoginFragment().showDialog(self().getChildFragmentManager());
        return false;
    }

    /**
     * Uses locally held account data, so no request is needed; the default avatar drawable is
     * passed as the fallback image.
     */
    public final void bindUserInfo() {
        UICircleImageView avatarView = this.binding.avatarView;
        ImageLoader.loadImageWithFallback(avatarView, QXAccountCenter.avatar(), R.drawable.default_avatar);
        this.binding.nicknameView.setText(QXAccountCenter.nickname());
    }

    /**
     * Fills the three count cells from a getTtsCounts result.
     */
    public final void bindTtsCounts(YYResult result) {
        // Guards against a result that arrives after onDestroyView has set binding to null.
        if (this.binding == null) {
            return;
        }
        // Casts data to TtsCountsDto; works take taskCount, drafts take draftCount and records
        // take favoriteCount.
        TtsCountsDto data = (TtsCountsDto) result.data;
        this.binding.worksCell.setNumber(data.taskCount);
        this.binding.draftsCell.setNumber(data.draftCount);
        this.binding.recordsCell.setNumber(data.favoriteCount);
    }
}
