/*
 * Shows the love sticker list in a grid under a banner ad and, on a tap, hands that sticker to
 * SelectBackgroundImage and closes the hosting activity. newInstance can replace the list;
 * otherwise the field keeps DataConstant.love_banner. Each call to onCreateView loads a new banner
 * into the bannerads layout.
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

public class LoveFragments extends Fragment {

    LinearLayout bannerads;

    /**
     * position is not used. The list is kept only in a field, so a fragment the system recreates
     * starts from the same DataConstant list.
     */
    public static LoveFragments newInstance(int position, ArrayList<Item> list) {
        LoveFragments f = new LoveFragments();
        f.love_banner = list;
        return f;
    }

    /**
     * The default list, used when the fragment is constructed without newInstance.
     */
    ArrayList<Item> love_banner = DataConstant.love_banner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sales_banner, container, false);
        bannerads = (LinearLayout) view.findViewById(R.id.bannerads);
        AdsUtility.admobBannerCall(getActivity(),bannerads);

        GridView grid = (GridView) view.findViewById(R.id.gridView2);

        StickersDataAdapter stickersDataAdapter = new StickersDataAdapter(getActivity(), love_banner);
        grid.setAdapter(stickersDataAdapter);


        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // The value 1 selects the love list in loadSticker; the birthday, flower and
                // education fragments pass 2, 3 and 4.
                SelectBackgroundImage.loadSticker(position,1);
                // Closing the host activity sends the user back once the sticker has been handed
                // over.
                getActivity().finish();

            }
        });
        return view;
    }
}
