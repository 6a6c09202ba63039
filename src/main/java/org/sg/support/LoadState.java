/*
 * Three load phases whose ordinals follow the order UNKNOWN, PRELOAD, LOAD.
 */
package org.sg.support;

public enum LoadState {
  UNKNOWN,
  PRELOAD,
  LOAD
}
