/*
 * A single RecyclerView adapter drives several small editor pickers, and the viewType given to the
 * constructor chooses which one. The constructor fills the shared items list for that mode with
 * font entries, boxed colour ints or menu enum constants. createItemViewHolder then builds the
 * holder for the mode. bindItem casts both that holder and the item at the bound position back to
 * the types its branch expects. getColorAt unboxes colour entries so callers can read the colour
 * behind a position.
 */
package editor;

import app.image.ImageLoader;
import app.logging.CommonUtils;
import app.logging.ListUtils;
import app.logging.StringUtils;
import app.ralleza.font.FontItem;
import app.viewutil.ShapeBackground;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlador.lib.tools.R;
import com.fenlador.uikit.recyclerview.SelectableViewHolder;
import com.fenlador.uikit.recyclerview.SingleSelectAdapter;
import com.fenlador.uikit.view.UIView;
import com.fenlador.uikit.widget.UIImageView;

import java.util.ArrayList;

import app.tts.AccessoryMenuItem;
import app.tts.AccessoryMenuViewHolder;
import app.tts.MenuItem2;
import app.tts.MenuViewHolder;

import theme.colors.ThemeColors;

public final class EditorMenuAdapter extends SingleSelectAdapter {

    /**
     * The value is fixed at construction. The constructor, createItemViewHolder, bindItem,
     * getItemCount and getColorAt all switch on it.
     */
    public final int viewType;

    /**
     * The list is untyped and shared by every mode. It holds FontItem in mode 1, boxed colour ints
     * in mode 2 and the default branch, AccessoryMenuItem in mode 3 and MenuItem2 in mode 4.
     * bindItem casts each entry to its mode's type, so an entry of another type throws
     * ClassCastException when it is bound.
     */
    public final ArrayList items = new ArrayList<>();

    // viewType: 1 fonts, 2 narrow colour cells, 3 accessory menu, 4 editor menu, anything else colour swatches
    public EditorMenuAdapter( final int viewType) {
        this.viewType = viewType;
        switch (viewType) {
            case 1:
                {
                    // Mode 1 starts with only the built-in font entry. It is marked installed, so
                    // bindItem hides its download icon, and it is preselected at position 0.
                    final FontItem defaultFont = new FontItem();
                    defaultFont.name = "默认";
                    defaultFont.installed = true;
                    items.add(defaultFont);
                    selectable = true;
                    selectedPosition = 0;
                    break;
                }
            case 2:
                {
                    final ArrayList colorList = new ArrayList<>();
                    // Six greys from black to white come first, followed by 25 hues at i_1 / 25f.
                    // Those hue values run 0, 0.04, 0.08 and up to 0.96, never reaching 1, which
                    // makes 31 colours in total.
                    colorList.add(Color.parseColor("#000000"));
                    colorList.add(Color.parseColor("#333333"));
                    colorList.add(Color.parseColor("#666666"));
                    colorList.add(Color.parseColor("#999999"));
                    colorList.add(Color.parseColor("#cccccc"));
                    colorList.add(Color.parseColor("#ffffff"));
                    for (int i_1 = 0; i_1 < 25; i_1++) {
                        colorList.add(ThemeColors.hueToColor(i_1 / 25f));
                    }
                    items.addAll(colorList);
                    break;
                }
            case 3:
                {
                    // Nine accessory actions, in the order they appear in the list.
                    items.add(AccessoryMenuItem.SELECT_LEFT);
                    items.add(AccessoryMenuItem.SHIFT_LEFT);
                    items.add(AccessoryMenuItem.SHIFT_RIGHT);
                    items.add(AccessoryMenuItem.SELECTION_RIGHT);
                    items.add(AccessoryMenuItem.HALT);
                    items.add(AccessoryMenuItem.HALT_1_0);
                    items.add(AccessoryMenuItem.HALT_2_0);
                    items.add(AccessoryMenuItem.PHONEME);
                    items.add(AccessoryMenuItem.ALIAS);
                    break;
                }
            case 4:
                {
                    // Eight editor menu entries. bindItem binds them in its default branch.
                    items.add(MenuItem2.EMOTION);
                    items.add(MenuItem2.ROLE);
                    items.add(MenuItem2.PITCH);
                    items.add(MenuItem2.BGM);
                    items.add(MenuItem2.DRAFT);
                    items.add(MenuItem2.IMPORT);
                    items.add(MenuItem2.HELP);
                    items.add(MenuItem2.SAVE_ANCHOR);
                    break;
                }
            default:
                {
                    final ArrayList colorList = new ArrayList<>();
                    // The default branch uses the same six greys but only 20 hues, stepping by
                    // 0.05 from 0 to 0.95. That gives 26 swatches, and view type 0 takes this
                    // branch.
                    colorList.add(Color.parseColor("#000000"));
                    colorList.add(Color.parseColor("#333333"));
                    colorList.add(Color.parseColor("#666666"));
                    colorList.add(Color.parseColor("#999999"));
                    colorList.add(Color.parseColor("#cccccc"));
                    colorList.add(Color.parseColor("#ffffff"));
                    for (int i_1 = 0; i_1 < 20; i_1++) {
                        colorList.add(ThemeColors.hueToColor(i_1 / 20f));
                    }
                    items.addAll(colorList);
                    break;
                }
        }
    }

