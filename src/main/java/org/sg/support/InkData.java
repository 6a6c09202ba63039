package org.sg.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * A list of strokes in the ink.
 */
public abstract class InkData {
    /**
     * Returns the strokes of the ink.
     */
    @NonNull
    abstract public List<? extends InkStroke2> getStrokes();

    @NonNull
    public static InkBuilder builder() {
        return new InkBuilder();
    }

    public static class InkBuilder {
        public final PointList strokeList;
        public boolean empty;

        /**
         * A builder used to construct a Ink object by adding strokes one at a time.
         */
        public InkBuilder() {
            DefaultMarker marker = PointDefaults.EMPTY;
            strokeList = new PointList();
            empty = true;
        }

        /**
         * Adds a stroke to the ink.
         */
        @NonNull
        public InkBuilder addStroke(@NonNull InkStroke2 stroke) {
            strokeList.add(stroke);
            // Once a stroke is added, isEmpty stays false for the rest of this builder's life.
            empty = false;
            return this;
        }

        /**
         * Creates an InkData object from the added strokes.
         */
        @NonNull
        public InkData build() {
            // Nothing here rejects a build with no strokes.
            return new InkDataImpl(strokeList.build());
        }

        /**
         * Returns true if no strokes has been added to the ink yet.
         */
        public boolean isEmpty() {
            return empty;
        }

    }

    /**
     * A list of points representing a single continuous stroke.
     */
    public static abstract class Stroke2 implements InkStroke2 {
        /**
         * Still the source for getPointsInGlobalCoordinates, so subclasses must implement it.
         */
        @Deprecated
        @NonNull
        public abstract List<Point> getPoints();

        @Override
        @NonNull
        public List<? extends InkPoint2> getPointsInGlobalCoordinates() {
            // The stored points are returned unchanged, with no coordinate transform applied.
            return getPoints();
        }

        @NonNull
        public static PointListBuilder builder() {
            return new PointListBuilder();
        }

        @Nullable
        @Override
        public abstract MarkerType getProperties();

    }


    /**
     * A point in the 2D space.
     */
    public static abstract class Point implements InkPoint2 {
        @Override
        public abstract float getX();

        @Override
        public abstract float getY();

        /**
         * Null when the point carries no time.
         */
        @Override
        @Nullable
        public abstract Long getTimestamp();

        /**
         * Passes a null timestamp. Use the three-argument overload to record a time.
         */
        @NonNull
        public static Point create(float x, float y) {
            return new PointImpl(x, y, null);
        }

        @NonNull
        public static Point create(float x, float y, long timestamp) {
            return new PointImpl(x, y, timestamp);
        }
    }
}
