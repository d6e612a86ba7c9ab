package app.ralleza.setting;

import com.fenlador.lib.common.api.ApiSuccessHandler;
import com.fenlador.lib.common.model.YYResult;
import com.fenlador.lib.tools.ralleza.data.TCFontData;
import com.fenlador.lib.tools.ralleza.model.TCFontModel;
import com.fenlador.lib.tools.ralleza.ui.setting.TCFontSettingFragment;

import java.io.File;

import app.ralleza.font.FontItem;
import editor.EditorMenuAdapter;

/**
 * Appends the fetched fonts after the built-in "默认" cell. A font whose file is already in the
 * external cache dir counts as installed.
 */
public final class FontListHandler implements ApiSuccessHandler {
    public final TCFontSettingFragment fragment;

    public FontListHandler(TCFontSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess2(YYResult result) {
        TCFontData fontData = TCFontData.wrapFrom((TCFontModel) result.data);
        File cacheDir = fragment.getContext() == null ? null : fragment.getContext().getExternalCacheDir();
        // The adapter already holds the built-in "默认" cell; the server's own "默认" entry is not added again.
        fontData.fontList.removeIf(item -> "默认".equals(item.name));
        for (FontItem item : fontData.fontList) {
            item.installed = cacheDir != null && item.fileName != null && new File(cacheDir, item.fileName).exists();
        }
        EditorMenuAdapter adapter = fragment.fontAdapter;
        adapter.items.addAll(fontData.fontList);
        adapter.notifyDataSetChanged();
    }
}
