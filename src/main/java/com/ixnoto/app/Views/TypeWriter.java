package com.ixnoto.app.Views;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that types text out one character at a time. pause, type and run queue their steps
 * one after another, so a chain such as pause(80).type("ab").run(next) runs next once "ab" is shown.
 */
public class TypeWriter extends TextView {
    private static final long CHARACTER_DELAY = 60;

    private final Handler handler = new Handler();
    private long queueEnd;

    public TypeWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private long nextStep(long delay) {
        queueEnd = Math.max(queueEnd, SystemClock.uptimeMillis()) + delay;
        return queueEnd;
    }

    public TypeWriter pause(int millis) {
        nextStep(millis);
        return this;
    }

    public TypeWriter type(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            final char character = text.charAt(i);
            handler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    append(String.valueOf(character));
                }
            }, nextStep(CHARACTER_DELAY));
        }
        return this;
    }

    public TypeWriter run(Runnable runnable) {
        handler.postAtTime(runnable, nextStep(0));
        return this;
    }
}
