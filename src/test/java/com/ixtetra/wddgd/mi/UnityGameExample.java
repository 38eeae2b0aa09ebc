/*
 * Sets up MiActivity and invokes each named public no-argument method on it by reflection, in the
 * given order. After every call it drains the main looper, so posted loads answer before the next
 * call, and at the end it destroys the activity. It asserts nothing; its output is the printed
 * call lines and what the stubs log.
 */
package com.ixtetra.wddgd.mi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: does the Unity game's part on the app that Robolectric launched. It calls MiActivity's
 * public methods by name, as the game's C# side does, from -Dcalls= (comma-separated).
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample {
    private static final String ALL_CALLS = "InitBannerAD,ShowBannerAD,InitInterAD,ShowInterAD,"
            + "InitVideoAD,ShowVideoAD,InitTemplateInterAD,ShowTemplateVideoAD";

    @Test
    public void playTheGame() throws Exception {
        ActivityController<MiActivity> controller = Robolectric.buildActivity(MiActivity.class).setup();
        // An empty -Dcalls= or an unknown name makes getMethod throw and fails the run; trim
        // allows spaces after the commas.
        for (String call : System.getProperty("calls", ALL_CALLS).split(",")) {
            System.out.println("Unity calls MiActivity." + call.trim() + "()");
            MiActivity.class.getMethod(call.trim()).invoke(controller.get());
            shadowOf(Looper.getMainLooper()).idle();
        }
        controller.destroy();
    }
}
