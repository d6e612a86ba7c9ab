/*
 * Holds the tools menu list as LiveData beside a MenuCache whose freshness ToolsHomeFragment
 * checks. The first getMenus call creates the LiveData and seeds it from the JSON array saved
 * under TOOLS_MENU_CACHE. With nothing saved, it stays unset.
 */
package app.tools.menu;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cache.MenuCache;

import com.fenlador.lib.common.data.UserDefaults;
import com.fenlador.lib.tools.home.data.ToolsMenuData;

import java.util.ArrayList;

public final class ToolsMenuViewModel extends ViewModel {
    public MutableLiveData<ArrayList<ToolsMenuData>> menuLiveData;
    public final MenuCache menuCache = new MenuCache();

    public final MutableLiveData<ArrayList<ToolsMenuData>> getMenus() {
        if (menuLiveData == null) {
            menuLiveData = new MutableLiveData<>();
            ArrayList<ToolsMenuData> cache = (ArrayList<ToolsMenuData>) UserDefaults.getArrayFromJson("TOOLS_MENU_CACHE", ToolsMenuData.class);
            // 缓存有数据，快速渲染
            if (cache != null && cache.size() > 0) {
                // setValue must run on the main thread, so the first getMenus call must as well.
                menuLiveData.setValue(cache);
            }
        }
        return menuLiveData;
    }
}
