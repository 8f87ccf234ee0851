// Stand-in for the Facebook SDK's Facebook: a local session (token, expiry in ms, 0 for none); authorize and the feed dialog ask in a plain AlertDialog and answer through the listener.
package com.facebook.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class Facebook {
	public interface DialogListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(DialogError e);

		void onCancel();
	}

	public interface ServiceListener {
		void onComplete(Bundle values);

		void onFacebookError(FacebookError e);

		void onError(Error e);
	}

	private static final long SESSION_MS = 60L * 24 * 60 * 60 * 1000;

	// the page ids the user likes (me/likes); empty until a test adds one
	final List<String> likes = new CopyOnWriteArrayList<String>();
	private String accessToken;
	private long accessExpires;

	/**
	 * The app id is ignored; the real SDK keeps it for its requests.
	 */
	public Facebook(String appId) {
	}

	// For tests: the user likes the page with this id.
	public void addLike(String pageId) {
		likes.add(pageId);
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	public long getAccessExpires() {
		return accessExpires;
	}

	public void setAccessExpires(long time) {
		accessExpires = time;
	}

	public boolean isSessionValid() {
		return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
	}

	// Renews a valid session's expiry and answers later on the main looper; false without a valid session.
	public boolean extendAccessTokenIfNeeded(Context context, final ServiceListener listener) {
		if (!isSessionValid()) {
			return false;
		}
		accessExpires = System.currentTimeMillis() + SESSION_MS;
		new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onComplete(new Bundle());
			}
		});
		return true;
	}

	/**
	 * The permissions and activity code are ignored and no login screen opens. A yes makes a
	 * random local token that lasts SESSION_MS.
	 */
	public void authorize(Activity activity, String[] permissions, int activityCode, final DialogListener listener) {
		ask(activity, "Connect to Facebook?", "Connect", new Runnable() {
			public void run() {
				accessToken = "local-" + UUID.randomUUID();
				accessExpires = System.currentTimeMillis() + SESSION_MS;
				Bundle values = new Bundle();
				values.putString("access_token", accessToken);
				values.putString("expires_in", String.valueOf(SESSION_MS / 1000));
				listener.onComplete(values);
			}
		}, listener);
	}

	/**
	 * The action is ignored, so every dialog shows as a share prompt, and a yes answers with an
	 * empty Bundle.
	 */
	public void dialog(Context context, String action, Bundle parameters, final DialogListener listener) {
		ask(context, parameters.getString("name") + "\n" + parameters.getString("description") + "\n" + parameters.getString("caption"),
				"Share", new Runnable() {
					public void run() {
						listener.onComplete(new Bundle());
					}
				}, listener);
	}

	private static void ask(Context context, String message, String yes, final Runnable onYes, final DialogListener listener) {
		new AlertDialog.Builder(context).setTitle("Facebook").setMessage(message)
				.setPositiveButton(yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						onYes.run();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						listener.onCancel();
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
						listener.onCancel();
					}
				}).show();
	}
}
