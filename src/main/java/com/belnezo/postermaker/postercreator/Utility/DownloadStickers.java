package com.belnezo.postermaker.postercreator.Utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.belnezo.postermaker.postercreator.AsyncResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches the image at a URL (http:, file:, anything java.net.URL opens) in the background and
 * hands the decoded Bitmap to response.processFinish. A failed fetch is logged and hands on
 * nothing.
 */
public class DownloadStickers extends AsyncTask<String, Void, Bitmap> {
    private static final String TAG = "DownloadStickers";

    /** Set by the caller, possibly just after execute(); read only once the fetch is done. */
    public AsyncResponse response;

    public DownloadStickers(Context context) {
        // The context is not needed to fetch; the constructor keeps the callers' signature.
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        String url = urls[0];
        InputStream in = null;
        try {
            in = new URL(url).openStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                Log.e(TAG, "Not an image: " + url);
            }
            return bitmap;
        } catch (IOException e) {
            Log.e(TAG, "Could not fetch " + url, e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Log.w(TAG, "Could not close " + url, e);
                }
            }
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null && response != null) {
            response.processFinish(bitmap);
        }
    }
}
