/*
 * Lists poster templates from one child node of the Firebase Realtime Database at a time and
 * returns the picked template's image address to the caller as the "templateurl" extra. onCreate
 * starts on the "salesemplates" node, and five category buttons route through onClick, which swaps
 * the node, the list and the listener together. These three fields form one set: the listener
 * fills the list, the list backs the adapter, and onitemClick reads the list by position.
 * onDestroy detaches whichever listener is current at that time.
 */
package com.belnezo.postermaker.postercreator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.belnezo.postermaker.postercreator.Adapter.OnlineTemplatesAdapter;
import com.belnezo.postermaker.postercreator.DataModel.TemplateDownload;
import com.belnezo.postermaker.postercreator.Utility.AdsUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives item taps from the adapter through onitemClick and button clicks through onClick.
 */
public class OnlineTemplatesActivity extends AppCompatActivity implements RecyclerViewItemListener, View.OnClickListener {
    /**
     * Replaced on each arriving child by a new adapter over the current list.
     */
    private OnlineTemplatesAdapter onlineTemplatesAdapter;
    /**
     * Holds the templates of the node shown now. onClick swaps in a new list object instead of
     * clearing this one, and the listener callbacks append to whatever list this field holds when
     * they run.
     */
    private List<TemplateDownload> templateDownloads;
    /**
     * The five category buttons, each wired to onClick; its switch has one case for each of these
     * five ids.
     */
    private Button mbtnSalesTemplates,mbtnLoveTemplates,mbtnEduTemplates,mbtnFrameTemplates,mbtnEstateTemplates;
    private DatabaseReference mDatabaseReference;
    /** The node shown now and its listener, taken out when another node is picked or on destroy. */
    private DatabaseReference mTemplatesReference;
    private ChildEventListener mTemplatesListener;
    private RecyclerView mRecyclerViewTemplate;
    private LinearLayout bannerLayout;
    /**
     * Static tap counter shared by every instance of this activity in the process; an interstitial
     * is requested on every second tap.
     */
    private static int counter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_templates);

        // Loads a banner ad into the bannerads layout.
        bannerLayout = (LinearLayout) findViewById(R.id.bannerads);
        AdsUtility.admobBannerCall(this, bannerLayout);

        mbtnSalesTemplates = (Button)findViewById(R.id.btnSalesTemplates);
        mbtnLoveTemplates = (Button)findViewById(R.id.btnLoveTemplates);
        mbtnEduTemplates = (Button)findViewById(R.id.btnEduTemplates);
        mbtnFrameTemplates = (Button)findViewById(R.id.btnFrameTemplates);
        mbtnEstateTemplates = (Button)findViewById(R.id.btnEstateTemplates);

        mbtnSalesTemplates.setOnClickListener(this);
        mbtnLoveTemplates.setOnClickListener(this);
        mbtnEduTemplates.setOnClickListener(this);
        mbtnFrameTemplates.setOnClickListener(this);
        mbtnEstateTemplates.setOnClickListener(this);


        mRecyclerViewTemplate = (RecyclerView) findViewById(R.id.recyclerviewTemplates);
        // Vertical list, shown top to bottom in the order the children arrived.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerViewTemplate.setLayoutManager(manager);
        mRecyclerViewTemplate.setHasFixedSize(true);
        templateDownloads = new ArrayList<>();
        mDatabaseReference = FirebaseDatabase.getInstance().getReference();
        // Starts on "salesemplates", the same node the sales button selects. The reference is kept
        // so onClick and onDestroy can remove the listener from it.
        mTemplatesReference = mDatabaseReference.child("salesemplates");
        mTemplatesListener = mTemplatesReference.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                // The database reports every existing child first, then each new one. Each report
                // decodes the child, appends it, and sets a new adapter over the grown list with
                // this activity as its click listener.
                TemplateDownload templateDownload = dataSnapshot.getValue(TemplateDownload.class);
                templateDownloads.add(templateDownload);

                onlineTemplatesAdapter = new OnlineTemplatesAdapter(templateDownloads, OnlineTemplatesActivity.this);
                mRecyclerViewTemplate.setAdapter(onlineTemplatesAdapter);
                onlineTemplatesAdapter.setonitemClickListener(OnlineTemplatesActivity.this);
            }

            // Changes, removals, moves and cancellation leave the list as it is.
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

    /**
     * Returns the template at pos of the current list. pos must index templateDownloads as it
     * stands now; the adapter that produced it is built over that same list object.
     */
    @Override
    public void onitemClick(int pos) {
        // First tap: counter goes from 0 to 1 and no ad is shown. Second tap: counter goes from 1
        // to 2, the ad is shown and the counter resets to 0.
        ++counter;
        Intent intent = new Intent();
        intent.putExtra("templateurl",templateDownloads.get(pos).getmImageUri());

        setResult(RESULT_OK,intent);
        // finish doesn't end this method, so the ad check after it still runs in the same call.
        finish();

        if (counter == 2){
            AdsUtility.showIntestitialAds();
            counter = 0;
        }


    }

    /**
     * Each button takes out the shown node's listener, points templateDownloads at a fresh list
     * for its node and attaches a new listener. The list fills asynchronously as the children
     * arrive.
     */
    @Override
    public void onClick(View v) {
        // Runs before the switch so the old node's listener can't append to the new list created
        // below. Every id that reaches here belongs to one of the five buttons, so a new listener
        // always takes its place.
        mTemplatesReference.removeEventListener(mTemplatesListener);
        switch(v.getId()) {
            case R.id.btnLoveTemplates:
                // Each case shows a short toast, then replaces the list, the reference and the
                // listener in that order, so the new listener's first children land in the new
                // list.
                Toast.makeText(getApplicationContext(),"Please Wait Downloading....", Toast.LENGTH_SHORT).show();
                // The view is pointed at the fresh list after the switch, so a tap made before
                // the first child of the new node arrives can't index the old list.
                templateDownloads = new ArrayList<>();
                // Switches to the lovetemplates node; the reference is kept so the next click or
                // onDestroy removes the listener from it.
                mTemplatesReference = mDatabaseReference.child("lovetemplates");
                mTemplatesListener = mTemplatesReference.addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                        TemplateDownload templateDownload = dataSnapshot.getValue(TemplateDownload.class);
                        templateDownloads.add(templateDownload);

                        onlineTemplatesAdapter = new OnlineTemplatesAdapter(templateDownloads, OnlineTemplatesActivity.this);
                        mRecyclerViewTemplate.setAdapter(onlineTemplatesAdapter);
                        onlineTemplatesAdapter.setonitemClickListener(OnlineTemplatesActivity.this);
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
                break;
            case R.id.btnSalesTemplates:
                Toast.makeText(getApplicationContext(),"Please Wait Downloading....", Toast.LENGTH_SHORT).show();
                templateDownloads = new ArrayList<>();
                // Same node as the one onCreate starts on, so this button reloads that node from
                // its first child.
                mTemplatesReference = mDatabaseReference.child("salesemplates");
                mTemplatesListener = mTemplatesReference.addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                        TemplateDownload templateDownload = dataSnapshot.getValue(TemplateDownload.class);
                        templateDownloads.add(templateDownload);

                        onlineTemplatesAdapter = new OnlineTemplatesAdapter(templateDownloads, OnlineTemplatesActivity.this);
                        mRecyclerViewTemplate.setAdapter(onlineTemplatesAdapter);
                        onlineTemplatesAdapter.setonitemClickListener(OnlineTemplatesActivity.this);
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

                break;
            case R.id.btnEduTemplates:
                Toast.makeText(getApplicationContext(),"Please Wait Downloading....", Toast.LENGTH_SHORT).show();
                templateDownloads = new ArrayList<>();
                // Each case keeps only the latest listener in mTemplatesListener, so removing it
                // on the next click detaches exactly the one added here.
                mTemplatesReference = mDatabaseReference.child("edutemplates");
                mTemplatesListener = mTemplatesReference.addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                        TemplateDownload templateDownload = dataSnapshot.getValue(TemplateDownload.class);
                        templateDownloads.add(templateDownload);

                        onlineTemplatesAdapter = new OnlineTemplatesAdapter(templateDownloads, OnlineTemplatesActivity.this);
                        mRecyclerViewTemplate.setAdapter(onlineTemplatesAdapter);
                        onlineTemplatesAdapter.setonitemClickListener(OnlineTemplatesActivity.this);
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

                break;
            case R.id.btnFrameTemplates:
                Toast.makeText(getApplicationContext(),"Please Wait Downloading....", Toast.LENGTH_SHORT).show();
                templateDownloads = new ArrayList<>();
                mTemplatesReference = mDatabaseReference.child("frametemplates");
                mTemplatesListener = mTemplatesReference.addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                        TemplateDownload templateDownload = dataSnapshot.getValue(TemplateDownload.class);
                        templateDownloads.add(templateDownload);

                        onlineTemplatesAdapter = new OnlineTemplatesAdapter(templateDownloads, OnlineTemplatesActivity.this);
                        mRecyclerViewTemplate.setAdapter(onlineTemplatesAdapter);
                        onlineTemplatesAdapter.setonitemClickListener(OnlineTemplatesActivity.this);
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

                break;
            case R.id.btnEstateTemplates:
                Toast.makeText(getApplicationContext(),"Please Wait Downloading....", Toast.LENGTH_SHORT).show();
                templateDownloads = new ArrayList<>();
                mTemplatesReference = mDatabaseReference.child("estatetemplates");
                mTemplatesListener = mTemplatesReference.addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                        TemplateDownload templateDownload = dataSnapshot.getValue(TemplateDownload.class);
                        templateDownloads.add(templateDownload);

                        onlineTemplatesAdapter = new OnlineTemplatesAdapter(templateDownloads, OnlineTemplatesActivity.this);
                        mRecyclerViewTemplate.setAdapter(onlineTemplatesAdapter);
                        onlineTemplatesAdapter.setonitemClickListener(OnlineTemplatesActivity.this);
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

                break;
        }
        // Until the new node's first child arrives, the view shows an empty list. For example,
        // switching from 8 sales templates to love shows 0 items, then 1, 2 and so on as children
        // come in.
        mRecyclerViewTemplate.setAdapter(new OnlineTemplatesAdapter(templateDownloads, this));
    }

    @Override
    protected void onDestroy() {
        // Removes the listener of the node picked last. Earlier listeners were already removed in
        // onClick, one per switch.
        mTemplatesReference.removeEventListener(mTemplatesListener);
        super.onDestroy();
    }

}
