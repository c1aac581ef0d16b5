package com.belnezo.postermaker.postercreator.DataModel;

/**
 * One palette colour, as a "#rrggbb" string.
 */
public class ColorPickerModel {
    private final String text_Colors;

    public ColorPickerModel(String text_Colors) {
        this.text_Colors = text_Colors;
    }

    public String getText_Colors() {
        return text_Colors;
    }
}
