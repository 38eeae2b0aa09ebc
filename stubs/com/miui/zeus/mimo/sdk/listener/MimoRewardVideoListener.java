// Stand-in for the MiMo ad SDK (not the SDK): what a reward video worker tells its caller.
package com.miui.zeus.mimo.sdk.listener;

public interface MimoRewardVideoListener extends MimoAdListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();
}
