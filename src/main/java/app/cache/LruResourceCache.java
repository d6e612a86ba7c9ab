/*
 * Keeps items in an access-ordered map and tracks their total size against a fixed limit, evicting
 * the least recently used entries once the limit is passed. Each put adds the new item's size,
 * subtracts the size of any value it replaces, and then trims. get, putInternal and trimToSize
 * share one lock because even a read reorders the map.
 */
package app.cache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruResourceCache {

    /**
     * The true flag makes iteration follow access order, so the first entry is the least recently
     * used one.
     */
    public final LinkedHashMap cache = new LinkedHashMap(100, 0.75f, true);
    public final long maxSize;
    public long currentSize;

    public LruResourceCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public final void evictAll() {
        trimToSize(0);
    }

    /**
     * The default size of 1 turns maxSize into an entry count: with maxSize 3, a fourth put leaves
     * currentSize at 4 and evicts one entry.
     */
    public int getSize(Object item) {
        return 1;
    }

    public void onItemEvicted(Object key, Object item) {

    }

    public Resource put(Key key, Resource item) {
        return (Resource) putInternal(key, item);
    }

    public final synchronized Object get(Object key) {
        return cache.get(key);
    }

    public final synchronized Object putInternal(Object key, Object item) {
        final long itemSize = getSize(item);
        final long max = maxSize;

        // An item as large as the whole limit is reported as evicted and is not stored; with the
        // default size, this rejects every put when maxSize is 1.
        if(itemSize >= max) {
            onItemEvicted(key, item);
            return null;
        }

        if(item != null) {
            currentSize += itemSize;
        }

        Object item2 = cache.put(key, item);

        if(item2 != null) {
            currentSize -= getSize(item2);
            final Object item3 = item2;

            if(!item3.equals(item)) {
                onItemEvicted(key, item3);
            }
        }

        trimToSize(max);
        return item2;
    }

    public final synchronized void trimToSize(long maxSize) {
        Object key;
        Object item;

        while(currentSize > maxSize) {
            Iterator iterator = cache.entrySet().iterator();
            Map.Entry entry = (Map.Entry) iterator.next();
            item = entry.getValue();
            currentSize -= getSize(item);
            key = entry.getKey();
            iterator.remove();
            onItemEvicted(key, item);
        }
    }
    
}
