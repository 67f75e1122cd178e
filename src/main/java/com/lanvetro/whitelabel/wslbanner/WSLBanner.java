package com.lanvetro.whitelabel.wslbanner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lanvetro.whitelabel.R;

import fenteza.magil.webloyalty.com.wlsbannerlib.ShowBannerFragment;

/**
 * This is the fragment that holds our library's fragment.
 * The library fragment is responsible for doing all the work of showing and loading banners.
 * Our parent fragment is used to hold the returned fragment, so it will keep its state
 * across configuration changes.
 */

public class WSLBanner extends Fragment {
    View rootView;
    /**
     * Fill in your webloyalty key here
     */
    String bannerKey = "YOUR_WEBLOYALTY_KEY";
    /**
     * Fill in your webloyalty options here
     */
    String bannerOptions = "";

    private ShowBannerFragment bannerFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wslbanner, container, false);
        // The id is looked up by name at runtime. getIdentifier returns 0 when no such id exists,
        // so the guards below skip attaching in that case.
        int container_view = getResources().getIdentifier("ad_container", "id", getContext().getPackageName());

        // Runs on first creation only. After recreation the fragment manager restores the library
        // fragment, so it is found by tag instead of adding a second one.
        if (savedInstanceState == null) {

            bannerFragment = ShowBannerFragment.newInstance(bannerKey, bannerOptions);
            bannerFragment.setLoggingEnabled(true);

            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // The "banner_fragment" tag must match the findFragmentByTag lookup in the else
            // branch.
            ft.add(android.R.id.content, bannerFragment, "banner_fragment");
            // The fragment is on the back stack, so a back press removes it.
            ft.addToBackStack("ShowBannerFragment");
            ft.commit();

            if (container_view > 0) { // We don't want to append mispelt container_view or container_view that doesn't exist
                bannerFragment.setContainerView((RelativeLayout) rootView.findViewById(container_view));
            }
        } else {

            bannerFragment = (ShowBannerFragment) getActivity().getSupportFragmentManager()
              .findFragmentByTag("banner_fragment");

            // The lookup returns null when no fragment with that tag is present.
            if (bannerFragment != null && container_view > 0) { // We don't want to append mispelt container_view or container_view that doesn't exist
                bannerFragment.setContainerView((RelativeLayout) rootView.findViewById(container_view));
            }

        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

}
