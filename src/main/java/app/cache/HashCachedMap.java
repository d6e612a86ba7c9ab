/*
 * Caches the map's hash code after it is first computed. Each overridden mutator resets the cache
 * to zero, so the next hashCode call recomputes it from the current contents.
 */
package app.cache;

import androidx.collection.SimpleArrayMap;

public final class HashCachedMap extends SimpleArrayMap {

    /**
     * Zero means not yet computed, so a map whose real hash is zero is recomputed on every call.
     */
    public int cachedHash;

    protected HashCachedMap() {
        super();
    }

    @Override
    public int hashCode() {
        if(cachedHash == 0) {
            cachedHash = super.hashCode();
        }

        return cachedHash;
    }

    @Override
    public void clear() {
        cachedHash = 0;
        super.clear();
    }

    @Override
    public Object removeAt(int index) {
        cachedHash = 0;
        return super.removeAt(index);
    }

    @Override
    public Object setValueAt(int index, Object value) {
        cachedHash = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public Object put(Object key, Object value) {
        cachedHash = 0;
        return super.put(key, value);
    }

    @Override
    public void putAll(SimpleArrayMap array) {
        cachedHash = 0;
        super.putAll(array);
    }
    
}
