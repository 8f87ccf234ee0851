// Stand-in for the scores SDK's User: a player with an id and a login, which is also the display name; server data is not read here.
package com.scoreloop.client.android.core.model;

import org.json.JSONObject;

public class User {
	public static final String JSON_KEY = "user";

	private String identifier;
	private String login;
	String imageData;
	String imageSource;
	String imageMimeType;

	public User(String identifier, String login) {
		this.identifier = identifier;
		this.login = login;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void d(String identifier) {
		this.identifier = identifier;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getDisplayName() {
		return login;
	}

	public void fromJson(JSONObject json) {
	}

	public void onAuthenticated() {
	}

	public Money getBalance() {
		return null;
	}
}
