package app.cache;

import j.b_2;

public final class HashCachedMap extends b_2 {

    public int cachedHash;

    protected HashCachedMap() {
        super(null);
    }

    @Override
    public int hashCode() {
        // Zero means not computed; a map hashing to zero recomputes every call.
        if(cachedHash == 0) {
            cachedHash = super.hashCode();
        }

        return cachedHash;
    }

    @Override
    public void clear() {
        // Each override resets the cache before delegating, so the next hashCode call recomputes.
        cachedHash = 0;
        super.clear();
    }

    @Override
    public Object j(int index) {
        cachedHash = 0;
        return super.j(index);
    }

    @Override
    public Object k(int index, Object value) {
        cachedHash = 0;
        return super.k(index, value);
    }

    @Override
    public Object put(Object key, Object value) {
        cachedHash = 0;
        return super.put(key, value);
    }

    @Override
    public void i(b_2 array) {
        cachedHash = 0;
        super.i(array);
    }
    
}
