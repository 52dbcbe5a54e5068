// Stand-in for the old AdMob SDK's ad request (com.google.ads.AdRequest), which no registry
// serves. It carries nothing; the AdView stand-in ignores it.
package com.google.ads;

public class AdRequest {
}
