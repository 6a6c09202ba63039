/*
 * Adapts a settings activity's two result handlers to a three-argument callback: the first
 * argument is unboxed as a success flag and the third cast to String in both branches. A classId
 * of 0 routes to the complaint handler with the second argument cast to customer data; every other
 * value routes to the sex-update handler with the second argument passed uncast.
 */
package org.sg.support;

public final class SettingsCallback implements kotlin.jvm.functions.Function3 {
    public final int classId;
    public final com.sg.brivotra.impl.SettingsActivity activity;

    public SettingsCallback(com.sg.brivotra.impl.SettingsActivity settingsActivity, int i) {
        this.classId = i;
        this.activity = settingsActivity;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.classId;
        // A null or non-Boolean first argument throws here, before either handler runs.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                return com.sg.brivotra.impl.SettingsActivity.onComplaintResult(this.activity, booleanValue, (com.sg.brivotra.api.bean.CustomerDataBean) obj2, (String) obj3);
            default:
                return com.sg.brivotra.impl.SettingsActivity.onSexUpdateResult(this.activity, booleanValue, obj2, (String) obj3);
        }
    }
}
