package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/**
 * Part of the plain stand-in for the Qiyu customer-service SDK, which is not served and chats
 * through Qiyu's servers: hears a loaded picture or its failure.
 */

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable throwable);
}
