// Stand-in for the Google Mobile Ads SDK (not served by any registry): a plain empty banner view.
// Its size and ad unit id come from setAdSize/setAdUnitId or from a layout's ads:adSize="BANNER" and
// ads:adUnitId (stubs/res/values/ads_attrs.xml); it measures at its size in dp, 0x0 while it has none,
// refuses loadAd without both, as the SDK does, and reports the result to its AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdsAttrs);
        // Only BANNER is read, so any other adSize value leaves the size unset, though the SDK
        // accepts its other named sizes too.
        if ("BANNER".equals(a.getString(R.styleable.AdsAttrs_adSize))) {
            adSize = AdSize.BANNER;
        }
        adUnitId = a.getString(R.styleable.AdsAttrs_adUnitId);
        a.recycle();
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** The banner takes its size in dp, as the real one does; without a size it takes no room. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(adSize.width * density), widthMeasureSpec),
                resolveSize(Math.round(adSize.height * density), heightMeasureSpec));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        // Without a listener nothing is loaded, while the SDK still loads and shows the ad.
        if (adListener == null) {
            return;
        }
        AdLoads.complete(adUnitId, adListener::onAdLoaded, adListener::onAdFailedToLoad);
    }
}
