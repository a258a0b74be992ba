// Stand-in for Facebook Audience Network (not served by the registry): an ad that listeners are
// told about.
package com.facebook.ads;

public interface Ad {
}
