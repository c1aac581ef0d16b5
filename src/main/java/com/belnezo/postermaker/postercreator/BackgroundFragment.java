/*
 * Shows the background image list in a grid and opens SelectBackgroundImage for the tapped entry.
 * newInstance can swap in another list before the view is built; otherwise the field keeps
 * DataConstant.bg_images. onCreateView inflates the layout, binds a DataAdapter over that list and
 * registers a click listener. The listener passes the list tag and the tapped position as extras,
 * and counts taps to decide when to show an interstitial.
 */
package com.belnezo.postermaker.postercreator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.belnezo.postermaker.postercreator.Adapter.DataAdapter;
import com.belnezo.postermaker.postercreator.DataConstant.DataConstant;
import com.belnezo.postermaker.postercreator.Utility.AdsUtility;

import java.util.ArrayList;

public class BackgroundFragment extends Fragment {

    /**
     * Static, so taps in every instance of this fragment add to one count, and the count outlives
     * any single view.
     */
    private static int counter;

    /**
     * position is not used. The list is kept only in a field, not in fragment arguments, so a
     * fragment the system recreates starts from the same DataConstant list.
     */
    public static BackgroundFragment newInstance(int position, ArrayList<Item> list) {
        BackgroundFragment f = new BackgroundFragment();
        f.bglist = list;
        return f;
    }

    /**
     * The default used when the fragment is built without newInstance, for example when the system
     * recreates it.
     */
    ArrayList<Item> bglist = DataConstant.bg_images;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_background, container, false);
        GridView grid = (GridView) view.findViewById(R.id.gridView);

        DataAdapter dataAdapter = new DataAdapter(getActivity(), bglist);

        grid.setAdapter(dataAdapter);

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                counter++;
                Intent intent = new Intent(getActivity(), SelectBackgroundImage.class);
                // array is 0 here and 1 in ColorBackgroundFragment. key is the grid position,
                // which is the index of the tapped entry in bglist.
                intent.putExtra("array", 0);
                intent.putExtra("key", position);
                startActivity(intent);
                // Show an interstitial on every second pick
                if(counter==2){
                    AdsUtility.showIntestitialAds();
                    counter=0;
                }
            }
        });
        return view;
    }
}
