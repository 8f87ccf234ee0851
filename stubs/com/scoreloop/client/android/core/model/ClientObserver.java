// Stand-in for the scores SDK's ClientObserver: the type Client.init takes (the game passes null).
package com.scoreloop.client.android.core.model;

public interface ClientObserver {
}
