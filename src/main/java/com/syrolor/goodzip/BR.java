/*
 * Holds binding property ids; only _all exists, at id zero.
 */
package com.syrolor.goodzip;

public class BR {
  public static final int _all = 0;
}
