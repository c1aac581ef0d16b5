/*
 * Shows the birthday sticker list in a grid under a banner ad and, on a tap, hands that sticker to
 * SelectBackgroundImage and closes the hosting activity. newInstance can replace the list;
 * otherwise the field keeps DataConstant.bithday_banner. Each call to onCreateView loads a new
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

public class BirthdayBannerFragment extends Fragment {

    LinearLayout bannerads;

    /**
     * position is not used. The list is held only in a field, so a fragment the system recreates
     * starts from the same DataConstant list.
     */
    public static BirthdayBannerFragment newInstance(int position, ArrayList<Item> list) {
        BirthdayBannerFragment f = new BirthdayBannerFragment();
        f.bithday_banner = list;
        return f;
    }

    /**
     * The default list, used when the fragment is constructed without newInstance.
     */
    ArrayList<Item> bithday_banner = DataConstant.bithday_banner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_sales_banner, container, false);
        bannerads = (LinearLayout) view.findViewById(R.id.bannerads);
        AdsUtility.admobBannerCall(getActivity(),bannerads);

        GridView grid = (GridView) view.findViewById(R.id.gridView2);

        StickersDataAdapter stickersDataAdapter = new StickersDataAdapter(getActivity(), bithday_banner);
        grid.setAdapter(stickersDataAdapter);


        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {


                // The second argument is 2 here, 1 in LoveFragments, 3 in FlowerBannerFragment and
                // 4 in EducationBannerFragment, so it tells loadSticker which list the position
                // refers to.
                SelectBackgroundImage.loadSticker(position,2);
                // Finishing the host activity returns the user to the screen below it once the
                // sticker has been passed on.
                getActivity().finish();

            }
        });
        return view;
    }
}
