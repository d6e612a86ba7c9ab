/*
 * Applies a cache result to MineFragment's UI, with the action value choosing between showing a
 * size and reporting a finished clear.
 */
package mine;

import com.fenlador.lib.common.data.QXFileManager;

import app.logging.StringUtils;
import app.logging.ToastUtils;

public final class CacheUpdateRunnable implements Runnable {
    public final int action;
    public final MineFragment fragment;
    public final String text;

    public CacheUpdateRunnable(MineFragment fragment, String text, int action) {
        this.action = action;
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        // 0: show the cache size on the clear-cache cell; otherwise the cache has just been cleared
        switch (action) {
            case 0:
                this.fragment.binding.clearCacheCell.setValue(this.text);
                break;
            default:
                MineFragment mineFragment = this.fragment;
                // After a clear, asks for the size again so the cell shows the new value; that
                // result comes back through CacheSizeCallback as action 0.
                QXFileManager.getCacheSizeDescAsync(new CacheSizeCallback(mineFragment));
                ToastUtils.show(StringUtils.format("已清理缓存 %s", new Object[]{this.text}));
                break;
        }
    }
}
