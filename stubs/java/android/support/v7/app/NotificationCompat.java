/* Stand-in for android.support.v7.app.NotificationCompat (in appcompat-v7 up to 26.x, gone from 27 on): a Builder over v4's. */
package android.support.v7.app;

import android.content.Context;

public class NotificationCompat extends android.support.v4.app.NotificationCompat {
    public static class Builder extends android.support.v4.app.NotificationCompat.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
