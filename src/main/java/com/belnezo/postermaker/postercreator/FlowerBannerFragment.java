/*
 * Shows the flower sticker list in a grid under a banner ad and, on a tap, hands that sticker to
 * SelectBackgroundImage and closes the hosting activity. newInstance can replace the list;
 * otherwise the field keeps DataConstant.flower_banner. Each call to onCreateView loads a new
 * banner into the bannerads layout.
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

public class FlowerBannerFragment extends Fragment {
    LinearLayout bannerads;

    /**
     * position is not used. The list lives only in this field, so a fragment the system recreates
     * starts from the same DataConstant list.
     */
    public static FlowerBannerFragment newInstance(int position, ArrayList<Item> list) {
        FlowerBannerFragment f = new FlowerBannerFragment();
        f.flower_banner = list;
        return f;
    }

    /**
     * The default list, used when the fragment is constructed without newInstance.
     */
    ArrayList<Item> flower_banner = DataConstant.flower_banner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sales_banner, container, false);
        bannerads = (LinearLayout) view.findViewById(R.id.bannerads);
        AdsUtility.admobBannerCall(getActivity(),bannerads);

        GridView grid = (GridView) view.findViewById(R.id.gridView2);

        StickersDataAdapter stickersDataAdapter = new StickersDataAdapter(getActivity(), flower_banner);
        grid.setAdapter(stickersDataAdapter);

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The value 3 selects the flower list in loadSticker; the love, birthday and
                // education fragments pass 1, 2 and 4.
                SelectBackgroundImage.loadSticker(position,3);
                // Closing the host activity sends the user back once the sticker has been handed
                // over.
                getActivity().finish();
            }
        });
        return view;
    }
}
