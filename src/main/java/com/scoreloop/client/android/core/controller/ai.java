/*
 * Observer for a payment request: on a response it casts the controller to PaymentController,
 * reads its payment and passes it to the processor's b method, while failures are ignored.
 */
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Payment;

final class ai implements RequestControllerObserver {
	private PendingPaymentProcessor a;

	ai(final PendingPaymentProcessor processor) {
		this.a = processor;
	}

	@Override
	public final void requestControllerDidFail(final RequestController requestController, Exception exception) {
	}

	@Override
	public final void requestControllerDidReceiveResponse(final RequestController requestController) {
		Payment payment = ((PaymentController) requestController).getPayment();
		new StringBuilder().append("didProcessPayment - loaded GameItemId: ").append(payment.getIdentifier());
		this.a.b(payment);
	}
}
