/*
 * Holds one recognition result as text plus an optional score, built from a Java string or from
 * UTF-8 bytes passed in by native code, and compared by value on both fields.
 */
package com.google.mlkit.vision.digitalink.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.apps.common.proguard.UsedByNative;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

@UsedByNative("digital_ink_recognizer_jni")
public class RecognitionCandidate {
    /**
     * Boxed so it can be null; every constructor without a score argument leaves it null.
     */
    public final Float score;
    public final String text;

    public RecognitionCandidate() {
        this.text = "";
        this.score = null;
    }

    @NonNull
    @Override
    public String toString() {
        // Quotes the text and appends the score, so text hi with score 0.5 prints "hi": 0.5, and a
        // candidate without a score prints null after the colon.
        return "\"" + this.getText() + "\": " + this.getScore();
    }

    @VisibleForTesting
    public RecognitionCandidate(@NonNull String text) {
        this.text = text;
        this.score = null;
    }

    @VisibleForTesting
    @UsedByNative("digital_ink_recognizer_jni")
    public RecognitionCandidate(@NonNull byte[] bytes) {
        // Malformed UTF-8 sequences are replaced with the replacement character rather than
        // throwing, as String's charset constructor does.
        this.text = new String(bytes, StandardCharsets.UTF_8);
        this.score = null;
    }

    @VisibleForTesting
    @UsedByNative("digital_ink_recognizer_jni")
    public RecognitionCandidate(@NonNull byte[] bytes, float score) {
        this.text = new String(bytes, StandardCharsets.UTF_8);
        this.score = score;
    }

    public RecognitionCandidate(@NonNull String text, float score) {
        this.text = text;
        this.score = score;
    }

    @Nullable
    public Float getScore() {
        return this.score;
    }

    @NonNull
    public String getText() {
        return this.text;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecognitionCandidate)) {
            return false;
        }
        RecognitionCandidate other = (RecognitionCandidate)obj;
        // Objects.equals treats two null scores as equal, so candidates without scores match on
        // text alone.
        return Objects.equals(this.text, other.text) && Objects.equals(this.score, other.score);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal candidates always share a hash
        // code.
        return Objects.hash(this.text, this.score);
    }
}
