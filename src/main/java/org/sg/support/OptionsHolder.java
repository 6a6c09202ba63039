/*
 * Holds one shared non-null Options instance built at interface initialization.
 */
package org.sg.support;

import androidx.annotation.NonNull;

public interface OptionsHolder {
   @NonNull
   Options NO_OPTIONS = new Options();
}
