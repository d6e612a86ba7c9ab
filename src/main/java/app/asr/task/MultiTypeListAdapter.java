/*
 * Holds one RecyclerView adapter whose fixed integer type selects, for the whole life of the
 * instance, which preset items and selection flags it starts with. The same type picks the layout
 * and view holder it inflates, how each item is cast and bound, and how setItems treats new data.
 * createItemViewHolder and bindItem switch on the same type values, so each holder cast in
 * bindItem matches the holder created for that type. The item objects must also match the bean
 * class bindItem casts them to. Selection state (selectable, deselectable, selectedPosition) and
 * the items list belong to ArrayItemAdapter and are set directly here.
 */
package app.asr.task;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.asr.viewmodel.AsrTaskBean;
import com.fenlador.lib.tools.common.ToolsVipEquityBean;
import com.fenlador.lib.tools.common.ToolsVipProductBean;
import com.fenlador.lib.tools.gpt.model.ChatPromptItemBean;
import com.fenlador.lib.tools.gpt.model.GptInspirationItemBean;
import com.fenlador.lib.tools.gpt.model.GptLanguageItemBean;
import com.fenlador.lib.tools.gpt.model.MeldeFenProductItemBean;
import com.fenlador.lib.tools.home.data.ToolsMenuData;
import com.fenlador.lib.tts.ui.home.HomeMenuBean;
import com.fenlador.lib.tts.viewdata.PrilaTorEquityBean;
import com.fenlador.lib.tts.viewmodel.TtsAnchorRoleItemDTO;
import com.fenlador.lib.tts.viewmodel.TtsAnchorSearchOptionItem;
import com.fenlador.lib.tts.viewmodel.TtsDraftBean;
import com.fenlador.lib.tts.viewmodel.TtsTaskBean;
import com.fenlador.lib.tts.viewmodel.PrilaTorProductBean;
import com.fenlador.uikit.recyclerview.ArrayItemAdapter;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;
import com.fenlador.uikit.recyclerview.SingleSelectAdapter;
import com.fenlador.uikit.widget.UICircleImageView;
import com.fenlador.uikit.widget.UIFrameLayout;
import com.fenlador.uikit.widget.UIImageView;
import com.fenlador.uikit.widget.UITextView;

import app.logging.StringUtils;
import app.tools.extract.ImageCellViewHolder;
import app.tools.menu.MenuViewHolder;
import app.tools.menu.ToolsMenuType;
import app.tts.PhonemeViewHolder;
import app.tts.RoleViewHolder;
import app.tts.anchors.TextViewHolder;
import app.draft.DraftCellHolder;
import app.inspiration.DemoViewHolder;
import app.inspiration.LabelViewHolder;
import app.prompt.PromptViewHolder;
import app.viewutil.ShapeBackground;
import theme.colors.ThemeColors;
import translate.LanguageViewHolder;
import tts.task.ui.TaskCellViewHolder;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"NotifyDataSetChanged", "unused"})
public final class MultiTypeListAdapter extends ArrayItemAdapter {

    // Fixed at construction and never changed. Every switch in this class reads it, so one adapter
    // instance serves exactly one kind of cell.
    public final int type;

    /** Creates an adapter of the given type without the per-type selection setup. */
    public MultiTypeListAdapter(int type, int ignored) {
        this.type = type;
    }

