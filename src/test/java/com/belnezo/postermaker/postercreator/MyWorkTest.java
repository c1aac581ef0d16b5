/*
 * Covers saved posters. savePoster writes a decoded drawable through FileSaveUtil and returns the
 * file it expects in that utility's folder; the tests then open DesignedPosterDisplay or
 * PosterShareActivity on such files and check the grid, the share intent, deletion and leaving.
 * The class-wide Config installs FileImageDecoderShadow so that image views set from file URIs get
 * a drawable under Robolectric.
 */
package com.belnezo.postermaker.postercreator;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnezo.postermaker.postercreator.Utility.FileSaveUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Saved posters: My Work lists them, and the share screen shares or deletes one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileImageDecoderShadow.class)
public class MyWorkTest {

    /**
     * Decodes R.drawable.bg2 and saves it under the given name; the returned File is only built
     * from getFolderPath() and the name, so it names the saved poster only if saveBitmap writes
     * there under that exact name.
     */
    private static File savePoster(String name) {
        FileSaveUtil.saveBitmap(name, BitmapFactory.decodeResource(
                org.robolectric.RuntimeEnvironment.getApplication().getResources(), R.drawable.bg2));
        return new File(FileSaveUtil.getFolderPath(), name);
    }

    @Test
    public void myWorkListsTheSavedPostersAndOpensTheTappedOne() {
        // The My Work button starts the display screen; its intent is reused below to build that
        // screen twice.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.savework).performClick();
        Intent myWork = shadowOf(main).getNextStartedActivity();
        // Nothing saved yet: the grid stays empty.
        DesignedPosterDisplay empty = Robolectric.buildActivity(DesignedPosterDisplay.class, myWork).setup().get();
        // With no saved files the grid is given no adapter at all, so the check is for null rather
        // than a count of zero.
        assertNull(((GridView) empty.findViewById(R.id.designedpostergridview)).getAdapter());

        savePoster("Image-1.jpg");
        savePoster("Image-2.jpg");
        // A second instance is built after saving so that its startup reads the folder with both
        // files present.
        DesignedPosterDisplay display = Robolectric.buildActivity(DesignedPosterDisplay.class, myWork).setup().get();
        GridView grid = (GridView) display.findViewById(R.id.designedpostergridview);
        assertEquals(2, grid.getCount());
        // getView with a null convertView inflates a fresh cell for position 1; a drawable in it
        // shows the file was decoded.
        assertNotNull(((ImageView) grid.getAdapter().getView(1, null, grid)).getDrawable());

        // A null view with position 1 and id 1 fires the item listener as a tap on the second
        // cell.
        grid.performItemClick(null, 1, 1);
        Intent share = shadowOf(display).getNextStartedActivity();
        assertEquals(PosterShareActivity.class.getName(), share.getComponent().getClassName());
        // The share intent's data path equals the item's name, so an Item's name holds the
        // poster's full file path.
        assertEquals(((Item) grid.getAdapter().getItem(1)).getName(), share.getData().getPath());
        // The picresolution extra carries the screen width in pixels; 0 is the fallback if it is
        // missing.
        assertEquals(display.getResources().getDisplayMetrics().widthPixels, share.getIntExtra("picresolution", 0));
    }

    @Test
    public void shareScreenSharesDeletesAndGoesHome() {
        File poster = savePoster("Image-7.jpg");
        PosterShareActivity activity = Robolectric.buildActivity(PosterShareActivity.class,
                new Intent().setData(Uri.fromFile(poster))).setup().get();
        // A drawable here means the activity loaded the file from its data URI into imageView3.
        assertNotNull(((ImageView) activity.findViewById(R.id.imageView3)).getDrawable());

        activity.findViewById(R.id.btnshare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share button wraps the real ACTION_SEND intent in a chooser, which keeps it under
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The stream is the same file URI the activity was opened with.
        assertEquals(Uri.fromFile(poster), send.getParcelableExtra(Intent.EXTRA_STREAM));

        activity.findViewById(R.id.btndel).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to Delete?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirm handler runs through the main looper, so idling is needed before the file is
        // gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(poster.exists());
        // The toast joins the message and the file path with no separator between them.
        assertEquals("Image Deleted Successfully" + poster.getPath(), ShadowToast.getTextOfLatestToast());
        // Once the file is deleted the preview is cleared.
        assertNull(((ImageView) activity.findViewById(R.id.imageView3)).getDrawable());

        // The action bar's Up item, android.R.id.home, finishes the share screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
