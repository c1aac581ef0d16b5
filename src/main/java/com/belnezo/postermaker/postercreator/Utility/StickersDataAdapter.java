package com.belnezo.postermaker.postercreator.Utility;

import android.content.Context;

import com.belnezo.postermaker.postercreator.Adapter.DataAdapter;
import com.belnezo.postermaker.postercreator.Item;

import java.util.ArrayList;

/**
 * The sticker grids show their drawables just as the background grids do.
 */
public class StickersDataAdapter extends DataAdapter {

    public StickersDataAdapter(Context context, ArrayList<Item> items) {
        super(context, items);
    }
}
