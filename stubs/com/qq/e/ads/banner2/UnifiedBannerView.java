// Stand-in for the GDT banner view: carries no ad, so no price.
package com.qq.e.ads.banner2;

/**
 * Unlike GDT's banner view, which is a FrameLayout, this is no view and prices every banner at 0.
 */
public class UnifiedBannerView {
    public int getECPM() {
        return 0;
    }

    public String getECPMLevel() {
        return "";
    }
}
