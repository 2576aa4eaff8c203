/*
 * Stand-in for the ad service's AdSize: ads are not rebuilt here.
 */
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
