// Stand-in for the scores SDK's cl: a search sort order; no search list is made here, so it has no value.
package com.scoreloop.client.android.core.controller;

enum cl {
}
