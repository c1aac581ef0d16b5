/*
 * Binds the online sticker row whose taps are reported with the category "festival" through
 * StickersAdapter's protected constructor.
 */
package com.belnezo.postermaker.postercreator.Adapter;

import android.content.Context;

import com.belnezo.postermaker.postercreator.DataModel.TemplateDownload;

import java.util.List;

/**
 * The stickers adapter for the "festival" row.
 */
public class FestivalStickersAdapter extends StickersAdapter {
    public FestivalStickersAdapter(List<TemplateDownload> list, Context context) {
        super(list, context, "festival");
    }
}
