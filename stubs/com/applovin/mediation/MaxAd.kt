// Stand-in for AppLovin MAX's loaded-ad handle (AppLovin is not served here).
package com.applovin.mediation

interface MaxAd
