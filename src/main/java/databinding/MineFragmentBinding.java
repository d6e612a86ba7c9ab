/*
 * Holds typed references to the views of the "mine" screen, so code reaches them as final fields
 * instead of repeated lookups. The fields are one avatar, nine setting cells, the top menu layout,
 * three text views, three number cells and a vip card. The constructor only assigns each argument
 * to the field of the same name and checks nothing, so a view passed as null stays null in its
 * field.
 */
package databinding;

import android.widget.LinearLayout;

import com.fenlador.lib.common.ui.CommonSettingCell;
import com.fenlador.qingxiu.business.mine.home.MineNumberCell;
import com.fenlador.qingxiu.business.mine.home.MineVipCard;
import com.fenlador.uikit.widget.UICircleImageView;
import com.fenlador.uikit.widget.UITextView;

/**
 * Views of mine_fragment, in the order MineFragment looks them up.
 */
public final class MineFragmentBinding {
    public final UICircleImageView avatarView;
    /**
     * These nine cells share one type, so only the argument position decides which cell lands in
     * which field.
     */
    public final CommonSettingCell aboutCell;
    public final CommonSettingCell accountSecurityCell;
    public final CommonSettingCell clearCacheCell;
    public final CommonSettingCell createPosterCell;
    public final CommonSettingCell helpCell;
    public final CommonSettingCell postFeedbackCell;
    public final CommonSettingCell privacySettingsCell;
    public final CommonSettingCell profileCell;
    public final CommonSettingCell versionUpgradeCell;
    public final LinearLayout topMenuView;
    /**
     * The invite, nickname and subtitle labels are UITextView, so they carry the shape background
     * and the wrapped click handling.
     */
    public final UITextView inviteView;
    public final UITextView nicknameView;
    public final UITextView subtitleView;
    /**
     * The drafts, works and records counters share one type, like the setting cells.
     */
    public final MineNumberCell draftsCell;
    public final MineNumberCell worksCell;
    public final MineNumberCell recordsCell;
    public final MineVipCard vipCard;

    /**
     * The parameters follow the field order. Because many of them share a type, swapping two
     * arguments still compiles but binds the wrong view, so keep the call site in the same order.
     */
    public MineFragmentBinding(UICircleImageView avatarView, CommonSettingCell aboutCell,
                               CommonSettingCell accountSecurityCell, CommonSettingCell clearCacheCell,
                               CommonSettingCell createPosterCell, CommonSettingCell helpCell,
                               CommonSettingCell postFeedbackCell, CommonSettingCell privacySettingsCell,
                               CommonSettingCell profileCell, CommonSettingCell versionUpgradeCell,
                               LinearLayout topMenuView, UITextView inviteView, UITextView nicknameView,
                               UITextView subtitleView, MineNumberCell draftsCell, MineNumberCell worksCell,
                               MineNumberCell recordsCell, MineVipCard vipCard) {
        this.avatarView = avatarView;
        this.aboutCell = aboutCell;
        this.accountSecurityCell = accountSecurityCell;
        this.clearCacheCell = clearCacheCell;
        this.createPosterCell = createPosterCell;
        this.helpCell = helpCell;
        this.postFeedbackCell = postFeedbackCell;
        this.privacySettingsCell = privacySettingsCell;
        this.profileCell = profileCell;
        this.versionUpgradeCell = versionUpgradeCell;
        this.topMenuView = topMenuView;
        this.inviteView = inviteView;
        this.nicknameView = nicknameView;
        this.subtitleView = subtitleView;
        this.draftsCell = draftsCell;
        this.worksCell = worksCell;
        this.recordsCell = recordsCell;
        this.vipCard = vipCard;
    }
}
