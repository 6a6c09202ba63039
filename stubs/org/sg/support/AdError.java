package org.sg.support;

/**
 * Part of the stand-in for the CSJ/Pangle ad SDK (with GroMore mediation), which is not served:
 * a load or render failure.
 */

public final class AdError {
    private final int code;
    private final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() { return code; }

    public String getMsg() { return msg; }
}
