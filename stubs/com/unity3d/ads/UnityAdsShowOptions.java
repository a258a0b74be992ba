// Stand-in for Unity Ads (not served by the registry): options of a show, none of which are used.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
