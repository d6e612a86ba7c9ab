package listener;

import android.text.style.ClickableSpan;

/**
 * Base of the clickable links inside dialog texts; subclasses decide what a click opens.
 */
public abstract class BaseClickListener extends ClickableSpan {
}
