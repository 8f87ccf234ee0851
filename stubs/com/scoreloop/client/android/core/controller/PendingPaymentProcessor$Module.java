// Stand-in for the scores SDK's PendingPaymentProcessor$Module (named by its binary name in aj): a payment module; the game sells nothing.
package com.scoreloop.client.android.core.controller;

interface PendingPaymentProcessor$Module {
}
