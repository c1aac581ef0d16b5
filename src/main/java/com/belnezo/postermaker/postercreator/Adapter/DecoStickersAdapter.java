/*
 * Binds the online sticker row whose taps are reported with the category "decoration" through
 * StickersAdapter's protected constructor.
 */
package com.belnezo.postermaker.postercreator.Adapter;

import android.content.Context;

import com.belnezo.postermaker.postercreator.DataModel.TemplateDownload;

import java.util.List;

/**
 * The stickers adapter for the "decoration" row.
 */
public class DecoStickersAdapter extends StickersAdapter {
    public DecoStickersAdapter(List<TemplateDownload> list, Context context) {
        super(list, context, "decoration");
    }
}
