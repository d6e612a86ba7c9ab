/*
 * Declares a second empty abstract class, also without any members.
 */
package app.tools.menu;

public abstract class ToolsMenuSwitchMapAlt {
}
