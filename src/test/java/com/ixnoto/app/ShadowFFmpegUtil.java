package com.ixnoto.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** FFmpegAndroid's isDebug writes flags &= FLAG_DEBUGGABLE into the app's ApplicationInfo, dropping FLAG_INSTALLED: Robolectric would then resolve no activity of the app it starts first. */
@Implements(className = "com.github.hiteshsondhi88.libffmpeg.Util", isInAndroidSdk = false)
public class ShadowFFmpegUtil {
    @Implementation
    protected static boolean isDebug(Context context) {
        return (context.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
