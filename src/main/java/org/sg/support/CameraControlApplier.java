/*
 * One AsyncFunction class that forwards apply to one of three static methods, chosen by the kind
 * set at construction.
 */
package org.sg.support;

import androidx.camera.core.imagecapture.CameraCapturePipeline;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.streamsharing.VirtualCameraControl;
import androidx.camera.lifecycle.ProcessCameraProvider;

import java.util.concurrent.ExecutionException;

import kotlin.jvm.functions.Function1;

public final class CameraControlApplier implements AsyncFunction {
	public final int kind;
	public final Object source;

	public CameraControlApplier(Object source, int kind) {
		this.kind = kind;
		this.source = source;
	}

	@Override
	public final AsyncResult apply(Object input) throws InterruptedException, ExecutionException {
		// Kind 0 needs an AsyncResult source and a CameraCapturePipeline input, kind 1 an
		// AsyncResult source with a Void input, and any other kind a Function1 source with the
		// input passed on uncast; a mismatched pair fails with ClassCastException.
		switch (this.kind) {
			case 0:
				return VirtualCameraControl.bksbjioczhyw((AsyncResult) this.source, (CameraCapturePipeline) input);
			case 1:
				return VirtualCameraControl.dpnnewlorvyg((AsyncResult) this.source, (Void) input);
			default:
				return ProcessCameraProvider.zkhtmruidocr((Function1) this.source, input);
		}
	}
}
