/*
 * Runs a suspend block on a receiver under a restricted continuation, which runs with an empty
 * coroutine context. The first invokeSuspend starts the block with this object as its
 * continuation; if the block suspends, the next resume delivers its result.
 */
@file:Suppress("INVISIBLE_REFERENCE") // the stdlib continuation bases are internal

package app.coroutines

import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.Continuation

internal class RestrictedSuspendFunctionContinuation(
    private val owner: Continuation<Any?>,
    completion: Continuation<Any?>,
    private val block: suspend Any?.() -> Any?,
    private val receiver: Any?
) : RestrictedContinuationImpl(completion) {
    private var label: Int = 0
    /**
     * label 0 starts the block, 1 returns the block's result after it suspended, and any later
     * resume is an error.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // A failed start is rethrown here, before the block runs.
                result.getOrThrow()
                @Suppress("UNCHECKED_CAST")
                (block as (Any?, Continuation<Any?>) -> Any?).invoke(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
