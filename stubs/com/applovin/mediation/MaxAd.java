// Stand-in for the AppLovin MAX SDK's MaxAd: a type only.
package com.applovin.mediation;

public interface MaxAd {
}
