/*
 * A mutable holder for a dark flag, false by default, and four colour strings.
 */
package app.theme;

public final class ThemeOptions
{
    public boolean dark = false;

    public String primaryColor;
    public String accentColor;
    public String textColor;
    public String backgroundColor;

}
