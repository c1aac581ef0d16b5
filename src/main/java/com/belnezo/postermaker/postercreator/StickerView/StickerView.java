package com.belnezo.postermaker.postercreator.StickerView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view holding image entities drawn in the order added, the last on top. A touch selects the
 * topmost entity under the finger, and dragging moves it.
 */
public class StickerView extends View {
    private final List<ImageEntity> entities = new ArrayList<>();
    private ImageEntity selectedEntity;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Centres the entity on this view, puts it on top, selects it and redraws. */
    public void addEntityAndPosition(ImageEntity entity) {
        entity.getLayer().setPosition((getWidth() - entity.getWidth()) / 2f,
                (getHeight() - entity.getHeight()) / 2f);
        entities.add(entity);
        selectedEntity = entity;
        invalidate();
    }

    /** Removes the selected entity, if any, leaves none selected and redraws. */
    public void deletedSelectedEntity() {
        if (selectedEntity != null) {
            entities.remove(selectedEntity);
            selectedEntity = null;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ImageEntity entity : entities) {
            entity.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selectedEntity = null;
                for (int i = entities.size() - 1; i >= 0; i--) {
                    if (entities.get(i).contains(x, y)) {
                        selectedEntity = entities.get(i);
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (selectedEntity != null) {
                    selectedEntity.getLayer().moveBy(x - lastX, y - lastY);
                    invalidate();
                }
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
