// Stands in for the QQ open SDK's Tencent (com.tencent.tauth), a sign-in service: it keeps the
// person's consent to the SDK's privacy terms.
package com.tencent.tauth;

public class Tencent {
    private static boolean sPermissionGranted;

    /** Records whether the person agreed to the privacy terms before the SDK is used. */
    public static void setIsPermissionGranted(boolean granted) {
        sPermissionGranted = granted;
    }

    /** Whether the person agreed; QQ sign-in (through Umeng's UMShareAPI) refuses without it. */
    public static boolean isPermissionGranted() {
        return sPermissionGranted;
    }
}
