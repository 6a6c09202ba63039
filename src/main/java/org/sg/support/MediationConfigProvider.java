/*
 * One-method interface that yields a MediationConfigUserInfo for a segment.
 */
package org.sg.support;

public interface MediationConfigProvider {
    MediationConfigUserInfo getMediationConfigUserInfoForSegment();
}
