package com.belnezo.postermaker.postercreator.StickerView;

/**
 * Where an entity sits in its StickerView: the top-left corner in view pixels, and its scale.
 */
public class Layer {
    private float x;
    private float y;
    private float scale = 1f;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void moveBy(float dx, float dy) {
        x += dx;
        y += dy;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
