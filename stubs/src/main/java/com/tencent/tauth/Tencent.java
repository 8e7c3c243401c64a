// Stand-in for Tencent QQ OpenSDK (not served): QQ sign-in and share need the QQ app, which is not
// installed here (the share/sign-in stand-ins answer "not installed"/cancel). Only the privacy
// consent switch is called.
package com.tencent.tauth;

public class Tencent {

    /** The user's privacy consent; the stand-in collects nothing either way. */
    public static void setIsPermissionGranted(boolean granted) {
    }
}
