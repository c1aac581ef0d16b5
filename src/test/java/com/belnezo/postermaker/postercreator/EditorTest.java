/*
 * Runs the app's screens under Robolectric and checks them end to end: picking a background from
 * the tabbed grids or the gallery, the opacity slider, adding stickers from the tab screen, the
 * gallery or loadSticker, dragging and deleting stickers, and saving. Each screen is built from
 * the Intent the previous one started, read back through shadowOf(...).getNextStartedActivity, so
 * extras pass between screens as they do in the app. The checks compare the resource ids or file
 * paths Robolectric's shadows record, and the strings describing what the sticker layer draws.
 */
package com.belnezo.postermaker.postercreator;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.belnezo.postermaker.postercreator.DataConstant.DataConstant;
import com.belnezo.postermaker.postercreator.Utility.FileSaveUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import static com.belnezo.postermaker.postercreator.Screens.drawnBitmaps;
import static com.belnezo.postermaker.postercreator.Screens.editor;
import static com.belnezo.postermaker.postercreator.Screens.idle;
import static com.belnezo.postermaker.postercreator.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The editor and the screens around it, each started the way the app starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /** The built-in sticker sets, in the order of their tabs and loadSticker's numbers. */
    private static final List<Item>[] STICKER_SETS = new List[]{DataConstant.sales_stickers, DataConstant.love_banner,
            DataConstant.bithday_banner, DataConstant.flower_banner, DataConstant.education_banner};

    /**
     * Gives each test a fresh directory, deleted afterwards; picture() writes the gallery's file
     * into it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The pictures the editor's sticker layer draws. */
    private static List<String> drawn(SelectBackgroundImage editor) {
        // Returns one description string per picture the sticker view drew, in drawing order.
        // Tests match substrings such as "drawable/" plus a name, or the picked URI.
        return drawnBitmaps(editor.findViewById(R.id.stickerView));
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, and the trailing 0 is the meta state.
        // Dispatching, instead of calling onTouchEvent, sends the event through the view's normal
        // touch path.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** The picture the gallery hands over, as a file of PNG bytes. */
    private File picture(Activity activity, int drawable) throws Exception {
        // The name is fixed, so a test can call this only once; TemporaryFolder.newFile throws if
        // the file already exists.
        File file = folder.newFile("picked.png");
        // The raw resource stream yields the drawable's stored bytes unchanged, and
        // try-with-resources closes it even if the copy fails.
        try (InputStream in = activity.getResources().openRawResource(drawable)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    @Test
    public void createDesignOpensThePickedImageOrColourInTheEditor() {
        // setup() drives the activity through create, start, resume and visible, so the layout and
        // click listeners exist before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.createdesign).performClick();
        // The tab screen is built from the exact Intent MainActivity started, so whatever it
        // carries reaches the screen as it would in the app.
        SetbackgroundTabActivity tabs = Robolectric.buildActivity(SetbackgroundTabActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TabLayout tabLayout = (TabLayout) tabs.findViewById(R.id.tabs);
        assertEquals("Background Images", tabLayout.getTabAt(0).getText());
        assertEquals("Background Colors", tabLayout.getTabAt(1).getText());

        // After setup both pages are already in the fragment manager, because the pager also
        // creates the neighbour of the current page.
        List<Fragment> pages = tabs.getSupportFragmentManager().getFragments();
        // Each pair is {grid position, drawable expected there}: cell 3 of the images grid should
        // show bg6, and cell 2 of the colours grid c3.
        int[][] picks = {{3, R.drawable.bg6}, {2, R.drawable.c3}};
        for (int page = 0; page < 2; page++) {
            GridView grid = (GridView) pages.get(page).getView().findViewById(R.id.gridView);
            assertEquals(page == 0 ? DataConstant.bg_images.size() : DataConstant.bg_colors.size(), grid.getCount());
            int position = picks[page][0];
            // Asking the adapter directly builds a fresh cell, so the check does not depend on the
            // GridView having laid out its children.
            ImageView cell = (ImageView) grid.getAdapter().getView(position, null, grid);
            assertEquals(picks[page][1], shadowOf(cell.getDrawable()).getCreatedFromResId());

            // Passing the position as the id too matches DataAdapter.getItemId, which returns the
            // position.
            grid.performItemClick(cell, position, position);
            Intent pick = shadowOf(tabs).getNextStartedActivity();
            // The editor learns which list was picked from the "array" extra: 0 for images, 1 for
            // colours.
            assertEquals(page, pick.getIntExtra("array", -1));
            SelectBackgroundImage editor = Robolectric.buildActivity(SelectBackgroundImage.class, pick).setup().get();
            View background = editor.findViewById(R.id.imageViewBackground);
            // The editor's background must come from the same drawable resource the tapped cell
            // showed.
            assertEquals(picks[page][1], shadowOf(background.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void opacitySliderSetsTheBackgroundsAlpha() {
        SelectBackgroundImage editor = editor();
        SeekBar slider = (SeekBar) editor.findViewById(R.id.simpleSeekBar);
        assertEquals(255, slider.getMax());

        slider.setProgress(51);
        // 51 of 255 is 0.2, so the view's alpha follows progress divided by max.
        assertEquals(0.2f, editor.findViewById(R.id.imageViewBackground).getAlpha(), 0.001f);
    }

    @Test
    public void eachStickerTabAddsItsOwnSetsPicture() {
        SelectBackgroundImage editor = editor();
        // The offline sticker screen is built from the Intent the editor starts after the sticker
        // button and then the offline-stickers button.
        StickerTabsActivity tabs = Robolectric.buildActivity(StickerTabsActivity.class,
                open(editor, R.id.btnsticker, R.id.btnOfflineStickers)).setup().get();
        TabLayout tabLayout = (TabLayout) tabs.findViewById(R.id.tabs);
        assertEquals(5, tabLayout.getTabCount());
        // The title at index 2 checks the sticker_tabs array and the pager adapter's case order
        // together.
        assertEquals("Birthday", tabLayout.getTabAt(2).getText());

        for (int tab = 0; tab < 5; tab++) {
            GridView grid = (GridView) page(tabs, tab).getView().findViewById(R.id.gridView2);
            // A null view is passed, so the test relies on the click path using only the position.
            grid.performItemClick(null, 1, 1);

            // The expected entry name is later matched between "drawable/" and a space, so a
            // longer name that starts with it cannot match.
            String name = editor.getResources().getResourceEntryName(STICKER_SETS[tab].get(1).getImgs());
            List<String> drawn = drawn(editor);
            // Stickers pile up in the one editor: after tab n (counting from 0) there are n+1 of
            // them, and the newest is the last drawn.
            assertEquals(tab + 1, drawn.size());
            assertTrue(drawn.get(tab), drawn.get(tab).contains("drawable/" + name + " "));
        }
        // Picking a sticker finishes the tab screen.
        assertTrue(tabs.isFinishing());
    }

    /** The page fragment of a tab, shown. */
    private static Fragment page(AppCompatActivity activity, int tab) {
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(tab).select();
        // Selecting a tab only starts the page change. Idling runs the posted work, so the page's
        // fragment is attached and has a view.
        idle();
        // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id, ":" and
        // the item id, and its default item id is the position.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab);
    }

    /** A rotation recreates every page that was shown: each grid still holds its whole set. */
    @Test
    public void recreatedTabsKeepTheirSets() {
        // Rows line up with the screens below: the background screen's two sets, then the five
        // sticker sets.
        List<?>[][] sets = {{DataConstant.bg_images, DataConstant.bg_colors}, STICKER_SETS};
        Class<?>[] screens = {SetbackgroundTabActivity.class, StickerTabsActivity.class};
        int[] grids = {R.id.gridView, R.id.gridView2};
        for (int screen = 0; screen < 2; screen++) {
            ActivityController<? extends AppCompatActivity> tabs = Robolectric.buildActivity(
                    screens[screen].asSubclass(AppCompatActivity.class)).setup();
            for (int tab = 0; tab < sets[screen].length; tab++) {
                // Visiting every tab makes the pager create each page before recreation, so all of
                // them come back from saved state.
                page(tabs.get(), tab);
            }
            // recreate() tears the activity down and rebuilds it with saved state, as a rotation
            // does, so the FragmentManager restores the pages instead of getItem building new
            // ones.
            tabs.recreate();
            for (int tab = 0; tab < sets[screen].length; tab++) {
                GridView grid = (GridView) page(tabs.get(), tab).getView().findViewById(grids[screen]);
                // Each restored page must still list its whole set, not an empty or partial one.
                assertEquals(sets[screen][tab].size(), grid.getCount());
            }
        }
    }

    @Test
    public void galleryPictureBecomesASticker() throws Exception {
        SelectBackgroundImage editor = editor();
        Intent pick = open(editor, R.id.btnsticker, R.id.btnFromGallery);
        // The sticker gallery pick must ask the system picker for images on external storage.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The shadow content resolver serves love5's bytes for that URI, so the editor can decode
        // the picked picture without a real media store.
        shadowOf(editor.getContentResolver()).registerInputStream(picked,
                editor.getResources().openRawResource(R.drawable.love5));
        // Delivers the result to the editor's onActivityResult for this request Intent, as the
        // picker would.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        List<String> drawn = drawn(editor);
        assertEquals(1, drawn.size());
        // The drawn picture must be the one decoded from the picked URI, not a built-in drawable.
        assertTrue(drawn.get(0), drawn.get(0).startsWith("Bitmap for " + picked + " "));
    }

    /** The gallery's side of a pick: it answers the DATA column of the picked picture. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the test can set the answer before setupContentProvider creates the provider;
         * every query returns it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns are whatever projection the caller asks for. The single value
            // fills the only column, so a caller must project exactly one column.
            MatrixCursor cursor = new MatrixCursor(projection);
            // A null path gives a row whose only value is null; the second half of the background
            // test relies on this.
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Read-only: insert, delete and update change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void galleryPictureBecomesTheBackground() throws Exception {
        SelectBackgroundImage editor = editor();
        // The background gallery pick goes through the background button and then the from-gallery
        // templates button.
        Intent pick = open(editor, R.id.btnbackground, R.id.btnFromGalleryTemplates);
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // The provider answers with the absolute path of a real PNG file, so here the editor
        // decodes from a path, unlike the sticker pick, which reads the URI's stream.
        Gallery.path = picture(editor, R.drawable.bg20).getAbsolutePath();
        // Registers the provider under the authority gallery.test, which the result URI names.
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/images/1")));

        View view = editor.findViewById(R.id.imageViewBackground);
        BitmapDrawable background = (BitmapDrawable) view.getBackground();
        // The bitmap's shadow records the path it was decoded from, which proves the background
        // came from the provider's path.
        assertEquals(Gallery.path, shadowOf(background.getBitmap()).getCreatedFromPath());

        // A gallery that gives no path leaves the background as it was. (As on a device, nothing
        // decodes from no file.)
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Gallery.path = null;
        pick = open(editor, R.id.btnbackground, R.id.btnFromGalleryTemplates);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/images/2")));
        // assertSame requires the very same drawable object, so the editor must not replace it at
        // all, not even with an equal one.
        assertSame(background, view.getBackground());
    }

    @Test
    public void touchSelectsAndDragsAStickerAndDeleteRemovesTheSelectedOne() {
        SelectBackgroundImage editor = editor();
        // loadSticker is static and adds to the editor just built: set 0, items 0 and 1, with the
        // second drawn on top.
        SelectBackgroundImage.loadSticker(0, 0);
        SelectBackgroundImage.loadSticker(0, 1);
        View stickers = editor.findViewById(R.id.stickerView);
        // Both sit centred, 64 px wide: drag the top one (love1) 100 px right.
        touch(stickers, MotionEvent.ACTION_DOWN, 160, 160);
        // StickerView moves the selected entity by the difference from the last touch point, so
        // the top sticker's x grows by 100.
        touch(stickers, MotionEvent.ACTION_MOVE, 260, 160);
        touch(stickers, MotionEvent.ACTION_UP, 260, 160);
        // The centre now holds only banner1: select it and delete it.
        touch(stickers, MotionEvent.ACTION_DOWN, 160, 160);
        touch(stickers, MotionEvent.ACTION_UP, 160, 160);
        // Delete removes only the sticker chosen by the most recent down touch.
        editor.findViewById(R.id.btnDelete).performClick();

        List<String> drawn = drawn(editor);
        assertEquals(1, drawn.size());
        // 228 is love1's centred x plus 100, so it started at 128. Since (view width − 64) / 2 =
        // 128, the view is 320 px wide and 160 is its centre.
        assertTrue(drawn.get(0), drawn.get(0).contains("drawable/love1 at (228.0,"));
    }

    @Test
    public void saveWritesThePosterAndOpensItsShareScreen() throws Exception {
        SelectBackgroundImage editor = editor();
        SelectBackgroundImage.loadSticker(0, 0);
        // The assertions below expect saving to write a JPEG into FileSaveUtil's folder, start the
        // share screen with that file's URI, and finish the editor.
        editor.findViewById(R.id.btnsavefile).performClick();

        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(PosterShareActivity.class.getName(), share.getComponent().getClassName());
        // The Intent's data is a file URI, so its path is the poster's location on disk.
        File poster = new File(share.getData().getPath());
        assertEquals(FileSaveUtil.getFolderPath(), poster.getParentFile());
        // Only the pattern is checked, because the digits vary from run to run.
        assertTrue(poster.getName(), poster.getName().matches("Image-\\d+\\.jpg"));
        assertTrue(editor.isFinishing());
        // The poster is the captured background layout, stickers included.
        View canvas = editor.findViewById(R.id.imageViewBackground);
        Bitmap saved = BitmapFactory.decodeFile(poster.getPath());
        // The saved image must have the background view's full pixel size, showing the whole
        // layout was captured and not a scaled copy.
        assertEquals(canvas.getWidth(), saved.getWidth());
        assertEquals(canvas.getHeight(), saved.getHeight());
    }
}
