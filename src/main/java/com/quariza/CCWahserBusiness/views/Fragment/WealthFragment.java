/*
 * Wealth tab: inflates wealth_fragment and loads the common._WEB_WEALTH page into its WebView
 * through common.showWebPage.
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
 * 财富页面
 */
public class WealthFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Uses attachToRoot false because the fragment manager adds the returned view to the
        // container itself.
        View fragView = inflater.inflate(R.layout.wealth_fragment, container, false);
        // Looks the WebView up on fragView, since the activity does not hold the view until
        // onCreateView returns.
        common.showWebPage(fragView.findViewById(R.id.wealth_frag_webView), getContext(), common._WEB_WEALTH);
        return fragView;
    }
}
