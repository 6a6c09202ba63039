/*
 * One Consumer type that serves four FragmentManager listeners. The index set at construction
 * picks which FragmentManager static receives the manager and the value.
 */
package org.sg.support;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerDispatcher implements Consumer {
    public final int index;
    public final FragmentManager fragmentManager;

    public FragmentManagerDispatcher(FragmentManager fragmentManager, int i) {
        this.index = i;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        // Index 0 expects a Configuration, 1 an Integer and 2 a MultiWindowModeChangedInfo. Any
        // other index expects a PictureInPictureModeChangedInfo. A value of another type throws
        // ClassCastException at the cast.
        switch (this.index) {
            case 0:
                FragmentManager.xlkotcafzutb(this.fragmentManager, (Configuration) obj);
                return;
            case 1:
                FragmentManager.zkhtmruidocr(this.fragmentManager, (Integer) obj);
                return;
            case 2:
                FragmentManager.vkhivoihzizh(this.fragmentManager, (MultiWindowModeChangedInfo) obj);
                return;
            default:
                FragmentManager.bksbjioczhyw(this.fragmentManager, (PictureInPictureModeChangedInfo) obj);
                return;
        }
    }
}
