/*
 * Callback taking no arguments and returning one value of T.
 */
package com.ixvatec.sdk;

public interface Func<T> {

  T func();
}
