/*
 * Robolectric tests drive MiActivity through its public ad calls and judge the result from three
 * places: placeholder views found by their text (the stub worker labels each block with its AdType
 * name), log messages read through MiApplicationTest.logged, and the latest toast. Each test gets
 * a freshly set-up activity. Stub loads are posted to the main looper, so a test must call idle()
 * after an Init before a Show can find a cached ad.
 */
package com.ixtetra.wddgd.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MiActivityTest {
    private ActivityController<MiActivity> controller;
    private MiActivity activity;

    @Before
    public void launch() {
        // setup() takes the activity through create and resume, so onCreate has already run when a
        // test starts.
        controller = Robolectric.buildActivity(MiActivity.class).setup();
        activity = controller.get();
    }

    private void idle() {
        // Runs the tasks waiting on the main looper, which is where the stub workers post their
        // load results and any show that follows a load.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ArrayList<View> ads(String kind) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains kind, ignoring case, anywhere
        // under the decor view, so "AD_" collects every placeholder block.
        activity.getWindow().getDecorView().findViewsWithText(found, kind, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    // The ad workers are static, so one left by an earlier test is dropped to stand for none made.
    private static void forgetBanner() throws Exception {
        Field banner = MiActivity.class.getDeclaredField("mBannerAd");
        banner.setAccessible(true);
        // The first null is the target object, since the field is static.
        banner.set(null, null);
    }

    @Test
    public void startHandsActivityToHyDJ() {
        // The HyDJ stub logs the activity it was handed, so this expects MiActivity to pass
        // itself.
        assertTrue(MiApplicationTest.logged("HyDJ").contains("onMainActivityCreate: " + activity));
    }

    @Test
    public void bannerBeforeInitIsCaughtThenSitsAtTopOverUnityView() throws Exception {
        forgetBanner();
        activity.ShowBannerAD();
        // Expects the failure to be caught and logged rather than thrown; get(1) assumes exactly
        // one earlier message under this tag, so any new log line before it shifts the index.
        assertTrue(MiApplicationTest.logged(MiActivity.TAG).get(1).startsWith("pay: catch"));
        activity.InitBannerAD();
        activity.ShowBannerAD();
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 is the UnityPlayer that the stub UnityPlayerActivity set as the content view;
        // the banner holder must come after it so that it draws over the game view.
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        FrameLayout holder = (FrameLayout) content.getChildAt(1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertSame(holder, ads("AD_BANNER").get(0).getParent());
    }

    @Test
    public void interstitialShowsCachedAdElseOnlyLoads() {
        activity.InitInterAD();
        idle();
        activity.ShowInterAD();
        idle();
        View shown = ads("AD_INTERSTITIAL").get(0);
        assertSame(activity.getWindow().getDecorView(), shown.getParent());
        activity.ShowInterAD();
        idle();
        // The first show cleared the stub's ready flag, so the second call finds nothing cached;
        // had it shown anyway, the stub would have swapped in a new view and this list would
        // differ.
        assertEquals(Arrays.asList(shown), ads("AD_INTERSTITIAL"));
    }

    @Test
    public void rewardVideoRewardsThenCloses() {
        activity.InitVideoAD();
        idle();
        activity.ShowVideoAD();
        idle();
        assertEquals("看完视频才可以获得奖励哦", ShadowToast.getTextOfLatestToast());
        // Equality, not contains: exactly these two messages must be logged under the Unity tag,
        // in this order, with no other Unity message in the test.
        assertEquals(Arrays.asList("SDKManager.onAdClick(10000)", "SDKManager.onAdClose(10000)"),
                MiApplicationTest.logged("Unity"));
    }

    @Test
    public void rewardVideoOfflineFailsAndAsksForRetry() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.InitVideoAD();
        idle();
        assertEquals(Arrays.asList("SDKManager.onAdFailed(10000)"), MiApplicationTest.logged("Unity"));
        activity.ShowVideoAD();
        // There is no idle() before this check, so the toast is expected straight from ShowVideoAD
        // when no ad is cached.
        assertEquals("视频加载失败,请重新点击获取视频", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void templateShowsOnDecorView() {
        activity.InitTemplateInterAD();
        idle();
        // There is no Show call here: Init followed by idle() alone is expected to put the
        // template block on the decor view.
        assertSame(activity.getWindow().getDecorView(), ads("AD_TEMPLATE").get(0).getParent());
    }

    @Test
    public void destroyRecyclesAdViews() {
        activity.InitBannerAD();
        activity.ShowBannerAD();
        activity.InitInterAD();
        activity.InitVideoAD();
        activity.InitTemplateInterAD();
        idle();
        activity.ShowInterAD();
        // The three blocks are banner, interstitial and template; the reward video worker is made
        // with no container, so it never adds a view.
        assertEquals(3, ads("AD_").size());
        // destroy() runs onDestroy, where the stub workers' recycle() must remove their blocks.
        controller.destroy();
        assertEquals(0, ads("AD_").size());
    }

    @Test
    public void destroyRecyclesTheOthersWhenBannerWasNeverInitialized() throws Exception {
        // With mBannerAd null, onDestroy must still recycle the interstitial and template workers.
        forgetBanner();
        activity.InitInterAD();
        activity.InitTemplateInterAD();
        idle();
        activity.ShowInterAD();
        assertEquals(2, ads("AD_").size());
        controller.destroy();
        assertEquals(0, ads("AD_").size());
    }
}
