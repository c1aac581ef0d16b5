/*
 * Lists template entries read from the "salesemplates" child of the Firebase realtime database
 * root and returns the chosen entry's image URI as this activity's result. A child listener
 * appends each added child to templateDownloads and rebuilds the adapter, and item clicks come
 * back through onitemClick with a position into that same list. Of the five category buttons, only
 * the frame button acts, by opening OnlineTemplatesActivity. The listener is removed in onDestroy,
 * so the database stops calling back into this activity.
 */
package com.belnezo.postermaker.postercreator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.belnezo.postermaker.postercreator.Adapter.OnlineTemplatesAdapter;
import com.belnezo.postermaker.postercreator.DataModel.TemplateDownload;

import java.util.ArrayList;
import java.util.List;

public class SalesTemplatesActivity extends AppCompatActivity implements RecyclerViewItemListener, View.OnClickListener {

    private RecyclerView mRecyclerViewTemplate;
    private OnlineTemplatesAdapter onlineTemplatesAdapter;
    /**
     * Grows in the order onChildAdded delivers children; adapter positions index straight into
     * this list.
     */
    private List<TemplateDownload> templateDownloads;
    /** The node read and its listener, taken out on destroy. */
    private DatabaseReference postsRef;
    private ChildEventListener postsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_templates);
        Button btnSales = (Button) findViewById(R.id.btnSalesTemplates);
        Button btnLove = (Button) findViewById(R.id.btnLoveTemplates);
        Button btnEdu = (Button) findViewById(R.id.btnEduTemplates);
        Button btnFrame = (Button) findViewById(R.id.btnFrameTemplates);
        Button btnEstate = (Button) findViewById(R.id.btnEstateTemplates);

        btnSales.setOnClickListener(this);
        btnLove.setOnClickListener(this);
        btnEdu.setOnClickListener(this);
        btnFrame.setOnClickListener(this);
        btnEstate.setOnClickListener(this);


        mRecyclerViewTemplate = (RecyclerView) findViewById(R.id.recyclerviewTemplates);
        LinearLayoutManager lmanager = new LinearLayoutManager(this);

        mRecyclerViewTemplate.setLayoutManager(lmanager);

        // Tells the RecyclerView that item changes do not alter its own size, so it skips
        // re-measuring itself.
        mRecyclerViewTemplate.setHasFixedSize(true);

        templateDownloads = new ArrayList<>();


        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference ref = database.getReference();

        postsRef = ref.child("salesemplates");


        // addChildEventListener returns the listener it was given, which is kept so onDestroy
        // removes exactly this one.
        postsListener = postsRef.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                TemplateDownload templateDownload = dataSnapshot.getValue(TemplateDownload.class);

                templateDownloads.add(templateDownload);

                // A new adapter is built and set for every added child; with 5 children the
                // activity creates 5 adapters, and the last holds all 5. The click listener is set
                // again each time because it belongs to the adapter just made.
                onlineTemplatesAdapter = new OnlineTemplatesAdapter(templateDownloads,
                        SalesTemplatesActivity.this);
                mRecyclerViewTemplate.setAdapter(onlineTemplatesAdapter);

                onlineTemplatesAdapter.setonitemClickListener(SalesTemplatesActivity.this);
            }

            // Changes, removals and moves are ignored, so the list only reflects children added
            // while this activity is open.
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }

            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }

            // Errors are ignored, and the list stays as it is.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so no further callbacks reach the views of a destroyed
        // activity.
        postsRef.removeEventListener(postsListener);
        super.onDestroy();
    }

    @Override
    public void onitemClick(int pos) {
       Intent intent = new Intent();


        // The picked entry's image URI goes back under the "templateurl" key to whoever started
        // this activity for a result.
        intent.putExtra("templateurl", templateDownloads.get(pos).getmImageUri());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // The other four buttons share this listener, but their clicks do nothing.
        if (i == R.id.btnFrameTemplates) {
            // This activity is not finished here, so going back from the frame templates returns
            // to this list.
            Intent intent = new Intent(SalesTemplatesActivity.this, OnlineTemplatesActivity.class);
            startActivity(intent);

        }
    }
}
