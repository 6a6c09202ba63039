/*
 * Outcome of an operation: success, a transient error, or a fatal error.
 */
package org.sg.support;

public enum ResultCode {
  OK,

  TRANSIENT_ERROR,
  
  FATAL_ERROR,
  ;
}