    // Type 8 gets preset menu entries and types 14 and 16 get preset cards. Type 6 is selectable
    // with no deselectable or position set here. Type 7, type 17 and every unlisted type become
    // single-select with deselection off and the first row selected.
    public MultiTypeListAdapter(int type) {
        this.type = type;
        switch (this.type) {
            case 6:
                selectable = true;
                break;
            case 7: {
                selectable = true;
                deselectable = false;
                selectedPosition = 0;
                break;
            }
            // These entries are added straight to items. A later setItems with a null or empty
            // list keeps them, because of the type 8 branch in setItems.
            case 8: {
                items.add(ToolsMenuType.ASR.data());
                items.add(ToolsMenuType.VIDEO_EXTRACT.data());
                items.add(ToolsMenuType.TRIPE_COVER.data());
                items.add(ToolsMenuType.OCR_IMAGE.data());
                items.add(ToolsMenuType.ZALVALIX.data());
                break;
            }
            case 10: {
                selectable = true;
                break;
            }
            // Type 12 starts with row 0 selected, which setItems always fills with the default
            // role.
            case 12:
                selectedPosition = 0;
                // falls through
            case 13: {
                selectable = true;
                break;
            }
            // Unlike the other presets, these go through setItems, which for type 14 reaches the
            // default branch and super.setItems.
            case 14: {
                ArrayList<Object> items = new ArrayList<>();
                items.add(HomeMenuBean.create(1, "单人配音", com.fenlador.lib.tts.R.drawable.tts_home_single_voice));
                items.add(HomeMenuBean.create(2, "多人配音", com.fenlador.lib.tts.R.drawable.tts_home_multi_voice));
                items.add(HomeMenuBean.create(4, "配音作品", com.fenlador.lib.tts.R.drawable.tts_home_tasks));
                items.add(HomeMenuBean.create(3, "配音会员", com.fenlador.lib.tts.R.drawable.tts_home_star));
                setItems(items);
                break;
            }
            case 16: {
                items.add(new PrilaTorEquityBean(com.fenlador.lib.tts.R.drawable.vip_equity_emotion, "支持所有主播"));
                items.add(new PrilaTorEquityBean(com.fenlador.lib.tts.R.drawable.vip_equity_ocr_img, "图片文字识别"));
                items.add(new PrilaTorEquityBean(com.fenlador.lib.tts.R.drawable.vip_equity_video_downloader, "视频提取"));
                items.add(new PrilaTorEquityBean(com.fenlador.lib.tts.R.drawable.vip_equity_md5, "视频MD5修改"));
                items.add(new PrilaTorEquityBean(com.fenlador.lib.tts.R.drawable.vip_equity_censoring, "违禁词检测"));
                items.add(new PrilaTorEquityBean(com.fenlador.lib.tts.R.drawable.vip_equity_zalvalix, "提词器"));
                items.add(new PrilaTorEquityBean(com.fenlador.lib.tts.R.drawable.vip_equity_cloud_sync, "云端同步"));
                items.add(new PrilaTorEquityBean(com.fenlador.lib.tts.R.drawable.vip_equity_service, "专属客服"));
                break;
            }
            case 17:
                selectable = true;
                deselectable = false;
                selectedPosition = 0;
                break;
            // Covers types 0 to 5, 9, 11, 15 and any value above 17. All of them get the same
            // single-select setup as types 7 and 17.
            default:
                selectable = true;
                deselectable = false;
                selectedPosition = 0;
        }
    }

    // Uses the two-argument constructor, so this type 1 adapter gets no selection flags. It ends
    // up with exactly the four equity rows added below.
    public static MultiTypeListAdapter ofVipEquities() {
        final var adapter = new MultiTypeListAdapter(1, 0);
        adapter.addVipEquity(R.drawable.gpt_vip_equity_context, "500分钟/月");
        adapter.addVipEquity(R.drawable.gpt_vip_equity_token, "导出字幕");
        adapter.addVipEquity(R.drawable.gpt_vip_equity_cloud_sync, "多端同步");
        adapter.addVipEquity(R.drawable.gpt_vip_equity_service, "专享客服");
        return adapter;
    }

    // Appends straight to items without any notify call here, so rows added after the list is
    // shown need a separate refresh to appear.
    public void addVipEquity(int drawableRes, String title) {
        final var equity = new ToolsVipEquityBean();
        equity.drawableRes = drawableRes;
        equity.title = title;
        items.add(equity);
    }

