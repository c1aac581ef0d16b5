/*
 * Shows six horizontal rows of online stickers, each filled live from its own child node of the
 * Firebase Realtime Database root, and hands the picked sticker's image address back to the
 * caller. onCreate sets up the ads and the rows, then attaches one child listener per node. Every
 * child that arrives is decoded into a TemplateDownload and appended to that row's list, and the
 * row gets a new adapter over the grown list with this activity as its click listener. A tap comes
 * back through onitemClick, whose category string picks the list to read; the result goes out as
 * the "imagurl" extra before the activity finishes, and onDestroy detaches the six listeners.
 */
package com.belnezo.postermaker.postercreator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.belnezo.postermaker.postercreator.Adapter.DecoStickersAdapter;
import com.belnezo.postermaker.postercreator.Adapter.FestivalStickersAdapter;
import com.belnezo.postermaker.postercreator.Adapter.LoveStickersAdapter;
import com.belnezo.postermaker.postercreator.Adapter.MusicStickersAdapter;
import com.belnezo.postermaker.postercreator.Adapter.StickersAdapter;
import com.belnezo.postermaker.postercreator.Adapter.TitleStickersAdapter;
import com.belnezo.postermaker.postercreator.DataModel.TemplateDownload;
import com.belnezo.postermaker.postercreator.Utility.AdsUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the sticker item listener so every row's adapter reports taps to onitemClick with a
 * position and a category name.
 */
public class OnlineStickersActivity extends AppCompatActivity implements RecyclerViewStickersItemListener {

