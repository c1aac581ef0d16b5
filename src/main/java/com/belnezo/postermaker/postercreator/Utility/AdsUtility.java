package com.belnezo.postermaker.postercreator.Utility;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.belnezo.postermaker.postercreator.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Banner and interstitial ads for every screen. The interstitial is prepared by the last screen
 * that called InterstitialAdmob and is shown only once it has loaded.
 */
public class AdsUtility {
    private static InterstitialAd mInterstitialAd;

    /**
     * Puts a banner into the given layout and asks for an ad.
     */
    public static void admobBannerCall(Context context, LinearLayout bannerLayout) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(context.getString(R.string.banner_ad_unit_id));
        bannerLayout.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void InterstitialAdmob(Activity activity) {
        mInterstitialAd = new InterstitialAd(activity);
        mInterstitialAd.setAdUnitId(activity.getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void showIntestitialAds() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
