/*
 * Binds the online sticker row whose taps are reported with the category "music" through
 * StickersAdapter's protected constructor.
 */
package com.belnezo.postermaker.postercreator.Adapter;

import android.content.Context;

import com.belnezo.postermaker.postercreator.DataModel.TemplateDownload;

import java.util.List;

/**
 * The stickers adapter for the "music" row.
 */
public class MusicStickersAdapter extends StickersAdapter {
    public MusicStickersAdapter(List<TemplateDownload> list, Context context) {
        super(list, context, "music");
    }
}
