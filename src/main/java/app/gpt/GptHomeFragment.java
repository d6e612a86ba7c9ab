/*
 * Builds the GPT tools home screen: it wires the fixed menu rows to listeners, appends saved
 * common-use menu cells, and starts two API requests each time the view appears while their flags
 * are false. Fixed rows go through MenuClickListener to onMenuClick, which checks login and pushes
 * a destination chosen by view id. Dynamic cells go through CellClickListener type 0.
 * onViewCreated records how many fixed rows the list holds before it calls renderCommonMenus, and
 * rendering depends on that count.
 */
package app.gpt;

import app.logging.ToastUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlador.lib.account.ui.widget.MultiCallbackHandler;
import com.fenlador.lib.common.base.BaseKeyboardFragment;
import com.fenlador.lib.common.data.QXAccountCenter;
import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.lib.tools.R;
import com.fenlador.lib.tools.gpt.api.GptApis;
import com.fenlador.lib.tools.gpt.model.GptInspirationItemBean;
import com.fenlador.lib.tools.gpt.ui.chat.ChatFragment;
import com.fenlador.lib.tools.gpt.ui.home.GptHomeMenuCell;
import com.fenlador.uikit.controller.UINavigationBar;
import com.fenlador.uikit.controller.UIViewController;
import com.fenlador.uikit.tableview.UITableViewCellSubtitle;

import java.util.Iterator;
import java.util.List;

import app.prompt.PromptFragment;
import app.meldefen.VipFragment;

import translate.TranslateFragment;

/**
 * GPT主页Fragment
 * 提供各种AI工具的入口菜单
 */
@Route(path = "/tools/gpt/home")
public class GptHomeFragment extends BaseKeyboardFragment {

    public static final int initialMode;
    public UITableViewCellSubtitle freedomMenu;
    public LinearLayout listLayout;
    /**
     * Number of children the inflated list layout has before any menu cells are added; every child
     * at or past this index is treated as a replaceable common-use cell.
     */
    public int fixedChildCount = 0;
    /**
     * While false, each appearance enqueues the isChatEnabled request again.
     */
    public boolean promptsLoaded = false;
    /**
     * While false, each appearance enqueues the home inspirations request again.
     */
    public boolean subscriptionLoaded = false;

    static {
        initialMode = 0;
    }

    @Override
    public final int layoutId() {
        return R.layout.gpt_home_fragment;
    }

    @Override
    public final void onNavigationBarCreated(UINavigationBar navigationBar) {
        super.onNavigationBarCreated(navigationBar);
        navigationBar.setTitle("智能写作");
    }

