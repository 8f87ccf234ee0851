/*
 * Authenticates the session's device with the server and turns the reply into session state.
 * authenticate creates a DeviceRegistrationController once, cancels earlier requests, marks the
 * session AUTHENTICATING and sends a SessionAuthenticationRequest. It either keeps that request in
 * pendingRequest or sends it through sendRequest. handleResponse then loads the user, picks a tier
 * of money amounts from the balance and marks the session AUTHENTICATED, or FAILED on a bad reply.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Device;
import com.scoreloop.client.android.core.model.Money;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.Session.State;
import com.scoreloop.client.android.core.model.SocialProvider;
import com.scoreloop.client.android.core.model.User;
import com.scoreloop.client.android.core.server.Request;
import com.scoreloop.client.android.core.server.Response;
import com.scoreloop.client.android.core.server.Server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class SessionAuthenticationController extends RequestController {

	/**
	 * Created lazily by authenticate and reused on later calls; access$1400 sets it back to null.
	 */
	DeviceRegistrationController	authenticationTask;
	private Request					pendingRequest;
	/**
	 * Observer given to the DeviceRegistrationController that authenticate creates.
	 */
	private final RequestControllerObserver	observer	= new DeviceRegistrationObserver(this);

	SessionAuthenticationController(Session session, RequestControllerObserver observer) {
		super(session, observer);
	}

	/**
	 * Clears authenticationTask so the next authenticate builds a new one; the return value is
	 * always null.
	 */
	static DeviceRegistrationController access$1400(SessionAuthenticationController controller) {
		controller.authenticationTask = null;
		return null;
	}

	/**
	 * True only while the request that authenticate sends for a device with an identifier is
	 * still running; a completed request counts as none.
	 */
	protected final boolean hasPendingRequest() {
		return pendingRequest != null && !pendingRequest.isCompleted();
	}

	@Override
	final void cancelRequests() {
		super.cancelRequests();
		if (this.pendingRequest != null) {
			if (!this.pendingRequest.isCompleted()) {
				Server.cancelRequest(this.pendingRequest);
			}
			this.pendingRequest = null;
		}
	}

	final void authenticate() {
		Session session = getSession();
		Device device = session.getDevice();

		// After a failure the identifier is cleared, so the code below takes the no-identifier
		// path: startVerification, then sendRequest.
		if (session.getState() == State.FAILED) {
			device.setIdentifier(null);
		}

		if (this.authenticationTask == null) {
			this.authenticationTask = new DeviceRegistrationController(this.getSession(), this.observer);
		}

		// Runs after the task exists and before the state change, so a request from an earlier
		// call is cancelled before the new one is sent.
		this.cancelRequests();
		session.setState(State.AUTHENTICATING);
		boolean hasIdentifier; // device already has an identifier
		hasIdentifier = device.getIdentifier() != null;
		// Without an identifier the task starts verification; with one, it starts registration.
		if (!hasIdentifier) {
			this.authenticationTask.startVerification();
		} else {
			this.authenticationTask.startRegistration();
		}

		// With an identifier, the one request is kept in pendingRequest and sent straight through
		// the server, so cancelRequests can still stop it.
		if (hasIdentifier) {
			this.pendingRequest = new SessionAuthenticationRequest(this.getRequestCallback(), this.getGame(), device);
			session.getServer().performRequest(this.pendingRequest);
		} else {
			this.sendRequest(new SessionAuthenticationRequest(this.getRequestCallback(), this.getGame(), device));
		}
	}

	@Override
	final boolean handleResponse(Request request, Response response) {
		try {
			Session session = this.getSession();
			int statusCode = response.getStatusCode();
			JSONObject payload = response.getJsonResponse();
			JSONObject userData = payload.optJSONObject(User.JSON_KEY);

		    // Fails on any status other than 200 or 201, or when the payload has no user object,
		    // so status 200 with no user data still fails. The session is set to FAILED before the
		    // throw.
		    if (statusCode != 200 && statusCode != 201 || userData == null) {
				session.setState(State.FAILED);
				throw new Exception("Session authentication request failed with status: " + statusCode);
			}
		    // we didn't fail so lets process the user data that we have
			User user = session.getUser();
	        user.fromJson(userData);
	        user.onAuthenticated();
	        SocialProvider.updateConnections(user, userData);
	        session.getEntityFactory().register(user);
	        // check how much money user has
	        Money balance = user.getBalance();
	        String currency = balance.getCurrency();
	        List<Money> list;
	        // Three tiers of six amounts each, all in the balance's currency. Below 10000 gives
	        // 100 to 5000, below 100000 gives 500 to 20000, and anything else gives 1000 to
	        // 100000. A balance of 50000 fails the first test and passes the second, so it gets
	        // 500, 1000, 2500, 5000, 10000, 20000.
	        if (balance.compareTo(new Money(currency, new BigDecimal(10000))) < 0) {
	        	list = new ArrayList<Money>();
	            list.add(new Money(currency, new BigDecimal(100)));
	            list.add(new Money(currency, new BigDecimal(200)));
	            list.add(new Money(currency, new BigDecimal(500)));
	            list.add(new Money(currency, new BigDecimal(1000)));
	            list.add(new Money(currency, new BigDecimal(2000)));
	            list.add(new Money(currency, new BigDecimal(5000)));
	        } else if (balance.compareTo(new Money(currency, new BigDecimal(100000))) < 0) {
	        	list = new ArrayList<Money>();
	            list.add(new Money(currency, new BigDecimal(500)));
	            list.add(new Money(currency, new BigDecimal(1000)));
	            list.add(new Money(currency, new BigDecimal(2500)));
	            list.add(new Money(currency, new BigDecimal(5000)));
	            list.add(new Money(currency, new BigDecimal(10000)));
	            list.add(new Money(currency, new BigDecimal(20000)));
	        } else {
	        	list = new ArrayList<Money>();
	            list.add(new Money(currency, new BigDecimal(1000)));
	            list.add(new Money(currency, new BigDecimal(2500)));
	            list.add(new Money(currency, new BigDecimal(5000)));
	            list.add(new Money(currency, new BigDecimal(10000)));
	            list.add(new Money(currency, new BigDecimal(50000)));
	            list.add(new Money(currency, new BigDecimal(100000)));
	        }

	        // The amounts, the raw payload and the AUTHENTICATED state are set last, so an
	        // exception in an earlier step leaves none of them set by this call.
	        session.setMoneyAmounts(list);
	        session.setAuthenticationData(payload);
	        session.setState(State.AUTHENTICATED);
			return true;
		} catch (Exception e) {
			throw rethrow(e);
		}
	}

	// rethrows a checked exception unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
