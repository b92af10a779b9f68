package com.ixnoto.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * FFmpegAndroid's Util.isDebug masks the app's ApplicationInfo flags in place (flags &= FLAG_DEBUGGABLE). Robolectric's
 * package manager shares that object and then finds the app not installed, so no activity starts: the same answer, unwritten.
 */
@Implements(className = "com.github.hiteshsondhi88.libffmpeg.Util", isInAndroidSdk = false)
public class ShadowFFmpegUtil {
    @Implementation
    protected static boolean isDebug(Context context) {
        return (context.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