    /**
     * Reads the entry at position and styles the holder made by createItemViewHolder for the same
     * viewType. Each branch casts both the holder and the item, so they must come from the same
     * mode.
     */
    @Override
    public void bindItem(final SelectableViewHolder viewHolder, final int position) {
        switch (viewType) {
            case 0:
                {
                    final ColorSwatchViewHolder holder = (ColorSwatchViewHolder) viewHolder;
                    final int item = (int) items.get(position);
                    final View view = holder.itemView;
                    // The instanceof check skips painting when the item view is not a UIView. In
                    // that case the view keeps the fill set at creation.
                    if (view instanceof UIView) {
                        final UIView view2= (UIView)view;
                        final ShapeBackground background = view2.getViewExtension();
                        background.setBackgroundColor(item);
                        background.applyBackground();
                    }
                    break;
                }
            case 1:
                {
                    final FontCellViewHolder holder = (FontCellViewHolder) viewHolder;
                    // When getOrNull yields null, the holder is left unbound for this position.
                    final FontItem item = (FontItem) ListUtils.getOrNull(position, items);
                    if (item == null) {
                        return;
                    }
                    final ImageView downloadIcon = holder.downloadIcon;
                    // Only fonts that are not installed show the download icon. The built-in entry
                    // is created installed, so it starts without one.
                    if (item.installed) {
                        downloadIcon.setVisibility(View.GONE);
                    } else {
                        downloadIcon.setVisibility(View.VISIBLE);
                    }
                    final ImageView previewImage = holder.previewImage;
                    final TextView nameText = holder.nameText;
                    // The default font shows its name, the others a preview image
                    if ("默认".equals(item.name)) {
                        nameText.setVisibility(View.VISIBLE);
                        previewImage.setVisibility(View.GONE);
                        nameText.setText(item.name);
                    } else {
                        nameText.setVisibility(View.GONE);
                        previewImage.setVisibility(View.VISIBLE);
                        // Other fonts load their preview from imageUrl, while nameText stays
                        // hidden.
                        ImageLoader.loadImage(previewImage, item.imageUrl);
                    }
                    break;
                }
            case 2:
                {
                    final ColorCellViewHolder holder = (ColorCellViewHolder) viewHolder;
                    // Narrow cells are painted exactly like swatches. createItemViewHolder gives
                    // them no border and no corner radius.
                    final int item = (int) items.get(position);
                    final View view = holder.itemView;
                    if (view instanceof UIView) {
                        final UIView view2= (UIView)view;
                        final ShapeBackground background = view2.getViewExtension();
                        background.setBackgroundColor(item);
                        background.applyBackground();
                    }
                    break;
                }
            case 3:
                {
                    final AccessoryMenuViewHolder holder = (AccessoryMenuViewHolder) viewHolder;
                    final AccessoryMenuItem item = (AccessoryMenuItem) items.get(position);
                    // A zero resource id is treated as no icon, so setImageResource is not called
                    // for it.
                    if (item.imageRes() != 0) {
                        holder.iconView.setImageResource(item.imageRes());
                    }
                    break;
                }
            default:
                {
                    final MenuViewHolder holder = (MenuViewHolder) viewHolder;
                    final MenuItem2 item = (MenuItem2) items.get(position);
                    holder.nameView.setText(item.getName());
                    final UIImageView iconView = holder.iconView;
                    // A non-empty image path takes priority over the icon resource. The resource
                    // is used only when it is positive, and with neither the icon view is left
                    // unchanged.
                    if (StringUtils.isNotEmpty(item.getImagePath())) {
                        iconView.setImage(item.getImagePath());
                    } else if (item.icon() > 0) {
                        iconView.setImageResource(item.icon());
                    }
                    break;
                }
        }
    }

