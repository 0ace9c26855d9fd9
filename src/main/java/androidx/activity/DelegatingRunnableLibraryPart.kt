// Library part moved out of androidx.activity.DelegatingRunnable: R8-merged kinds of AndroidX (activity, appcompat, emoji2, fragment, lifecycle, room, work), Lottie, FirebaseUI, datatransport, Firestore, Messaging and Kakao AdFit internals; they use obfuscated members the served libraries and stand-ins lack, so this file stays out of the build.
package androidx.activity

import a3.c0_2
import a3.g0_2
import android.util.Log
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.j1_2
import androidx.fragment.app.p_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.google.firebase.messaging.FirebaseMessaging
import app.task.s_2
import h0.e_2
import java.io.InputStream
import java.util.ArrayList
import app.store.w_2
import n2.b0
import r2.d_2
import v2.u_2

/** The library kinds of [DelegatingRunnable]; same fields. */
class DelegatingRunnableLibraryPart(val target: Any, val kind: Int) : Runnable {
    /**
     * Runs the step chosen by kind on target, cast to the type that step expects; a target of
     * another type makes the cast throw ClassCastException.
     */
    override fun run() {
        // The when has no else branch, so kinds with no branch here, such as 1 and 17, make run do
        // nothing.
        when (kind) {
            0 -> (target as ComponentActivity).invalidateMenu()

            // W and b may each be null; if either is null, the collapse is skipped.
            2 -> (target as Toolbar).W?.b?.collapseActionView()

            3 -> (target as j1_2).c(false)

            4 -> {
                val emojiCompat = target as androidx.emoji2.text.l_2.b_2
                // h is read under the lock on d. With no h to report to, the load ends before any
                // fetch.
                synchronized(emojiCompat.d) {
                    if (emojiCompat.h == null) {
                        return
                    }
                }
                try {
                    // A result code e of 0 is the only one that goes on; any other code, e.g. 1,
                    // throws "fetchFonts result is not OK. (1)", which the catch below hands to h.
                    val fetchResult = emojiCompat.d()
                    if (fetchResult.e == 2) {
                        synchronized(emojiCompat.d) {}
                    }
                    if (fetchResult.e != 0) {
                        throw RuntimeException("fetchFonts result is not OK. (${fetchResult.e})")
                    }

                    // Build the typeface and the emoji metadata inside trace sections.
                    val metadataRepo = try {
                        // Each trace section opened by a is closed by b in a finally, so the two
                        // nested sections close in reverse order even when opening the file
                        // throws.
                        l0.m_2.a_2.a("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = e_2.a.b(
                            emojiCompat.a, arrayOf(fetchResult), 0
                        )
                        val buffer = h0.m_2.e(
                            emojiCompat.a,
                            fetchResult.a
                        )
                        // A missing buffer or typeface throws before the metadata repo is built.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            l0.m_2.a_2.a("EmojiCompat.MetadataRepo.create")
                            androidx.emoji2.text.n_2(
                                typeface,
                                androidx.emoji2.text.m_2.a(buffer),
                            )
                        } finally {
                            l0.m_2.a_2.b()
                        }
                    } finally {
                        l0.m_2.a_2.b()
                    }

                    // h is read again under the lock, and if it has become null by now the built
                    // repo is dropped; success and failure both end with emojiCompat.b().
                    synchronized(emojiCompat.d) {
                        emojiCompat.h?.let {
                            it.b(metadataRepo)
                        }
                    }
                    emojiCompat.b()
                } catch (t: Throwable) {
                    // Any Throwable from the fetch or the build, including the RuntimeExceptions
                    // thrown above, goes to h.a instead of leaving run.
                    synchronized(emojiCompat.d) {
                        emojiCompat.h?.let {
                            it.a(t)
                        }
                    }
                    emojiCompat.b()
                }
            }

            5 -> {
                val fragment = target as p_2
                // d is passed on first and only then cleared, so a second run passes null.
                fragment.a0.f.b(fragment.d)
                fragment.d = null
            }

            6 -> {
                val processLifecycleOwner = target as androidx.lifecycle.f0_2
                // When b is 0, c is set and ON_PAUSE is sent. ON_STOP needs a at 0 and c set, so
                // with both counters at 0 one run sends ON_PAUSE, then ON_STOP, and sets d.
                if (processLifecycleOwner.b == 0) {
                    processLifecycleOwner.c = true
                    processLifecycleOwner.f.f(androidx.lifecycle.p_2.a_2.ON_PAUSE)
                }
                if (processLifecycleOwner.a == 0 && processLifecycleOwner.c) {
                    processLifecycleOwner.f.f(androidx.lifecycle.p_2.a_2.ON_STOP)
                    processLifecycleOwner.d = true
                }
            }

            7 -> {
                // Always throws.
                throw NullPointerException()
            }

            8 -> {
                val closer = target as y1.h_2
                // All three steps run under the lock on l, so g is already false when h is closed.
                synchronized(closer.l) {
                    closer.g = false
                    closer.i.d()
                    closer.h?.close()
                }
            }

            9 -> {
                target as y1.k_2
                throw NullPointerException()
            }

            10 -> {
                target as y1.m_2
                throw NullPointerException()
            }

            11 -> androidx.work.impl.background.systemalarm.c_2.b(
                target as androidx.work.impl.background.systemalarm.c_2
            )

            12 -> {
                val worker = target as ConstraintTrackingWorker
                // When h.a is already an x2.a_2.b_2, the worker returns without looking up a
                // delegate.
                if (worker.h.a is x2.a_2.b_2) {
                    return
                }
                val className = worker.inputData.a
                    .get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME") as? String
                val log = m2.i_2.d()
                // A missing or empty class name in the input data ends the work with the a_3()
                // result, and no delegate is made.
                if (className == null || className.isEmpty()) {
                    log.b(
                        z2.a_2.a,
                        "No worker to delegate to."
                    )
                    worker.h.i(androidx.work.c_2.a_2.a_3())
                    return
                }
                val delegate = worker.workerFactory.b(
                    worker.applicationContext, className, worker.e
                )
                // The delegate is stored in i before the null check, so i holds null when the
                // factory returns none.
                worker.i = delegate
                if (delegate == null) {
                    log.a(
                        z2.a_2.a, "No worker to delegate to."
                    )
                    worker.h.i(androidx.work.c_2.a_2.a_3())
                    return
                }
                val workManager = b0.c(worker.applicationContext)
                val workDatabase: u_2 = workManager.c.w()
                val spec = workDatabase.p(worker.id.toString())
                // The worker's own id must have a stored spec. The tracker checks that spec's
                // constraints, and when c(id) is false the work ends with b_2(), which the log
                // calls a retry request.
                if (spec == null) {
                    worker.h.i(androidx.work.c_2.a_2.a_3())
                    return
                }
                val constraintsTracker = d_2(
                    workManager.j,
                    worker
                )
                constraintsTracker.d(listOf(spec))
                val id = worker.id.toString()
                if (!constraintsTracker.c(id)) {
                    log.a(z2.a_2.a, "Constraints not met for delegate $className. Requesting retry.")
                    worker.h.i(androidx.work.c_2.a_2.b_2())
                    return
                }
                log.a(z2.a_2.a, "Constraints met for delegate $className")
                try {
                    // i is non-null here because a null delegate returned above. The listener made
                    // with kind 4 runs on the background executor once the delegate's future
                    // completes.
                    val innerFuture: p9.b_2<androidx.work.c_2.a_2> = worker.i!!.startWork()
                    innerFuture.a(
                        s_2(
                            4, worker, innerFuture
                        ), worker.getBackgroundExecutor()
                    )
                } catch (e: Throwable) {
                    // The exception goes to Log.d only when the log's c is at most 3. The outcome
                    // is then chosen under the lock on f: b_2() when g is set, a_3() otherwise.
                    if ((log as m2.i_2.a_2).c <= 3) {
                        Log.d(z2.a_2.a, "Delegated worker $className threw exception in startWork.", e)
                    }
                    synchronized(worker.f) {
                        if (worker.g) {
                            log.a(z2.a_2.a, "Constraints were unmet, Retrying.")
                            worker.h.i(androidx.work.c_2.a_2.b_2())
                        } else {
                            worker.h.i(androidx.work.c_2.a_2.a_3())
                        }
                    }
                }
            }

            13 -> m3.h_2.b(target as InputStream)

            14 -> {
                @Suppress("UNCHECKED_CAST")
                val task = target as g0_2<Any>
                // A null result d does nothing. A non-null value goes to task.b; otherwise the
                // result's throwable goes to the failure listeners.
                val result = task.d

                if (result != null) {
                    val value = result.a
                    if (value != null) {
                        task.b(value)
                    } else {
                        val throwable = result.b
                        synchronized(task) {
                            // The listeners are copied under the lock on task, and the copy is
                            // what gets called; with none, the error is only logged.
                            val listeners: MutableList<c0_2<Throwable>> = ArrayList<c0_2<Throwable>>(task.b)
                            if (listeners.isEmpty()) {
                                m3.c_2.c(
                                    /* str = */ "Lottie encountered an error but no failure listener was" +
                                        " added:",
                                    /* th = */ throwable,
                                )
                            } else {
                                for (listener in listeners) {
                                    listener.onResult(throwable)
                                }
                            }
                        }
                    }
                }
            }

            15 -> (target as q4.d_2).finish()

            16 -> {
                val holder = target as n5.l_2
                holder.d.j(p4.m_2(holder, 10))
            }

            18 -> (target as za.n_2).c.start()

            19 -> {
                // Run a garbage collection, then schedule the next one.
                val scheduler = target as za.s_2.a_2

                // The collection runs through store.a.C under the "Collect garbage" label before c
                // is set and the next run is scheduled.
                val store = scheduler.b

                store.a.C(
                    "Collect garbage",
                    androidx.fragment.app.h_2(
                        9,
                        store,
                        scheduler.`this$0`,
                    ),
                )

                scheduler.c = true

                // Each run queues a new DelegatingRunnable with kind 19 on the GARBAGE_COLLECTION
                // timer after za.s_2.d, so every run schedules the next one.
                scheduler.a.a(
                    eb.b_2.c_2.GARBAGE_COLLECTION,
                    za.s_2.d,
                    DelegatingRunnable(
                        target = scheduler,
                        kind = 19,
                    ),
                )
            }
            20 -> {
                val stream = target as db.a_2
                val state = stream.i
                // The state is checked to still be Backoff. It is reset to Initial before f(), and
                // afterwards d() is checked to report that the stream started.
                w_2.i0(state == db.c0_2.Backoff, "State should still be backoff but was %s", state)
                stream.i = db.c0_2.Initial

                stream.f()
                w_2.i0(stream.d(), "Stream should have started")
            }
            21 -> {
                val firebaseMessaging = target as FirebaseMessaging
                val autoInit = firebaseMessaging.g
                // a() runs and the flag is read under the lock on autoInit: c when set, else
                // this$0.a.j(). g() is called only when the flag is true.
                val enabled = synchronized(autoInit) {
                    autoInit.a()
                    autoInit.c ?: autoInit.`this$0`.a.j()
                }
                if (enabled) {
                    firebaseMessaging.g()
                }
            }
            22 -> com.kakao.adfit.b.e_2.d(target as com.kakao.adfit.b.e_2)

            23 -> com.kakao.adfit.e.j_2.a(target as com.kakao.adfit.e.j_2)
        }
    }
}
