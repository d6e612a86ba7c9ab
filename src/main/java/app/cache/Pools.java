/*
 * Holds two shared pools as static fields, created when this class loads.
 */
package app.cache;

import pool.ObjectPool;

public abstract class Pools {

    public static final ResourceLoader bytePool = new ResourceLoader();
    public static final ObjectPool bitmapPool = new ObjectPool();
    
}
