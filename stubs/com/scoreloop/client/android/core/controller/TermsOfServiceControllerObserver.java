// Stand-in for the scores SDK's TermsOfServiceControllerObserver: told TRUE (accepted), FALSE (declined) or null (no answer).
package com.scoreloop.client.android.core.controller;

public interface TermsOfServiceControllerObserver {
	void termsOfServiceControllerDidFinish(TermsOfServiceController controller, Boolean accepted);
}
