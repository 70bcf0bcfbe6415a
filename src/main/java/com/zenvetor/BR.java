/*
 * Holds one binding-variable ID, _all, with value 0.
 */
package com.zenvetor;

public class BR {
  public static final int _all = 0;
}
