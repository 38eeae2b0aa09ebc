// Stand-in for the MiMo ad SDK's ad worker (not the SDK; no ad service is reached). A load answers
// on the main thread after the call returns: it fails with no active network, else an ad is cached.
// Showing a cached ad puts a plain placeholder block, named by its kind, into the container; a reward
// video is played to its end and closed at once.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

class AdWorker implements IAdWorker, IRewardVideoAdWorker {
    // One background colour for each AdType, in the enum's order; a reward video shows no block.
    private static final int[] COLOURS = {Color.rgb(21, 101, 192), Color.rgb(46, 125, 50), 0, Color.rgb(106, 27, 154)};

    private final Context context;
    private final ViewGroup container;
    private final AdType type;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MimoAdListener listener;
    private final String positionId;
    private boolean ready;
    private boolean recycled;
    private TextView adView;

    AdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type, String positionId) {
        this.context = context;
        this.container = container;
        this.listener = listener;
        this.type = type;
        this.positionId = positionId;
    }

    @Override
    public void setListener(MimoRewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void load() {
        load(positionId);
    }

    @Override
    public void load(String positionId) {
        request(false);
    }

    @Override
    public void loadAndShow(String positionId) {
        request(true);
    }

    private void request(final boolean thenShow) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (recycled) {
                    return;
                }
                ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = connectivity.getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    listener.onAdFailed("no network");
                    return;
                }
                ready = true;
                listener.onAdLoaded(1);
                if (thenShow) {
                    show();
                }
            }
        });
    }

    @Override
    public boolean isReady() {
        return ready && !recycled;
    }

    @Override
    public void show() {
        if (!isReady()) {
            return;
        }
        ready = false;
        if (container != null) {
            if (adView != null) {
                container.removeView(adView);
            }
            adView = new TextView(context);
            adView.setText(type.name());
            adView.setTextColor(Color.WHITE);
            adView.setGravity(Gravity.CENTER);
            adView.setPadding(0, 24, 0, 24);
            adView.setBackgroundColor(COLOURS[type.ordinal()]);
            int height = type == AdType.AD_BANNER ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
            container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        listener.onAdPresent();
        if (listener instanceof MimoRewardVideoListener) {
            MimoRewardVideoListener video = (MimoRewardVideoListener) listener;
            video.onVideoStart();
            video.onVideoComplete();
            video.onAdDismissed();
        }
    }

    @Override
    public void recycle() {
        recycled = true;
        if (adView != null) {
            container.removeView(adView);
            adView = null;
        }
    }
}
