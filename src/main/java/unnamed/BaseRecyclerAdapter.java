package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over its own copy of the items. A subclass names the row layout and makes the
 * holder that binds one item.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.Holder<T>> {
    public List<T> items = new ArrayList<>();

    /**
     * Replaces every item with the given ones (null clears the list).
     */
    public void setItems(List<T> newItems) {
        items = new ArrayList<>();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the given items after the current ones.
     */
    public void addItems(List<T> newItems) {
        if (newItems == null || newItems.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public abstract Holder<T> createViewHolder(View view);

    public abstract int getLayoutRes(int viewType);

    @Override
    public Holder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder<T> holder, int position) {
        holder.bind(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * One row: shows the item it is bound to.
     */
    public abstract static class Holder<T> extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }

        public abstract void bind(T data, int pos);
    }
}
