/*
 * Shows a grid of sticker items with a banner ad container above it. The list comes from
 * DataConstant.sales_stickers unless newInstance puts another one in its place. A tap passes the
 * grid position to SelectBackgroundImage.loadSticker and then finishes the host activity, so the
 * choice reaches the sticker loader before this screen goes away.
 */
package com.belnezo.postermaker.postercreator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.belnezo.postermaker.postercreator.DataConstant.DataConstant;
import com.belnezo.postermaker.postercreator.Utility.AdsUtility;
import com.belnezo.postermaker.postercreator.Utility.StickersDataAdapter;

import java.util.ArrayList;

public class SalesBannerFragment extends Fragment {
    ArrayList<Item> sales_banner = DataConstant.sales_stickers;
    LinearLayout bannerads;


    /**
     * The position argument is not used. The list is kept only in a field, not in the fragment's
     * argument bundle, so a fragment the system recreates starts from DataConstant's list.
     */
    public static SalesBannerFragment newInstance(int position, ArrayList<Item> posters) {
        SalesBannerFragment salesBannerFragment = new SalesBannerFragment();
        salesBannerFragment.sales_banner=posters;

        return salesBannerFragment;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_sales_banner, container, false);
        bannerads = (LinearLayout) rootView.findViewById(R.id.bannerads);
        // The banner ad is loaded into the layout's bannerads container when the view is built.
        AdsUtility.admobBannerCall(getActivity(), bannerads);
        GridView gridView = (GridView) rootView.findViewById(R.id.gridView2);
        // The adapter takes whichever list the field holds when the view is created, so a list
        // passed to newInstance replaces the default before this point.
        final StickersDataAdapter adapter = new StickersDataAdapter(getActivity(), sales_banner);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                         // The grid position is the index into sales_banner; the second argument
                         // is 0 on every tap.
                         SelectBackgroundImage.loadSticker(position, 0);
                         // Closing the host activity right after the hand-off ends the picking
                         // screen once one sticker is chosen.
                         getActivity().finish();

            }
        });
        return rootView;
    }


}
