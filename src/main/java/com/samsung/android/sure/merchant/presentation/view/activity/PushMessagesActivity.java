/*
 * Lists push messages in a vertical RecyclerView and reports this screen to ScreenTracker on every
 * resume. The adapter receives the activity's messages list, which starts empty, together with the
 * shared image loader.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.PushMessagesAdapter;
import unnamed.ScreenTracker;

public class PushMessagesActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public PushMessagesAdapter adapter;
    public List messages = new ArrayList();

    @Override
    public int getLayoutId() {
        return R.layout.activity_push_message_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(this, "PushMessagesActivity");
    }

    /**
     * Needs an action bar to be present. It enables up navigation, sets a fixed title, and
     * attaches the adapter to the list with a linear layout.
     */
    private void setupRecyclerView() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Push message");
        adapter = new PushMessagesAdapter(this, messages, ImageLoaderFactory.getSamsungSureImageLoader());
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
