/*
 * Plain mutable holder of two ints and two strings, without behaviour.
 */
package app.model2;

public final class Holder {
    public int number;
    public String text;
    public int size;
    public String label;
}
