package org.sg.support;

import java.io.File;

public final class DownloadListener3 {
    public final ResultCompleter downloadCallback;

    public DownloadListener3(ResultCompleter downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    public final void onDownloadComplete(File file, long length) {
        String name = file.getName();
        StringBuilder builder = new StringBuilder();
        builder.append("Downloaded file ");
        builder.append(name);
        // The completer receives null rather than the file or its length, so waiters learn only
        // that the download finished.
        this.downloadCallback.set(null);
    }

    public final void onDownloadFailed(File file, DownloadFailure failure) {
        // Captured first so it can be attached as the exception's cause at the end.
        Throwable cause = failure.getCause();
        String name = file.getName();
        String statusText = DownloadStatus.describe(failure.getStatus());
        StringBuilder builder = new StringBuilder();
        builder.append("Failed to download file ");
        builder.append(name);
        builder.append("");
        builder.append(statusText);
        DownloadExceptionBuilder exceptionBuilder = DownloadException.builder();
        int status = failure.getStatus();
        // Statuses are one-based: status 1 becomes index 0 (UNKNOWN) and status 11 becomes index
        // 10 (UNKNOWN_IO_ERROR). For example, status 4 gives index 3 and HTTP_ERROR.
        int index = status - 1;
        if (status == 0) {
            throw null;
        }
        DownloaderErrorCode errorCode;
        switch (index) {
            case 0:
                errorCode = DownloaderErrorCode.ANDROID_DOWNLOADER_UNKNOWN;
                break;
            case 1:
                errorCode = DownloaderErrorCode.ANDROID_DOWNLOADER_CANCELED;
                break;
            case 2:
                errorCode = DownloaderErrorCode.ANDROID_DOWNLOADER_INVALID_REQUEST;
                break;
            case 3:
                errorCode = DownloaderErrorCode.ANDROID_DOWNLOADER_HTTP_ERROR;
                break;
            case 4:
                errorCode = DownloaderErrorCode.ANDROID_DOWNLOADER_REQUEST_ERROR;
                break;
            case 5:
                errorCode = DownloaderErrorCode.ANDROID_DOWNLOADER_RESPONSE_OPEN_ERROR;
                break;
            case 6:
                errorCode = DownloaderErrorCode.ANDROID_DOWNLOADER_RESPONSE_CLOSE_ERROR;
                break;
            case 7:
                errorCode = DownloaderErrorCode.ANDROID_DOWNLOADER_NETWORK_IO_ERROR;
                break;
            case 8:
                errorCode = DownloaderErrorCode.ANDROID_DOWNLOADER_DISK_IO_ERROR;
                break;
            case 9:
                errorCode = DownloaderErrorCode.ANDROID_DOWNLOADER_FILE_SYSTEM_ERROR;
                break;
            case 10:
                errorCode = DownloaderErrorCode.ANDROID_DOWNLOADER_UNKNOWN_IO_ERROR;
                break;
            // Any status above 11 or below 0 has no error code and ends here.
            default:
                throw new RuntimeException(null, null);
        }
        exceptionBuilder.setCode(errorCode);
        int lastStatus = failure.getStatus();
        String message = DownloadStatus.describe(lastStatus);
        if (lastStatus == 0) {
            throw null;
        }
        // A negative HTTP code is left out; for status text X and HTTP code 404 the message
        // becomes "X HttpCode: 404;".
        if (failure.getHttpCode() >= 0) {
            message = message + " HttpCode: " + failure.getHttpCode() + ";";
        }
        // A non-null failure message is appended after the HTTP part, giving for example "X
        // HttpCode: 404; Message: timeout;".
        if (failure.getMessage() != null) {
            StringBuilder messageBuilder = new StringBuilder(message);
            messageBuilder.append(" Message: ");
            messageBuilder.append(failure.getMessage());
            messageBuilder.append(";");
            message = messageBuilder.toString();
        }
        exceptionBuilder.setMessage(message);
        // The cause is set only when the failure carried one; otherwise the builder keeps its own
        // default.
        if (cause != null) {
            exceptionBuilder.setCause(cause);
        }
        this.downloadCallback.setException(exceptionBuilder.build());
    }
}
