// Stand-in for the scores SDK's PaymentController: the game sells nothing, so none is ever made.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Payment;

interface PaymentController {
	Payment getPayment();
}
