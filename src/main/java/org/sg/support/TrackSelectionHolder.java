/*
 * One object serves two unrelated roles: a camera future resolver and a track-info factory. Its
 * three Object fields are cast differently by each method. attachCompleter treats them as a
 * SurfaceGroup, an Executor and a Collection for DeferrableSurfaces. create treats them as a
 * DefaultTrackSelector, its Parameters and an int array for DefaultTrackSelector. An instance
 * built for one role throws ClassCastException if it is used in the other.
 */
package org.sg.support;

import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

public final class TrackSelectionHolder implements DefaultTrackSelector.TrackInfo.Factory, CallbackToFutureAdapter.Resolver{

    public final Object surfaces;
    public final Object executor;
    public final boolean flag;
    public final Object collection;

    /**
     * The third argument is stored in collection and becomes the Collection or int array,
     * depending on which method runs.
     */
    public TrackSelectionHolder(Object surfaces,Object executor, Object callback,boolean flag) {
        this.surfaces = surfaces;
        this.executor = executor;
        this.flag = flag;
        this.collection = callback;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
       return DeferrableSurfaces.zkhtmruidocr((SurfaceGroup) surfaces, (Executor) executor, flag,
                (Collection) collection,completer
        );
    }

    @Override
    public List create(int rendererIndex, TrackGroup group, int[] tracks) {
        return DefaultTrackSelector.bksbjioczhyw((DefaultTrackSelector)surfaces, (DefaultTrackSelector.Parameters) executor, flag, (int[]) collection, rendererIndex, group, tracks);
    }

}
