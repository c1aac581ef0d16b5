/*
 * A two-tab screen for choosing a background. A view pager holds one fragment listing bundled
 * background images and one listing colors, and the tab strip is bound to the pager so that its
 * titles come from the adapter.
 */
package com.belnezo.postermaker.postercreator;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.belnezo.postermaker.postercreator.DataConstant.DataConstant;

public class SetbackgroundTabActivity extends AppCompatActivity {

    public ViewPager myviewpager;
    public TabLayout mytablayout;

    SectionPagerAdapter sectionPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setbackground);


        myviewpager = (ViewPager) findViewById(R.id.pager);
        sectionPagerAdapter = new SectionPagerAdapter(getSupportFragmentManager());
        myviewpager.setAdapter(sectionPagerAdapter);
        mytablayout = (TabLayout) findViewById(R.id.tabs);
        mytablayout.setupWithViewPager(myviewpager);

    }

    /**
     * Maps pager positions to fragments: position 0 builds the image list and position 1 the color
     * list, each given its position and matching DataConstant list.
     */
    public class SectionPagerAdapter extends FragmentPagerAdapter {

        public SectionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {

                case 0:
                    return BackgroundFragment.newInstance(position, DataConstant.bg_images);

                case 1:
                    return ColorBackgroundFragment.newInstance(position, DataConstant.bg_colors);

                default:
                    return null;
            }

        }

        @Override
        public int getCount() {

            // Must agree with the cases in getItem and getPageTitle; a higher count would reach
            // their null defaults.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            switch (position) {

                case 0:
                    return "Background Images";
                case 1:
                    return "Background Colors";

                default:
                    return null;

            }
        }
    }
}
