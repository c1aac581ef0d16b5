/*
 * Shows fonts in plain ArrayAdapter rows, replacing the default row text (the item's toString)
 * with the Item's getName.
 */
package com.belnezo.postermaker.postercreator.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belnezo.postermaker.postercreator.Item;

import java.util.List;

/**
 * Lists the fonts by their file names, one TextView row each.
 */
public class CustomArrayAdapter extends ArrayAdapter<Item> {

    public CustomArrayAdapter(Context context, int resource, List<Item> fonts) {
        super(context, resource, fonts);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds only when the constructor's resource is a layout whose root is a
        // TextView. ArrayAdapter inflates that layout or reuses convertView.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getName());
        return row;
    }
}
