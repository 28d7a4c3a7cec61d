/*
 * Feeds a RecyclerView with campaign rows and interleaved ad rows. It keeps two lists: campaigns
 * holds only the campaign data, and items holds what is shown, with an AdPlaceholder inserted
 * before each campaign whose index modulo 7 is 2. getItemViewType marks placeholders as type 1 and
 * campaigns as type 0, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts
 * the holder by the same test. appendCampaigns continues the index count from the campaigns
 * already held, so the ad spacing carries on across pages.
 */
package dev.brasano.like4likepro.earncoin.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.basemodel.CampaignInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdPlaceholder;
import unnamed.AdViewHolder;
import unnamed.CampaignRowClickListener;

public class ListCampaignAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<CampaignInfo> campaigns = new ArrayList<>();
    /**
     * Holds both AdPlaceholder and CampaignInfo objects through unchecked casts, whatever T is, so
     * each element's class has to be tested before use.
     */
    public List<T> items = new ArrayList<>();

    public final Context mContext;
    public Listener listener;

    public interface Listener{

    }

    public ListCampaignAdapter(List<CampaignInfo> campaignInfos, Context context) {
        mContext = context;
        // With null or empty input both lists are left empty and the constructor returns before
        // any ads are placed.
        if (campaignInfos == null || campaignInfos.isEmpty()) {
            if (campaigns != null) {
                int count = items.size();
                campaigns.clear();
                items.clear();
                notifyItemRangeRemoved(0, count);
                notifyDataSetChanged();
            }
            return;
        }

        if (campaigns == null) {
            campaigns = new ArrayList<>(campaignInfos);
        }

        if (items == null) {
            items = new ArrayList<>();
        }

        items.clear();
        campaigns.clear();
        notifyDataSetChanged();
        // an ad placeholder goes before every seventh campaign, starting at the third
        for (int i = 0; i < campaignInfos.size(); i++) {
            // Example with 5 campaigns: at i = 2 an ad is added first, giving items c0, c1, ad,
            // c2, c3, c4, six rows in all.
            if (i % 7 == 2) {
                items.add((T) new AdPlaceholder());
            }

            items.add((T) campaignInfos.get(i));
        }

        campaigns.addAll(campaignInfos);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_view_item, parent, false);
                return new ViewHolder(view);
            }

            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bigger_adview, parent, false);
                return new AdViewHolder(view);
            }

            default:
                return new ViewHolder(parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Tests the element the same way getItemViewType does, so the cast matches the holder
        // created for this position's type.
        if (items.get(position) instanceof AdPlaceholder) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            adHolder.bindAd();
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.bind((CampaignInfo) items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof AdPlaceholder ? 1 : 0;
    }



    /**
     * The parameter shadows the field of the same name; this.campaigns is the adapter's list. A
     * null argument changes nothing.
     */
    public void appendCampaigns(List<? extends CampaignInfo> campaigns) {
        if (campaigns == null) {
            return;
        }

        if (this.campaigns == null) {
            this.campaigns = new ArrayList<>();
        }

        if (items == null) {
            items = new ArrayList<>();
        }

        // Both sizes are taken before adding: the campaign size gives the first index to number
        // from, and the item size gives the position where the new rows begin.
        int previousCampaignSize = this.campaigns.size();
        this.campaigns.addAll(campaigns);
        int previousItemSize = items.size();
        // Example: with 5 campaigns held (6 items), appending 5 more numbers them 5 to 9; i = 9
        // adds an ad, so 6 rows are inserted starting at position 6.
        for (int i = previousCampaignSize; i < this.campaigns.size(); i++) {
            if (i % 7 == 2) {
                items.add((T) new AdPlaceholder());
            }

            items.add((T) this.campaigns.get(i));
        }

        // Counts ads and campaigns together; an empty argument gives 0 and notifies an empty
        // range.
        int addMoreCount = items.size() - previousItemSize;
        // notify for ads and campaigns added
        notifyItemRangeInserted(previousItemSize, addMoreCount);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumb)
        public ImageView thumb;
        @BindView(R.id.videoName)
        public TextView videoName;
        @BindView(R.id.videoId)
        public TextView videoId;
        @BindView(R.id.userName)
        public TextView userName;
        @BindView(R.id.container)
        public RelativeLayout container;
        @BindView(R.id.tvCategory)
        public TextView tvCategory;
        @BindView(R.id.tvCountry)
        public TextView tvCountry;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * An empty thumb, name, user or id clears that view, so a recycled row keeps nothing of the
         * campaign it showed before. An empty category or country hides its view instead.
         */
        public void bind(final CampaignInfo campaignInfo, int position) {

            // A thumbnail URL is loaded by Picasso into the view. With none, any pending load for
            // this view is cancelled before the image is cleared, so an earlier request cannot
            // land on a recycled row.
            if (!TextUtils.isEmpty(campaignInfo.getThumb()))
                Picasso.with(ListCampaignAdapter.this.mContext).load(campaignInfo.getThumb()).into(thumb, null);
            else {
                Picasso.with(ListCampaignAdapter.this.mContext).cancelRequest(thumb);
                thumb.setImageDrawable(null);
            }

            if (!TextUtils.isEmpty(campaignInfo.getSourceName())) {
                videoName.setText(Html.fromHtml(campaignInfo.getSourceName()));
            } else {
                videoName.setText("");
            }

            if (!TextUtils.isEmpty(campaignInfo.getUserName())) {
                userName.setText("User : " + campaignInfo.getUserName());
            } else {
                userName.setText("");
            }

            if (!TextUtils.isEmpty(campaignInfo.getSourceId())) {
                videoId.setText("Id : " + campaignInfo.getSourceId());
            } else {
                videoId.setText("");
            }

            if (!TextUtils.isEmpty(campaignInfo.getTypeDisplay())) {
                tvCategory.setText(campaignInfo.getTypeDisplay());
                tvCategory.setVisibility(View.VISIBLE);
            } else{
                tvCategory.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(campaignInfo.getCountryDisplay())) {
                tvCountry.setText(campaignInfo.getCountryDisplay());
                tvCountry.setVisibility(View.VISIBLE);
            } else{
                tvCountry.setVisibility(View.GONE);
            }
            // A new listener is set on every bind, carrying this holder and the campaign now
            // shown, so a click acts on the current row.
            container.setOnClickListener(new CampaignRowClickListener(this, campaignInfo));
        }
    }
}
