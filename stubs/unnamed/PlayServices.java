// Stand-in for Google Play services' GoogleApiAvailability (is Play services usable, and its
// error dialog). The stand-in reports Play services available.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;

public class PlayServices {

    /** The shared instance (GoogleApiAvailability.getInstance()). */
    public static final PlayServices apiAvailability = new PlayServices();

    /** There is no Play services package to look for here: it counts as present and current. */
    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /**
     * A dialog that names the error. The real one offers to install or update Play services and
     * reports back under requestCode; here it can only be closed, which counts as cancelling.
     */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode,
                                 DialogInterface.OnCancelListener cancelListener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Google Play services")
                .setMessage("Google Play services are not available (error " + errorCode + ").")
                .setOnCancelListener(cancelListener)
                .create();
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        dialog.cancel();
                    }
                });
        return dialog;
    }
}
