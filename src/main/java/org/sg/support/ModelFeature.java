/*
 * Nine constants; declaration order sets the ordinals, so UNKNOWN is 0 and IMAGE_CAPTIONING is 8.
 */
package org.sg.support;

import androidx.annotation.NonNull;

public enum ModelFeature {
    @NonNull UNKNOWN,
    @NonNull BASE,
    @NonNull TRANSLATE,
    @NonNull ENTITY_EXTRACTION,
    @NonNull CUSTOM,
    @NonNull DIGITAL_INK,
    @NonNull DIGITAL_INK_SEGMENTATION,
    @NonNull TOXICITY_DETECTION,
    @NonNull IMAGE_CAPTIONING
}
