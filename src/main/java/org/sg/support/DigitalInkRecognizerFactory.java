package org.sg.support;

import com.google.mlkit.vision.digitalink.recognition.internal.DigitalInkRecognizerJni;

public final class DigitalInkRecognizerFactory extends InstanceFactory {
    public final RecognizerBackend inkRecognizerFactory;
    public final RecognizerSettings options;

    public DigitalInkRecognizerFactory(RecognizerBackend inkRecognizerFactory, RecognizerSettings options) {
        this.inkRecognizerFactory = inkRecognizerFactory;
        this.options = options;
    }

    @Override
    public final Object create(Object key) {
        // A key that is not an InkModel fails here with ClassCastException.
        return new DigitalInkRecognizerJni((InkModel) key, this.inkRecognizerFactory, this.options);
    }
}
