/*
 * Forwards each image-available notification from an ImageReaderProxy to a static ImageCapture
 * helper, passing the same reader along.
 */
package org.sg.support;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.impl.ImageReaderProxy;

public final class ImageAvailableHandler implements ImageReaderProxy.OnImageAvailableListener {


    @Override
    public final void onImageAvailable(ImageReaderProxy imageReader) {
        ImageCapture.dpnnewlorvyg(imageReader);
    }

}