    // Types 0 and 15 share TaskCellViewHolder but inflate different layouts. Types 2 and 7 share
    // app.meldefen.ProductViewHolder, and types 1 and 16 share prilator.EquityViewHolder. Type 17
    // and any other unlisted type fall to the default, prilator.ProductViewHolder.
    @Override
    public final SelectableViewHolder createItemViewHolder(ViewGroup parent) {
        final View view;
        switch (this.type) {
            case 0:
                view = SingleSelectAdapter.inflate2(parent, R.layout.tools_asr_task_cell);
                return new TaskCellViewHolder(view);
            case 1:
                view = SingleSelectAdapter.inflate2(parent, R.layout.tools_vip_equity_cell);
                return new prilator.EquityViewHolder(view);
            case 2:
                view = SingleSelectAdapter.inflate2(parent, R.layout.tools_vip_product_cell);
                return new app.meldefen.ProductViewHolder(view);
            case 3:
                view = SingleSelectAdapter.inflate2(parent, R.layout.gpt_inspiration_cell);
                return new LabelViewHolder(view);
            case 4:
                view = SingleSelectAdapter.inflate2(parent, R.layout.gpt_inspiration_demo_cell);
                return new DemoViewHolder(view);
            case 5:
                view = SingleSelectAdapter.inflate2(parent, R.layout.gpt_prompt_item_layout);
                return new PromptViewHolder(view);
            case 6:
                view = SingleSelectAdapter.inflate2(parent, R.layout.gpt_language_cell);
                return new LanguageViewHolder(view);
            case 7:
                view = SingleSelectAdapter.inflate2(parent, R.layout.gpt_vip_product_cell);
                return new app.meldefen.ProductViewHolder(view);
            case 8:
                view = SingleSelectAdapter.inflate2(parent, R.layout.tools_home_menu_cell);
                return new MenuViewHolder(view);
            case 9:
                view = SingleSelectAdapter.inflate2(parent, R.layout.tools_video_extract_image_cell);
                return new ImageCellViewHolder(view);
            case 10:
                view = SingleSelectAdapter.inflate2(parent, com.fenlador.lib.tts.R.layout.tts_anchors_filter_option_cell);
                return new TextViewHolder(view);
            case 11:
                view = SingleSelectAdapter.inflate2(parent, com.fenlador.lib.tts.R.layout.tts_draft_cell);
                return new DraftCellHolder(view);
            case 12:
                view = SingleSelectAdapter.inflate2(parent, com.fenlador.lib.tts.R.layout.tts_anchor_role_cell);
                return new RoleViewHolder(view);
            case 13:
                view = SingleSelectAdapter.inflate2(parent, com.fenlador.lib.tts.R.layout.tts_phoneme_cell);
                return new PhonemeViewHolder(view);
            case 14:
                view = SingleSelectAdapter.inflate2(parent, com.fenlador.lib.tts.R.layout.tts_home_menu_layout);
                return new app.tts.MenuViewHolder(view);
            case 15:
                view = SingleSelectAdapter.inflate2(parent, com.fenlador.lib.tts.R.layout.tts_task_cell);
                return new TaskCellViewHolder(view);
            case 16:
                view = SingleSelectAdapter.inflate2(parent, com.fenlador.lib.tts.R.layout.tts_vip_equity_cell);
                return new prilator.EquityViewHolder(view);
            default:
                view = SingleSelectAdapter.inflate2(parent, com.fenlador.lib.tts.R.layout.tts_vip_product_cell);
                return new prilator.ProductViewHolder(view);
        }
    }

