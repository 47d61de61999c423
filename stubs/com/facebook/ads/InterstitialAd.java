// Stand-in for the Facebook Audience Network SDK's InterstitialAd, which is not served here.
// No ad server: a load answers later on the main looper from the network state; show() logs.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {

    private final Context context;
    private final String placementId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private Runnable pending;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // Unlike the real SDK, whose request goes over the network later, connectivity here is
        // sampled only when loadAd is called.
        final boolean online = network != null && network.isConnected();
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                if (online) {
                    listener.onAdLoaded(InterstitialAd.this);
                } else {
                    listener.onError(InterstitialAd.this, new AdError("Network Error"));
                }
            }
        };
        handler.post(pending);
    }

    public void show() {
        Log.i("Ads", "interstitial " + placementId);
    }

    @Override
    public void destroy() {
        handler.removeCallbacks(pending);
        pending = null;
    }
}
