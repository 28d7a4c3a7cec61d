package unnamed;

import android.support.v4.app.Fragment;

/**
 * Fragment base carrying a log tag.
 */
public class BaseFragment extends Fragment {
    public final String TAG = getClass().getSimpleName();
}
