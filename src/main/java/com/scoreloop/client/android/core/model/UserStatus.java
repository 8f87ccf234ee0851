/*
 * User account states, written as lowercase constant names.
 */
package com.scoreloop.client.android.core.model;

enum UserStatus {

	active, anonymous, deleted, passive, pending, suspended
}
