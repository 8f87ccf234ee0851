// Stand-in for the scores SDK's PendingPaymentProcessor and its payment Module: the game sells nothing, so none is ever made.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Payment;
import com.scoreloop.client.android.core.model.Session;

import java.util.List;

abstract class PendingPaymentProcessor {
	interface Module {
	}

	List<Module> b;

	abstract void a();

	abstract void b(Payment payment);

	static void access$1600(PendingPaymentProcessor processor, String driverId, Session session) {
	}
}
