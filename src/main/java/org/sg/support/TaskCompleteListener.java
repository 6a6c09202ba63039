/*
 * Single-method callback that receives a non-null Task from the Google Play services tasks
 * library.
 */
package org.sg.support;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public interface TaskCompleteListener {
  void onComplete(@NonNull Task task);
}
