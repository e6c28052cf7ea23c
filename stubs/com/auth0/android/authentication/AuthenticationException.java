// Stand-in for the Auth0 Android SDK (com.auth0.android): only the members this app calls.
package com.auth0.android.authentication;

/**
 * A failed sign-in. Written in Java so Kotlin callers may use both getCode() and .code.
 */
public class AuthenticationException extends RuntimeException {
    private final String code;
    private final String description;

    /** The message doubles as the description; there is no code. */
    public AuthenticationException(String message) {
        super(message);
        this.code = null;
        this.description = message;
    }

    public AuthenticationException(String code, String description) {
        super(description);
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
