/*
 * Shows leaderboard entries in a RecyclerView, one row each. The leader type chosen at
 * construction decides each row's unit: Like rows show a likes label with the entry's views, and
 * Coin rows show a coin icon with its points. addData appends entries and redraws the whole list.
 */
package dev.brasano.like4likepro.leaderboard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import dev.brasano.like4likepro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.LeaderboardEntry;

public class LeaderBoardAdapter extends RecyclerView.Adapter {

    public List<LeaderboardEntry> data;

    public LeaderType leaderType;

    public enum LeaderType{
        Like, Coin
    }

    public Context mContext;

    /**
     * The field ends as the caller's list itself, not the copy made first, so changes the caller
     * makes to that list show in the adapter; a null list throws from addAll.
     */
    public LeaderBoardAdapter(List<LeaderboardEntry> data, Context mContext, LeaderType type) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        } else {
            int prevSize = this.data.size();
            this.data.clear();
            notifyItemRangeRemoved(0, prevSize);
        }

        this.data.addAll(data);
        notifyDataSetChanged();
        this.data = data;
        this.mContext = mContext;
        this.leaderType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leaderboard, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void addData(List<LeaderboardEntry> data) {
        // Null or empty input is ignored without notifying.
        if (data == null || data.size() == 0) {
            return;

        }

        if (this.data == null) {
            this.data = new ArrayList<>();
        }

        this.data.addAll(data);
        // notifyDataSetChanged redraws every row, not only the appended ones.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivThumb)
        public ImageView ivThumb;
        @BindView(R.id.tvEmail)
        public TextView tvEmail;
        @BindView(R.id.tvCount)
        public TextView tvCount;
        @BindView(R.id.tvUnit)
        public TextView tvUnit;
        @BindView(R.id.tvIndex)
        public TextView tvIndex;
        @BindView(R.id.ivCoin)
        public ImageView ivCoin;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(LeaderboardEntry leaderboardEntry, int i) {
            // The email is parsed as HTML; an empty one shows Unknown.
            if (!TextUtils.isEmpty(leaderboardEntry.email)) {
                tvEmail.setText(Html.fromHtml(leaderboardEntry.email));
            }else{
                tvEmail.setText("Unknown");
            }

            // Without a thumbnail URL a bundled placeholder drawable is loaded instead, so a
            // recycled row never keeps the previous image.
            if (!TextUtils.isEmpty(leaderboardEntry.thumbUrl))
                Picasso.with(LeaderBoardAdapter.this.mContext).load(leaderboardEntry.thumbUrl).into(ivThumb, null);
            else
                Picasso.with(LeaderBoardAdapter.this.mContext).load(R.drawable.ic_people_black_24dp).into(ivThumb, null);

            // Both unit views are set in each branch because holders are reused across rows; a
            // null views or point value shows as an empty count.
            if(leaderType == LeaderType.Like){
                tvUnit.setVisibility(View.VISIBLE);
                tvUnit.setText(LeaderBoardAdapter.this.mContext.getString(R.string.likes));
                ivCoin.setVisibility(View.GONE);
                tvCount.setText(leaderboardEntry.views == null ? "" : leaderboardEntry.views);
            }else if(leaderType == LeaderType.Coin){
                tvUnit.setVisibility(View.GONE);
                ivCoin.setVisibility(View.VISIBLE);
                tvCount.setText(leaderboardEntry.point == null ? "" : leaderboardEntry.point);
            }

            // The rank is the position plus one, padded to at least two digits: position 0 shows
            // 01, position 11 shows 12, position 99 shows 100.
            tvIndex.setText(String.format(Locale.getDefault(),"%02d", ++i));
        }
    }

}
