// Stand-in for the Facebook SDK's AsyncFacebookRunner: me/likes answered on a worker thread from the likes the local Facebook holds.
package com.facebook.android;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AsyncFacebookRunner {
	public interface RequestListener {
		void onComplete(String response, Object state);

		void onIOException(IOException e, Object state);

		void onFileNotFoundException(FileNotFoundException e, Object state);

		void onMalformedURLException(MalformedURLException e, Object state);

		void onFacebookError(FacebookError e, Object state);
	}

	private final Facebook facebook;

	public AsyncFacebookRunner(Facebook facebook) {
		this.facebook = facebook;
	}

	public void request(final String graphPath, final RequestListener listener) {
		new Thread(new Runnable() {
			public void run() {
				// Only me/likes with a valid session gets an answer. Any other path fails with
				// onFacebookError and is never sent to the Graph API.
				if (!facebook.isSessionValid() || !"me/likes".equals(graphPath)) {
					listener.onFacebookError(new FacebookError("no local answer for " + graphPath), null);
					return;
				}
				List<Map<String, String>> data = new ArrayList<Map<String, String>>();
				for (String id : facebook.likes) {
					data.add(Collections.singletonMap("id", id));
				}
				listener.onComplete(new JSONObject(Collections.singletonMap("data", data)).toString(), null);
			}
		}).start();
	}
}
