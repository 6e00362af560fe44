/*
 * Builds a native ad model once all of its inputs are ready. call() blocks on each future in turn,
 * starting with the one that yields the model itself, and writes each result into that model under
 * the model's own monitor. Between the futures it parses the optional "mute" object of the JSON
 * into a reason list and a default reason. Web-view futures that yield null leave their slots
 * unchanged. Custom assets from the last future are applied as texts or images, and the same model
 * instance is returned.
 */
package ads.internal;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the native ad model from the resolved futures and the "mute" section of the ad JSON.
 */
public final class AdLoadCallable implements Callable {
    public final ChainableFuture stateFuture;
    public final ChainableFuture reasonsFuture;
    public final ChainableFuture firstInfoFuture;
    public final ChainableFuture secondInfoFuture;
    public final ChainableFuture trackingFuture;
    public final JSONObject muteJson;
    public final ChainableFuture adFuture;
    public final ChainableFuture adFuture2;
    public final ChainableFuture adFuture3;
    public final ChainableFuture tagsFuture;

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        // The model future is awaited first because every later write targets this instance; any
        // exception from get() propagates out of call() and leaves the remaining fields unfilled.
        NativeAdModel ads = (NativeAdModel) this.stateFuture.get();
        List reasons = (List) this.reasonsFuture.get();
        // Each field is written in its own block synchronized on the model, so the blocking get()
        // calls run outside the lock and other threads locking the model see each value as soon as
        // it is set.
        synchronized (ads) {
            ads.images = reasons;
        }
        ImageInfo firstInfo = (ImageInfo) this.firstInfoFuture.get();
        synchronized (ads) {
            ads.firstInfo = firstInfo;
        }
        ImageInfo secondInfo = (ImageInfo) this.secondInfoFuture.get();
        synchronized (ads) {
            ads.secondInfo = secondInfo;
        }
        TrackingInfo tracking = (TrackingInfo) this.trackingFuture.get();
        synchronized (ads) {
            ads.tracking = tracking;
        }
        JSONObject optJSONObject = this.muteJson.optJSONObject("mute");
        JSONArray optJSONArray;
        FrozenList muteReasons;
        // Reasons are parsed only when "mute" is an object whose "reasons" array is non-empty;
        // entries parsed to null are dropped, so a three-element array with one bad entry yields a
        // two-element frozen list, and otherwise the EMPTY constant is stored.
        if (optJSONObject != null && (optJSONArray = optJSONObject.optJSONArray("reasons")) != null
                && optJSONArray.length() > 0) {
            ArrayList arrayList = new ArrayList<>();
            for (int i = 0; i < optJSONArray.length(); i++) {
                MuteReason reason = NativeAdJsonParser.parseMuteReason(optJSONArray.optJSONObject(i));
                if (reason != null) {
                    arrayList.add(reason);
                }
            }
            muteReasons = FrozenList.copyOf(arrayList);
        } else {
            muteReasons = RegularFrozenList.EMPTY;
        }
        synchronized (ads) {
            ads.muteReasons = muteReasons;
        }
        // "default_reason" is looked up separately; when "mute" or "default_reason" is absent,
        // defaultMuteReason is set to null, overwriting any earlier value.
        JSONObject optJSONObject2 = this.muteJson.optJSONObject("mute");
        MuteReason defaultReason = null;
        if (optJSONObject2 != null) {
            JSONObject optJSONObject3 = optJSONObject2.optJSONObject("default_reason");
            if (optJSONObject3 != null) {
                defaultReason = NativeAdJsonParser.parseMuteReason(optJSONObject3);
            }
        }
        synchronized (ads) {
            ads.defaultMuteReason = defaultReason;
        }
        // A null container leaves the primary web view, view and video controller as they were
        // rather than clearing them; the same holds for the second and third containers below.
        AdWebView firstContainer = (AdWebView) this.adFuture.get();
        if (firstContainer != null) {
            synchronized (ads) {
                ads.primaryWebView = firstContainer;
            }
            View view = firstContainer.getView();
            synchronized (ads) {
                ads.primaryView = view;
            }
            WebVideoController videoController = firstContainer.getVideoController();
            synchronized (ads) {
                ads.videoController = videoController;
            }
        }
        AdWebView secondContainer = (AdWebView) this.adFuture2.get();
        if (secondContainer != null) {
            synchronized (ads) {
                ads.secondaryWebView = secondContainer;
            }
            View view = secondContainer.getView();
            synchronized (ads) {
                ads.secondaryView = view;
            }
        }
        AdWebView thirdContainer = (AdWebView) this.adFuture3.get();
        if (thirdContainer != null) {
            synchronized (ads) {
                ads.tertiaryWebView = thirdContainer;
            }
        }
        // Type 1 assets go through setCustomText; every other type is treated as an image, where a
        // null image removes the name from customImages and a non-null one adds or replaces it.
        for (CustomAsset asset : (List<CustomAsset>) this.tagsFuture.get()) {
            if (asset.type == 1) {
                ads.setCustomText(asset.name, asset.text);
            } else {
                String name = asset.name;
                CustomImage image = asset.image;
                synchronized (ads) {
                    if (image == null) {
                        ads.customImages.remove(name);
                    } else {
                        ads.customImages.put(name, image);
                    }
                }
            }
        }
        return ads;
    }

    public AdLoadCallable(ChainableFuture stateFuture, ChainableFuture reasonsFuture, ChainableFuture firstInfoFuture,
            ChainableFuture secondInfoFuture, ChainableFuture trackingFuture, JSONObject muteJson,
            ChainableFuture adFuture, ChainableFuture adFuture2, ChainableFuture adFuture3,
            ChainableFuture tagsFuture) {
        this.stateFuture = stateFuture;
        this.reasonsFuture = reasonsFuture;
        this.firstInfoFuture = firstInfoFuture;
        this.secondInfoFuture = secondInfoFuture;
        this.trackingFuture = trackingFuture;
        this.muteJson = muteJson;
        this.adFuture = adFuture;
        this.adFuture2 = adFuture2;
        this.adFuture3 = adFuture3;
        this.tagsFuture = tagsFuture;
    }
}
