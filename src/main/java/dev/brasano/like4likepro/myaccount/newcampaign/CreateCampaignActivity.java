/*
 * Builds a campaign from a chosen CampaignResult. onCreate reads the campaign from the launching
 * Intent, fills the header views, and loads the coin balance, min/max limits and per-unit coin
 * cost from PrefsStore. The save button and value field are handed to SaveClickListener and
 * ValueTextWatcher, which receive this activity, and the static methods at the end let those
 * listener classes reach the dialogs and messages. getValidationError checks input, connectivity
 * and balance, the two dialog methods show prompts whose buttons go to further listeners, and
 * submitCampaign sends the create request with CampaignCreateCallback taking the reply. The int
 * fields are shared state: onCreate replaces their defaults and validation later reads
 * coinCreateCampaign.
 */
package dev.brasano.like4likepro.myaccount.newcampaign;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.basemodel.CampaignResult;

import java.math.BigInteger;
import java.util.Map;

import unnamed.CampaignCreateCallback;
import unnamed.ConfirmAgreeListener;
import unnamed.ConnectionUtils;
import unnamed.DialogCancelListener;
import unnamed.DuplicateAgreeListener;
import unnamed.DuplicateCancelListener;
import unnamed.NavigationClickListener;
import unnamed.RequestHelper;
import unnamed.SaveClickListener;
import unnamed.AdRequest;
import unnamed.ValueTextWatcher;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.PrefsStore;

