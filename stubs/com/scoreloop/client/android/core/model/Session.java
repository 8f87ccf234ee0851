// Stand-in for the scores SDK's Session: the device's one local user (id and login kept in SharedPreferences); its server-session members are no-ops, as there is no server.
package com.scoreloop.client.android.core.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.scoreloop.client.android.core.server.Server;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public final class Session {
	public enum State { AUTHENTICATING, AUTHENTICATED, FAILED }

	public static final class EntityFactory {
		public void register(User user) {
		}
	}

	static Session current;

	private final Context context;
	private final SharedPreferences prefs;
	private final User user;
	private final Game game = new Game();
	private final Device device = new Device();
	private final Server server = new Server();
	private State state;

	Session(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences("scores_sdk", Context.MODE_PRIVATE);
		if (!prefs.contains("user_id")) {
			String id = UUID.randomUUID().toString();
			prefs.edit().putString("user_id", id).putString("login", "Player-" + id.substring(0, 4)).commit();
		}
		user = new User(prefs.getString("user_id", null), prefs.getString("login", null));
	}

	public static Session getCurrentSession() {
		return current;
	}

	public User getUser() {
		return user;
	}

	public Context b() {
		return context;
	}

	public Game getGame() {
		return game;
	}

	// Keeps the user's login when it was accepted, else puts the kept one back.
	public void commitLogin(boolean accepted) {
		if (accepted) {
			prefs.edit().putString("login", user.getLogin()).commit();
		} else {
			user.setLogin(prefs.getString("login", null));
		}
	}

	public Device getDevice() {
		return device;
	}

	public Device d() {
		return device;
	}

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}

	public Server getServer() {
		return server;
	}

	public EntityFactory getEntityFactory() {
		return new EntityFactory();
	}

	public void setMoneyAmounts(List<Money> amounts) {
	}

	public void setAuthenticationData(JSONObject data) {
	}
}
