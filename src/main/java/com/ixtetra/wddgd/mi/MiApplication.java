/*
 * Initializes two SDKs once per process when the application is created: HyDJ with the app ID and
 * key, and MimoSdk with the same pair plus a token. Both callbacks only write to the log, so
 * startup goes on even if either SDK fails to initialize. MiActivity's HyDJ call and its ad
 * workers depend on this having run first.
 */
package com.ixtetra.wddgd.mi;

import android.app.Application;
import android.util.Log;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;
import com.xiaomi.hy.dj.HyDJ;
import com.xiaomi.hy.dj.InitCallback;

public class MiApplication extends Application {
    private static final String MI_ADS_APP_ID = "YOUR_MI_APP_ID"; //应用的APP ID
    private static final String MI_ADS_APP_KEY = "YOUR_MI_APP_KEY"; //应用的APP KEY
    private static final String MI_ADS_APP_TOKEN = "YOUR_MI_APP_TOKEN"; //应用的token
    @Override
    public void onCreate() {
        super.onCreate();

        HyDJ.init(this,MI_ADS_APP_ID, MI_ADS_APP_KEY, new InitCallback() {
            @Override
            public void onInitCompleted() {
                Log.d("Mi","onInitCompleted: ");

            }
            @Override
            public void onInitFail(String s) {
                Log.d("Mi","onInitFail: ");

            }
        });

        MimoSdk.init(this,MI_ADS_APP_ID, MI_ADS_APP_KEY, MI_ADS_APP_TOKEN, new IMimoSdkListener() {
            @Override
            public void onSdkInitSuccess() {
                Log.d("Mi","onSdkInitSuccess: 初始化成功");
            }

            @Override
            public void onSdkInitFailed() {
                Log.d("Mi","onSdkInitFailed: 初始化失败");
            }
        });
    }
    @Override
    public void onTerminate() {
        super.onTerminate();
        // Hands the application to HyDJ after the superclass call; Android does not call
        // onTerminate on production devices, so this mostly runs in emulated processes.
        HyDJ.getInstance().onTerminate(this);
    }
}
