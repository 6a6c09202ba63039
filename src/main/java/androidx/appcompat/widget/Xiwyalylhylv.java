/*
 * Runnable bound to one tooltip handler whose int tag picks the work at run time: tag 0 calls the
 * handler's static zkhtmruidocr helper, and any other value hides the tooltip.
 */
package androidx.appcompat.widget;

public final class Xiwyalylhylv implements Runnable {
    // selects which action run() performs
    public final int zkhtmruidocr;
    public final TooltipCompatHandler dpnnewlorvyg;

    public Xiwyalylhylv(TooltipCompatHandler tooltipCompatHandler, int i) {
        this.zkhtmruidocr = i;
        this.dpnnewlorvyg = tooltipCompatHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.zkhtmruidocr) {
            case 0:
                TooltipCompatHandler.zkhtmruidocr(this.dpnnewlorvyg);
                break;
            default:
                this.dpnnewlorvyg.hide();
                break;
        }
    }
}
