/*
 * Decision values. getByValue matches a constant's exact, case-sensitive name, so "Accept", null
 * or unknown text give none.
 */
package com.ixvatec.sdk;

import org.apache.commons.lang.StringUtils;

public enum Decision {
  none, accept, reject, validate;

  public static Decision getByValue(String value) {
    for (Decision elem : values()) {
      if (StringUtils.equals(elem.name(), value)) {
        return elem;
      }
    }
    return none;
  }

}