public class CreateCampaignActivity extends BaseActivity {
    @BindView(R.id.edValue)
    public EditText edValue;
    @BindView(R.id.btnSave)
    public Button btnSave;
    @BindView(R.id.tvSourceName)
    public TextView tvSourceName;
    @BindView(R.id.tvSourceId)
    public TextView tvSourceId;
    @BindView(R.id.ivThumb)
    public ImageView ivThumb;
    @BindView(R.id.tvCoinConverted)
    public TextView tvCoinConverted;
    @BindView(R.id.spnCategory)
    public Spinner spnCategory;
    @BindView(R.id.spnCountry)
    public Spinner spnCountry;
    @BindView(R.id.coin)
    public TextView tvCoin;
    @BindView(R.id.tvMaxMin)
    public TextView tvMaxMin;
    /**
     * Coins charged per unit of a campaign's total, read by getValidationError; onCreate
     * overwrites it from prefs, so 10 applies only until then.
     */
    public int coinCreateCampaign = 10;
    /**
     * Both bounds are replaced from prefs in onCreate; within this class they are only shown in
     * tvMaxMin, not checked.
     */
    public int minCampaign = 0;
    public int maxCampaign = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_campaign);
        ButterKnife.bind(this);
        // Pans the window instead of resizing it, so the focused field stays visible when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        // The launching Intent must carry a CampaignResult under this key; without it campaign is
        // null and the next line throws.
        CampaignResult campaign = (CampaignResult) getIntent().getSerializableExtra("intent_key_camp_info");
        // A null callback means nothing in this activity reacts to the image load succeeding or
        // failing.
        Picasso.with(this).load(campaign.getThumb()).into(ivThumb, null);
        tvSourceName.setText(campaign.getSourceName());
        tvSourceId.setText("Id : " + campaign.getSourceId());
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        btnSave.setOnClickListener(new SaveClickListener(this, campaign));
        edValue.addTextChangedListener(new ValueTextWatcher(this));
        // pref_user_point must hold a whole number, or Long.valueOf throws NumberFormatException;
        // BigInteger is built only to pass to formatNumber.
        String coinStr = PrefsStore.getString("pref_user_point");
        tvCoin.setText(ConnectionUtils.formatNumber(BigInteger.valueOf(Long.valueOf(coinStr))));
        // The three config prefs must parse as ints or onCreate throws; for example min "5" and
        // max "500" give the label "(min: 5, max: 500)".
        maxCampaign = Integer.parseInt(PrefsStore.getString("pref_config_campaign_max"));
        minCampaign = Integer.parseInt(PrefsStore.getString("pref_config_campaign_min"));
        tvMaxMin.setText("(min: " + minCampaign + ", max: " + maxCampaign + ")");
        String coinCreate = PrefsStore.getString("pref_config_coin_create_campaign");
        coinCreateCampaign = Integer.parseInt(coinCreate);
    }

    /**
     * Returns an empty string when creation may go ahead, otherwise one message. The checks run in
     * order and each failing one overwrites the previous, so a coin shortage wins over no
     * connection, which wins over bad input. Example: total "50" with coinCreateCampaign 10 needs
     * 500 coins; a balance of 400 yields not_enough_coin.
     */
    public String getValidationError(CampaignResult campaignResult) {
        // Bad input is detected by comparing the converted-coin label with the invalid_number
        // text, so this depends on that label showing exactly that string for unparseable input.
        String errorMsg = tvCoinConverted.getText().toString().equals(getString(R.string.invalid_number)) ||
                TextUtils.isEmpty(edValue.getText().toString().trim()) ? getString(R.string.pls_input_valid_number) : "";
        if (!ConnectionUtils.isConnected(this)) {
            errorMsg = getString(R.string.no_internet);
        }
        // Both values must parse as numbers or this throws NumberFormatException, even when an
        // earlier message is already set.
        double coin = Double.parseDouble(PrefsStore.getString("pref_user_point"));
        double value = Double.parseDouble(campaignResult.getTotal());
        if ((value * coinCreateCampaign) > coin) {
            errorMsg = getString(R.string.not_enough_coin);
        }
        return errorMsg;
    }

    /**
     * The dialog is created and shown before the button listeners are attached; each listener
     * receives this dialog instance, and the agree listener also gets campaignResult.
     */
    public final void openConfirmDialog(final CampaignResult campaignResult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.dialog_create_campaign, null);
        Button btnAgree = view.findViewById(R.id.btnAgree);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        ((TextView) view.findViewById(R.id.tvContent)).setText(getString(R.string.confirm_create_campaign));
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnAgree.setOnClickListener(new ConfirmAgreeListener(this, dialog, campaignResult));
        btnCancel.setOnClickListener(new DialogCancelListener(this, dialog));
    }

    /**
     * Reuses the confirm layout with the cancel button hidden, so only agree is reachable. The
     * Video string fills the format placeholder in create_duplicate_campaign, and unlike
     * openConfirmDialog the agree listener is not given campaignResult.
     */
    public final void openDuplicateDialog(final CampaignResult campaignResult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.dialog_create_campaign, null);
        Button btnAgree = view.findViewById(R.id.btnAgree);
        Button btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tvContent)).setText(String.format(getString(R.string.create_duplicate_campaign), getString(R.string.Video)));
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btnAgree.setOnClickListener(new DuplicateAgreeListener(this, dialog));
        btnCancel.setOnClickListener(new DuplicateCancelListener(this, dialog));
    }

    /**
     * Builds the create request from result plus the stored channel name. millis is the current
     * time and checksum is derived from that same string, so both must come from one value. The
     * loading indicator is shown before the request is queued, and CampaignCreateCallback gets
     * this activity and result for the reply.
     */
    public void submitCampaign(CampaignResult result) {
        String channelName = PrefsStore.getString("pref_channel_name");
        String time = String.valueOf(System.currentTimeMillis());
        String hash = ConnectionUtils.createChecksum(time);
        showLoading(getString(R.string.loading), false);
        String country = result.getCountry();
        String type = result.getType();
        String total = result.getTotal();
        String thumb = result.getThumb();
        String sourceName = result.getSourceName();
        String sourceId = result.getSourceId();
        CampaignCreateCallback callback = new CampaignCreateCallback(this, result);
        Map<String, String> params = ApiClient.newParams();
        params.put("millis", time);
        params.put("checksum", hash);
        params.put("type", type);
        params.put("total", total);
        params.put("thumbUrl", thumb);
        params.put("userName", channelName);
        params.put("videoName", sourceName);
        params.put("videoId", sourceId);
        params.put("countryId", country);
        RequestHelper.enqueue(callback, ApiClient.api.createCampaign(params));
    }

    // Static accessors used by the listener classes.
    public static void showConfirmDialog(CreateCampaignActivity activity, CampaignResult campaignResult) {
        activity.openConfirmDialog(campaignResult);
    }

    public static void showDuplicateDialog(CreateCampaignActivity activity, CampaignResult campaignResult) {
        activity.openDuplicateDialog(campaignResult);
    }

    /**
     * These two overloads forward either a text message or a string resource id.
     */
    public static void showMessage(CreateCampaignActivity activity, String str) {
        activity.showMessage(str);
    }

    public static void showMessageRes(CreateCampaignActivity activity, int i) {
        activity.showMessage(i);
    }
}
