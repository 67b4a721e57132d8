/*
 * Declares three constants, NUL, SDK and WEB, in that order.
 */
package com.ixvatec.sdk;

public enum RdsSource {
    NUL, SDK, WEB
}
