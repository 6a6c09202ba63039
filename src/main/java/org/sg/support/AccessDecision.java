/*
 * Declares four constants naming the possible results of an access decision.
 */
package org.sg.support;

public enum AccessDecision {
    ALLOW,
    INDECISIVE,
    BLOCK_INACCESSIBLE,
    BLOCK_ALL
}
