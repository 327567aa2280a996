// Stand-in for the Seeg SDK's ad base class: the fields, callbacks and methods that its ad
// adapters use. The SDK side sets an ad up, then loads and shows it.
package com.seeg.sdk.ad;

import android.app.Activity;

import com.seeg.sdk.listener.SeegAdListener;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseAd {

    protected Activity mActivity;
    protected String mAdUnitId;
    protected SeegAdListener mListener;
    protected boolean mLoading;
    protected boolean mReward;

    /** How the SDK side sets an ad up before it loads it. */
    public void setUp(Activity activity, SeegAdSlot adSlot, SeegAdListener listener) {
        mActivity = activity;
        mAdUnitId = adSlot.getAdUnitId();
        mListener = listener;
        init();
    }

    public void init() {
    }

    public abstract void load();

    public abstract void show();

    public abstract void destroy();

    public abstract String getDSPName();

    public abstract int getECpm();

    public abstract String getPfName();

    public void showAd() {
        show();
    }

    protected void onLoadSuccess() {
        mLoading = false;
        mListener.onLoadSuccess(this);
    }

    protected void onLoadFail(int code, String message) {
        mLoading = false;
        mListener.onLoadFail(this, code, message);
    }

    protected void onShowSuccess() {
        mListener.onShowSuccess(this);
    }

    protected void onShowFail(int code, String message) {
        mListener.onShowFail(this, code, message);
    }

    protected void onClick() {
        mListener.onClick(this);
    }

    protected void onClose() {
        mListener.onClose(this, mReward);
    }
}
