/*
 * Holds one mutable int, count, starting at zero, with no synchronization.
 */
package app.util2;

public final class Counter {

    public int count;

    public Counter() {
        count = 0;
    }
    
}
