package com.belnezo.postermaker.postercreator;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the editor as the background grid opens it, its dialogs, the main looper,
 * and what a view draws.
 */
final class Screens {

    private Screens() {
    }

    /** The editor on the first background picture. */
    static SelectBackgroundImage editor() {
        Intent intent = new Intent().putExtra("array", 0).putExtra("key", 0);
        return Robolectric.buildActivity(SelectBackgroundImage.class, intent).setup().get();
    }

    /** Clicks an editor button, then a button of the dialog it opens; returns what that started, or null. */
    static Intent open(SelectBackgroundImage editor, int button, int dialogButton) {
        editor.findViewById(button).performClick();
        ShadowDialog.getLatestDialog().findViewById(dialogButton).performClick();
        return shadowOf(editor).getNextStartedActivity();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The pictures the view draws, in order, as Robolectric's legacy canvas describes them (e.g.
     * "Bitmap for resource:...:drawable/love1 at (128.0,132.5) with height=64.0 and width=64.0").
     */
    static List<String> drawnBitmaps(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        List<String> lines = Arrays.asList(ShadowCanvas.visualize(canvas).split("\n"));
        // The first line is the canvas's own bitmap.
        return lines.subList(1, lines.size());
    }
}
