// Stand-in for Xiaomi's HyDJ game SDK (not the SDK; no sign-in or payment): init answers at once,
// and the lifecycle hooks log what they were handed under the tag "HyDJ".
package com.xiaomi.hy.dj;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

public class HyDJ {
    private static final String TAG = "HyDJ";
    private static final HyDJ INSTANCE = new HyDJ();

    public static void init(Application application, String appId, String appKey, InitCallback callback) {
        Log.d(TAG, "init: " + appId);
        callback.onInitCompleted();
    }

    public static HyDJ getInstance() {
        return INSTANCE;
    }

    public void onMainActivityCreate(Activity activity) {
        Log.d(TAG, "onMainActivityCreate: " + activity);
    }

    public void onTerminate(Application application) {
        Log.d(TAG, "onTerminate: " + application);
    }
}
