package com.belnezo.postermaker.postercreator.Utility;

import android.content.Context;
import android.graphics.Bitmap;

import com.belnezo.postermaker.postercreator.TemplatesAsyncResponse;

/**
 * Fetches a template image like DownloadStickers, but hands the Bitmap to
 * templatesAsyncResponse.processComplete.
 */
public class DownloadTemplates extends DownloadStickers {
    /** Set by the caller, possibly just after execute(); read only once the fetch is done. */
    public TemplatesAsyncResponse templatesAsyncResponse;

    public DownloadTemplates(Context context) {
        super(context);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null && templatesAsyncResponse != null) {
            templatesAsyncResponse.processComplete(bitmap);
        }
    }
}
