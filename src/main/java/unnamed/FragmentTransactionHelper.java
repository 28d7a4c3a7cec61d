package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * One support fragment transaction: hide, show and add fragments, then commit.
 */
public class FragmentTransactionHelper {
    public final FragmentTransaction transaction;

    public FragmentTransactionHelper(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransactionHelper hide(Fragment fragment) {
        transaction.hide(fragment);
        return this;
    }

    public FragmentTransactionHelper show(Fragment fragment) {
        transaction.show(fragment);
        return this;
    }

    public FragmentTransactionHelper add(int containerId, Fragment fragment) {
        transaction.add(containerId, fragment);
        return this;
    }

    public void commit() {
        transaction.commit();
    }
}
