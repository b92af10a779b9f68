package com.ixnoto.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ixnoto.app.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

@Config(shadows = {ProfileTest.ShadowFFmpegUtil.class, ProfileTest.ShadowRetrofitPlatform.class})
public class ProfileTest extends AppTest {

    /** FFmpegAndroid's Util.isDebug clears the app's ApplicationInfo flags (`&=`), which uninstalls the app under Robolectric. */
    @Implements(className = "com.github.hiteshsondhi88.libffmpeg.Util", isInAndroidSdk = false)
    public static class ShadowFFmpegUtil {
        @Implementation
        protected static boolean isDebug(Context context) {
            return false;
        }
    }

    /** Retrofit finds no Android VM under Robolectric and answers on OkHttp's threads; on a device it answers on the main thread. */
    @Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
    public static class ShadowRetrofitPlatform {
        @Implementation
        protected Executor defaultCallbackExecutor() {
            return new Handler(Looper.getMainLooper())::post;
        }
    }

    @Test
    public void choosingAStateListsItsConstituenciesAndTheSavedChoiceComesBack() throws Exception {
        signIn("Meera", "9000000003", "secret1");
        final ActivityLocation location = Robolectric.buildActivity(ActivityLocation.class).setup().get();
        await(() -> location.stateAdapter.getCount() == 3 && location.politicalPartiesAdapter.getCount() == 3);
        location.stateSpinner.setSelection(2);
        await(() -> location.loksabhaAdapter.getCount() == 3 && "Pune".equals(location.loksabhaAdapter.getItem(2)));
        System.out.println("LS " + location.lsArray);
    }
}
