/*
 * Packs thirteen different MainActivity callbacks into one Function0 type. Each instance fixes an
 * activity and an id when it is built, and invoke passes that activity to the static MainActivity
 * function the id selects, returning whatever that function returns as a plain Object.
 */
package org.sg.support;

import com.sg.meldario.impl.MainActivity;

import kotlin.jvm.functions.Function0;

// Shared lambda bound to a MainActivity; the id selects which static function is invoked.
public final class ActivityArgDispatcher implements Function0<Object> {

    public final int $id;
    public final MainActivity arg$0;

    /**
     * Both fields are final, so one instance always calls the same function on the same activity
     * for its whole life.
     */
    public ActivityArgDispatcher(MainActivity mainActivity, int i) {
        this.$id = i;
        this.arg$0 = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 11 each map to their own function, and any other value, including negatives,
        // falls to handleFallbackAction. Ids are positional, so reordering cases changes what
        // existing instances call.
        switch ($id) {
            case 0:
                return MainActivity.onUpgradeGuideShown(this.arg$0);
            case 1:
                return MainActivity.resetSkinTry(this.arg$0);
            case 2:
                return MainActivity.closeSkinTry(this.arg$0);
            case 3:
                return MainActivity.dismissUpgradeGuide(this.arg$0);
            case 4:
                return MainActivity.handleMainAction(this.arg$0);
            case 5:
                return MainActivity.runScreenAdGuide(this.arg$0);
            case 6:
                return MainActivity.loadCommonList(this.arg$0);
            case 7:
                return MainActivity.loadAllCourses(this.arg$0);
            case 8:
                return MainActivity.checkNewSiteMsg(this.arg$0);
            case 9:
                return MainActivity.hideScreenAdLoading(this.arg$0);
            case 10:
                return MainActivity.refreshOnResume(this.arg$0);
            case 11:
                return MainActivity.showSkinTry(this.arg$0);
            default:
                return MainActivity.handleFallbackAction(this.arg$0);
        }
    }
}