    /**
     * Every branch returns items.size(), so the count is whatever the constructor and any later
     * additions have put in the list.
     */
    @Override
    public int getItemCount() {
        switch (viewType) {
            case 0:
                {
                    return items.size();
                }
            case 1:
                {
                    return items.size();
                }
            case 2:
                {
                    return items.size();
                }
            case 3:
                {
                    return items.size();
                }
            case 4:
                {
                    return items.size();
                }
            default:
                {
                    return items.size();
                }
        }
    }

    /**
     * Modes 0 and 2 build UIView cells in code, and the other modes inflate a layout. The holder
     * type returned here is the one bindItem casts to for the same viewType.
     */
    @Override
    public SelectableViewHolder createItemViewHolder(final ViewGroup parent) {
        switch (viewType) {
            case 0:
                {
                    final UIView view = new UIView(parent.getContext());
                    final ShapeBackground background = view.getViewExtension();
                    // The radius is 1 dp converted to pixels for the parent's density, for example
                    // 3 px at density 3.
                    final int radius = CommonUtils.dp2px(parent.getContext(), 1);
                    background.hasBackground = true;
                    // bindItem later replaces this black fill with the colour at the bound
                    // position.
                    background.backgroundColor = Color.BLACK;
                    background.cornerRadius = radius;
                    background.gradientEnabled = false;
                    // The 1-width border in ui_color_eee matches the unselected look in
                    // ColorSwatchViewHolder, so a new swatch starts looking unselected.
                    background.borderWidth = 1;
                    final Context context = background.view.getContext();
                    background.borderColors = context.getColorStateList(R.color.ui_color_eee);
                    background.applyBackground();
                    // Swatches are square, 20 dp on each side.
                    final int size = CommonUtils.dp2px(parent.getContext(), 20);
                    view.setLayoutParams(new ViewGroup.MarginLayoutParams(size, size));
                    return new ColorSwatchViewHolder(view);
                }
            case 1:
                {
                    final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tc_font_cell, parent, false);
                    return new FontCellViewHolder(view);
                }
            case 2:
                {
                    final UIView view = new UIView(parent.getContext());
                    final ShapeBackground background = view.getViewExtension();
                    background.hasBackground = true;
                    background.backgroundColor = Color.BLACK;
                    background.cornerRadius = 0;
                    background.gradientEnabled = false;
                    background.applyBackground();
                    final int size = CommonUtils.dp2px(parent.getContext(), 28);
                    // The cell is half as wide as it is tall. 28 dp gives 84 px tall and 42 px
                    // wide at density 3.
                    view.setLayoutParams(new ViewGroup.MarginLayoutParams(size/2, size));
                    return new ColorCellViewHolder(view);
                }
            case 3:
                {
                    final View view = inflate2(parent, com.fenlador.lib.tts.R.layout.tts_editor_accessory_menu_cell);
                    return new AccessoryMenuViewHolder(view);
                }
            default:
                {
                    final View view = inflate2(parent, com.fenlador.lib.tts.R.layout.tts_editor_menu_cell);
                    return new MenuViewHolder(view);
                }
        }
    }

    /**
     * Both branches unbox the entry at position. A font or menu entry throws ClassCastException
     * here, and a position outside the list throws IndexOutOfBoundsException.
     */
    public int getColorAt(final int position) {
        switch (viewType) {
            case 0:
                {
                    return (int) items.get(position);
                }
            default:
                {
                    return (int) items.get(position);
                }
        }
    }
}
