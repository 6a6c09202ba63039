/*
 * Learning store that ignores every recorded candidate and scores each candidate as zero.
 */
package com.sg.dalnezo.engine

object NoOpCandidateLearningStore : CandidateLearningStore {
    override fun record(candidateText: String) = Unit
    override fun score(candidateText: String): Int = 0
}
