/*
 * Binds each string in labels to the txtItem of header_recycler_item. Taps and long taps on a row
 * go to the RecyclerViewClickListener, which receives that row's label as its Object argument. The
 * listeners are set again at every bind, so a recycled row reports the label it now shows.
 */
package com.zenvetor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetor.R;

import java.util.List;

/**
 * A list of text labels; a tap hands the row's label to the listener.
 */
public class HeaderRecyclerAdapter extends RecyclerView.Adapter<HeaderRecyclerAdapter.ViewHolder> {

    /**
     * Both callbacks receive an Object. In this adapter that argument is always the String label
     * of the row.
     */
    public interface RecyclerViewClickListener {
        void onListItemClicked(Object object);

        void onListItemLongClicked(Object object);
    }

    private final Context context;
    /**
     * The list is held without copying, and its size is the item count.
     */
    private final List<String> labels;
    private final RecyclerViewClickListener listener;

    public HeaderRecyclerAdapter(Context context, List<String> labels, RecyclerViewClickListener listener) {
        this.context = context;
        this.labels = labels;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.header_recycler_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String label = labels.get(position);
        holder.txtItem.setText(label);
        // The lambda captures the label rather than the position, so a tap reports the text bound
        // to that row.
        holder.itemView.setOnClickListener(v -> listener.onListItemClicked(label));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onListItemLongClicked(label);
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView txtItem;

        ViewHolder(View itemView) {
            super(itemView);
            txtItem = itemView.findViewById(R.id.txtItem);
        }
    }
}