    /**
     * One RecyclerView per row, looked up in onCreate; each one gets a fresh adapter whenever its
     * node reports a new child.
     */
    private RecyclerView mRecyclerViewSales,mRecyclerViewFestivals,mRecyclerViewTitle,mRecyclerViewLoves,mRecyclerViewMusic,mRecyclerViewDeco;
    /**
     * Only the sales row keeps its adapter in a field; the other five rows hold theirs in a local
     * variable inside their onChildAdded.
     */
    private StickersAdapter stickersAdapter;
    /**
     * The shown code only ever appends to these lists, in the order children arrive, and
     * onitemClick reads them with the tapped position as a direct index.
     */
    private List<TemplateDownload> salesStickers,festivalStickers,titleStickers,loveStickers,musicStickers,decorationStickers;
    /** The root and the six rows' listeners, taken out on destroy. */
    private DatabaseReference databaseReference;
    private ChildEventListener salesListener,festivalListener,titleListener,loveListener,musicListener,decorationListener;
    /**
     * Static, so taps are counted across every instance of this activity in the process, not per
     * screen; onitemClick resets it to 0 each time it reaches 2.
     */
    private static int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_stickers);

        // Loads a banner into the bannerads layout and prepares the interstitial that onitemClick
        // may show on a later tap.
        LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.bannerads);
        AdsUtility.admobBannerCall(this, bannerLayout);
        AdsUtility.InterstitialAdmob(this);

        mRecyclerViewSales = (RecyclerView) findViewById(R.id.mRecyclerViewSales);
        mRecyclerViewFestivals = (RecyclerView) findViewById(R.id.mRecyclerViewfestival);
        mRecyclerViewTitle = (RecyclerView) findViewById(R.id.mRecyclerViewTitle);
        mRecyclerViewLoves = (RecyclerView) findViewById(R.id.mRecyclerViewLoves);
        mRecyclerViewMusic = (RecyclerView) findViewById(R.id.mRecyclerViewMusic);
        mRecyclerViewDeco = (RecyclerView) findViewById(R.id.mRecyclerViewDeco);

        // Horizontal with reverseLayout set to true, so in a left-to-right layout each row starts
        // at its right edge: index 0 sits at the right and later stickers line up to its left.
        mRecyclerViewSales.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        mRecyclerViewFestivals.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        mRecyclerViewTitle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        mRecyclerViewLoves.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        mRecyclerViewMusic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        mRecyclerViewDeco.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true));
        // Tells each RecyclerView that adapter changes don't change its own size, so it can skip
        // re-measuring itself when adapters are swapped.
        mRecyclerViewSales.setHasFixedSize(true);
        mRecyclerViewFestivals.setHasFixedSize(true);
        mRecyclerViewTitle.setHasFixedSize(true);
        mRecyclerViewLoves.setHasFixedSize(true);
        mRecyclerViewMusic.setHasFixedSize(true);
        mRecyclerViewDeco.setHasFixedSize(true);

        // Each list belongs to one row and to the category of the same name in onitemClick.
        salesStickers = new ArrayList<>();
        festivalStickers = new ArrayList<>();
        titleStickers = new ArrayList<>();
        loveStickers = new ArrayList<>();
        musicStickers = new ArrayList<>();
        decorationStickers = new ArrayList<>();

        // Root reference. Each row listens on a fixed child path below it, and onDestroy removes
        // each listener by naming that same path again.
        databaseReference = FirebaseDatabase.getInstance().getReference();
        // addChildEventListener returns the listener it was given, and it is kept so onDestroy can
        // detach it. The database first reports every existing child of the node through
        // onChildAdded, then each child added later.
        salesListener = databaseReference.child("salesstickers").addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                    // Decodes the child and appends it, then builds a new adapter over the whole
                    // list. For example, when the third child arrives the list holds three entries
                    // and the new adapter shows all three.
                    TemplateDownload templateDownload = dataSnapshot.getValue(TemplateDownload.class);
                    salesStickers.add(templateDownload);

                    // The click listener has to be set again on every new adapter, because the
                    // previous adapter is dropped along with its listener.
                    stickersAdapter = new StickersAdapter(salesStickers, OnlineStickersActivity.this);
                    mRecyclerViewSales.setAdapter(stickersAdapter);
                    stickersAdapter.setonitemClickListener(OnlineStickersActivity.this);

            }

            // In all six rows, changes, removals, moves and cancellation do nothing, so an entry
            // stays in its list after its child is edited or deleted on the server.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


        festivalListener = databaseReference.child("festivalstickers").addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                // The festival, title, love, music and decoration rows follow the sales pattern:
                // append first, so the adapter built next already counts the new child, then set
                // it with this activity as its listener.
                TemplateDownload templateDownload = dataSnapshot.getValue(TemplateDownload.class);
                festivalStickers.add(templateDownload);
                FestivalStickersAdapter festivalStickersAdapter = new FestivalStickersAdapter(festivalStickers,OnlineStickersActivity.this);
                mRecyclerViewFestivals.setAdapter(festivalStickersAdapter);
                festivalStickersAdapter.setonitemClickListener(OnlineStickersActivity.this);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Listens on the titlestickers node; its list is read by the "title" branch of
        // onitemClick.
        titleListener = databaseReference.child("titlestickers").addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                TemplateDownload templateDownload = dataSnapshot.getValue(TemplateDownload.class);
                titleStickers.add(templateDownload);
                TitleStickersAdapter titleStickersAdapter = new TitleStickersAdapter(titleStickers,OnlineStickersActivity.this);
                mRecyclerViewTitle.setAdapter(titleStickersAdapter);
                titleStickersAdapter.setonitemClickListener(OnlineStickersActivity.this);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        loveListener = databaseReference.child("lovestickers").addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                TemplateDownload templateDownload = dataSnapshot.getValue(TemplateDownload.class);
                loveStickers.add(templateDownload);
                LoveStickersAdapter loveStickersAdapter = new LoveStickersAdapter(loveStickers,OnlineStickersActivity.this);
                mRecyclerViewLoves.setAdapter(loveStickersAdapter);
                loveStickersAdapter.setonitemClickListener(OnlineStickersActivity.this);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        musicListener = databaseReference.child("musicstickers").addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                TemplateDownload templateDownload = dataSnapshot.getValue(TemplateDownload.class);
                musicStickers.add(templateDownload);
                MusicStickersAdapter musicStickersAdapter = new MusicStickersAdapter(musicStickers,OnlineStickersActivity.this);
                mRecyclerViewMusic.setAdapter(musicStickersAdapter);
                musicStickersAdapter.setonitemClickListener(OnlineStickersActivity.this);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // Listens on the decorationstickers node; its list is read by the "decoration" branch of
        // onitemClick.
        decorationListener = databaseReference.child("decorationstickers").addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                TemplateDownload templateDownload = dataSnapshot.getValue(TemplateDownload.class);
                decorationStickers.add(templateDownload);
                DecoStickersAdapter decoStickersAdapter = new DecoStickersAdapter(decorationStickers,OnlineStickersActivity.this);
                mRecyclerViewDeco.setAdapter(decoStickersAdapter);
                decoStickersAdapter.setonitemClickListener(OnlineStickersActivity.this);
            }

            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Each removal names the path its listener was added on, and all six run before
        // super.onDestroy, which stops further callbacks from appending to the lists or setting
        // adapters on a destroyed activity.
        databaseReference.child("salesstickers").removeEventListener(salesListener);
        databaseReference.child("festivalstickers").removeEventListener(festivalListener);
        databaseReference.child("titlestickers").removeEventListener(titleListener);
        databaseReference.child("lovestickers").removeEventListener(loveListener);
        databaseReference.child("musicstickers").removeEventListener(musicListener);
        databaseReference.child("decorationstickers").removeEventListener(decorationListener);
        super.onDestroy();
    }

    /**
     * Returns the sticker at pos in the list of the named category. pos must be a valid index of
     * that list, or get throws. A category that matches no branch still raises the counter, but it
     * sets no result and doesn't finish.
     */
    @Override
    public void onitemClick(int pos, String category) {
        // Counted before the branch runs. First tap: counter goes from 0 to 1 and no ad is shown.
        // Second tap: counter goes from 1 to 2, the interstitial is shown and the counter returns
        // to 0.
        ++counter;
        if (category.equals("sales")){
            Intent intent = new Intent();
            // The position indexes salesStickers directly, so this works only because the sales
            // row's adapter is built over that same list.
            intent.putExtra("imagurl",salesStickers.get(pos).getmImageUri());
            setResult(RESULT_OK,intent);
            // finish only asks for the activity to close. The method keeps running, so the ad
            // check below still happens in this same call.
            finish();

            // Each of the six branches repeats this check, so the count runs across categories.
            // For example, a sales tap followed by a love tap shows the ad on the love tap.
            if (counter == 2){
                AdsUtility.showIntestitialAds();
                counter = 0;
            }
        }else if(category.equals("festival")){
            Intent intent = new Intent();
            intent.putExtra("imagurl",festivalStickers.get(pos).getmImageUri());
            setResult(RESULT_OK,intent);
            finish();

            if (counter == 2){
                AdsUtility.showIntestitialAds();
                counter = 0;
            }
        }else if(category.equals("love")){
            Intent intent = new Intent();
            intent.putExtra("imagurl",loveStickers.get(pos).getmImageUri());
            setResult(RESULT_OK,intent);
            finish();

            if (counter == 2){
                AdsUtility.showIntestitialAds();
                counter = 0;
            }
        }else if(category.equals("music")){
            Intent intent = new Intent();
            intent.putExtra("imagurl",musicStickers.get(pos).getmImageUri());
            setResult(RESULT_OK,intent);
            finish();

            if (counter == 2){
                AdsUtility.showIntestitialAds();
                counter = 0;
            }

        }else if(category.equals("title")){
            Intent intent = new Intent();
            intent.putExtra("imagurl",titleStickers.get(pos).getmImageUri());
            setResult(RESULT_OK,intent);
            finish();

            if (counter == 2){
                AdsUtility.showIntestitialAds();
                counter = 0;
            }

        }else if(category.equals("decoration")){
            Intent intent = new Intent();
            intent.putExtra("imagurl",decorationStickers.get(pos).getmImageUri());
            setResult(RESULT_OK,intent);
            finish();

            if (counter == 2){
                AdsUtility.showIntestitialAds();
                counter = 0;
            }


        }
    }
}
