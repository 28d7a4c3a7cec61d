package unnamed;

import android.support.v4.app.FragmentManager;

/**
 * Opens transactions on a screen's support fragment manager.
 */
public class FragmentManagerHelper {
    public final FragmentManager fragmentManager;

    public FragmentManagerHelper(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public FragmentTransactionHelper beginTransaction() {
        return new FragmentTransactionHelper(fragmentManager.beginTransaction());
    }
}
