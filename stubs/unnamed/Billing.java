// Stand-in for the Play billing service. No store is reachable here, so every purchase answers
// unpaid (null); nothing in the app can make it answer otherwise.
package unnamed;

import android.app.Activity;

public class Billing {
    public static Purchase purchase(Activity activity, String sku) {
        return null;
    }
}
