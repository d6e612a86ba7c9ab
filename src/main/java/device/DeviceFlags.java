package device;

/**
 * Device capability flags read by the base screens.
 */
public final class DeviceFlags {

    /**
     * Every activity draws behind the status bar (BaseActivity), so content needs the top inset.
     */
    public static boolean supportsImmersive = true;

    private DeviceFlags() {
    }
}
