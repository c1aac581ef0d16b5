package com.belnezo.postermaker.postercreator.Adapter;

import android.content.Context;

import com.belnezo.postermaker.postercreator.DataModel.TemplateDownload;
import com.belnezo.postermaker.postercreator.RecyclerViewStickersItemListener;

import java.util.List;

/**
 * Shows online stickers like the templates adapter, but reports a tap with the row's category
 * ("sales" here; the subclasses pass their own).
 */
public class StickersAdapter extends OnlineTemplatesAdapter {
    private final String category;
    private RecyclerViewStickersItemListener stickersListener;

    public StickersAdapter(List<TemplateDownload> list, Context context) {
        this(list, context, "sales");
    }

    protected StickersAdapter(List<TemplateDownload> list, Context context, String category) {
        super(list, context);
        this.category = category;
    }

    public void setonitemClickListener(RecyclerViewStickersItemListener listener) {
        this.stickersListener = listener;
    }

    @Override
    protected void onItemTapped(int position) {
        if (stickersListener != null) {
            stickersListener.onitemClick(position, category);
        }
    }
}
