@file:JvmName("KotlinExtensions")

package app.net.coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

/**
 * Suspends and then resumes the caller with [e] after a dispatch on the default dispatcher,
 * so the exception is thrown asynchronously.
 */
suspend fun suspendAndThrow(e: Exception) = suspendCoroutineUninterceptedOrReturn<Unit> {
    Dispatchers.Default.dispatch(it.context, Runnable { it.intercepted().resumeWithException(e) })
    // Always suspends here; the caller sees the exception only once the dispatched runnable
    // resumes it through its own dispatcher.
    COROUTINE_SUSPENDED
}
