/*
 * Sets up a ViewPager of sticker pages and ties the TabLayout to it, so tabs and swipes stay in
 * step and each tab's label comes from getPageTitle. The pager adapter builds each page fragment
 * from a fixed DataConstant set and passes the position along with the set.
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

/**
 * Picks a built-in sticker from five tabs, in the order loadSticker numbers the sets.
 */
public class StickerTabsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the background picker's layout, which supplies the pager and tabs ids looked up
        // below.
        setContentView(R.layout.activity_setbackground);

        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(new StickerPagerAdapter(getSupportFragmentManager()));
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    public class StickerPagerAdapter extends FragmentPagerAdapter {

        public StickerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for
            // that position yet. After recreation, the existing fragments are restored instead of
            // being built here.
            switch (position) {
                case 0:
                    return SalesBannerFragment.newInstance(position, DataConstant.sales_stickers);
                case 1:
                    return LoveFragments.newInstance(position, DataConstant.love_banner);
                case 2:
                    return BirthdayBannerFragment.newInstance(position, DataConstant.bithday_banner);
                case 3:
                    return FlowerBannerFragment.newInstance(position, DataConstant.flower_banner);
                case 4:
                    return EducationBannerFragment.newInstance(position, DataConstant.education_banner);
                // Not reached while getCount returns 5. Raising the count needs a new case here
                // and a matching title in the sticker_tabs array.
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The sticker_tabs array must hold at least getCount entries, or this throws
            // ArrayIndexOutOfBoundsException.
            return getResources().getStringArray(R.array.sticker_tabs)[position];
        }
    }
}
