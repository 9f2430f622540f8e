/*
 * Stand-in for the Market API client library's LoginException (the library can't be had): thrown
 * by MarketSession.login when the sign-in service refuses the account or can't be reached.
 */
package com.gc.android.market.api;

public class LoginException extends Exception {
    public LoginException(String message) {
        super(message);
    }

    public LoginException(Throwable cause) {
        super(cause);
    }
}
