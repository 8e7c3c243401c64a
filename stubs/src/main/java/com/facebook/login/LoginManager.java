// Stand-in for Facebook Login SDK (vendor sign-in service): the Facebook app and web login are not
// available here, so a login opens nothing and no result ever comes back (as when the user
// cancels before anything is returned).
package com.facebook.login;

import android.app.Activity;

import java.util.Collection;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
    }
}
