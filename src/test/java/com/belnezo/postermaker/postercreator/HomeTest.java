/*
 * Drives MainActivity through Robolectric. Each test builds a fresh, resumed activity with
 * start(), acts on its views or callbacks, and reads back what the shadows recorded: the last
 * permission request, the latest dialog and toast, and the next started activity. Dialog buttons
 * run their handlers through the main looper, so tests idle it after a click before checking the
 * outcome. The discover test follows the started intent into DiscoverActivity and checks that this
 * activity forwards to a listing page and finishes itself.
 */
package com.belnezo.postermaker.postercreator;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen as the launcher starts it: buttons, permission, exit, privacy, discover, ads.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * setup() runs create, start, post-create, resume and visible, so the activity's startup
     * permission request or rationale dialog has already happened when a test looks.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Reads the framework message view, which AlertDialog fills from its message text.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void opensWithFontedButtonsBannerAndPermissionRequest() {
        MainActivity activity = start();

        Button create = (Button) activity.findViewById(R.id.createdesign);
        assertEquals("Create Design", create.getText().toString());
        // Robolectric's typeface shadow records the font the typeface was built from, so the
        // family name here is the asset file name.
        assertEquals("Auca.otf", shadowOf(create.getTypeface()).getFontDescription().getFamilyName());
        // Typeface equality shows the discover button was given the same font as the create
        // button.
        assertEquals(create.getTypeface(), ((Button) activity.findViewById(R.id.btndiscover)).getTypeface());
        LinearLayout banner = (LinearLayout) activity.findViewById(R.id.bannerads);
        // The banner layout holds no ad in itself, so child 0 being an AdView shows the activity
        // added one at runtime.
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // The first request goes to the system straight away, with no rationale.
        assertNull(ShadowDialog.getLatestDialog());
        // By default no rationale is wanted, so the request list holds exactly the one storage
        // permission and nothing else.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // Calls the result callback directly with request code 123 and a grant, as the system
        // would after the user allows access.
        activity.onRequestPermissionsResult(123, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
        // An interrupted request (no results) counts as denied.
        activity.onRequestPermissionsResult(123, new String[0], new int[0]);
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterADenialTheRationaleAsksAgainOnOk() {
        // The flag must be set before start(), because the activity decides between the rationale
        // and a direct request while it is being set up.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        MainActivity activity = start();

        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You need to allow access to get Image From gallery", message(rationale));
        // A null request proves the activity asks nothing while the rationale is still showing.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's handler is posted to the main looper, so the request only shows up
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity activity = start();

        // Back does not finish at once; it shows a confirmation dialog.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("DO YOU WANT EXIST YOUR APP?", message(dialog));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button only dismisses, so the activity stays open.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button on a second dialog finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyOpensThePolicyPage() {
        MainActivity activity = start();

        activity.findViewById(R.id.privacy).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Compared as a parsed Uri, so scheme, host and path must all match the address the
        // activity opens.
        assertEquals(Uri.parse("https://docs.example/privacy-policy"), intent.getData());
    }

    @Test
    public void discoverOpensThePublishersListing() {
        MainActivity activity = start();

        activity.findViewById(R.id.btndiscover).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Only the component is checked; the intent is then reused unchanged to build the target
        // screen.
        assertEquals(DiscoverActivity.class.getName(), intent.getComponent().getClassName());

        // Building DiscoverActivity from the exact intent MainActivity started keeps any extras it
        // carries.
        DiscoverActivity discover = Robolectric.buildActivity(DiscoverActivity.class, intent).setup().get();
        Intent listing = shadowOf(discover).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, listing.getAction());
        // The expected address comes from the discover_apps_url string resource, so the assertion
        // follows that resource rather than a literal.
        assertEquals(Uri.parse(discover.getString(R.string.discover_apps_url)), listing.getData());
        // DiscoverActivity opens the listing and finishes during its own setup, leaving nothing on
        // screen.
        assertTrue(discover.isFinishing());
    }
}
