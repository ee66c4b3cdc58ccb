// Stand-in for the ad service's banner size: only the standard banner that AdmobPage uses.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int height;

    /**
     * The width is dropped, unlike in the library's AdSize.
     */
    public AdSize(int width, int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
