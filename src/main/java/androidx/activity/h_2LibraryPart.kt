// Library part moved out of androidx.activity.h_2: R8-merged kinds of AndroidX (activity, appcompat, core, emoji2, fragment, room, work), Material, Lottie, FirebaseUI, Firestore and Messaging internals; they use obfuscated members the served libraries and stand-ins lack, so this file stays out of the build.
package androidx.activity

import a3.a0_2
import android.app.Activity
import android.os.Build
import android.os.Handler
import android.os.RemoteException
import android.util.Log
import android.view.View
import androidx.appcompat.widget.j1_2
import androidx.fragment.app.q0_2
import androidx.work.CoroutineWorker
import com.google.android.gms.tasks.Task
import com.google.android.material.sidesheet.SideSheetBehavior
import db.c0_2
import e0.e_2
import java.util.concurrent.Semaphore
import app.store.w_2
import xa.f0_2
import xa.g0_2
import xa.h0_2

/** The library kinds of [h_2]; same fields. */
class h_2LibraryPart(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The when has no else branch, so an a outside 0 to 21 makes run do nothing.
        when (a) {
            0 -> {
                val holder = b as ComponentActivity.f_2
                // b is run once and then cleared, so a later run finds it null and does nothing.
                holder.b?.let {
                    it.run()
                    holder.b = null
                }
            }
            1 -> {
                val helper = b as j1_2
                helper.a()
            }
            2 -> {
                val activity = b as Activity
                // A finishing activity is left alone. From API 28 recreate() is called directly;
                // below that, recreateLegacy is tried first, and recreate() is the fallback when
                // it returns false.
                if (activity.isFinishing) return
                val version = Build.VERSION.SDK_INT
                val recreated = if (version >= 28) {
                    activity.recreate()
                    true
                } else {
                    recreateLegacy(activity, version)
                }
                if (!recreated) activity.recreate()
            }
            3 -> {
                val loader = b as androidx.emoji2.text.l_2.b_2
                loader.c()
            }
            4 -> {
                val transitioningViews = b as ArrayList<*>
                q0_2.b(4, transitioningViews)
            }
            5 -> {
                a1.g.x(b)
                // the captured outer instance is always null here
                throw NullPointerException()
            }
            6 -> {
                val client = b as y1.j_2
                try {
                    val service = client.f
                    if (service != null) {
                        // Registration needs the service f; when f is null, nothing is registered.
                        // d takes what l returns before the observer is added to tracker b.
                        client.d = service.l(client.g_3, client.a)
                        val tracker = client.b
                        val observer = client.e ?: throw UninitializedPropertyAccessException("observer")
                        tracker.a(observer)
                    }
                } catch (e: RemoteException) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }
            7 -> {
                val worker = b as CoroutineWorker
                if (worker.f.a is x2.a_2.b_2) {
                    worker.e.e(null)
                }
            }
            8 -> {
                androidx.work.impl.background.systemalarm.c_2.b(b as androidx.work.impl.background.systemalarm.c_2)
            }
            9 -> {
                val drawable = b as a0_2
                val semaphore: Semaphore = drawable.T
                val layer = drawable.p
                // With no layer, nothing happens. An interruption while waiting is swallowed, and
                // run returns normally.
                layer?.let {
                    try {
                        semaphore.acquire()
                        it.t(drawable.b.d())
                    } catch (e: InterruptedException) {
                    } finally {
                        semaphore.release()
                    }
                }
            }
            10 -> {
                val progressView = b as q4.e_2
                // n0 goes back to 0L and both views are hidden with GONE, so they also give up
                // their layout space.
                progressView.n0 = 0L
                progressView.m0.visibility = View.GONE
                progressView.k0.visibility = View.GONE
            }
            11 -> {
                val settler = b as SideSheetBehavior.c_2
                // b is cleared first. When dragHelper exists and g() is true, settler.a is called
                // again with the stored a; otherwise behavior.s(settler.a) is called, but only
                // when behavior.h is 2.
                settler.b = false
                val behavior = settler.`this$0`
                val dragHelper = behavior.i
                if (dragHelper != null && dragHelper.g()) {
                    settler.a(settler.a)
                } else if (behavior.h == 2) {
                    behavior.s(settler.a)
                }
            }
            12 -> {
                val delegate = b as e9.d_2
                delegate.t(true)
            }
            13 -> {
                val registration = b as va.n_2
                registration.remove()
            }
            14 -> {
                val runner = b as h0_2
                val datastore = runner.b
                // A new f0_2 is made over datastore.c, and runner.c applies to it. The g0_2
                // listener gets both runner and transaction and runs on runner.a.a once the
                // returned Task completes.
                val transaction = f0_2(datastore.c)
                (runner.c.apply(transaction) as Task<Any?>).addOnCompleteListener(runner.a.a, g0_2(runner, transaction))
            }
            15 -> {
                val backfillTask = b as za.g.a_2
                val backfiller = backfillTask.`this$0`
                val backfill = ob.f0_2(backfiller, 12)
                // C runs the backfill under the "Backfill Indexes" label, and its Int result is
                // logged at level 1; then a new h_2 with kind 15 goes on the INDEX_BACKFILL timer
                // after za.g.g_3, so each run schedules the next.
                val documentsWritten = backfiller.b.C("Backfill Indexes", backfill) as Int
                w_2.M(1, "IndexBackfiller", "Documents written: %s", documentsWritten)
                val delay = za.g.g_3
                val timerId = eb.b_2.c_2.INDEX_BACKFILL
                val next = h_2(backfillTask, 15)
                backfillTask.a.a(timerId, delay, next)
            }
            16 -> {
                val stream = b as db.a_2
                // The stream is marked Healthy only when c() is true; otherwise i is left as it
                // was.
                if (stream.c()) {
                    stream.i = c0_2.Healthy
                }
            }
            17 -> {
                val error = b as Throwable
                // This kind always throws. An OutOfMemoryError is rethrown as a new
                // OutOfMemoryError with a hint and the original as cause, and any other Throwable
                // is wrapped in a RuntimeException.
                if (error is OutOfMemoryError) {
                    throw OutOfMemoryError(
                            "Firestore (24.7.1) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data."
                        )
                            .apply { initCause(error) }
                }
                throw RuntimeException("Internal error in Cloud Firestore (24.7.1).", error)
            }
            18 -> {
                val delayedTask = b as eb.b_2.a_2
                // this$0.d() runs every time; b() and a.run() follow only when b is non-null.
                delayedTask.`this$0`.d()
                if (delayedTask.b != null) {
                    delayedTask.b()
                    delayedTask.a.run()
                }
            }
            19 -> {
                val exception = b as RuntimeException
                throw exception
            }
            20 -> {
                val request = b as ob.h0_2.a_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " +
                        request.a.action +
                        " finishing."
                )
                // trySetResult does not throw when the task already has a result, so a timeout
                // that fires after the request has completed leaves that result in place.
                request.b.trySetResult(null)
            }
            21 -> {
                val controller = b as cd.b_2
                // With f null, nothing happens; otherwise f.a receives g, and then b() runs.
                controller.f?.let {
                    it.a(controller.g)
                    controller.b()
                }
            }
        }
    }

    // Relaunches the activity through reflection below API 28; false means a plain recreate() is still needed.
    private fun recreateLegacy(activity: Activity, version: Int): Boolean {
        // On API 26 and 27 the relaunch needs e_2.f, so the !! below cannot fail there. On every
        // version, at least one of e_2.d and e_2.e must be set.
        if (version == 26 || version == 27) {
            if (e_2.f == null) return false
        }
        if (e_2.d == null && e_2.e == null) {
            return false
        }

        try {
            // If no token or activity thread is stored for this activity, the method returns
            // false, so run falls back to a plain recreate().
            val token = e_2.c[activity] ?: return false
            val activityThread = e_2.b[activity] ?: return false
            val application = activity.application
            val callbacks = e_2.a_2(activity)
            // The callbacks are registered before the relaunch. b_2 is posted before it and c_2 in
            // the finally, so c_2 is queued even when the relaunch throws.
            application.registerActivityLifecycleCallbacks(callbacks)

            val handler: Handler = e_2.g
            try {
                handler.post(e0.b_2(callbacks, token))
                try {
                    if (version == 26 || version == 27) {
                        e_2.f!!.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                    } else {
                        activity.recreate()
                    }
                } finally {
                    handler.post(e0.c_2(application, callbacks))
                }
            } catch (e: Throwable) {
                // Any Throwable here becomes false, so run also calls recreate(); that includes an
                // exception from the recreate() on versions other than 26 and 27.
                return false
            }
            return true
        } catch (e: Throwable) {
            return false
        }
    }
}
