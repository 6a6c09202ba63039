/*
 * Adapts a carousel page size into a no-argument Kotlin function. The id fixed at construction
 * picks which of two static helpers receives the stored page size.
 */
package androidx.compose.material3.carousel;

import kotlin.jvm.functions.Function0;

public final class CarouselSelectorLambda implements Function0 {
    public final int id;
    public final CarouselPageSize pageSize;

    public CarouselSelectorLambda(CarouselPageSize carouselPageSize, int i) {
        this.id = i;
        this.pageSize = carouselPageSize;
    }

    @Override
    public final Object invoke() {
        // Only id 0 takes the first branch; any other value, negative or large, uses the default
        // helper.
        switch (this.id) {
            case 0:
                return CarouselKt$Carousel$2.zkhtmruidocr(this.pageSize);
            default:
                return CarouselKt$Carousel$4.zkhtmruidocr(this.pageSize);
        }
    }
}
