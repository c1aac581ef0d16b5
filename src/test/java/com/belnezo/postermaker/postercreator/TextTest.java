/*
 * Drives adding text: from the editor's text dialog into TextPrepareActivity, through that
 * screen's toolbar panels, and back into the editor's sticker view. open() builds the text screen
 * from an intent and keeps both it and its preview TextView in fields, so every helper acts on the
 * screen opened last. tap finds a toolbar button by its label, clicks it and idles; tapColour
 * clicks a swatch and returns the colour that swatch stands for. Each test changes a style and
 * reads it back from the preview, or checks the result the screen returns.
 */
package com.belnezo.postermaker.postercreator;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belnezo.postermaker.postercreator.DataConstant.DataConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.belnezo.postermaker.postercreator.Screens.drawnBitmaps;
import static com.belnezo.postermaker.postercreator.Screens.editor;
import static com.belnezo.postermaker.postercreator.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding text: editor dialog, text screen panels, the text back as a sticker. */
@RunWith(RobolectricTestRunner.class)
public class TextTest {
    /**
     * Set by open(); null until that has been called.
     */
    private TextPrepareActivity screen;
    private TextView preview;

    /**
     * Every helper below reads screen or preview, so each test calls this first.
     */
    private void open(Intent intent) {
        screen = Robolectric.buildActivity(TextPrepareActivity.class, intent).setup().get();
        preview = (TextView) screen.findViewById(R.id.texPreview);
    }

    /** Clicks the toolbar button with this label, then lets the screen lay out. */
    private void tap(String label) {
        // Searches the whole window, so every button whose label matches is clicked.
        click(screen.getWindow().getDecorView(), label);
        idle();
    }

    private static void click(View view, String label) {
        // A matching button is clicked and the walk still continues; contentEquals compares
        // against the button's CharSequence text without converting it first.
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) view.performClick();
        // Depth-first walk; views that are not ViewGroups end their branch.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            click(((ViewGroup) view).getChildAt(i), label);
        }
    }

    /**
     * The colour list must be showing and laid out, or findViewHolderForAdapterPosition returns
     * null and the click throws.
     */
    private int tapColour(int position) {
        ((RecyclerView) screen.findViewById(R.id.textColorLists))
                .findViewHolderForAdapterPosition(position).itemView.performClick();
        // The expected colour is parsed from the same DataConstant.color_pickers entry the swatch
        // at this position shows.
        return Color.parseColor(DataConstant.color_pickers.get(position).getText_Colors());
    }

    /**
     * setProgress fires the bar's change listener, which is what restyles the preview.
     */
    private void seek(int id, int progress) {
        ((SeekBar) screen.findViewById(id)).setProgress(progress);
    }

    @Test
    public void typedTextIsStyledAndComesBackAsASticker() {
        SelectBackgroundImage editor = editor();
        editor.findViewById(R.id.btntext).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.description)).setText("Happy Day");
        // OK with text typed in closes the dialog and starts the text screen.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        // Started for result, so receiveResult can later match the returned data to this request.
        Intent started = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(TextPrepareActivity.class.getName(), started.getComponent().getClassName());
        open(started);
        assertEquals("Happy Day", preview.getText().toString());

        tap("Font");
        ListView fonts = (ListView) screen.findViewById(R.id.textFontsList);
        // Picks row 1 of the font list; the preview should take DataConstant.typeface entry 1.
        fonts.performItemClick(fonts.getChildAt(1), 1, fonts.getItemIdAtPosition(1));
        assertEquals(DataConstant.typeface.get(1).getName(),
                shadowOf(preview.getTypeface()).getFontDescription().getFamilyName());
        tap("Color");
        assertEquals(tapColour(2), preview.getCurrentTextColor());
        tap("Size");
        seek(R.id.SeekBarTextSize, 50);
        // Progress 50 is applied as 50 sp, converted to pixels through the display metrics, with a
        // 0.01 tolerance for float rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50,
                screen.getResources().getDisplayMetrics()), preview.getTextSize(), 0.01f);
        tap("Align");
        screen.findViewById(R.id.textlright).performClick();
        // The mask drops the vertical bits, leaving only the horizontal alignment.
        assertEquals(Gravity.RIGHT, preview.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);

        screen.findViewById(R.id.btn_oktextprepare).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // The result carries the rendered text as encoded bytes; decoding them back shows the
        // bitmap has the preview's laid-out size.
        byte[] png = result.getByteArrayExtra("textbitmap");
        Bitmap text = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(preview.getWidth() + "x" + preview.getHeight(), text.getWidth() + "x" + text.getHeight());

        View stickers = editor.findViewById(R.id.stickerView);
        assertTrue(drawnBitmaps(stickers).isEmpty());
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, result);
        // The legacy canvas names a decoded bitmap by its byte count and gives its drawn size.
        List<String> drawn = drawnBitmaps(stickers);
        assertEquals(1, drawn.size());
        // Parentheses are escaped for the regex, the position is left open, and the sizes are
        // written as floats such as 64.0, as the canvas shadow prints them.
        assertTrue(drawn.get(0), drawn.get(0).matches("Bitmap for " + png.length + " bytes at \\(.*\\) with height="
                + (float) text.getHeight() + " and width=" + (float) text.getWidth()));
    }

    @Test
    public void colourTapColoursTheTextOrFillsBehindItByMode() {
        open(new Intent().putExtra("text", "Sale"));
        // The starting text colour, which Fill mode must leave untouched.
        int textColour = preview.getCurrentTextColor();
        tap("Fill");
        // In Fill mode a swatch colours the GradientDrawable behind the text instead of the text
        // itself.
        int fill = tapColour(5);
        assertEquals(fill, ((GradientDrawable) preview.getBackground()).getColor().getDefaultColor());
        assertEquals(textColour, preview.getCurrentTextColor());

        tap("Color");
        // Back in Color mode a swatch colours the text and keeps the fill.
        assertEquals(tapColour(3), preview.getCurrentTextColor());
        assertEquals(fill, ((GradientDrawable) preview.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void shadowBarsSetABlackShadow() {
        open(new Intent().putExtra("text", "Sale"));
        tap("Shadow");
        seek(R.id.SeekBarRad, 5);
        seek(R.id.SeekBarTextXVal, 3);
        seek(R.id.SeekBarTextYVal, 4);
        // All four values are joined into one string so a single assertion checks them: progress
        // 5, 3 and 4 give radius 5.0, dx 3.0, dy 4.0, and the colour is always black.
        assertEquals("5.0 3.0 4.0 " + Color.BLACK, preview.getShadowRadius() + " " + preview.getShadowDx()
                + " " + preview.getShadowDy() + " " + preview.getShadowColor());
    }

    @Test
    public void cancelAddsNothing() {
        open(new Intent().putExtra("text", "Sale"));
        screen.findViewById(R.id.btn_canceltextprepare).performClick();
        assertTrue(screen.isFinishing());
        // Cancel finishes with RESULT_CANCELED and no data, so the editor receives nothing to add.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertNull(shadowOf(screen).getResultIntent());

        SelectBackgroundImage editor = editor();
        editor.findViewById(R.id.btntext).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The editor dialog's cancel closes it without starting the text screen.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
