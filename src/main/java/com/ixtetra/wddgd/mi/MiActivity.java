/*
 * Bridges calls from Unity scripts to the MiMo ad SDK, and each public Init and Show method posts
 * its work to the UI thread with runOnUiThread. Four static ad workers (banner, interstitial,
 * reward video, template) are shared by every instance of the activity. Each Init method creates
 * and stores one worker, and the matching Show method reads it. So the Init call must come first;
 * otherwise the Show call hits a null worker, and its catch block logs the exception. Reward-video
 * events go back to Unity through UnitySendMessage, and onDestroy recycles whichever workers
 * exist.
 */
package com.ixtetra.wddgd.mi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.ad.common.pojo.AdType;
import com.xiaomi.hy.dj.HyDJ;

public class MiActivity extends UnityPlayerActivity {
    //新插屏
    private static IAdWorker mInterstitialAd;
    /**
     * Position ID given to load for the interstitial worker, both at init and on each reload from
     * ShowInterAD.
     */
    private static final String INTERSTITIAL_POS_ID = "YOUR_INTERSTITIAL_POS_ID";
    //banner
    private static IAdWorker mBannerAd;
    private static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    //激励视频
    private static IRewardVideoAdWorker mVideoAd;
    private static final String REWARD_VIDEO_POS_ID = "YOUR_REWARD_VIDEO_POS_ID";

    /**
     * Cached by getActivity; InitBannerAD also reads this field directly when it adds the banner
     * container.
     */
    private Activity _unityActivity;//unity实例
    private static IAdWorker mTemplateAdWorker;
    public static final String TAG = "MiAds";
    private static final String TEMPLATE_POS_ID = "YOUR_TEMPLATE_POS_ID";

