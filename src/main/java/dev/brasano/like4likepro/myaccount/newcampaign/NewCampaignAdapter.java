/*
 * Shows search results as list rows. Each CampaignResult in the list given to the constructor is
 * drawn by the inner ViewHolder into the item_my_campaign layout, with options, category and state
 * views hidden. Row clicks go to an ItemViewClickListener built from the holder, while
 * itemClickListener is set from outside, as NewCampaignActivity does.
 */
package dev.brasano.like4likepro.myaccount.newcampaign;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import dev.brasano.like4likepro.R;
import dev.brasano.like4likepro.basemodel.CampaignResult;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.ConnectionUtils;
import unnamed.ItemClickListener;
import unnamed.ItemViewClickListener;

public class NewCampaignAdapter extends BaseRecyclerAdapter<CampaignResult> {
    /**
     * Used for Picasso, resources and dp conversion on every bind.
     */
    public Context mContext;
    public ItemClickListener itemClickListener;
    public NewCampaignAdapter(List<CampaignResult> items, Context context){
        setItems(items);
        this.mContext = context;
    }
    @Override
    public Holder<CampaignResult> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.item_my_campaign;
    }

    /**
     * Inner rather than static so bind can reach the adapter's mContext.
     */
    public class ViewHolder extends Holder<CampaignResult> {
        @BindView(R.id.ivThumb)
        public ImageView ivThumb;
        @BindView(R.id.tvSourceName)
        public TextView tvSourceName;
        @BindView(R.id.tvSourceId)
        public TextView tvSourceId;
        @BindView(R.id.ivState)
        public ImageView ivState;
        @BindView(R.id.tvState)
        public TextView tvState;
        @BindView(R.id.pbState)
        public ProgressBar pbState;
        @BindView(R.id.tvCategory)
        public TextView tvCategory;
        @BindView(R.id.ivOptions)
        public ImageView ivOptions;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @Override
        public void bind(CampaignResult data, int pos) {
            ivOptions.setVisibility(View.GONE);
            tvCategory.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getThumb())){
                Picasso.with(mContext).load(data.getThumb()).into(ivThumb, null);
            } else {
                // Cancels any pending load for this recycled ImageView first, so it cannot replace
                // the ic_done fallback when it finishes.
                Picasso.with(mContext).cancelRequest(ivThumb);
                ivThumb.setImageResource(R.mipmap.ic_done);
            }
            if (!TextUtils.isEmpty(data.getSourceName())){
                tvSourceName.setText(data.getSourceName());
            } else {
                tvSourceName.setText("");
            }
            if (!TextUtils.isEmpty(data.getSourceId())){
                tvSourceId.setText(data.getSourceId());
            } else {
                tvSourceId.setText("");
            }
            ivState.setVisibility(View.GONE);
            tvState.setVisibility(View.GONE);
            pbState.setVisibility(View.GONE);
            tvSourceName.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            // Requires ivThumb's parent to be a LinearLayout, otherwise the cast throws; the
            // height is set in pixels converted from 54 dp.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivThumb.getLayoutParams();
            layoutParams.height = ConnectionUtils.dpToPx(mContext,54);
            // A new listener is made on each bind, tied to this holder.
            itemView.setOnClickListener(new ItemViewClickListener(this));
        }
    }
}
