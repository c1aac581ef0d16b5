/*
 * Binds the online sticker row whose taps are reported with the category "title" through
 * StickersAdapter's protected constructor.
 */
package com.belnezo.postermaker.postercreator.Adapter;

import android.content.Context;

import com.belnezo.postermaker.postercreator.DataModel.TemplateDownload;

import java.util.List;

/**
 * The stickers adapter for the "title" row.
 */
public class TitleStickersAdapter extends StickersAdapter {
    public TitleStickersAdapter(List<TemplateDownload> list, Context context) {
        super(list, context, "title");
    }
}
