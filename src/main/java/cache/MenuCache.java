package cache;

/**
 * Age of the cached tools menu: the menu counts as fresh while less than maxAge milliseconds have
 * passed since lastUpdateTime.
 */
public final class MenuCache {
    public long lastUpdateTime;
    public long maxAge = 60 * 60 * 1000L;
}
