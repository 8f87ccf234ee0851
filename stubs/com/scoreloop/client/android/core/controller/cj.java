// Stand-in for the scores SDK's cj: how a search criterion matches; an exact match adds no suffix to the key.
package com.scoreloop.client.android.core.controller;

enum cj {
	EXACT;

	String a() {
		return null;
	}
}
