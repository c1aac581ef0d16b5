/*
 * Shows the background colour list in a grid and opens SelectBackgroundImage for the tapped
 * colour. newInstance can replace the list; otherwise the field keeps DataConstant.bg_colors. The
 * layout and adapter are the same ones BackgroundFragment uses, but there is no tap counter and no
 * interstitial.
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

import java.util.ArrayList;

public class ColorBackgroundFragment extends Fragment {


    /**
     * position is not used. The list lives only in this field, so a fragment the system recreates
     * starts from the same DataConstant list.
     */
    public static ColorBackgroundFragment newInstance(int position, ArrayList<Item> list) {
        ColorBackgroundFragment f = new ColorBackgroundFragment();
        f.bglist = list;
        return f;
    }

    /**
     * The default list, used when the fragment is built without newInstance.
     */
    ArrayList<Item> bglist = DataConstant.bg_colors;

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
                Intent intent = new Intent(getActivity(), SelectBackgroundImage.class);
                // array is 1 here and 0 in BackgroundFragment. key is the tapped grid position,
                // which indexes bglist.
                intent.putExtra("array", 1);
                intent.putExtra("key", position);
                startActivity(intent);
            }
        });
        return view;
    }
}
