/*
 * Shared activity base holding one lazily created, reusable progress dialog and short toast
 * messages. Subclasses call showLoading and hideLoading around backend requests, and
 * showErrorMessage skips empty text.
 */
package unnamed;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Screen base: one loading dialog and short messages.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Built from the runtime class, so each subclass gets its own name.
     */
    public final String TAG = getClass().getSimpleName();
    public ProgressDialog progressDialog;

    public void showLoading(String message, boolean cancelable) {
        // The dialog is made once and reused, so each call only updates its message and cancelable
        // flag.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        // The dialog is not shown on a screen that is finishing.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(int messageRes) {
        showMessage(getString(messageRes));
    }

    public void showErrorMessage(String message) {
        // TextUtils.isEmpty also catches null, so a missing or empty error message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            showMessage(message);
        }
    }
}
