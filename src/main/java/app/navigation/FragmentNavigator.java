package app.navigation;

/**
 * The same opener under the package some callers import; see navigation.FragmentNavigator.
 */
public final class FragmentNavigator extends navigation.FragmentNavigator {
}
