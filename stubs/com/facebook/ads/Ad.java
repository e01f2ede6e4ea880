/* Stand-in for the Audience Network SDK (not served here; an ad service): called members only. */
package com.facebook.ads;

public interface Ad {
}
