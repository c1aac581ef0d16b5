/*
 * Holds either an int or a String. Each constructor sets only its own field, so the other field
 * stays 0 or null.
 */
package com.belnezo.postermaker.postercreator;

public class Item {
    private String text_fonts;
    private int imgs;

    public Item(int img) {
        this.imgs = img;
    }

    public int getImgs() {
        return imgs;
    }

    public Item(String text_font) {
        this.text_fonts = text_font;
    }

    public String getName() {
        return text_fonts;
    }
}
