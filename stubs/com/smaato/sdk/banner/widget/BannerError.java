// Stand-in for the Smaato SDK's BannerError: a type only.
package com.smaato.sdk.banner.widget;

public enum BannerError {
    NO_AD_AVAILABLE
}
