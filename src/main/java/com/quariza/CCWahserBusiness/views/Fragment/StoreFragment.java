/*
 * Store tab: inflates store_fragment and loads the common._WEB_INDEX page into its WebView through
 * common.showWebPage.
 */
package com.quariza.CCWahserBusiness.views.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quariza.CCWahserBusiness.R;
import com.quariza.CCWahserBusiness.common.common;

/**
 * 门店页面
 */
public class StoreFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Uses attachToRoot false because the fragment manager adds the returned view to the
        // container itself.
        View fragView = inflater.inflate(R.layout.store_fragment, container, false);
        // Looks the WebView up on fragView, not on the activity, because the view is not in the
        // activity's hierarchy until this method returns.
        common.showWebPage(fragView.findViewById(R.id.store_frag_webView), getContext(), common._WEB_INDEX);
        return fragView;
    }
}
