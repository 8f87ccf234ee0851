// Stand-in for the ads SDK's AdRequest: a request for an ad; no local ad ever fails, so ErrorCode holds no code.
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
	}
}
