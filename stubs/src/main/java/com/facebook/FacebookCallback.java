// Stand-in for Facebook Login SDK (vendor sign-in service): receives the activity result of a
// Facebook login.
package com.facebook;

import android.content.Intent;

public interface FacebookCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
