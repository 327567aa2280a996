// Stand-in for the Seeg SDK's banner ad base: a container over the bottom of the activity's content.
package com.seeg.sdk.ad;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class SeegBannerAd extends BaseAd {

    protected ViewGroup mAdContainer;

    @Override
    public void init() {
        mAdContainer = new FrameLayout(mActivity);
        mActivity.addContentView(mAdContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public void show() {
        mAdContainer.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mAdContainer.setVisibility(View.GONE);
    }
}
