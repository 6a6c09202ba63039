/*
 * Handles the confirm, decline and cancel outcomes of a download alert dialog shown from a
 * TTDelegateActivity, and finishes that activity in every case.
 */
package org.sg.support;

import android.content.DialogInterface;

import com.ss.android.downloadlib.activity.TTDelegateActivity;

public class MarketDialogListener implements com.downloadsdk.dialog.DownloadAlertDialog.ClickListener {
    public final TTDelegateActivity activity;
    public final com.downloadsdk.model.TrackingModel eventTracker;

    public MarketDialogListener(TTDelegateActivity activity, com.downloadsdk.model.TrackingModel eventTracker) {
        this.activity = activity;
        this.eventTracker = eventTracker;
    }

    @Override
    public void onNegativeClick(DialogInterface dialog) {
        // The cancel event is reported first; the dialog is dismissed only while the activity is
        // non-null and not finishing, but the activity is finished either way.
        com.downloadsdk.event.EventReporter.getInstance().report("market_openapp_cancel", this.eventTracker);
        TTDelegateActivity tTDelegateActivity = this.activity;
        if (tTDelegateActivity != null && !tTDelegateActivity.isFinishing()) {
            dialog.dismiss();
        }
        com.downloadsdk.util.ActivityUtils.finishActivity(this.activity);
    }

    @Override
    public void onPositiveClick(DialogInterface dialog) {
        // The tracking model goes to MarketActions.handleConfirm first, then dismissing and
        // finishing follow the same rules as the negative path.
        com.downloadsdk.market.MarketActions.handleConfirm(this.eventTracker);
        TTDelegateActivity tTDelegateActivity = this.activity;
        if (tTDelegateActivity != null && !tTDelegateActivity.isFinishing()) {
            dialog.dismiss();
        }
        com.downloadsdk.util.ActivityUtils.finishActivity(this.activity);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancelled dialog reports no event and gets no dismiss call here; only the activity is
        // finished.
        com.downloadsdk.util.ActivityUtils.finishActivity(this.activity);
    }
}
