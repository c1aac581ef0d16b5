/*
 * An Android screen lets the user style a piece of text that arrives in the launching Intent's
 * "text" extra, then returns the styled result as a PNG image. Five option panels (font, size and
 * spacing, colors, shadow, alignment) share one preview TextView. Each public handler taking a
 * View shows its own panel, hides the other four and attaches listeners that restyle the preview.
 * Color taps all go through onitemClick, which reads the static selectedtype to decide whether the
 * color fills the text or the background. Confirming renders the preview into PNG bytes placed in
 * the result Intent under "textbitmap".
 */
package com.belnezo.postermaker.postercreator;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belnezo.postermaker.postercreator.Adapter.ColorPickerAdapter;
import com.belnezo.postermaker.postercreator.Adapter.CustomArrayAdapter;
import com.belnezo.postermaker.postercreator.DataConstant.DataConstant;
import com.belnezo.postermaker.postercreator.Utility.AdsUtility;

import java.io.ByteArrayOutputStream;

/**
 * Acts as the click listener for the color adapters and as the shared seek bar listener for the
 * three size-panel bars.
 */
public class TextPrepareActivity extends AppCompatActivity implements RecyclerViewItemListener, SeekBar.OnSeekBarChangeListener {
    private Context mContext;
    private TextView mPreviewText;
    private ImageView btnCancelText, btnOkText;
    private RelativeLayout mFontLayout, mColorLayout, mSizeLayout, mTextStyleLayout, mShadowLayout;
    private ListView mHlvCustomList= null;
    private SeekBar mRaVal,mXval,mYVal, mSeekBarTextSize,mSeekBarTextLineSpace,mSeekBarCharacterSpace;
    private RecyclerView mHlvCustomListColors=null;
    private LinearLayout mbannerlayout;
    /**
     * Static, so one value is shared by every instance and keeps its last mode across launches in
     * the same process. While it is empty, onitemClick changes nothing.
     */
    private static String selectedtype="";
    /**
     * Holds the last color picked in stroke mode; only onitemClick writes it.
     */
    private  int mColorsShadow;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_prepare);
        mbannerlayout=(LinearLayout)findViewById(R.id.bannerads);
        mContext=this;
        mPreviewText= (TextView)findViewById(R.id.texPreview);
        // If the extra is missing, the preview starts empty.
        mPreviewText.setText(getIntent().getStringExtra("text"));

        btnCancelText= (ImageView) findViewById(R.id.btn_canceltextprepare);
        btnOkText= (ImageView) findViewById(R.id.btn_oktextprepare);
        mColorLayout=(RelativeLayout)findViewById(R.id.colorslayout);
        mFontLayout=(RelativeLayout)findViewById(R.id.fontslayout);
        mSizeLayout=(RelativeLayout)findViewById(R.id.sizelayout);
        mShadowLayout=(RelativeLayout)findViewById(R. id.shadowlayout);
        mTextStyleLayout=(RelativeLayout)findViewById(R. id.textStylelayout);

        // No panel is visible until one of the handlers below opens it.
        mFontLayout.setVisibility(View.GONE);
        mSizeLayout.setVisibility(View.GONE);
        mColorLayout.setVisibility(View.GONE);
        mShadowLayout.setVisibility(View.GONE);
        mTextStyleLayout.setVisibility(View.GONE);

        btnOkText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The cursor is hidden first so it is not drawn into the captured image.
                mPreviewText.setCursorVisible(false);
                mPreviewText.buildDrawingCache();
                Bitmap bm = Bitmap.createBitmap(mPreviewText.getDrawingCache());
                ByteArrayOutputStream bs = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 has no effect, and transparent
                // areas around the text are kept.
                bm.compress(Bitmap.CompressFormat.PNG, 100, bs);
                byte[] imgbytes = bs.toByteArray();
                Intent returnIntent = new Intent();
                // The caller receives raw PNG bytes, not a Bitmap, and must decode them itself.
                returnIntent.putExtra("textbitmap",imgbytes);
                setResult(RESULT_OK, returnIntent);
                finish();

                // Calling finish() does not stop this method, so the ad is still requested after
                // the result is set.
                AdsUtility.showIntestitialAds();
                      }
               });
        btnCancelText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // No setResult call here, so the caller sees RESULT_CANCELED and no "textbitmap"
                // extra.
                finish();
            }
        });
    }

    /**
     * Position indexes DataConstant.color_pickers, and its color string goes through
     * Color.parseColor, which throws on text it cannot parse. Stroke mode paints a rounded
     * rectangle with a 5 px corner radius behind the text. Text-color mode recolors the glyphs.
     */
    @Override
    public void onitemClick(int position) {

        if(selectedtype.equals("textstroke")) {
            mColorsShadow = Color.parseColor(DataConstant.color_pickers.get(position).getText_Colors());
            GradientDrawable gd =new GradientDrawable();
            gd.setColor(mColorsShadow);
            gd.setCornerRadius(5);
            // setBackground exists only from API 16, so on older devices the stroke color is
            // stored but never shown.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN)
            {
                mPreviewText.setBackground(gd);
            }


        }
        else if(selectedtype.equals("textColors"))
        {

            mPreviewText.setTextColor(Color.parseColor(DataConstant.color_pickers.get(position).getText_Colors()));

        }

    }

    //set Text Fonts
    public void SetTextFonts(View v)
    {
        mFontLayout.setVisibility(View.VISIBLE);
        mSizeLayout.setVisibility(View.GONE);
        mColorLayout.setVisibility(View.GONE);
        mShadowLayout.setVisibility(View.GONE);
        mTextStyleLayout.setVisibility(View.GONE);

        mHlvCustomList = (ListView) findViewById(R.id.textFontsList);
        // A new adapter and item listener are installed each time the panel opens, replacing the
        // earlier ones.
        CustomArrayAdapter adapter = new CustomArrayAdapter(getApplicationContext(), R.layout.custom_data_view, DataConstant.typeface);
        mHlvCustomList.setAdapter(adapter);
        mHlvCustomList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The entry's name is used as an asset path. An entry that names no font asset
                // makes createFromAsset fail.
                Typeface face=Typeface.createFromAsset(getApplicationContext().getAssets(), DataConstant.typeface.get(position).getName());
                mPreviewText.setTypeface(face);
                mPreviewText.invalidate();
            }
        });

    }

    //Set Text Size
    public void setTextSize(View view) {

        mFontLayout.setVisibility(View.GONE);
        mSizeLayout.setVisibility(View.VISIBLE);
        mColorLayout.setVisibility(View.GONE);
        mShadowLayout.setVisibility(View.GONE);
        mTextStyleLayout.setVisibility(View.GONE);
        mSizeLayout=(RelativeLayout)findViewById(R.id.sizelayout);

        mSeekBarTextSize = (SeekBar) findViewById(R.id.SeekBarTextSize);
        mSeekBarTextLineSpace = (SeekBar) findViewById(R.id.SeekBarTextLineSpace);
        mSeekBarCharacterSpace = (SeekBar) findViewById(R.id.SeekBarTextCharacter);

        // The bars get their listener only once this panel has been opened. Before that, moving
        // them does not restyle the preview.
        mSeekBarTextSize.setOnSeekBarChangeListener(this);
        mSeekBarTextLineSpace.setOnSeekBarChangeListener(this);
        mSeekBarCharacterSpace.setOnSeekBarChangeListener(this);
    }

    /**
     * Uses the current positions of all three bars rather than the progress argument, so moving
     * any one bar reapplies all three settings. Example: size 24, line space 10, character space 0
     * gives a 24 sp text size, 10 px of extra line spacing with multiplier 1, and no letter
     * spacing.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
               mPreviewText.setTextSize(mSeekBarTextSize.getProgress());
               // Letter spacing is measured in ems and exists only from API 21. Each progress step
               // adds a whole em, and older devices skip this setting.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                   mPreviewText.setLetterSpacing(mSeekBarCharacterSpace.getProgress());
               }
               mPreviewText.setLineSpacing(mSeekBarTextLineSpace.getProgress(),1);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    //set Text Colors
    public void settextColors(View v) {
        // Set before the list is built, so taps in this list recolor the text.
        selectedtype="textColors";
        mFontLayout.setVisibility(View.GONE);
        mSizeLayout.setVisibility(View.GONE);
        mColorLayout.setVisibility(View.VISIBLE);
        mShadowLayout.setVisibility(View.GONE);
        mTextStyleLayout.setVisibility(View.GONE);

        mHlvCustomListColors = (RecyclerView) findViewById(R.id.textColorLists);
        // With reverseLayout true, the first color is placed at the far end of the row.
        mHlvCustomListColors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        mHlvCustomListColors.setHasFixedSize(true);

        // Each opening creates a fresh adapter over the shared color list and registers this
        // activity as its listener.
        ColorPickerAdapter  colorAdapter=new ColorPickerAdapter(DataConstant.color_pickers);
        mHlvCustomListColors.setAdapter(colorAdapter);
        colorAdapter.setonitemClickListener(this);

    }
//set text Shadow
    public void setShadow(View v)
    {
        mFontLayout.setVisibility(View.GONE);
        mSizeLayout.setVisibility(View.GONE);
        mColorLayout.setVisibility(View.GONE);
        mShadowLayout.setVisibility(View.VISIBLE);
        mTextStyleLayout.setVisibility(View.GONE);

        mRaVal = (SeekBar)findViewById(R.id.SeekBarRad);
        mXval = (SeekBar)findViewById(R.id.SeekBarTextXVal);
        mYVal = (SeekBar)findViewById(R.id.SeekBarTextYVal);
        // This is the same list id the color panel uses, and selectedtype is not changed here.
        // Taps in this list therefore follow whichever mode was set last, or do nothing if none
        // was set.
        mHlvCustomListColors = (RecyclerView) findViewById(R.id.textColorLists);
        mHlvCustomListColors.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        mHlvCustomListColors.setHasFixedSize(true);

        ColorPickerAdapter  colorAdapter=new ColorPickerAdapter(DataConstant.color_pickers);
        mHlvCustomListColors.setAdapter(colorAdapter);
        colorAdapter.setonitemClickListener(this);

        // All three shadow bars rebuild the whole shadow from their current positions, always in
        // black. Example: radius 5, x 3, y 0 gives a 5 px blur shifted 3 px to the right. A radius
        // of 0 removes the shadow.
        mRaVal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


                mPreviewText.setShadowLayer(mRaVal.getProgress(),mXval.getProgress(),mYVal.getProgress() , Color.BLACK);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Same computation as the radius bar, so the bars can be adjusted in any order.
        mXval.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

              mPreviewText.setShadowLayer(mRaVal.getProgress(),mXval.getProgress(),mYVal.getProgress() , Color.BLACK);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Same computation again, with the y bar giving the vertical offset in pixels.
        mYVal.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

             mPreviewText.setShadowLayer(mRaVal.getProgress(),mXval.getProgress(),mYVal.getProgress() , Color.BLACK);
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
     * Shows the alignment panel and binds its four buttons, each of which replaces the preview's
     * whole gravity.
     */
    public void SetTextStyle(View v)
    {
        mFontLayout.setVisibility(View.GONE);
        mSizeLayout.setVisibility(View.GONE);
        mColorLayout.setVisibility(View.GONE);
        mShadowLayout.setVisibility(View.GONE);
        mTextStyleLayout.setVisibility(View.VISIBLE);

        ImageView mtleft=(ImageView)findViewById(R.id.textleft);
        ImageView mtright=(ImageView)findViewById(R.id.textlright);
        ImageView mtcenter=(ImageView)findViewById(R.id.textcenter);
        ImageView mtjustify=(ImageView)findViewById(R.id.textjustify);

        mtleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPreviewText.setGravity(Gravity.LEFT);
            }
        });
        mtright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPreviewText.setGravity(Gravity.RIGHT);
            }
        });
        mtcenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPreviewText.setGravity(Gravity.CENTER);
            }
        });
        mtjustify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CENTER_HORIZONTAL centers each line across the width but leaves vertical
                // placement at the default, unlike the center button, which also centers
                // vertically.
                mPreviewText.setGravity(Gravity.CENTER_HORIZONTAL);
            }
        });
    }

    /**
     * settextColors builds the color list and sets its own mode, so selectedtype must be
     * overwritten after that call. In the reverse order, taps would recolor the text instead of
     * the background.
     */
    public void setTextStroke(View v)
    {
        settextColors(v);
        selectedtype="textstroke";
        mFontLayout.setVisibility(View.GONE);
        mSizeLayout.setVisibility(View.GONE);
        mColorLayout.setVisibility(View.VISIBLE);
        mShadowLayout.setVisibility(View.GONE);
        mTextStyleLayout.setVisibility(View.GONE);

    }


}
