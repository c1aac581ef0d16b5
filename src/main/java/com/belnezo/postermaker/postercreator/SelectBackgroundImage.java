/*
 * An Android poster editor screen that shows a chosen background inside a layout, lets the user
 * stack movable image layers on a sticker view, and saves the result as a JPEG. The starting
 * background comes from intent extras, and it can later be replaced by a gallery picture or a
 * downloaded template. Layers come from bundled sticker lists through the static loadSticker, from
 * the gallery, from downloaded stickers, or from a rendered text bitmap. Each picker is started
 * with startActivityForResult, and its request code decides in onActivityResult how the returned
 * data is used. Downloads report back through processFinish and processComplete. onCreate sets the
 * static context and sticker view, so loadSticker works only once an instance has been created.
 */
package com.belnezo.postermaker.postercreator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.belnezo.postermaker.postercreator.DataConstant.DataConstant;
import com.belnezo.postermaker.postercreator.StickerView.ImageEntity;
import com.belnezo.postermaker.postercreator.StickerView.Layer;
import com.belnezo.postermaker.postercreator.StickerView.StickerView;
import com.belnezo.postermaker.postercreator.Utility.AdsUtility;
import com.belnezo.postermaker.postercreator.Utility.DownloadStickers;
import com.belnezo.postermaker.postercreator.Utility.DownloadTemplates;
import com.belnezo.postermaker.postercreator.Utility.FileSaveUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

