/*
 * Runnable that, when run, saves the flag captured at construction through
 * UserDefaults.setIndividualEnable.
 */
package mine;

import com.fenlador.lib.common.data.UserDefaults;

public final class IndividualEnableRunnable implements Runnable {
    public final boolean enabled;

    public IndividualEnableRunnable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        UserDefaults.setIndividualEnable(this.enabled);
    }
}
