package com.ixnoto.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/** Where Robolectric's JVM differs from a device in ways the screens' tests meet. */
public class HostShadows {
    /** Retrofit runs callbacks on the main thread only on Dalvik; a device's screens rely on it. */
    @Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
    public static class RetrofitPlatform {
        @Implementation
        protected Executor defaultCallbackExecutor() {
            final Handler main = new Handler(Looper.getMainLooper());
            return new Executor() {
                @Override
                public void execute(Runnable command) {
                    main.post(command);
                }
            };
        }
    }

    /** FFmpegAndroid's isDebug does flags &= FLAG_DEBUGGABLE on the app's ApplicationInfo, which Robolectric shares with its package manager: the app would look uninstalled. */
    @Implements(className = "com.github.hiteshsondhi88.libffmpeg.Util", isInAndroidSdk = false)
    public static class FFmpegUtil {
        @Implementation
        protected static boolean isDebug(Context context) {
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
    }
}
