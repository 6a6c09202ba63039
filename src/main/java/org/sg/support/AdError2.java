/*
 * Read-only accessors describing an ad failure: ad type, network name, code, message and mediation
 * value.
 */
package org.sg.support;

public interface AdError2 {
    String getAdType();

    String getAdnName();

    int getErrCode();

    String getErrMsg();

    String getMediationRit();
}
