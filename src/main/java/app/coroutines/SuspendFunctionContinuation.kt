/*
 * Runs a suspend block on a receiver under newContext rather than the caller's context. It steps
 * through the same labels as the restricted variant, and ContinuationImpl makes newContext the
 * context the block sees through this continuation.
 */
@file:Suppress("INVISIBLE_REFERENCE") // the stdlib continuation bases are internal

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendFunctionContinuation(
    private val owner: Continuation<Any?>,
    private val capturedContext: CoroutineContext,
    completion: Continuation<Any?>,
    newContext: CoroutineContext,
    private val block: suspend Any?.() -> Any?,
    private val receiver: Any?
) : ContinuationImpl(completion, newContext) {
    private var label: Int = 0
    /**
     * This has the same state machine as the plain variant, but it runs under the new context
     * given to the base class.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // A failed start is rethrown before the block runs.
                result.getOrThrow()
                @Suppress("UNCHECKED_CAST")
                (block as (Any?, Continuation<Any?>) -> Any?).invoke(receiver, this)
            }
            // Reached only after the block suspended: the resumed value, or its failure rethrown,
            // becomes this continuation's result.
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