    // Each case casts the holder and the item to the classes its type expects, so an item of the
    // wrong class fails with a ClassCastException here. Cases 4, 8, 9, 10, 13 and 14 use the item
    // without a null check, so null entries are only tolerated by the other types.
    @SuppressWarnings("unchecked")
    @Override
    public final void bindItem(SelectableViewHolder holderView, int position) {
        switch (this.type) {
            case 0: {
                var holder = (TaskCellViewHolder) holderView;
                var item = (AsrTaskBean) getItem(position);
                if (null != item) {
                    holder.titleTv.setText(item.taskTitle);
                    holder.subtitleTv.setText(item.createTime);
                    int taskStatus = item.taskStatus;
                    TextView statusView = holder.stateTv;
                    // Status 0, 1 and 2 each set a label and a theme colour. Any other value
                    // leaves the text and colour from the holder's previous binding.
                    if (taskStatus == 0) {
                        statusView.setText("已完成");
                        statusView.setTextColor(ThemeColors.colorSuccess);
                    } else if (taskStatus == 1) {
                        statusView.setText("提取中");
                        statusView.setTextColor(ThemeColors.colorProcessing);
                    } else if (taskStatus == 2) {
                        statusView.setText("提取失败");
                        statusView.setTextColor(ThemeColors.colorError);
                    }
                }
                break;
            }
            case 1: {
                var holder = (prilator.EquityViewHolder) holderView;
                var item = (ToolsVipEquityBean) getItem(position);
                if (null != item) {
                    int drawableRes = item.drawableRes;
                    // A resource id of zero or below is skipped, leaving whatever image the view
                    // already shows.
                    if (drawableRes > 0) {
                        holder.icon.setImageResource(drawableRes);
                    }
                    holder.title.setText(item.title);
                }
                break;
            }
            case 2: {
                var holder = (app.meldefen.ProductViewHolder) holderView;
                var item = (ToolsVipProductBean) getItem(position);
                if (null != item) {
                    holder.titleView.setText(item.title);
                    // The %.2f pattern renders two decimals. For example, a realPrice of 19.9
                    // shows as 19.90 and an averagePrice of 0.5 as ¥0.50/天.
                    holder.priceView.setText(StringUtils.format("%.2f", item.realPrice));
                    holder.subtitleView.setText(StringUtils.format("¥%.2f/天", item.averagePrice));
                }
                break;
            }
            case 3: {
                var holder = (LabelViewHolder) holderView;
                var item = (GptInspirationItemBean) getItem(position);
                if (null != item) {
                    boolean hasIcon = StringUtils.isNotEmpty(item.icon);
                    UIFrameLayout iconContainer = holder.labelFrame;
                    UIImageView iconView = holder.labelIcon;
                    UITextView labelView = holder.labelText;
                    // an icon replaces the coloured text label
                    if (hasIcon) {
                        iconView.setVisibility(View.VISIBLE);
                        labelView.setVisibility(View.GONE);
                        ShapeBackground background = iconContainer.getViewExtension();
                        background.setBackgroundColor(ThemeColors.colorIconBackground);
                        background.applyBackground();
                        iconView.setImage(item.icon);
                    } else {
                        labelView.setVisibility(View.VISIBLE);
                        iconView.setVisibility(View.GONE);
                        // With neither an icon nor a label, the container background and text
                        // colour keep their previous values.
                        if (item.label != null) {
                            ShapeBackground background = iconContainer.getViewExtension();
                            background.setBackgroundColor(item.label.parseBgColor());
                            background.applyBackground();
                            labelView.setTextColor(item.label.parseTextColor());
                        }
                    }
                    holder.inspirationTitle.setText(item.title);
                    holder.inspirationSubtitle.setText(item.subtitle);
                }
                break;
            }
            case 4: {
                var holder = (DemoViewHolder) holderView;
                var demoText = (String) getItem(position);
                holder.demoText.setText(demoText);
                break;
            }
            case 5: {
                var holder = (PromptViewHolder) holderView;
                var item = (ChatPromptItemBean) getItem(position);// item type: ChatPromptItemBean
                if (null != item) {
                    holder.titleView.setText(item.title);
                    holder.subtitleView.setText(item.subtitle);
                    holder.contentView.setText(item.promptZh);
                    // The cell shows promptZh but keeps both prompt strings on the holder, so the
                    // holder can switch text without going back to the item.
                    holder.zhContent = item.promptZh;
                    holder.enContent = item.promptEn;
                }
                break;
            }
            case 6: {
                var holder = (LanguageViewHolder) holderView;
                var item = (GptLanguageItemBean) getItem(position);
                if (null != item) {
                    holder.languageName.setText(item.displayName);
                }
                break;
            }
            case 7: {
                var holder = (app.meldefen.ProductViewHolder) holderView;
                var item = (MeldeFenProductItemBean) getItem(position);
                if (null != item) {
                    holder.titleView.setText(item.title);
                    holder.priceView.setText(StringUtils.format("%.2f", item.realPrice));
                    holder.subtitleView.setText(StringUtils.format("¥%.2f/天", item.averagePrice));
                }
                break;
            }
            case 8: {
                var holder = (MenuViewHolder) holderView;
                var item = (ToolsMenuData) getItem(position);
                // An image resource of 0 is skipped, so the icon keeps its previous image.
                int imageRes = item.menu.getImageRes();
                if (imageRes != 0) {
                    holder.iconView.setImageResource(imageRes);
                }
                holder.titleView.setText(item.getTitle());
                holder.subtitleView.setText(item.getSubtitle());
                // One empty-or-null test drives both badge views, so the icon and the text are
                // always shown or hidden together.
                boolean noBadge = StringUtils.isEmpty(item.getBadge());
                ImageView badgeIconView = holder.hotIconView;
                UITextView badgeView = holder.hotTextView;
                if (noBadge) {
                    badgeView.setVisibility(View.GONE);
                    badgeIconView.setVisibility(View.GONE);
                } else {
                    badgeIconView.setVisibility(View.VISIBLE);
                    badgeView.setVisibility(View.VISIBLE);
                    badgeView.setText(item.getBadge());
                }
                break;
            }
            case 9: {
                var holder = (ImageCellViewHolder) holderView;
                var image = (String) getItem(position);
                holder.imageView.setImage(image);
                break;
            }
            case 10: {
                var holder = (TextViewHolder) holderView;
                var item = (TtsAnchorSearchOptionItem) getItem(position);
                holder.textView.setText(item.name);
                break;
            }
            case 11: {
                var holder = (DraftCellHolder) holderView;
                var item = (TtsDraftBean) getItem(position);
                if (null != item) {
                    holder.titleView.setText(item.title);
                    holder.anchorNameView.setText("主播:" + item.anchorName);
                    holder.wordCountView.setText("字数:" + item.length);
                    holder.dateView.setText(item.updateTime);
                }
                break;
            }
            case 12: {
                var holder = (RoleViewHolder) holderView;
                var item = (TtsAnchorRoleItemDTO) getItem(position);
                if (null != item) {
                    boolean defaultRole = item.isDefaultRole();
                    TextView nameView = holder.nameView;
                    UICircleImageView avatarView = holder.avatarView;
                    // The default role uses a local drawable in place of a loaded avatar. In both
                    // branches the name still comes from the item.
                    if (defaultRole) {
                        avatarView.setImageResource(com.fenlador.lib.tts.R.drawable.tts_role_none);
                        nameView.setText(item.name);
                    } else {
                        avatarView.setImage(item.avatar);
                        nameView.setText(item.name);
                    }
                }
                break;
            }
            case 13: {
                var holder = (PhonemeViewHolder) holderView;
                var item = (String) getItem(position);
                holder.phonemeView.setText(item);
                break;
            }
            case 14: {
                var holder = (app.tts.MenuViewHolder) holderView;
                var item = (HomeMenuBean) getItem(position);
                holder.iconView.setImageResource(item.drawableRes);
                holder.nameView.setText(item.name);
                break;
            }
            case 15: {
                var holder = (TaskCellViewHolder) holderView;
                var item = (TtsTaskBean) getItem(position);
                if (null != item) {
                    holder.titleTv.setText(item.title);
                    holder.subtitleTv.setText(item.createTime);
                    TextView statusView = holder.stateTv;
                    statusView.setText(item.statusName);
                    holder.itemView.getContext();
                    int status = item.status;
                    // This mapping differs from type 0: here 0 means processing, 1 means success
                    // and every other value the error colour. For example, status 2 shows the
                    // error colour while the label still comes from statusName.
                    statusView.setTextColor(status != 0
                            ? status != 1 ? ThemeColors.colorError : ThemeColors.colorSuccess
                            : ThemeColors.colorProcessing);
                }
                break;
            }
            case 16: {
                var holder = (prilator.EquityViewHolder) holderView;
                var item = (PrilaTorEquityBean) getItem(position);
                if (null != item) {
                    int iconRes = item.iconRes;
                    if (iconRes > 0) {
                        holder.icon.setImageResource(iconRes);
                    }
                    holder.title.setText(item.title);
                }
                break;
            }
            default: {
                var holder = (prilator.ProductViewHolder) holderView;
                var item = (PrilaTorProductBean) getItem(position);
                if (null != item) {
                    holder.titleText.setText(item.title);
                    holder.priceText.setText(StringUtils.format("%.2f", item.realPrice));
                    holder.subtitleText.setText(StringUtils.format("¥%.2f/天", item.averagePrice));
                    // An empty or null promotion hides the badge. Otherwise the badge is made
                    // visible again, because a recycled holder may have hidden it earlier.
                    boolean noPromotion = StringUtils.isEmpty(item.promotion);
                    UITextView promotionView = holder.badgeText;
                    if (noPromotion) {
                        promotionView.setVisibility(View.GONE);
                    } else {
                        promotionView.setVisibility(View.VISIBLE);
                        promotionView.setText(item.promotion);
                    }
                }
                break;
            }

        }
    }

