package com.belnezo.postermaker.postercreator.Utility;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.belnezo.postermaker.postercreator.Adapter.DataAdapter;
import com.belnezo.postermaker.postercreator.Item;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of saved posters: each Item's name is the path of a poster file, and its cell shows that
 * picture.
 */
public class GridViewAdapter extends DataAdapter {

    public GridViewAdapter(Context context, ArrayList<Item> items) {
        super(context, items);
    }

    @Override
    protected void showItem(ImageView imageView, Item item) {
        imageView.setImageURI(Uri.fromFile(new File(item.getName())));
    }
}
