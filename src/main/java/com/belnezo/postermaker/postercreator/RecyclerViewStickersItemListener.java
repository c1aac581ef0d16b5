package com.belnezo.postermaker.postercreator;

/**
 * Like the plain item listener, but the tap also carries the sticker's image URL.
 */
public interface RecyclerViewStickersItemListener {
        /**
         * Intercept view item click
         *
         * @param pos item position in the recycler view
         * @param url url of image file for sticker
         *
         */
        void onitemClick(int pos,String url);
}
