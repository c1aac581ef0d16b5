/*
 * Backs a grid with one ImageView per Item and reuses recycled cells. How a cell shows its Item is
 * left to showItem, which subclasses replace; by default it shows the Item's drawable resource.
 */
package com.belnezo.postermaker.postercreator.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belnezo.postermaker.postercreator.Item;
import com.belnezo.postermaker.postercreator.R;

import java.util.ArrayList;

/**
 * Grid of pictures, one cell per Item, each cell showing the Item's drawable.
 */
public class DataAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<Item> mItems;

    public DataAdapter(Context context, ArrayList<Item> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Item getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, so an id stays tied to an item only while the list
        // keeps its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell comes back as convertView. Only when there is none is grid_item_image
        // inflated, and its root must be an ImageView for this cast.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.grid_item_image, parent, false);
        }
        showItem(imageView, mItems.get(position));
        return imageView;
    }

    /**
     * getView calls this for fresh and recycled cells alike, so an override must set the picture
     * every time.
     */
    protected void showItem(ImageView imageView, Item item) {
        imageView.setImageResource(item.getImgs());
    }
}
