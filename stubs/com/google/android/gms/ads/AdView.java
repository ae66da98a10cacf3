/*
 * Stand-in for Google Mobile Ads' banner AdView (com.google.android.gms:play-services-ads, not
 * served here): an empty view that takes no space; a load never fills (see AdRequest).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements AdRequest.ListenerSource {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // Always logs "banner" here; the real AdView uses its set ad unit id.
        adRequest.answer("banner", this);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public AdListener getListener() {
        return adListener;
    }
}
