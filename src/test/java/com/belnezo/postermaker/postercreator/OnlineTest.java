/*
 * Before each test, writeDatabase copies love3 to a temporary PNG and writes a JSON database in
 * which each node of NODES maps keys k0, k1 and so on to objects whose mImageUri points at that
 * PNG. It then publishes the file's URI through the firebase.database.url system property, which
 * @After clears. The tests open the online sticker and template screens, either from the editor's
 * dialogs through Screens.open or directly. They idle the main looper so the rows load, then check
 * row counts, the URL a tapped item returns, and what the editor shows once it receives that
 * result. The editor's download is asynchronous, so await polls and idles until it lands.
 * Connectivity is set on the editor's ConnectivityManager shadow; offline, the dialogs only toast.
 */
package com.belnezo.postermaker.postercreator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import static com.belnezo.postermaker.postercreator.Screens.drawnBitmaps;
import static com.belnezo.postermaker.postercreator.Screens.editor;
import static com.belnezo.postermaker.postercreator.Screens.idle;
import static com.belnezo.postermaker.postercreator.Screens.open;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Online stickers and templates, read from a file: database through the Firebase stand-in, picked,
 * and fetched back into the editor. Node n of NODES has n + 2 children, all one 64 x 64 PNG.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
    /**
     * Order matters: count(node) is the node's index plus 2, so salesstickers gets 2 children and
     * lovetemplates gets 9, and the first six entries line up with ROWS by index.
     */
    private static final String[] NODES = {"salesstickers", "festivalstickers", "titlestickers",
            "lovestickers", "musicstickers", "decorationstickers", "salesemplates", "lovetemplates"};

    /**
     * One recycler per sticker node, in the same order as the first six NODES, so ROWS[n] must
     * hold count(NODES[n]) items.
     */
    private static final int[] ROWS = {R.id.mRecyclerViewSales, R.id.mRecyclerViewfestival, R.id.mRecyclerViewTitle,
            R.id.mRecyclerViewLoves, R.id.mRecyclerViewMusic, R.id.mRecyclerViewDeco};

    /**
     * TemporaryFolder makes a fresh directory before each test and deletes it afterwards, so
     * love3.png and db.json are new every time.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The file URI of the copied PNG, shared by every child URL.
     */
    private String picture;

    @Before
    public void writeDatabase() throws Exception {
        File png = new File(tmp.getRoot(), "love3.png");
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.drawable.love3)) {
            // Files.copy throws if the target already exists, which the per-test folder rules out.
            Files.copy(in, png.toPath());
        }
        picture = png.toURI().toString();
        JSONObject database = new JSONObject();
        for (String node : NODES) {
            JSONObject children = new JSONObject();
            // For example, titlestickers is index 2, so it gets k0 to k3, with URLs ending in
            // #titlestickers0 through #titlestickers3.
            for (int i = 0; i < count(node); i++) {
                children.put("k" + i, new JSONObject().put("mImageUri", url(node, i)));
            }
            database.put(node, children);
        }
        File db = tmp.newFile("db.json");
        Files.write(db.toPath(), database.toString().getBytes("UTF-8"));
        // The property is in place before any test builds a screen, because @Before runs first.
        System.setProperty("firebase.database.url", db.toURI().toString());
    }

    @After
    public void clearDatabase() {
        // Clearing the property keeps later tests from reading a file that TemporaryFolder has
        // already deleted.
        System.clearProperty("firebase.database.url");
    }

    /** Children are told apart by a fragment on the same file. */
    private String url(String node, int i) {
        // For example, url("lovetemplates", 2) is picture + "#lovetemplates2", the URL the
        // template test expects back after tapping position 2.
        return picture + "#" + node + i;
    }

    private static int count(String node) {
        // indexOf returns -1 for a name not in NODES, which would yield 1 rather than fail.
        return Arrays.asList(NODES).indexOf(node) + 2;
    }

    private static SelectBackgroundImage editorOnline(boolean online) {
        // Connectivity is replaced after setup, so only clicks made later see the chosen state.
        SelectBackgroundImage editor = editor();
        // A Wi-Fi NetworkInfo marked available, whose detailed state and state are both connected
        // or both disconnected, following the online flag.
        shadowOf((ConnectivityManager) editor.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(online ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, online ? State.CONNECTED : State.DISCONNECTED));
        return editor;
    }

    private static int items(Activity activity, int list) {
        // getAdapter() is null until rows are bound, so this is only called once a screen has
        // loaded its rows.
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    /** Taps a laid-out item, as a finger would. */
    private static void tap(Activity activity, int list, int position) {
        // findViewHolderForAdapterPosition returns null for an item that is not laid out; the
        // assertion turns that into a clear failure instead of a NullPointerException.
        RecyclerView.ViewHolder item = ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position);
        assertNotNull("item " + position + " is not laid out", item);
        item.itemView.performClick();
    }

    /** Waits up to 5 s for the editor's download (an AsyncTask) to deliver. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 10 ms make the 5 s limit; idling each round runs whatever the download
        // posted to the main looper.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // The check is repeated after the loop so that a timeout fails with this message.
        assertTrue("the download did not arrive", done.getAsBoolean());
    }

    @Test
    public void onlineStickerIsAddedToTheEditor() throws Exception {
        SelectBackgroundImage editor = editorOnline(true);
        Intent started = open(editor, R.id.btnsticker, R.id.btnOnlineStickers);
        assertEquals(OnlineStickersActivity.class.getName(), started.getComponent().getClassName());

        OnlineStickersActivity stickers = Robolectric.buildActivity(OnlineStickersActivity.class, started).setup().get();
        idle();
        for (int n = 0; n < ROWS.length; n++) {
            // NODES[n] is the failure message, naming the row whose count is wrong.
            assertEquals(NODES[n], count(NODES[n]), items(stickers, ROWS[n]));
        }
        // Position 1 of the title row is child k1, which carries url("titlestickers", 1).
        tap(stickers, R.id.mRecyclerViewTitle, 1);
        Intent result = shadowOf(stickers).getResultIntent();
        assertEquals(url("titlestickers", 1), result.getStringExtra("imagurl"));
        assertTrue(stickers.isFinishing());

        View stickerView = editor.findViewById(R.id.stickerView);
        assertTrue(drawnBitmaps(stickerView).isEmpty());
        // Delivers the picked result to the editor as if the sticker screen had returned
        // RESULT_OK.
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, result);
        await(() -> !drawnBitmaps(stickerView).isEmpty());
        // The 64 x 64 sticker is drawn centred: in a 300 x 400 view it sits at ((300 - 64) / 2,
        // (400 - 64) / 2) = (118.0, 168.0). Locale.ROOT keeps the decimal separator a dot.
        assertEquals(Collections.singletonList(String.format(Locale.ROOT, "Bitmap at (%.1f,%.1f) with height=64.0 and width=64.0",
                (stickerView.getWidth() - 64) / 2f, (stickerView.getHeight() - 64) / 2f)), drawnBitmaps(stickerView));
    }

    @Test
    public void onlineTemplateBecomesTheBackground() throws Exception {
        SelectBackgroundImage editor = editorOnline(true);
        Intent started = open(editor, R.id.btnbackground, R.id.btnOnlineTemplates);
        assertEquals(OnlineTemplatesActivity.class.getName(), started.getComponent().getClassName());

        OnlineTemplatesActivity templates = Robolectric.buildActivity(OnlineTemplatesActivity.class, started).setup().get();
        idle();
        // The sales node is shown first, before any category button is pressed.
        assertEquals(count("salesemplates"), items(templates, R.id.recyclerviewTemplates));
        templates.findViewById(R.id.btnLoveTemplates).performClick();
        idle();
        assertEquals(count("lovetemplates"), items(templates, R.id.recyclerviewTemplates));
        // Position 2 is child k2 of lovetemplates.
        tap(templates, R.id.recyclerviewTemplates, 2);
        Intent result = shadowOf(templates).getResultIntent();
        assertEquals(url("lovetemplates", 2), result.getStringExtra("templateurl"));
        assertTrue(templates.isFinishing());

        View background = editor.findViewById(R.id.imageViewBackground);
        // The original bitmap is kept so that replacement can be detected by identity.
        Bitmap before = ((BitmapDrawable) background.getBackground()).getBitmap();
        assertEquals(48, before.getWidth()); // bg_images[0] is 48 x 64, the template 64 x 64
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, result);
        // The comparison is by reference, so any new bitmap ends the wait; the size checks that
        // follow tell that it is the template.
        await(() -> ((BitmapDrawable) background.getBackground()).getBitmap() != before);
        Bitmap after = ((BitmapDrawable) background.getBackground()).getBitmap();
        assertEquals(64, after.getWidth());
        assertEquals(64, after.getHeight());
    }

    @Test
    public void aNewTemplateNodeShowsOnlyItsOwnTemplates() {
        // Built with no intent, straight into the template screen.
        OnlineTemplatesActivity templates = Robolectric.buildActivity(OnlineTemplatesActivity.class).setup().get();
        idle();
        templates.findViewById(R.id.btnLoveTemplates).performClick();
        // Until love's templates arrive, no sales template is left to tap.
        assertEquals(0, items(templates, R.id.recyclerviewTemplates));
        // Sales is picked again before love's rows have loaded; after idling, the list holds
        // exactly the sales count, so love's late rows do not take over.
        templates.findViewById(R.id.btnSalesTemplates).performClick();
        idle();
        assertEquals(count("salesemplates"), items(templates, R.id.recyclerviewTemplates));
        tap(templates, R.id.recyclerviewTemplates, 0);
        // Position 0 after switching back is sales child k0.
        assertEquals(url("salesemplates", 0), shadowOf(templates).getResultIntent().getStringExtra("templateurl"));
    }

    /** Screens left before their rows arrive take none of them. */
    @Test
    public void leftScreensTakeNoRows() {
        // Controllers only; none of the screens has been set up yet.
        ActivityController<?>[] screens = {Robolectric.buildActivity(OnlineStickersActivity.class),
                Robolectric.buildActivity(OnlineTemplatesActivity.class),
                Robolectric.buildActivity(SalesTemplatesActivity.class)};
        for (ActivityController<?> screen : screens) {
            // Each screen runs through its whole lifecycle to destroy before idling, so any rows
            // that load arrive after it is gone.
            screen.create().start().resume().pause().stop().destroy();
        }
        idle();
        for (int row : ROWS) {
            // Null adapters show that rows arriving after destroy were dropped rather than bound.
            assertNull(((RecyclerView) screens[0].get().findViewById(row)).getAdapter());
        }
        // Screens 1 and 2 both keep their templates in recyclerviewTemplates.
        for (int screen = 1; screen < 3; screen++) {
            RecyclerView list = (RecyclerView) screens[screen].get().findViewById(R.id.recyclerviewTemplates);
            assertNull(list.getAdapter());
        }
    }

    @Test
    public void salesTemplatesReturnAPickAndOpenFrames() {
        SalesTemplatesActivity sales = Robolectric.buildActivity(SalesTemplatesActivity.class).setup().get();
        idle();
        assertEquals(count("salesemplates"), items(sales, R.id.recyclerviewTemplates));

        sales.findViewById(R.id.btnFrameTemplates).performClick();
        // The frames button starts OnlineTemplatesActivity and leaves the sales screen open.
        assertEquals(OnlineTemplatesActivity.class.getName(),
                shadowOf(sales).getNextStartedActivity().getComponent().getClassName());

        tap(sales, R.id.recyclerviewTemplates, 1);
        // A tap sets RESULT_OK with the picked URL and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(sales).getResultCode());
        assertEquals(url("salesemplates", 1), shadowOf(sales).getResultIntent().getStringExtra("templateurl"));
        assertTrue(sales.isFinishing());
    }

    @Test
    public void offlineShowsToastAndOpensNothing() {
        SelectBackgroundImage editor = editorOnline(false);
        // open returns null because the online button started nothing.
        assertNull(open(editor, R.id.btnsticker, R.id.btnOnlineStickers));
        assertEquals("Not Internet Connection found", ShadowToast.getTextOfLatestToast());
        // Resetting the toasts means the next assertion passes only if the templates button
        // toasted again.
        ShadowToast.reset();
        assertNull(open(editor, R.id.btnbackground, R.id.btnOnlineTemplates));
        assertEquals("Not Internet Connection found", ShadowToast.getTextOfLatestToast());
        // Neither click queued an activity.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
