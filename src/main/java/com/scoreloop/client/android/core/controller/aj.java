/*
 * Continuation that receives the result of a payment provider lookup for a processor and session.
 * It reads the provider's e() identifier, and only when that is non-null and no object in
 * processor.b has that exact class name does it call access$1600 with the name and session, then
 * processor.a().
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Continuation;
import com.scoreloop.client.android.core.model.PaymentProvider;
import com.scoreloop.client.android.core.model.Session;

final class aj implements Continuation {
	private PendingPaymentProcessor processor;
	private Session session;

	aj(PendingPaymentProcessor processor, Session session) {
		this.processor = processor;
		this.session = session;
	}

	@Override
	public final void withValue(Object result, Exception exception) {
		// A failed lookup gives no provider and is skipped.
		if (exception != null) {
			return;
		}
		String driverId = ((PaymentProvider) result).e();

		if (driverId == null) {
			return;
		}

		// Only process when no registered module has this class name
		boolean match = false;
		for (Object module : processor.b) {
			if (module.getClass().getName().equals(driverId)) {
				match = true;
				break;
			}
		}

		if (!match) {
			PendingPaymentProcessor.access$1600(processor, driverId, session);
			processor.a();
		}
	}
}
