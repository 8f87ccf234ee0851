// Stand-in for the scores SDK's RequestCancelledException: a request was cancelled.
package com.scoreloop.client.android.core.controller;

public class RequestCancelledException extends Exception {
}
