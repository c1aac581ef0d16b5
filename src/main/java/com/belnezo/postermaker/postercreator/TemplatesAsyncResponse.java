/*
 * Callback through which a finished template download hands back its bitmap.
 */
package com.belnezo.postermaker.postercreator;

import android.graphics.Bitmap;

public interface TemplatesAsyncResponse {
    void processComplete(Bitmap output);
}
