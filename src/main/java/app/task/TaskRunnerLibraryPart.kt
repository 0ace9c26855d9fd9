// Library part moved out of TaskRunner: R8-merged kinds of AppCompat, font, WorkManager, Firestore and Messaging internals; they use obfuscated or internal members the served libraries and stand-ins lack, so this file stays out of the build.
package app.task

import android.content.Intent
import android.graphics.Typeface
import androidx.work.impl.workers.ConstraintTrackingWorker
import auth.User
import com.google.android.gms.tasks.TaskCompletionSource
import concurrent.ListenableFuture
import core.ActivityScope
import core.FirestoreClient
import core.SyncEngine
import font.FontResources
import futures.AbstractFuture
import inject.Deferred
import inject.Provider
import local.LocalStore
import messaging.IntentHandler
import model.DocumentKey
import provider.OptionalProvider
import remote.AbstractStream
import remote.RemoteStore
import sync.BlockingRunner
import threads.ExecutorFactory
import tracking.ConstraintTrackingLog
import util.Diagnostics
import work.WorkerWrapper

/** The library kinds of [TaskRunner]; same fields. */
class TaskRunnerLibraryPart : Runnable {
    /**
     * Selects the branch of run that executes; first and second hold that branch's two operands
     * and each branch casts them to the types it expects.
     */
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(task: Runnable, handler: ExecutorFactory.ExceptionRunnable) {
        // Kind 6 reads the handler from first and the task from second, so the constructor stores
        // them in that order.
        kind = 6
        second = task
        first = handler
    }

    /**
     * Hands provider to an OptionalProvider that has not been provided yet and passes it to the
     * handler waiting for it; a handler must already be registered.
     */
    private fun provide2() {
        val optionalProvider = first as OptionalProvider
        val provider = second as Provider
        // A provider can be set only once, so a second call throws IllegalStateException here and
        // leaves the earlier delegate in place.
        if (optionalProvider.delegate !== OptionalProvider.NOT_PROVIDED) {
            throw IllegalStateException("provide() can be called only once.")
        }
        val callback: Deferred.ResultCallback?
        synchronized(optionalProvider) {
            callback = optionalProvider.handler
            optionalProvider.handler = null
            optionalProvider.delegate = provider
        }
        // The callback runs after the lock is released, so its code never runs while this thread
        // holds the provider's monitor.
        callback!!.handle(provider)
    }

