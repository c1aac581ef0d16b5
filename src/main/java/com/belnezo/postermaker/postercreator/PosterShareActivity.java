/*
 * Shows the image whose location arrives as the launching intent's data URI, and lets the user
 * either share it through a chooser or delete the file behind it after a confirmation dialog. Each
 * click handler reads the URI from getIntent() again into shareuri, so the field always holds the
 * intent's data at the moment of use. The URI's path is treated as a filesystem path for both
 * sharing and deleting. The action-bar home item closes the activity.
 */
package com.belnezo.postermaker.postercreator;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;

public class PosterShareActivity extends AppCompatActivity {
    ImageView image, deleteimage, share_image;
    LinearLayout bannerads;
   public Uri shareuri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poster_share);
        image = (ImageView) findViewById(R.id.imageView3);
        // Must come after image is looked up on the line above, because getIntentExtra puts the
        // URI straight into that view.
        getIntentExtra();
        deleteimage = (ImageView) findViewById(R.id.btndel);
        share_image =  (ImageView) findViewById(R.id.btnshare);

        deleteimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfirmationDialougeForDeleteImage();

            }
        });

        share_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent data is read again on every tap, so sharing uses the launching URI
                // even if the field was changed elsewhere.
                Intent intent = getIntent();
                shareuri = intent.getData();

                File file = null;
                if (shareuri != null) {
                    file = new File(shareuri.getPath());
                }
        // With no data URI there is no file, and the tap returns without opening a chooser.
        if(null != file){

            BitmapFactory.decodeFile(file.getAbsolutePath());
        }else{
            return;
        }
        Uri myUri = Uri.fromFile(file);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The wildcard image type lets any app that accepts images appear in the chooser.
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, myUri);
                PosterShareActivity.this.startActivity(Intent.createChooser(shareIntent, "Share Image"));
            }
        });
    }

    /**
     * Loads the preview from the intent's data URI and keeps that URI in shareuri.
     */
    private void getIntentExtra() {

        Intent intent = getIntent();
        shareuri = intent.getData();

        image.setImageURI(shareuri);

    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.backpressed, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action-bar home item simply closes this activity.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    /**
     * The dialog cannot be dismissed by back or an outside touch, so the user must choose Yes or
     * No; only Yes touches the file.
     */
    private void ConfirmationDialougeForDeleteImage()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to Delete?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        Intent intent = getIntent();
                        shareuri = intent.getData();
                        // The preview is cleared before the delete is tried, so it stays blank
                        // even when the file is missing or the delete fails.
                        image.setImageDrawable(null);
                        File file = new File(shareuri.getPath());
                        // A file that is already gone gives no toast at all.
                        if (file.exists()) {
                            boolean deleted=file.delete();
                            if(deleted) {
                                Toast.makeText(getApplicationContext(),"Image Deleted Successfully"+shareuri.getPath(),Toast.LENGTH_SHORT).show();
                            }
                            else{
                                Toast.makeText(getApplicationContext(),"Image not Deleted "+shareuri.getPath(),Toast.LENGTH_SHORT).show();


                            }
                        }


                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // No only closes the dialog; the file and the cleared-or-not preview are
                        // left as they were.
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();

        alert.show();

    }

}
