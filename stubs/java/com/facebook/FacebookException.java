/* Stand-in for the Facebook login SDK (a sign-in service, not rebuilt): a failed sign-in. */
package com.facebook;

public class FacebookException extends RuntimeException {
}
