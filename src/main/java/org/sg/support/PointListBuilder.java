package org.sg.support;

import androidx.annotation.NonNull;

/**
 * pointBuffer is final, so each builder keeps one buffer for its whole life.
 */
public final class PointListBuilder {
 public final PointList pointBuffer;

 public PointListBuilder() {
     // Reads the shared default collection; the value itself is not used.
     PointCollection defaultCollection = PointDefaults.defaultCollection;
     this.pointBuffer = new PointList();
 }
 @NonNull
 public PointListBuilder addPoint(@NonNull InkModel.Point point) {
     this.pointBuffer.add(point);
     return this;
 }
 @NonNull
 public InkModel.Stroke2 build() {
     return new ImmutablePointList(this.pointBuffer.build());
 }
}
