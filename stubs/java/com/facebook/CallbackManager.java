/* Stand-in for the Facebook login SDK (a sign-in service, not rebuilt): sign-in answers through LoginManager's callback, so no activity result is ever its own. */
package com.facebook;

import android.content.Intent;

public class CallbackManager {

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
