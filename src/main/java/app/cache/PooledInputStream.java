/*
 * Wraps another input stream so the wrapper can be reused through a shared static pool. The read
 * and skip methods catch IOException, store it in exception and return -1 or 0, so callers must
 * check exception after reading. The other methods still throw. release empties both fields and
 * returns the instance to POOL.
 */
package app.cache;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class PooledInputStream extends InputStream {

    /**
     * Must be set before any call, since every method delegates to it and release leaves it null.
     */
    public InputStream stream;
    public IOException exception;

    // Pool methods.

    // Makes sure CharTable is initialized before the pool is created.
    static {
        char[] chars = CharTable.CHARS;
    }

    /**
     * Shared by all instances; offers are made while holding the deque's own monitor.
     */
    public static final ArrayDeque POOL = new ArrayDeque(0);

    public void release() {
        exception = null;
        stream = null;
        
        synchronized(POOL) {
            POOL.offer(this);
        }
    }

    // InputStream methods.

    @Override
    public int available() throws IOException {
        return stream.available();
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }

    @Override
    public void mark(int readlimit) {
        stream.mark(readlimit);
    }

    @Override
    public boolean markSupported() {
        return stream.markSupported();
    }

    @Override
    public int read(byte[] buffer) {
        int readed = -1;

        try {
            readed = stream.read(buffer);
        }

        catch(IOException e) {
            // Only the latest failure is kept: a later failure overwrites it, and a successful
            // read does not clear it.
            exception = e;
        }

        return readed;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        int readed = -1;

        try {
            readed = stream.read(buffer, offset, length);
        }

        catch(IOException e) {
            exception = e;
        }

        return readed;
    }

    @Override
    public synchronized void reset() throws IOException {
        stream.reset();
    }

    @Override
    public int read() {
        int readed = -1;

        try {
            readed = stream.read();
        }

        catch(IOException e) {
            exception = e;
        }

        return readed;
    }

    @Override
    public long skip(long bytes) {
        long skipped = 0;

        try {
            skipped = stream.skip(bytes);
        }

        catch(IOException e) {
            exception = e;
        }

        return skipped;
    }
    
}
