// Stand-in for the Seeg SDK's custom (template) ad base: it shares the banner's container.
package com.seeg.sdk.ad;

public abstract class SeegCustomAd extends SeegBannerAd {
}
