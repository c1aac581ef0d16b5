/*
 * The start screen. It asks for external storage read access, loads a banner and the interstitial,
 * and routes four buttons through one onClick. The buttons lead to the saved-poster gallery, the
 * privacy policy page, the background picker and the discover screen. The back key does not close
 * the activity directly; it raises a confirmation dialog, and only its YES button finishes the
 * activity. Permission results come back through onRequestPermissionsResult, matched by the
 * request code. They only produce a toast, and nothing else on this screen waits for them.
 */
package com.belnezo.postermaker.postercreator;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belnezo.postermaker.postercreator.Utility.AdsUtility;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Passed to both requestPermissions calls and checked in onRequestPermissionsResult, so it
     * must stay the same in all three places.
     */
    private final int REQUEST_CODE_ASK_PERMISSION = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.hide();

        getReadPermission();

        LinearLayout bannerads = (LinearLayout) findViewById(R.id.bannerads);
        AdsUtility.admobBannerCall(this,bannerads);
        // Of the classes shown, only this one calls InterstitialAdmob; the other screens just call
        // showIntestitialAds.
        AdsUtility.InterstitialAdmob(this);

        Button btncreatedesign = (Button) findViewById(R.id.createdesign);
        Button btnsavework = (Button) findViewById(R.id.savework);
        Button btnprivacy = (Button) findViewById(R.id.privacy);
        Button btndiscover = (Button) findViewById(R.id.btndiscover);


        btncreatedesign.setOnClickListener(this);
        btnsavework.setOnClickListener(this);
        btnprivacy.setOnClickListener(this);
        btndiscover.setOnClickListener(this);

        // Loaded once and shared by all four buttons. createFromAsset fails with an exception if
        // the font file is missing from assets.
        Typeface type=Typeface.createFromAsset(getAssets(),"Auca.otf");

        btnsavework.setText("My Work");
        btnsavework.setTypeface(type);
        // Without a unit, setTextSize treats 24 as scaled pixels (sp).
        btnsavework.setTextSize(24);

        btncreatedesign.setText("Create Design");
        btncreatedesign.setTypeface(type);
        btncreatedesign.setTextSize(24);

        btnprivacy.setText("Privacy Policy");
        btnprivacy.setTypeface(type);
        btnprivacy.setTextSize(24);

        btndiscover.setText("Discover Apps");
        btndiscover.setTypeface(type);
        btndiscover.setTextSize(24);
    }

    /**
     * TargetApi only silences lint about the M-level calls. The SDK_INT check inside is what keeps
     * them from running on older systems.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void getReadPermission() {
        Log.d("hello", "called");
        // Below Android M the permission is granted at install time, so there is nothing to ask
        // for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // shouldShowRequestPermissionRationale is true once the user has denied the
                // request: the rationale is shown and its OK asks again. On the first request and
                // after "don't ask again" it is false, and the system is asked directly.
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    showMessageOKCancel(
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    requestPermissions(new String[]{Manifest.permission
                                                    .READ_EXTERNAL_STORAGE},
                                            REQUEST_CODE_ASK_PERMISSION);
                                }
                            });
                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            REQUEST_CODE_ASK_PERMISSION);
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSION: {
                // grantResults can be empty when the request is interrupted, so the length check
                // comes before reading index 0, and that case counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
                }
            }
            break;
        }
        // Passing the result to the superclass lets fragment-level permission callbacks still
        // receive it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        ExitApp();
    }

    private void showMessageOKCancel(DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage("You need to allow access to get Image From gallery")
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    private void ExitApp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Add the buttons
        builder.setMessage("DO YOU WANT EXIST YOUR APP?")
                .setCancelable(false)
                .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Only this activity is finished. Other activities still on the back stack
                        // are not closed by this call.
                        MainActivity.this.finish();
                    }
                })
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.cancel();
                    }
                });
        // Create the AlertDialog
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.savework:
                Intent intent = new Intent(getApplicationContext(), DesignedPosterDisplay.class);
                startActivity(intent);
                // The interstitial is requested after startActivity, so it appears on every My
                // Work tap, not on a counted schedule.
                AdsUtility.showIntestitialAds();
                break;
            case R.id.privacy:
                // Opens the privacy page in whatever app handles ACTION_VIEW for web URLs.
                // startActivity throws ActivityNotFoundException if no such app is installed.
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/privacy-policy"));
                startActivity(intent1);
                break;
            case R.id.createdesign:
                Intent intent2 = new Intent(getApplicationContext(), SetbackgroundTabActivity.class);
                startActivity(intent2);
                break;

            case R.id.btndiscover:
                startActivity(new Intent(this,DiscoverActivity.class));

        }

    }
}
