/*
 * Callback contract through which code hands a finished Bitmap to an implementer of processFinish.
 */
package com.belnezo.postermaker.postercreator;

import android.graphics.Bitmap;

public interface AsyncResponse 
{
    void processFinish(Bitmap output);
}
