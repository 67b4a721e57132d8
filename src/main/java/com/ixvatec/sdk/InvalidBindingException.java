/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.ixvatec.sdk;

public class InvalidBindingException extends RuntimeException {
    public InvalidBindingException(String message) {
        super(message);
    }
}
