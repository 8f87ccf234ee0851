// Stand-in for the scores SDK's Award: the game has no achievements, so none is ever made.
package com.scoreloop.client.android.core.model;

public interface Award {
}
