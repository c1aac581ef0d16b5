package com.belnezo.postermaker.postercreator;

/**
 * Callback for a tap on a recycler view item, identified only by its position.
 */
public interface RecyclerViewItemListener {
    /**
     * Intercept view item click
     *
     * @param pos item position in the recycler view
     */
    void onitemClick(int pos);
}