    @Override
    public final void onViewAppeared() {
        super.onViewAppeared();

        if(!this.promptsLoaded) {
            app.callback.MultiCallbackHandler.enqueue(GptApis.api.isChatEnabled(), false, new ChatEnableHandler(this));
        }

        if(!this.subscriptionLoaded) {
            // Both requests are enqueued through app.callback.MultiCallbackHandler, but the
            // handler passed here is the imported library MultiCallbackHandler, a different class.
            app.callback.MultiCallbackHandler.enqueue(GptApis.api.getHomeInspirations(), false, new MultiCallbackHandler(this, 9));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.freedomMenu = (UITableViewCellSubtitle) view.findViewById(R.id.gpt_home_menu_freedom);
        this.freedomMenu.setOnClickListener(new MenuClickListener(this, 0));
        // 8 is View.GONE, so the free-chat row starts hidden and takes no space.
        this.freedomMenu.setVisibility(8);

        LinearLayout list = (LinearLayout) view.findViewById(R.id.gpt_home_list_layout);
        this.listLayout = list;
        this.fixedChildCount = list.getChildCount();

        // 初始化菜单点击事件
        view.findViewById(R.id.gpt_home_menu_translate).setOnClickListener(new MenuClickListener(this, 1)); // 翻译
        view.findViewById(R.id.gpt_home_menu_editor).setOnClickListener(new MenuClickListener(this, 2)); // 编辑
        view.findViewById(R.id.gpt_home_menu_prompts).setOnClickListener(new MenuClickListener(this, 3)); // 指令
        view.findViewById(R.id.gpt_home_menu_subscribe).setOnClickListener(new MenuClickListener(this, 4)); // 订阅
        // Action 5 is the only one MenuClickListener handles itself; actions 0 to 4 all reach
        // onMenuClick, which ignores the action and dispatches by view id.
        view.findViewById(R.id.gpt_home_menu_inspiration).setOnClickListener(new MenuClickListener(this, 5)); // 灵感

        // 渲染常用菜单
        List<GptInspirationItemBean> commonMenus = UserDefaults.getArrayFromJson("gpt_home_common_use_menus", GptInspirationItemBean.class);
        // Saved menus are read from UserDefaults under a fixed key; a null or empty list adds
        // nothing.
        this.renderCommonMenus(commonMenus);
    }

    public final void renderCommonMenus(List<GptInspirationItemBean> menus) {
        // Null or empty input returns without touching the layout, so any previously added cells
        // stay.
        if(menus != null && !menus.isEmpty()) {
            LinearLayout layout = this.listLayout;
            int childCount = layout.getChildCount();
            int fixedCount = this.fixedChildCount;

            // Drops earlier dynamic cells before adding new ones; with 6 fixed rows and 9
            // children, removeViews(6, 3) leaves only the fixed rows.
            if(childCount > fixedCount) {
                layout.removeViews(fixedCount, layout.getChildCount() - this.fixedChildCount);
            }

            Iterator<GptInspirationItemBean> it = menus.iterator();

            while(it.hasNext()) {
                GptInspirationItemBean beanCopy = it.next();
                GptHomeMenuCell menuCell = new GptHomeMenuCell(this.requireContext());
                menuCell.setup(beanCopy);
                this.listLayout.addView(menuCell);
                // Each cell gets its own listener holding its bean, so a click opens the editor
                // for that item.
                menuCell.setOnClickListener(new CellClickListener(0, this, beanCopy));
            }
        }
    }

    public final void onMenuClick(View view) {
        // If the user is not logged in, nothing happens, whichever row was tapped.
        if(!QXAccountCenter.requireLogin(this.self())) return;

        // An id that matches none of these branches, such as the inspiration row, does nothing
        // here.
        int id = view.getId();

        if (id == R.id.gpt_home_menu_freedom) {
            UIViewController targetFragment = this.self();
            ChatFragment chatFragment = new ChatFragment();
            // Free chat and the editor both open ChatFragment and differ only by CHAT_MODE, which
            // is 1 here and 3 for the editor.
            ToastUtils.ensureArguments(chatFragment).putInt("CHAT_MODE", 1);
            targetFragment.requireNavigationFragment().pushFragment(chatFragment);
        } else if (id == R.id.gpt_home_menu_translate) {
            UIViewController targetFragment = this.self();
            TranslateFragment translateFragment = new TranslateFragment();
            targetFragment.requireNavigationFragment().pushFragment(translateFragment);
        } else if (id == R.id.gpt_home_menu_editor) {
            UIViewController targetFragment = this.self();
            ChatFragment chatFragment = new ChatFragment();
            ToastUtils.ensureArguments(chatFragment).putInt("CHAT_MODE", 3);
            targetFragment.requireNavigationFragment().pushFragment(chatFragment);
        } else if (id == R.id.gpt_home_menu_prompts) {
            UIViewController targetFragment = this.self();
            PromptFragment promptFragment = new PromptFragment();
            targetFragment.requireNavigationFragment().pushFragment(promptFragment);
        } else if (id == R.id.gpt_home_menu_subscribe) {
            UIViewController targetFragment = this.self();
            VipFragment vipFragment = new VipFragment();
            targetFragment.requireNavigationFragment().pushFragment(vipFragment);
        }
    }
}