public class SelectBackgroundImage extends AppCompatActivity implements View.OnClickListener, AsyncResponse, TemplatesAsyncResponse {
    /**
     * Request codes that onActivityResult switches on: 1 is a gallery background, 2 a gallery
     * sticker, 101 an online sticker URL, 105 an online template URL and 106 a rendered text
     * bitmap.
     */
    private static final int SELECTED_PIC = 1;
    private static final int SELECTED_PIC_STICKERS = 2;
    private static final int SELECT_ONLINE_STICKERS = 101;
    private static final int SELECT_ONLINE_TEMPLATES = 105;
    private static final int SELECT_TEXT_READY = 106;
    /**
     * Counts taps on the online-stickers button and is shared by every instance because it is
     * static. It goes up before the connection check, so the interstitial appears when the tap
     * that brings the count to exactly 2 also finds a network; later taps push the count past 2.
     */
    private static int counter = 0;
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    /**
     * The bundled list last chosen by loadSticker; an array code outside 0 to 4 leaves the
     * previous list in place.
     */
    public static ArrayList<Item> sticker_array;
    /**
     * Static so that loadSticker, which runs without an instance, can add entities to the view of
     * the most recently created screen.
     */
    private static StickerView mStickerView;
    /**
     * Input field of the text dialog; it is reassigned each time showtextdialouge opens a dialog
     * and is read when that dialog's OK button is pressed.
     */
    public EditText desc = null;
    private RelativeLayout mBackgroundImage;
    /**
     * Kept as a field because the inner button listeners dismiss it; a new dialog is built on
     * every sticker-button tap.
     */
    private Dialog mStickersDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_background_image);

        AdsUtility.admobBannerCall(this, (LinearLayout) findViewById(R.id.bannerads));
        mBackgroundImage = (RelativeLayout) findViewById(R.id.imageViewBackground);
        mStickerView = (StickerView) findViewById(R.id.stickerView);

        AdsUtility.InterstitialAdmob(this);

        context = this;

        TextView mAddText = (TextView) findViewById(R.id.btntext);
        TextView mAddStickers = (TextView) findViewById(R.id.btnsticker);
        TextView mDeleteSticker = (TextView) findViewById(R.id.btnDelete);
        TextView mSaveImage = (TextView) findViewById(R.id.btnsavefile);
        TextView mChooseBackground = (TextView) findViewById(R.id.btnbackground);
        TextView mSetOpacityBackgroundImage = (TextView) findViewById(R.id.btnopacity);

        mDeleteSticker.setOnClickListener(this);
        mAddText.setOnClickListener(this);
        mAddStickers.setOnClickListener(this);
        mChooseBackground.setOnClickListener(this);
        mSetOpacityBackgroundImage.setOnClickListener(this);
        mSaveImage.setOnClickListener(this);

        Intent intent = getIntent();
        // Extras from the caller: an "array" of 0 selects bg_images and any other value selects
        // bg_colors, while "key" is the index in that list. Both default to 0, so an intent
        // without extras shows the first background image.
        int myarray = intent.getIntExtra("array", 0);
        int position = intent.getIntExtra("key", 0);
        if (myarray == 0) {
            mBackgroundImage.setBackgroundResource(DataConstant.bg_images.get(position).getImgs());
        } else {
            mBackgroundImage.setBackgroundResource(DataConstant.bg_colors.get(position).getImgs());
        }
        // Shows and wires the opacity bar at start, so the background alpha can be changed before
        // the opacity button is pressed.
        setopacity();
    }


    /**
     * Decodes the drawable at position from one of five bundled lists, where array codes 0 to 4
     * pick the list (for example 2 picks bithday_banner). It then adds the bitmap as a new image
     * layer, passing the sticker view's current width and height along with it.
     */
    public static void loadSticker(int position, int array) {
        if (array == 0) {
            sticker_array = DataConstant.sales_stickers;
        } else if (array == 1) {
            sticker_array = DataConstant.love_banner;
        } else if (array == 2) {
            sticker_array = DataConstant.bithday_banner;
        } else if (array == 3) {
            sticker_array = DataConstant.flower_banner;
        } else if (array == 4) {
            sticker_array = DataConstant.education_banner;
        }


        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), sticker_array.get(position).getImgs());
        Layer layer = new Layer();
        ImageEntity imageentity = new ImageEntity(layer, bmp, mStickerView.getWidth(), mStickerView.getHeight());
        mStickerView.addEntityAndPosition(imageentity);
    }


    /**
     * Dispatches the six toolbar buttons registered in onCreate by view id; any other id passes
     * through with no effect.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btntext:
                Log.d("Text", "clicked");
                showtextdialouge();
                break;
            case R.id.btnsticker:
                // A new dialog on each tap, whose three buttons lead to bundled stickers, online
                // stickers or a gallery picture.
                mStickersDialog = new Dialog(this);
                mStickersDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mStickersDialog.setContentView(R.layout.stickers_dialouge_input);
                mStickersDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mStickersDialog.show();

                Button btnoffline = (Button) mStickersDialog.findViewById(R.id.btnOfflineStickers);
                Button btnonline = (Button) mStickersDialog.findViewById(R.id.btnOnlineStickers);
                Button btnimageFromGallery = (Button) mStickersDialog.findViewById(R.id.btnFromGallery);

                btnoffline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Started without a request code, so onActivityResult receives nothing
                        // from the bundled sticker tabs.
                        Intent intent = new Intent(getApplicationContext(), StickerTabsActivity.class);
                        startActivity(intent);
                        mStickersDialog.dismiss();
                        AdsUtility.showIntestitialAds();
                    }
                });
                btnimageFromGallery.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        // The picked image returns under SELECTED_PIC_STICKERS and is added as a
                        // layer rather than as a background.
                        takeimageAsStickers_gallery();
                        mStickersDialog.dismiss();
                    }
                });

                btnonline.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        counter++;
                        if (isOnline()) {
                            Intent intent = new Intent(SelectBackgroundImage.this, OnlineStickersActivity.class);
                            // The chosen sticker's URL returns under SELECT_ONLINE_STICKERS, where
                            // it is handed to a download task.
                            startActivityForResult(intent, SELECT_ONLINE_STICKERS);
                            mStickersDialog.dismiss();

                            if (counter == 2) {
                                AdsUtility.showIntestitialAds();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Not Internet Connection found", Toast.LENGTH_SHORT).show();
                        }
                    }
                });


                Log.d("Sticker", "clicked");
                break;
            case R.id.btnbackground:
                chooseBackground();
                Log.d("load background images", "clicked");
                break;
            case R.id.btnopacity:
                Log.d("set opacity", "clicked");
                setopacity();
                break;
            case R.id.btnDelete:
                Log.d("Delete", "clicked");
                delete_view();
                break;
            case R.id.btnsavefile:
                Log.d("file Saved", "clicked");
                // saveimage finishes this activity before the interstitial is requested.
                saveimage();
                AdsUtility.showIntestitialAds();
                break;


        }
    }

    /**
     * Returns true only when the connectivity service exists and reports an active network that is
     * connected or connecting; a missing service or no active network gives false.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

         NetworkInfo netInfo=null ;
        if(cm!=null){
        netInfo = cm.getActiveNetworkInfo();}
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    private void takeimageAsStickers_gallery() {
        // Create the Intent for Image Gallery.
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, SELECTED_PIC_STICKERS);
    }

    /**
     * Shows the seek bar that sets the background's alpha, from 0 (transparent) to 1 (opaque).
     */
    private void setopacity() {
        // Runs from onCreate and from the opacity button. Each call makes the same bar visible and
        // installs an equivalent listener again.
        SeekBar seek = (SeekBar) findViewById(R.id.simpleSeekBar);
        seek.setBackgroundColor(Color.BLACK);
        seek.setVisibility(View.VISIBLE);
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Alpha is progress divided by 255, so progress 128 gives about 0.50. Below
                    // Jelly Bean the alpha is left as it is.
                    mBackgroundImage.setAlpha(progress / 255F);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Opens a dialog offering either a gallery picture or an online template as the background.
     */
    private void chooseBackground() {
        // Final so that the button listeners below can dismiss it.
        final Dialog templatesDialouge = new Dialog(this);
        templatesDialouge.requestWindowFeature(Window.FEATURE_NO_TITLE);
        templatesDialouge.setContentView(R.layout.templates_dialouge_input);
        templatesDialouge.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        templatesDialouge.show();

        Button btnononlineTemplates = (Button) templatesDialouge.findViewById(R.id.btnOnlineTemplates);
        Button btnfromgaleryTemplates = (Button) templatesDialouge.findViewById(R.id.btnFromGalleryTemplates);

        btnfromgaleryTemplates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The result returns under SELECTED_PIC, where the picture is read from its file
                // path and becomes the background.
                startActivityForResult(i, SELECTED_PIC);
                templatesDialouge.dismiss();

            }
        });


        btnononlineTemplates.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks the connection before opening the template list; the chosen URL returns
                // under SELECT_ONLINE_TEMPLATES, and without a network only a toast is shown.
                if (isOnline()) {

                    Intent intent = new Intent(SelectBackgroundImage.this, OnlineTemplatesActivity.class);
                    startActivityForResult(intent, SELECT_ONLINE_TEMPLATES);
                    templatesDialouge.dismiss();

                } else {
                    Toast.makeText(getApplicationContext(), "Not Internet Connection found", Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    /**
     * Routes each picker's result by request code. Every branch ignores results other than
     * RESULT_OK, so a cancelled picker leaves the poster unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECTED_PIC:
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImageUri = data.getData();

                    // Resolves the content URI to a file path through the DATA column so that
                    // decodeFile can read it. Each cursor step is guarded, so a null URI or a
                    // failed query leaves the path null.
                    String[] selectedImageProjection = {MediaStore.Images.Media.DATA};
                    Cursor cursor = null;
                    if (selectedImageUri != null) {
                        cursor = getContentResolver().query(selectedImageUri, selectedImageProjection, null, null, null);
                    }

                    if (cursor != null) {
                        cursor.moveToFirst();
                    }
                    int column_index = 0;
                    if (cursor != null) {
                        column_index = cursor.getColumnIndex(selectedImageProjection[0]);
                    }
                    String selectedImagePath = null;
                    if (cursor != null) {
                        selectedImagePath = cursor.getString(column_index);
                    }

                    if (cursor != null) {
                        cursor.close();
                    }


                    Bitmap picture = BitmapFactory.decodeFile(selectedImagePath);
                    // Without a readable path nothing was decoded, and the background stays.
                    if (picture == null) {
                        break;
                    }
                    BitmapDrawable background = new BitmapDrawable(picture);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mBackgroundImage.setBackground(background);
                    } else {
                        Toast.makeText(getApplicationContext(), "Sorry this feature not supported for your deivce", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case SELECTED_PIC_STICKERS:
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImageUri = data.getData();

                    try {
                        // Reads the full picture through the content resolver; any failure, such
                        // as an unreadable URI, is printed and no layer is added.
                        Bitmap bitmapImagePicker = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageUri);
                        Layer layer = new Layer();
                        ImageEntity entity = new ImageEntity(layer, bitmapImagePicker, mStickerView.getWidth(), mStickerView.getHeight());
                        mStickerView.addEntityAndPosition(entity);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;

            case SELECT_ONLINE_STICKERS:
                if (resultCode == RESULT_OK) {
                    try {
                        // The picked sticker's address arrives in the "imagurl" extra. The
                        // download runs asynchronously, and its bitmap comes back through
                        // processFinish.
                        String url = data.getStringExtra("imagurl");
                        DownloadStickers stickers = new DownloadStickers(SelectBackgroundImage.this);
                        stickers.execute(url);
                        stickers.response = SelectBackgroundImage.this;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case SELECT_ONLINE_TEMPLATES:
                if (resultCode == RESULT_OK) {
                    try {
                        // The template address arrives in "templateurl", and the downloaded bitmap
                        // comes back through processComplete to become the background.
                        String url = data.getStringExtra("templateurl");
                        DownloadTemplates templates = new DownloadTemplates(SelectBackgroundImage.this);
                        templates.execute(url);
                        templates.templatesAsyncResponse = SelectBackgroundImage.this;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case SELECT_TEXT_READY:
                if (resultCode == RESULT_OK) {
                    try {
                        // The text screen returns the rendered text as encoded image bytes, which
                        // are decoded into the layer's bitmap. A missing extra fails on length and
                        // ends in the catch with nothing added.
                        byte[] textdata = data.getByteArrayExtra("textbitmap");
                        Bitmap bmp = BitmapFactory.decodeByteArray(textdata, 0, textdata.length);
                        Layer layer = new Layer();
                        ImageEntity entity = new ImageEntity(layer, bmp, mStickerView.getWidth(), mStickerView.getHeight());
                        mStickerView.addEntityAndPosition(entity);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Removes whichever entity the sticker view has selected.
     */
    public void delete_view() {
        mStickerView.deletedSelectedEntity();

    }

    /**
     * Gathers text in a dialog. OK sends it to the text preparation screen, whose rendered bitmap
     * returns under SELECT_TEXT_READY.
     */
    private void showtextdialouge() {
        final Dialog dialogText = new Dialog(this);
        dialogText.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogText.setContentView(R.layout.drawtext_dialouge);
        dialogText.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogText.show();
        desc = (EditText) dialogText.findViewById(R.id.description);
        ImageView ok_btn = (ImageView) dialogText.findViewById(R.id.btn_ok);
        ImageView cancel_btn = (ImageView) dialogText.findViewById(R.id.btn_cancel);

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when OK is tapped, so the text as typed at that moment is sent.
                String textfromdialoguge = desc.getText().toString();
                Intent intent = new Intent(SelectBackgroundImage.this, TextPrepareActivity.class);
                intent.putExtra("text", textfromdialoguge);
                startActivityForResult(intent, SELECT_TEXT_READY);
                // Dismissed, so the window goes with the dialog while the text screen prepares the
                // bitmap.
                dialogText.dismiss();
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without starting the text screen.
                dialogText.cancel();
            }
        });
        dialogText.show();

    }

    /**
     * Captures the background layout through its drawing cache, writes it under a random file
     * name, opens the share screen with that file's URI and closes this screen.
     */
    public void saveimage() {
        mBackgroundImage.setDrawingCacheEnabled(true);
        mBackgroundImage.buildDrawingCache();
        Bitmap bm = mBackgroundImage.getDrawingCache(true);
        // The name is "Image-" followed by a number from 0 to 9999, for example Image-4821.jpg; a
        // repeated number gives the same name.
        String fileName = "Image-" + new Random().nextInt(10000) + ".jpg";
        FileSaveUtil.saveBitmap(fileName, bm);
        // Turned off only after the bitmap has been written, because bm is the view's own cache.
        mBackgroundImage.setDrawingCacheEnabled(false);
        // Built from FileSaveUtil's folder path and the same file name passed to saveBitmap.
        Uri myimagepath = Uri.fromFile(new File(FileSaveUtil.getFolderPath(), fileName));
        Intent intent = new Intent(this, PosterShareActivity.class);
        intent.setData(myimagepath);
        intent.putExtra("picresolution", 0);
        startActivity(intent);
        System.gc();
        // Finishing here means that going back from the share screen does not return to this
        // editor.
        finish();
    }

    /**
     * Download callback for online stickers, which adds the bitmap as a new layer in the same way
     * as gallery and text results.
     */
    @Override
    public void processFinish(Bitmap bitmap) {
        Layer layer = new Layer();
        ImageEntity entity = new ImageEntity(layer, bitmap, mStickerView.getWidth(), mStickerView.getHeight());
        mStickerView.addEntityAndPosition(entity);
    }

    /**
     * Download callback for templates; the bitmap becomes the background layout's drawable, and
     * nothing changes below Jelly Bean.
     */
    @Override
    public void processComplete(Bitmap bitmap) {
        BitmapDrawable background = new BitmapDrawable(bitmap);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mBackgroundImage.setBackground(background);
        }

    }

}
