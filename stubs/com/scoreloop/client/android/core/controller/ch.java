// Stand-in for the scores SDK's ch: the kinds of device request.
package com.scoreloop.client.android.core.controller;

enum ch { VERIFY, UPDATE, CREATE }
