package com.belnezo.postermaker.postercreator.StickerView;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A bitmap drawn at the position and scale held by its Layer. A bitmap larger than the canvas
 * is scaled down at construction to fit inside it, keeping its aspect ratio.
 */
public class ImageEntity {
    private final Layer layer;
    private final Bitmap bitmap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF rect = new RectF();

    public ImageEntity(Layer layer, Bitmap bitmap, int canvasWidth, int canvasHeight) {
        this.layer = layer;
        this.bitmap = bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // A canvas size of 0 means the view is not laid out yet: keep the layer's scale then.
        if (canvasWidth > 0 && canvasHeight > 0 && (width > canvasWidth || height > canvasHeight)) {
            layer.setScale(Math.min((float) canvasWidth / width, (float) canvasHeight / height));
        }
    }

    public Layer getLayer() {
        return layer;
    }

    public float getWidth() {
        return bitmap.getWidth() * layer.getScale();
    }

    public float getHeight() {
        return bitmap.getHeight() * layer.getScale();
    }

    /** Whether the point (view coordinates) lies within the drawn rectangle. */
    public boolean contains(float x, float y) {
        return x >= layer.getX() && x <= layer.getX() + getWidth()
                && y >= layer.getY() && y <= layer.getY() + getHeight();
    }

    public void draw(Canvas canvas) {
        rect.set(layer.getX(), layer.getY(), layer.getX() + getWidth(), layer.getY() + getHeight());
        canvas.drawBitmap(bitmap, null, rect, paint);
    }
}