    override fun run() {
        when (kind) {
            0 -> {
                val delegate = first as androidx.appcompat.app.h_2.a_2
                val task = second as Runnable
                // The finally block calls delegate.a() whether task.run() returns or throws.
                try {
                    task.run()
                } finally {
                    delegate.a()
                }
            }
            1 -> {
                val callback = first as FontResources.FontCallback
                val typeface = second as Typeface
                callback.deliver(typeface)
            }

            3 -> {
                val wrapper = first as WorkerWrapper
                val future = second as ListenableFuture<*>
                // A future of the wrapper that ended in a cancellation is passed on to future,
                // which is cancelled with true as its argument; any other outcome leaves future
                // alone.
                if (wrapper.resultFuture.value is AbstractFuture.Cancellation) {
                    future.cancel(true)
                }
            }
            4 -> {
                val worker = first as ConstraintTrackingWorker
                val innerFuture = second as ListenableFuture<*>
                // The read of worker.g and the write to worker.h happen under the lock on
                // worker.f, so no other holder of that lock can change them in between.
                synchronized(worker.f) {
                    if (worker.g) {
                        val future = worker.h
                        val tag = ConstraintTrackingLog.TAG
                        future.set(androidx.work.c_2.a_2.b_2())
                    } else {
                        worker.h.setFuture(innerFuture)
                    }
                }
            }

            5 -> {
                provide2()
            }
            // The handler sees each Exception that the task throws, and the exception is then
            // thrown again, so the caller of run still fails. Errors skip the handler.
            6 -> {
                val task = second as Runnable
                val handler = first as ExecutorFactory.ExceptionRunnable
                try {
                    task.run()
                } catch (e: Exception) {
                    (handler as ExecutorFactory.UncaughtHandler).onException(e)
                    throw e
                }
            }
            7 -> {
                val activity = first as androidx.fragment.app.v_2
                val callback = second as Runnable
                val tag = "FirestoreOnStopObserverSupportFragment"
                val fragmentManager = activity.supportFragmentManager
                var fragment: ActivityScope.StopObserverSupportFragment? =
                    ActivityScope.castFragment(
                        ActivityScope.StopObserverSupportFragment::class.java,
                        fragmentManager.F(tag),
                        tag
                    )
                // A new fragment is added under the tag when none is found or when the flag l of
                // the found one is set. In either case the callback is added to the fragment that
                // is kept.
                if (fragment == null || fragment.l) {
                    fragment = ActivityScope.StopObserverSupportFragment()
                    val transaction = androidx.fragment.app.a_2(fragmentManager)
                    transaction.e(0, fragment, tag, 1)
                    transaction.i(true)
                    fragmentManager.z(true)
                    fragmentManager.G()
                }
                fragment.callbacks.add(callback)
            }
            // Runs when the credential changes. It logs the new uid and, only if the user differs,
            // cancels pending write waits, switches the local store and emits new snapshots. The
            // network is restarted either way.
            8 -> {
                val client = first as FirestoreClient
                val user = second as User
                Diagnostics.hardAssert(
                    client.syncEngine != null, "SyncEngine not yet initialized"
                )

                val sender = "FirestoreClient"
                Diagnostics.log(1, sender, "Credential changed. Current user: %s", user.uid)

                val syncEngine: SyncEngine = client.syncEngine as SyncEngine
                // The comparison is made before currentUser is overwritten. If the order were
                // reversed, the user would never count as changed.
                val userChanged = !syncEngine.currentUser.equals(user)
                syncEngine.currentUser = user
                if (userChanged) {
                    // Fail outstanding waitForPendingWrites() tasks
                    val callbacks: HashMap<*, *> = syncEngine.pendingWritesCallbacks
                    // Each task that waits for pending writes, under every key, fails with
                    // CANCELLED. The map is then cleared, so no task fails twice.
                    for (entry in callbacks.entries) {
                        for (source in entry.value as List<*>) {
                            source as TaskCompletionSource<*>
                            source.setException(
                                com.google.firebase.firestore.c_2(
                                    "'waitForPendingWrites' task is cancelled due to User change.",
                                    com.google.firebase.firestore.c_2.a_2.CANCELLED
                                )
                            )
                        }
                    }
                    callbacks.clear()

                    // Restart SyncEngine:
                    val localStore: LocalStore = syncEngine.localStore
                    // The old user's batches are read before switchUser and the new user's after
                    // the mutation queue starts, so the writes of both users are collected.
                    val oldBatches = localStore.mutationQueue.allMutationBatches()
                    localStore.switchUser(user)
                    val startIndexManager = androidx.activity.i_2(localStore, 14)
                    localStore.persistence.runTransaction("Start IndexManager", startIndexManager)

                    val startMutationQueue = androidx.activity.b_2(localStore, 18)
                    localStore.persistence.runTransaction("Start MutationQueue", startMutationQueue)

                    val newBatches = localStore.mutationQueue.allMutationBatches()

                    // Collects the keys that either user's mutations touch. For example, old
                    // writes to A and B and new writes to B and C give A, B and C. insert returns
                    // the set, which is assigned back each time.
                    var changedDocuments = DocumentKey.EMPTY_KEY_SET
                    for (batches in listOf(oldBatches, newBatches)) {
                        for (batch in batches) {
                            for (mutation in batch.mutations) {
                                changedDocuments = changedDocuments.insert(mutation.key)
                            }
                        }
                    }
                    // Snapshots are emitted for every collected document, with the local store's
                    // current view of each.
                    syncEngine.emitNewSnapshots(localStore.localDocuments.documents(changedDocuments), null)
                }

                val remoteStore: RemoteStore = syncEngine.remoteStore
                // Streams restart only when the remote store may use the network.
                if (remoteStore.canUseNetwork) {
                    Diagnostics.log(1, "RemoteStore", "Restarting streams for new credential.")
                    remoteStore.restartNetwork()
                }
            }
            9 -> {
                val observer = first as AbstractStream.StreamObserver
                // The debug flag is read once. The log uses the stream's identity hash in hex to
                // tell streams apart.
                val debugEnabled = Diagnostics.isDebugEnabled()
                val message = second
                val stream = observer.stream
                if (debugEnabled) {
                    val simpleName = stream.javaClass.simpleName
                    Diagnostics.log(1, simpleName, "(%x) Stream received: %s", System.identityHashCode(stream), message)
                }
                // The message reaches the stream whether or not it was logged.
                stream.onNext(message)
            }
            11 -> {
                val runner = first as BlockingRunner
                val task = second as Runnable
                task.run()
                // The semaphore is released only after the task returns, so a thread that waits on
                // it resumes once the work is done.
                runner.semaphore.release()
            }
            12 -> {
                // Only second is read here; first is not used.
                val intent = second as Intent
                IntentHandler.handleIntent(intent)
            }
        }
    }
}