    @Override
    public final void setItems(List value) {
        // Type 8 ignores a null or empty list, and type 12 rebuilds the list itself with a leading
        // default role. Every other type defers to ArrayItemAdapter.
        switch (this.type) {
            case 8: {
                // the menu keeps its built-in entries when given nothing
                if (value != null && !value.isEmpty()) {
                    super.setItems(value);
                }
                break;
            }
            case 12: {
                // the default role always comes first
                final ArrayList items = this.items;
                // The list is rebuilt in place, so n incoming roles give n + 1 rows with the
                // default role at position 0. A null list still leaves that single default row.
                // The selectedPosition of 0 set in the constructor therefore points at the default
                // role.
                items.clear();
                items.add(TtsAnchorRoleItemDTO.defaultRole());
                if (null != value) {
                    items.addAll(value);
                }
                // The list was changed directly, bypassing super.setItems, so the full refresh
                // here redraws it.
                notifyDataSetChanged();
                break;
            }
            default: {
                super.setItems(value);
            }
        }
    }

    // Does nothing on an empty list. Otherwise it selects row 0 and redraws every row.
    public void resetSelection() {
        if (this.isEmpty()) {
            return;
        }
        this.selectedPosition = 0;
        notifyDataSetChanged();
    }

    // Scans in order and selects the first row whose id matches. When nothing matches, the
    // selection is left as it was. No notify is sent here, so the caller must refresh the list to
    // show the new selection.
    public void selectById(int id) {
        if (this.isEmpty()) {
            return;
        }
        int count = this.getItemCount();
        for (int i = 0; i < count; i++) {
            // Every row is cast to TtsAnchorSearchOptionItem, so this only works on lists of that
            // class, the items type 10 binds.
            final TtsAnchorSearchOptionItem item = (TtsAnchorSearchOptionItem) items.get(i);
            if (item.id == id) {
                this.selectedPosition = i;
                break;
            }
        }
    }
}
