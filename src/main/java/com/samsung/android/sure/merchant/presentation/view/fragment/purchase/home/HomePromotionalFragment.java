/*
 * Shows one promotional image. newInstance stores the URL in the fragment arguments, and onCreate
 * reads it back into imageUrl. onCreateView then inflates the layout, binds the image view and
 * only then asks the image loader to fill it.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.home;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.samsung.android.sure.merchant.R;

import unnamed.BaseFragment;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;

public class HomePromotionalFragment extends BaseFragment {

    private static final String TAG = "HomePromotionalFragment";
    private String imageUrl;
    private ImageView mPromotionalImage;


    /**
     * Needs initView to have run first so that mPromotionalImage is bound. An empty or null URL
     * skips loading, and the image view stays as the layout defines it.
     */
    private void initData() {
        if(!TextUtils.isEmpty(imageUrl))
            ImageLoaderFactory.getSamsungSureImageLoader().load(getActivity(), mPromotionalImage, imageUrl, R.drawable.mobile_verification);
    }

    public
    static Fragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("promotional_image_url", url);
        Fragment fragment = new HomePromotionalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public
    void initView(View view) {
        mPromotionalImage = view.findViewById(R.id.ivPromotionalImage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The empty-string default is used when the key is absent, and initData treats that as
            // no image.
            imageUrl = bundle.getString("promotional_image_url", "");
        }
    }


    @Override
    public
    View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home_promotionals, container, false);

        initView(rootView);
        initData();
        return rootView;

    }
}
