/*
 * Dialog cancel listener that finishes the given download task delete activity whenever the dialog
 * is cancelled, for example by a back press.
 */
package org.sg.support;

import android.content.DialogInterface;

import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;

public class DownloadCancelListener implements DialogInterface.OnCancelListener {

    public final DownloadTaskDeleteActivity activity;

    public DownloadCancelListener(DownloadTaskDeleteActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

        this.activity.finish();
    }
}
