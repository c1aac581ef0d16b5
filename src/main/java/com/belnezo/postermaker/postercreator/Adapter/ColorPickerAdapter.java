/*
 * Shows one swatch per palette entry, painting each inflated item_color view with the colour its
 * model's string parses to. A tap is passed to the listener as the holder's adapter position at
 * the moment of the tap. The listener can be set at any time, and taps made before it is set are
 * dropped.
 */
package com.belnezo.postermaker.postercreator.Adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnezo.postermaker.postercreator.DataModel.ColorPickerModel;
import com.belnezo.postermaker.postercreator.R;
import com.belnezo.postermaker.postercreator.RecyclerViewItemListener;

import java.util.List;

/**
 * A row of colour swatches; a tap reports the swatch's position to the listener.
 */
public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.SwatchHolder> {
    private final List<ColorPickerModel> mColors;
    private RecyclerViewItemListener mListener;

    public ColorPickerAdapter(List<ColorPickerModel> colors) {
        mColors = colors;
    }

    public void setonitemClickListener(RecyclerViewItemListener listener) {
        mListener = listener;
    }

    @Override
    public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SwatchHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false));
    }

    @Override
    public void onBindViewHolder(final SwatchHolder holder, int position) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so every
        // model must hold a colour string it accepts, such as "#ff0000".
        holder.itemView.setBackgroundColor(Color.parseColor(mColors.get(position).getText_Colors()));
        // A new click listener is set on every bind. It reads the holder's position when the tap
        // happens, not the position bound here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mListener stays null until setonitemClickListener is called, and taps before
                // then do nothing.
                if (mListener != null) {
                    mListener.onitemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mColors.size();
    }

    static class SwatchHolder extends RecyclerView.ViewHolder {
        SwatchHolder(View itemView) {
            super(itemView);
        }
    }
}
