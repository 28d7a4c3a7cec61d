/*
 * Each click closes the dialog. Then, only if the activity has a last purchase, it builds a send
 * intent whose text lists that purchase's SKU, package name, order id and purchase time, plus the
 * stored account name. Without a last purchase, the click does nothing beyond dismissing.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import dev.brasano.like4likepro.earncoin.MainActivity;

/**
 * Click listener that closes the dialog and opens an e-mail chooser pre-filled
 * with the details of the last purchase, or shows a Toast if no e-mail client
 * is installed.
 */
public class SendErrorReportListener implements View.OnClickListener {

    public final MainActivity activity;
    public final Dialog dialog;

    public SendErrorReportListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // getLastPurchase is called again for each field below, so the body relies on it returning
        // the same non-null purchase throughout.
        if (MainActivity.getLastPurchase(activity) != null) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // set the type to 'email'
            emailIntent.setType("message/rfc822");
            // the recipient
            String recipient = "reports@mail.example";
            // EXTRA_EMAIL takes a String array, so the single recipient is wrapped in one.
            String[] addresses = {recipient};
            // the mail subject
            String subject = "[Like4Like] Buy coin error report";

            StringBuilder builder = new StringBuilder();
            // A null SKU, package name or purchase time becomes an empty string; for example, a
            // null sku with package name p yields the lines "SKU: " and "PackageName: p".
            builder.append("SKU: ")
                    .append(MainActivity.getLastPurchase(activity).sku != null ? MainActivity.getLastPurchase(activity).sku : "")
                    .append("\nPackageName: ")
                    .append(MainActivity.getLastPurchase(activity).packageName != null ? MainActivity.getLastPurchase(activity).packageName : "")
                    .append("\nOrderID: ")
                    .append(MainActivity.getLastPurchase(activity).getOrderId())
                    .append("\nPurchaseTime: ")
                    .append(MainActivity.getLastPurchase(activity).purchaseTime != null ? MainActivity.getLastPurchase(activity).purchaseTime : "")
                    .append("\naccount: ")
                    .append(PrefsStore.getString("accountName"));

            emailIntent.putExtra(Intent.EXTRA_EMAIL, addresses);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, builder.toString());
            try {
                // The chooser asks the user to pick a mail app; if no activity can handle the
                // intent, the toast below appears instead.
                activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
