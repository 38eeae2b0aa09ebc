/*
 * Checks that Robolectric starts MiApplication, that its startup reaches both SDK stubs, and that
 * onTerminate is passed on to HyDJ. MiActivityTest also uses logged() to read messages by tag.
 */
package com.ixtetra.wddgd.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MiApplicationTest {
    /**
     * Returns only the message texts for exactly this tag, in the order they were logged; the list
     * is empty when nothing was logged.
     */
    static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startSetsUpBothSdks() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MiApplication);
        List<String> messages = logged("Mi");
        assertTrue(messages.contains("onInitCompleted: "));
        assertTrue(messages.contains("onSdkInitSuccess: 初始化成功"));
    }

    @Test
    public void terminateReachesHyDJ() {
        Application application = RuntimeEnvironment.getApplication();
        // Called directly; the test then expects HyDJ's last message to name this same
        // application.
        application.onTerminate();
        List<String> messages = logged("HyDJ");
        assertEquals("onTerminate: " + application, messages.get(messages.size() - 1));
    }
}
