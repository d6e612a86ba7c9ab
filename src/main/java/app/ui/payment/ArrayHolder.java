package app.ui.payment;

import java.util.ArrayList;

/**
 * One state set of a ColorStateList being built.
 */
public final class ArrayHolder {
    public final ArrayList<Integer> items = new ArrayList<>();
}
