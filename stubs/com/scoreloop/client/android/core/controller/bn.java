// Stand-in for the scores SDK's bn: the terms query handed to ProxyActivity when there is no activity to ask from.
package com.scoreloop.client.android.core.controller;

final class bn {
	bn(bm query) {
	}
}
