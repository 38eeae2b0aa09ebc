// Stand-in for the MiMo ad SDK (not the SDK): the kinds of ad a worker serves.
package com.xiaomi.ad.common.pojo;

public enum AdType {
    AD_BANNER, AD_INTERSTITIAL, AD_REWARDED_VIDEO, AD_TEMPLATE
}
