/*
 * Hosts the IMEI lookup flow as one fragment in doa_frag_container, created by DoaFragmentFactory
 * in onCreate under the support action bar. Activity results are passed down to whichever fragment
 * currently fills the container. Back presses close the whole screen when that fragment is a
 * FallbackFragment. setSubtitle and setDoaHeaderVisible let other code change this layout's header
 * views.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import unnamed.DoaFragmentFactory;
import unnamed.FallbackFragment;
import unnamed.ScreenTracker;

public class ImeiLookupActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.imei_lookup_dialog_fragment;
    }

    public void setSubtitle(String headSubtitle) {
        TextView tv = findViewById(R.id.head_subtitle);
        tv.setText(headSubtitle);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden header frees its space in the layout.
     */
    public void setDoaHeaderVisible(boolean b) {
        LinearLayout ll = findViewById(R.id.header_doa_case);
        if (b) {
            ll.setVisibility(View.VISIBLE);
        } else {
            ll.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        FragmentManager fm = getFragmentManager();
        Fragment frag = fm.findFragmentById(R.id.doa_frag_container);
        // The fragment is looked up on each call, so the result goes to whatever fragment is shown
        // at that moment, not necessarily the one added in onCreate.
        frag.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getFragmentManager();
        Fragment frag = fm.findFragmentById(R.id.doa_frag_container);
        // On a FallbackFragment the activity finishes at once; any other fragment gets the default
        // back handling.
        if (frag instanceof FallbackFragment) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.sure_imei_lookup);

        addFragment(DoaFragmentFactory.newInstance("oldDevice", "", null, null), R.id.doa_frag_container);
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenTracker.trackScreen(this, "ImeiLookupActivity");
    }
}
