// Stand-in for the ads SDK's Ad: an ad source (AdView).
package com.google.ads;

public interface Ad {
}
