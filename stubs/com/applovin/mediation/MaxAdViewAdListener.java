// Stand-in for AppLovin MAX's banner listener type (com.applovin:applovin-sdk), which can't be had
// here; no banner is ever loaded, so nothing calls it.
package com.applovin.mediation;

public interface MaxAdViewAdListener {
}
