/*
 * Holds one shared NameOptions constant built from four short key names.
 */
package org.sg.support;

public abstract class FieldNames {
  public static final NameOptions KEY_NAMES = NameOptions.of("nm", "ind", "ks", "hd");
}
