package org.sg.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.mlkit.vision.digitalink.common.RecognitionCandidate;

import java.util.List;

/**
 * Holds a list of the final candidates recognized by the recognizer. Each candidate is a {@link
 * RecognitionCandidate} object.
 */

public class RecognitionResult {

  public final List<RecognitionCandidate> candidates;

  /** Constructor for internal use only. Users should not need to create {@link RecognitionResult} objects. */
  public RecognitionResult(@NonNull List<RecognitionCandidate> candidates) {
    // The caller's list is stored as is, so later changes to it show through getCandidates, equals
    // and hashCode.
    this.candidates = candidates;
  }

  /** Return true, if inputObject is RecognitionResult and holds the same candidate list */
  @Override
  public boolean equals(@Nullable Object inputObject) {
    // instanceof is false for null, so equals(null) returns false.
    if (inputObject instanceof RecognitionResult) {
      List<RecognitionCandidate> inputCandidates = ((RecognitionResult) inputObject).getCandidates();
      return candidates.equals(inputCandidates);
    }
    return false;
  }

  /**
   * Gets a ranked list of candidate recognition results.
   */
  @NonNull
  public List<RecognitionCandidate> getCandidates() {
    return candidates;
  }

  /**
   * Hashes the candidate list so equal results always produce equal hashes.
   */
  @Override
  public int hashCode() {
    return candidates.hashCode();
  }

  @NonNull
  @Override
  public String toString() {
    return "RecognitionResult: " + candidates.toString();
  }
}