    /**
     * Reads UnityPlayer's static currentActivity field through reflection on the first call and
     * caches it. If any reflection exception occurs it is swallowed and null is returned, and the
     * next call tries again because the field is still null.
     */
    Activity getActivity() {
        if (_unityActivity == null) {
            try {
                Class<?> playerClass = Class.forName("com.unity3d.player.UnityPlayer");
                _unityActivity = (Activity) playerClass.getDeclaredField("currentActivity").get(playerClass);
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {

            }
        }
        return _unityActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that HyDJ receives a fully created activity; it assumes
        // HyDJ.init already ran in MiApplication.onCreate.
        HyDJ.getInstance().onMainActivityCreate(this);
    }

    public void InitBannerAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // getActivity here also fills _unityActivity, which addContentView below uses.
                FrameLayout frameLayout = new FrameLayout(getActivity());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // MATCH_PARENT width with WRAP_CONTENT height and TOP|CENTER_HORIZONTAL gravity
                // pins a full-width strip to the top of the screen, laid over Unity's view.
                layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                _unityActivity.addContentView(frameLayout, layoutParams);
                try {
                    // Only creates the banner worker bound to the new container, without loading;
                    // ShowBannerAD does the loading. Each call adds another container and replaces
                    // mBannerAd.
                    mBannerAd = AdWorkerFactory.getAdWorker(getActivity(), frameLayout, new MimoAdListener() {
                        public void onAdPresent() {
                            Log.d(TAG, "onAdPresent: ");
                        }

                        public void onAdClick() {
                            Log.d(TAG, "onAdClick: ");
                        }

                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: ");
                        }

                        //错误码
                        public void onAdFailed(String s) {
                            Log.d(TAG, "onAdFailed: " + s);
                        }

                        public void onAdLoaded(int i) {
                            Log.d(TAG, "onAdLoaded: " + i);
                        }

                        public void onStimulateSuccess() {
                            Log.d(TAG, "onStimulateSuccess: ");
                        }
                    }, AdType.AD_BANNER);
                } catch (Exception e) {
                    Log.d(TAG, "int: catch" + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //banner广告展示
    public void ShowBannerAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.d(TAG, "try first");
                    // loadAndShow fetches and displays in one call, so each ShowBannerAD call
                    // requests a fresh banner.
                    mBannerAd.loadAndShow(BANNER_POS_ID);
                    Log.d(TAG, "try end");
                } catch (Exception e) {
                    Log.d(TAG, "pay: catch" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    //插屏广告
    public void InitInterAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    // The interstitial is bound to the window's decor view so that it can cover
                    // the whole screen, not only Unity's content.
                    mInterstitialAd = AdWorkerFactory.getAdWorker(getActivity(), (ViewGroup) getWindow().getDecorView() ,new MimoAdListener() {
                        public void onAdPresent() {
                            Log.d(TAG, "onAdPresent:插屏广告InitInterAD ");
                        }

                        public void onAdClick() {
                            Log.d(TAG, "onAdClick: 插屏广告InitInterAD");
                        }

                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: 插屏广告InitInterAD");

                        }

                        //错误码
                        public void onAdFailed(String s) {
                            Log.d(TAG, "onAdFailed: 插屏广告InitInterAD");
                        }

                        public void onAdLoaded(int i) {
                            Log.d(TAG, "onAdLoaded: 插屏广告InitInterAD");
                        }

                        public void onStimulateSuccess() {
                            Log.d(TAG, "onStimulateSuccess: 插屏广告InitInterAD");
                        }
                    }, AdType.AD_INTERSTITIAL);
                    // Loading right after creation lets a later ShowInterAD find the ad ready.
                    mInterstitialAd.load(INTERSTITIAL_POS_ID);
                } catch (Exception e) {
                    Log.d(TAG, "InitInterAD: catch" + e.toString());

                    e.printStackTrace();
                }
            }
        });
    }

    //插屏广告展示
    public void ShowInterAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // When the ad isn't cached, this only starts a new load and shows nothing, and
                    // Unity gets no notice, so the caller must call ShowInterAD again later.
                    if (!mInterstitialAd.isReady()) {
                        Log.e(TAG, "Inter ad is not ready!");
                        mInterstitialAd.load(INTERSTITIAL_POS_ID);
                    } else {
                        Log.d(TAG, "Inter ad is ready!");
                        mInterstitialAd.show();
                    }
                } catch (Exception e) {
                    Log.d(TAG, "ShowInterAD: catch" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }
    //激励视频广告

    public void InitVideoAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    // Unlike the other workers, this one takes the application context and the
                    // position ID when it is created, so load and show take no ID.
                    mVideoAd = AdWorkerFactory.getRewardVideoAdWorker(getApplicationContext(), REWARD_VIDEO_POS_ID, AdType.AD_REWARDED_VIDEO);

                    // The listener is set before load so that load results and playback events
                    // reach it.
                    mVideoAd.setListener(new MimoRewardVideoListener() {
                        // 激励视频开始播放时触发此回调
                        @Override
                        public void onVideoStart() {
                            Log.d(TAG, "onVideoStart: 激励视频");
                            Toast.makeText(MiActivity.this, "看完视频才可以获得奖励哦", Toast.LENGTH_SHORT).show();
                        }

                        // 激励视频暂停时触发此回调
                        @Override
                        public void onVideoPause() {
                            Log.d(TAG, "onVideoPause:激励视频 ");
                        }

                        // 激励视频时候，播放完成的时候，会触发此回调
                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG, "onVideoComplete: 激励视频");
                            // Completion is sent to the Unity GameObject "SDKManager" under the
                            // method name onAdClick with the argument "10000". The Unity script
                            // must use these exact names.
                            UnityPlayer.UnitySendMessage("SDKManager", "onAdClick", "10000");
                        }

                        @Override
                        public void onAdPresent() {
                            Log.d(TAG, "onAdPresent:激励视频 ");
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "onAdClick: 激励视频");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: 激励视频");
                            // Sent on every dismissal, whether or not the video finished, so
                            // completion can only be told apart by the earlier onAdClick message.
                            UnityPlayer.UnitySendMessage("SDKManager", "onAdClose", "10000");
                        }

                        @Override
                        public void onAdFailed(String s) {
                            Log.d(TAG, "onAdFailed:激励视频 ");
                            // The SDK's error string s is not passed on; Unity receives only
                            // "10000".
                            UnityPlayer.UnitySendMessage("SDKManager", "onAdFailed", "10000");
                        }

                        @Override
                        public void onAdLoaded(int i) {
                            Log.d(TAG, "onAdLoaded:激励视频 ");
                        }

                        @Override
                        public void onStimulateSuccess() {
                            Log.d(TAG, "onStimulateSuccess: 激励视频");
                        }

                    });
                    mVideoAd.load();
                } catch (Exception e) {
                    Log.d(TAG, "激励视频InitPlasterVideoAD: catch" + e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    public void ShowVideoAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 判断广告是否已缓存
                    if (!mVideoAd.isReady()) {
                        Log.e(TAG, "ShowVideoAD 激励视频ad is not ready!");
                        Toast.makeText(MiActivity.this, "视频加载失败,请重新点击获取视频", Toast.LENGTH_SHORT).show();
                        mVideoAd.load();
                    } else {
                        Log.d(TAG, "ShowVideoAD 激励视频ad is ready!");
                        // After show, load is called at once to cache the next video for the
                        // following ShowVideoAD call.
                        mVideoAd.show();
                        mVideoAd.load();
                        // If the worker still reports not ready right after load, InitVideoAD
                        // builds a new worker and replaces mVideoAd. That work is posted to the UI
                        // thread, so it runs after this runnable returns.
                        if (!mVideoAd.isReady()) {
                            Log.e(TAG, "没有激励视频ad is not ready!");
                            InitVideoAD();
                        }
                    }
                } catch (Exception e) {
                    Log.d(TAG, "ShowVideoAD激励视频: catch" + e.getMessage());
                    e.printStackTrace();
                }

            }
        });
    }

    public void InitTemplateInterAD() {
        // Logged on the calling thread, before the work is posted to the UI thread.
        Log.d(TAG, "InitTemplateInterAD: 原生插屏广告走到了初始化");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mTemplateAdWorker = AdWorkerFactory.getAdWorker(getActivity(), (ViewGroup) getWindow().getDecorView(), new MimoAdListener() {
                        @Override
                        public void onAdPresent() {
                            Log.d(TAG, "onAdPresent: 原生插屏广告原生插屏广告原生插屏广告 ");
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "onAdClick: 原生插屏广告被点击");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: 原生插屏广告原生插屏广告原生插屏广告");
                        }

                        @Override
                        public void onAdFailed(String s) {
                            Log.d(TAG, "onAdFailed:原生插屏广告展示失败 " + s);
                        }

                        @Override
                        public void onAdLoaded(int i) {
                            Log.d(TAG, "onAdLoaded: 原生插屏广告加载成功");
                        }

                        @Override
                        public void onStimulateSuccess() {
                            Log.d(TAG, "onStimulateSuccess: 原生插屏广告原生插屏广告原生插屏广告");
                        }
                    }, AdType.AD_TEMPLATE);
                    // Init both loads and displays the template ad, so calling InitTemplateInterAD
                    // already shows it once.
                    mTemplateAdWorker.loadAndShow(TEMPLATE_POS_ID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void ShowTemplateVideoAD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 判断广告是否已缓存
                    if (!mTemplateAdWorker.isReady()) {
                        Log.e(TAG, "ShowTemplateVideoAD原生插屏广告 ad is not ready!");
                        mTemplateAdWorker.loadAndShow(TEMPLATE_POS_ID);
                    } else {
                        Log.d(TAG, "ShowTemplateVideoAD原生插屏广告ad is ready!");
                        mTemplateAdWorker.loadAndShow(TEMPLATE_POS_ID);
                    }
                } catch (Exception e) {
                    Log.d(TAG, "ShowTemplateVideoAD原生插屏广告: catch" + e.getMessage());
                    e.printStackTrace();
                }

            }
        });
    }

    private static final String PLASTER_POS_ID = "YOUR_PLASTER_POS_ID";

    /**
     * super.onDestroy runs first and then each worker that was created is recycled. If any call in
     * the try block throws, the workers after it are not recycled, because the empty catch block
     * swallows the exception. The static fields keep their recycled workers afterwards.
     */
    protected void onDestroy() {
        try{
            // The workers are recycled inside the same try block; one that was never initialized
            // is skipped, so the others are still recycled.
            super.onDestroy();
            //消除广告
            if (mBannerAd != null) mBannerAd.recycle();
            if (mInterstitialAd != null) mInterstitialAd.recycle();
            if (mVideoAd != null) mVideoAd.recycle();
            if (mTemplateAdWorker != null) mTemplateAdWorker.recycle();}catch (Exception e){

        }
    }
}
