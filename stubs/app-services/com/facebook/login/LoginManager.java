// Stand-in for Facebook Login (a sign-in service): the served SDK runs only once FacebookSdk is
// initialised with the app's Facebook application id, which this build has not. It keeps the
// registered callback and answers every log-in as a cancelled sign-in.
package com.facebook.login;

import android.app.Activity;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() { return INSTANCE; }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        // onCancel runs synchronously here; the SDK reports results later through
        // CallbackManager.onActivityResult.
        if (callback != null) callback.onCancel();
    }

    public void logOut() { }
}
