/*
 * Registers the session's device with the server through up to three cg requests of kinds VERIFY,
 * UPDATE and CREATE, queued in that order. b() queues all three and a() only UPDATE and CREATE,
 * each after a_() has released any requests still pending. The response handler stores the server
 * id on the device and calls c() on later requests once an earlier one succeeds, returns false on
 * a 404 from VERIFY or UPDATE, and throws on other failures.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Device;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.server.Request;
import com.scoreloop.client.android.core.server.Response;
import com.scoreloop.client.android.core.server.Server;

import org.json.JSONException;
import org.json.JSONObject;

final class ce extends RequestController {
	private Device device;
	private Request verifyRequest;
	private Request updateRequest;
	private Request createRequest;

	ce(Session session, RequestControllerObserver observer) {
		super(session, observer);

		// If device.e() holds, the device identifier is copied to the session user.
		this.device = session.d();

		if (this.device.e()) {
			new StringBuilder().append("reusing device id from DeviceIdStore: ").append(this.device.getIdentifier());
			session.getUser().d(this.device.getIdentifier());
		}
	}

	private void b(JSONObject jObject) throws JSONException {
		// getString throws JSONException when "id" is absent; the handler's catch rethrows it.
		String serverId = jObject.getString("id");

		this.device.b(serverId);
		jObject.optString("state");
	}

	/**
	 * Calls n() on a non-null request and returns null, so callers clear the field in the same
	 * assignment.
	 */
	private static Request c(Request serverRequest) {
		if (serverRequest != null) {
			serverRequest.n();
		}
		return null;
	}

	/**
	 * Like c(), but passes the request to Server.b only while its m() is false.
	 */
	private static Request d(Request serverRequest) {
		if ((serverRequest != null) && (!serverRequest.m())) {
			Server.b(serverRequest);
		}
		return null;
	}

	final void a() {
		a_();
		this.updateRequest = new cg(e(), getGame(), this.device, ch.UPDATE);
		a(this.updateRequest);

		this.createRequest = new cg(e(), getGame(), this.device, ch.CREATE);
		a(this.createRequest);
	}

	@Override
	final boolean a(Request request, Response requestResponse) {
		try {
			int responseStatus = requestResponse.f();
			JSONObject responseJson = requestResponse.e().optJSONObject(Device.a);

			// Success for each kind means status 200 or 201 with an object under Device.a; any
			// other status, or a success without that object, takes the failure branch.
			switch (((cg) request).d()) {
			case VERIFY:
				if (((responseStatus == 200) || (responseStatus == 201)) && (responseJson != null)) {
					this.createRequest = c(this.createRequest);

					b(responseJson);
				} else {
					// A failed verify passes null to device.b, where a success passes the server
					// id.
					this.device.b(null);

					// A 404 releases only the update request and returns false, leaving create
					// queued.
					if (responseStatus == 404) {
						this.updateRequest = c(this.updateRequest);

						return (false);
					}
					this.updateRequest = c(this.updateRequest);
					this.createRequest = c(this.createRequest);

					throw new Exception("Verify request failed with status: "
							+ responseStatus);
				}
				break;
			case CREATE:
				if (((responseStatus != 200) && 
						(responseStatus != 201)) || (responseJson == null)) {
					throw new Exception("Create request failed with status: "
							+ responseStatus);
				}
				b(responseJson);
				break;
			case UPDATE:
				if (((responseStatus == 200) || (responseStatus == 201)) && (responseJson != null)) {
					this.createRequest = c(this.createRequest);

					b(responseJson);
				} else {
					// A 404 here also returns false and leaves create queued; other failures
					// release create and throw.
					if (responseStatus == 404) {
						return (false);
					}
					this.createRequest = c(this.createRequest);

					throw new Exception("Update request failed with status: "
							+ responseStatus);
				}
				break;
			default:
				return (false);
			}
			return (true);
		} catch (Throwable thrown) {
			// Any throwable, checked ones included, leaves unwrapped; as.java passes it to
			// access$1600, and a true result leads to access$1400.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	protected final void a_() {
		this.verifyRequest = d(this.verifyRequest);
		this.updateRequest = d(this.updateRequest);
		this.createRequest = d(this.createRequest);
		// The three requests here are released before the superclass's a_() runs.
		super.a_();
	}

	final void b() {
		a_();

		this.verifyRequest = new cg(e(), getGame(), this.device, ch.VERIFY);
		a(this.verifyRequest);

		this.updateRequest = new cg(e(), getGame(), this.device, ch.UPDATE);
		a(this.updateRequest);

		this.createRequest = new cg(e(), getGame(), this.device, ch.CREATE);
		a(this.createRequest);
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the throwable passes through unchanged; callers
		// write throw sneakyThrow(...) only to satisfy flow analysis.
		throw (T) thrown;
	}
}
