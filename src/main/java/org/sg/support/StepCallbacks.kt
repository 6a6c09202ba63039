package org.sg.support

/** Moves a step-by-step flow on: hands the step [by] after [current] to [onNextStep]. */
object StepCallbacks {
    fun advance(current: Int, by: Int, onNextStep: (Int) -> Unit) = onNextStep(current + by)
}
