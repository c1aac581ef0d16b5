/*
 * Shows one online picture per catalogue entry, loading the entry's URL into the cell's ImageView
 * with Picasso on every bind. Each cell gets its click listener once, at creation, and at tap time
 * that listener turns the cell into its current adapter position. Taps go through onItemTapped,
 * which by default hands the position to the listener set with setonitemClickListener.
 * StickersAdapter overrides onItemTapped to report a category as well.
 */
package com.belnezo.postermaker.postercreator.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belnezo.postermaker.postercreator.DataModel.TemplateDownload;
import com.belnezo.postermaker.postercreator.R;
import com.belnezo.postermaker.postercreator.RecyclerViewItemListener;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows each online template's picture, loaded from its URL with Picasso, and reports a tap by
 * the item's position.
 */
public class OnlineTemplatesAdapter extends RecyclerView.Adapter<OnlineTemplatesAdapter.ViewHolder> {
    private final List<TemplateDownload> list;
    private final Context context;
    private RecyclerViewItemListener listener;

    public OnlineTemplatesAdapter(List<TemplateDownload> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setonitemClickListener(RecyclerViewItemListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_image, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The listener is attached here rather than in onBindViewHolder, so each cell has exactly
        // one. It reads the position when tapped, so it stays correct after the cell is rebound to
        // another item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // NO_POSITION means the item was removed, or the data changed and is not yet laid
                // out. Such a tap is dropped instead of being reported as -1.
                if (position != RecyclerView.NO_POSITION) {
                    onItemTapped(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Picasso loads asynchronously. A new request into a recycled ImageView replaces that
        // view's pending one, so a scrolled cell does not end up showing an earlier item's
        // picture.
        Picasso.with(context).load(list.get(position).getmImageUri()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** Called for a tap on the item at position; subclasses report it another way. */
    protected void onItemTapped(int position) {
        if (listener != null) {
            listener.onitemClick(position);
        }
    }

    /**
     * Holds the item's image view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imgOnlineItem);
        }
    }
}
