/*
 * Dismiss listener that opens a survey through ConnectionUtils with the stored Context when a
 * dialog closes, but only if it was built with showSurveyOnDismiss set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final boolean showSurveyOnDismiss;
    public final Context context;

    public DialogDismissListener(boolean showSurveyOnDismiss, Context context) {
        this.showSurveyOnDismiss = showSurveyOnDismiss;
        this.context = context;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The flag is fixed at construction, so the same listener either always or never shows the
        // survey.
        if (this.showSurveyOnDismiss) {
            ConnectionUtils.showSurvey(this.context, 2);
        }
    }
}
