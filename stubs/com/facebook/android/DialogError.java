// Stand-in for the Facebook SDK's DialogError: a dialog that failed to load; the local dialogs never fail.
package com.facebook.android;

public class DialogError extends Throwable {
}
