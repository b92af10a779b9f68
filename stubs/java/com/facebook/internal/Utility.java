/* Stand-in for the Facebook login SDK (a sign-in service, not rebuilt): its string helper. */
package com.facebook.internal;

public final class Utility {

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
