// Stand-in for the scores SDK's cm: a controller whose failed authentication may go untold.
package com.scoreloop.client.android.core.controller;

interface cm {
	boolean a();
}
