/*
 * Stand-in for the Google Mobile Ads SDK's banner view, which no registry here serves and whose
 * ad service is not rebuilt: it takes its place in the layout and serves no ad, so it shows
 * nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
