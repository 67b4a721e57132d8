/*
 * Callback taking one value and returning nothing; Binding keeps one for Throwables.
 */
package com.ixvatec.sdk;

public interface Action<T> {

  void action(T t);

}
