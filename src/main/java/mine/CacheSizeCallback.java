/*
 * Receives both cache-size and cache-cleared results for MineFragment and turns each into a
 * CacheUpdateRunnable. A size report becomes action 0 through showCacheSize, and a finished clear
 * becomes action 1 on the main thread.
 */
package mine;

import com.fenlador.lib.common.data.QXFileManager;

import app.logging.CommonUtils;

public final class CacheSizeCallback implements QXFileManager.OnCacheSizeListener, QXFileManager.OnCacheClearedListener {
    public final MineFragment fragment;

    public CacheSizeCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCacheCleared(String sizeStr, long size) {
        CommonUtils.runOnMainThread(new CacheUpdateRunnable(this.fragment, sizeStr, 1));
    }

    @Override
    public final void onGetCacheSize(String sizeStr, long size) {
        MineFragment.showCacheSize(this.fragment, sizeStr);
    }
}
