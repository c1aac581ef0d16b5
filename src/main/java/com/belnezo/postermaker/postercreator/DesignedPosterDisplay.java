/*
 * Lists every file in the folder that FileSaveUtil reports and shows them in a grid. A tap opens
 * PosterShareActivity with the file URI and the screen width. The folder is created if it is
 * missing and is scanned once, in onCreate. The scan fills the two static arrays and the adapter
 * list in the same order, so a grid position indexes all three. Taps are counted so that an
 * interstitial appears periodically.
 */
package com.belnezo.postermaker.postercreator;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.belnezo.postermaker.postercreator.Utility.AdsUtility;
import com.belnezo.postermaker.postercreator.Utility.FileSaveUtil;
import com.belnezo.postermaker.postercreator.Utility.GridViewAdapter;

import java.io.File;
import java.util.ArrayList;

public class DesignedPosterDisplay extends Activity {

    /**
     * The screen width in pixels, read in onCreate and sent to PosterShareActivity as the
     * "picresolution" extra.
     */
    private int widthPixel;
    /**
     * Parallel to FileNameStrings and to the grid's item list, since all three are filled in one
     * loop over the same listFiles result.
     */
    public static String [] FilePathStrings;
    public static String [] FileNameStrings;
    /**
     * Static, so the count carries over when this activity is reopened.
     */
    private static int counter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_designed_poster_display);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        widthPixel = metrics.widthPixels;
        initialized();
    }

    private void initialized() {
        ArrayList<Item> file_name_list = new ArrayList<Item>();
        File file = FileSaveUtil.getFolderPath();
        // When the folder is missing it is created first. isDirectory then checks the disk again,
        // so a newly created empty folder still reaches the listing.
        if (!file.exists())
            FileSaveUtil.createFolders();
        
        if (file.isDirectory()) 
        {
            File[] listFile = file.listFiles();
            FilePathStrings = new String[listFile.length];
            FileNameStrings = new String[listFile.length];
            for (int j = 0; j < listFile.length; j++)
            {
                FilePathStrings[j] = listFile[j].getAbsolutePath();
                FileNameStrings[j] = listFile[j].getName();
                file_name_list.add(new Item(listFile[j].getAbsolutePath()));
            }

            Log.d("SIZE", "" + FilePathStrings.length);

            // When the folder is empty, no adapter or listener is set and the grid stays blank.
            if(FilePathStrings.length >0) {
                GridView grid = (GridView) findViewById(R.id.designedpostergridview);
                grid.setAdapter(new GridViewAdapter(this, file_name_list));
                grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        counter++;
                        // Position comes from the grid, whose items match these arrays index for
                        // index.
                        if(FileNameStrings[position]!=null) {
                            Uri result = Uri.fromFile(new File(FilePathStrings[position]));
                            Intent mIntent = new Intent(DesignedPosterDisplay.this, PosterShareActivity.class);
                            mIntent.setData(result);
                            mIntent.putExtra("picresolution", widthPixel);
                            startActivity(mIntent);

                            // Show an interstitial on every third opened poster
                            if(counter==3){
                                AdsUtility.showIntestitialAds();
                                counter=0;
                            }
                            
                        }
                    }
                });
            }
        }
    }


    /**
     * onResume does not rescan the folder. Posters saved while this screen is in the background
     * appear only after the activity is created again.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
