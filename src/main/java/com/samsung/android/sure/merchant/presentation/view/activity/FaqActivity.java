/*
 * Shows FAQ entries as an expandable list. FaqDataProvider supplies a map from each group title to
 * its child lines. The titles are taken from the map's keys, so groups appear in the map's key
 * iteration order. The adapter is built from the titles and the map together.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.FaqDataProvider;
import unnamed.FaqListAdapter;

public class FaqActivity extends BaseActivity {
    public ExpandableListAdapter listAdapter;
    public ExpandableListView expandableListView;
    public List<String> groupTitles;
    public HashMap<String, List<String>> childItems;

    @Override
    public int getLayoutId() {
        return R.layout.faq_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes the base activity provides an action bar. getSupportActionBar would return null
        // without one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.faq_dmi_credit_shield_title);

        expandableListView = findViewById(R.id.expandableListViewSample);

        childItems = FaqDataProvider.getFaqData(this);
        groupTitles = new ArrayList<>(childItems.keySet());

        listAdapter = new FaqListAdapter(this, groupTitles, childItems);
        expandableListView.setAdapter(listAdapter);
        // The expand and collapse listeners do nothing. The child-click listener returns false,
        // leaving the click unconsumed.
        expandableListView.setOnGroupExpandListener(groupPosition -> {
        });
        expandableListView.setOnGroupCollapseListener(groupPosition -> {

        });
        expandableListView.setOnChildClickListener((ExpandableListView parent, View v, int groupPosition, int childPosition, long id) -> false);
    }
}
