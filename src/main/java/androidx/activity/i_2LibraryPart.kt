// Library part moved out of androidx.activity.i_2: R8-merged kinds of AndroidX (activity, appcompat, profileinstaller, room), Material, FirebaseUI, Firestore and Messaging internals; they use obfuscated members the served libraries and stand-ins lack, so this file stays out of the build.
package androidx.activity

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import db.c0_2
import db.x_2
import java.util.Locale
import app.store.w_2
import app.core.r
import q4.d_2
import wa.e_2
import za.o0_2
import za.q_2
import za.t0_2
import za.u0_2
import za.v0_2
import za.z_2

/** The library kinds of [i_2]; same fields. */
class i_2LibraryPart(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The value of a picks which of the unrelated actions below runs, and b is the object that
        // action works on, cast to the type that branch needs. A mismatched pair fails with a
        // ClassCastException. A value with no branch, such as 10, does nothing.
        when (a) {
            0 -> {
                val owner = b as j_2
                j_2.a(owner)
            }
            1 -> {
                val toolbar = b as Toolbar
                toolbar.l()
            }
            2 -> {
                val context = b as Context
                androidx.profileinstaller.c_2.b(context, n.a_2(2), androidx.profileinstaller.c_2.a, false)
            }
            3 -> {
                val client = b as y1.j_2
                val observer = client.e
                // When the client's observer field e is null, the run fails with an
                // UninitializedPropertyAccessException naming observer, rather than passing null
                // on to client.b.c.
                observer.let { client.b.c(it ?: throw UninitializedPropertyAccessException("observer")) }
            }
            4 -> {
                b as y1.k_2
                // the captured outer instance is always null here
                throw NullPointerException()
            }
            5 -> {
                b as y1.m_2
                // the captured outer instance is always null here
                throw NullPointerException()
            }
            6 -> {
                val activity = b as d_2
                activity.i = 0L
                activity.h.visibility = View.GONE
            }
            7 -> {
                val fragment = b as com.firebase.ui.auth.ui.email.c_2
                fragment.e.q0.visibility = View.VISIBLE
            }
            8 -> {
                val view = b as View
                view.requestFocus()
            }
            9 -> {
                val fragment = b as t4.k_2
                fragment.k0()
            }
            11 -> {
                val delegate = b as e9.k_2
                // The popup state is read once, so t receives and m records the same value.
                val popupShowing = delegate.h.isPopupShowing
                delegate.t(popupShowing)
                delegate.m = popupShowing
            }
            12 -> {
                val presenter = b as com.google.android.material.timepicker.c_2
                presenter.h()
            }
            13 -> {
                val registration = b as va.n_2
                registration.remove()
            }
            14 -> {
                val starter = b as za.n_2
                starter.b.start()
            }
            15 -> {
                val migration = b as u0_2
                // A one-element array acts as a mutable flag that the row callback o0_2 can set.
                // The rebuild below runs only if the flag ends up true.
                val migrationPending = arrayOf<Boolean>(false)
                val persistence: v0_2 = migration.a
                persistence.S("SELECT migration_name FROM data_migrations").d(o0_2(migrationPending, 1))
                if (migrationPending[0]) {
                    val userIds = HashSet<String>()
                    persistence
                        .S("SELECT DISTINCT uid FROM mutation_queues")
                        .d(q_2(userIds, 5))
                    // For each user with a mutation queue, the code gathers every document key
                    // touched by any of that user's queued batches. It then hands the documents
                    // read for those keys from the shared document cache to a za.j_2 built from
                    // that user's caches. A user whose batches are empty passes an empty key set.
                    for (uid in userIds) {
                        val user = e_2(uid)
                        val mutationQueue: z_2 = persistence.l(user, persistence.k(user))
                        val documentKeys = HashSet<Any?>()
                        for (batch in (mutationQueue as t0_2).j() as ArrayList<bb.g>) {
                            documentKeys.addAll(batch.b())
                        }
                        val overlayCache = persistence.j(user)
                        val indexManager = persistence.k(user)
                        val documentCache = persistence.f
                        za.j_2(documentCache, mutationQueue, overlayCache, indexManager).g(documentCache.d(documentKeys))
                    }
                    // The BUILD_OVERLAYS row is deleted only after every user has been processed,
                    // so an exception partway through leaves the row in place.
                    persistence
                        .R(
                            "DELETE FROM data_migrations WHERE migration_name = ?",
                            "BUILD_OVERLAYS"
                        )
                }
            }
            16 -> {
                val callback = b as db.a_2.c_2
                val stream: db.a_2 = callback.`this$0`
                w_2.M(1, stream.javaClass.simpleName, "(%x) Stream is open", System.identityHashCode(stream))
                stream.i = c0_2.Open
                stream.m.a()
                // The health check is scheduled only when no handle is stored in a, so a repeated
                // open does not queue a second one. The returned handle is kept in a.
                if (stream.a == null) {
                    val healthCheck = h_2(stream, 16)
                    val healthCheckDelay = db.a_2.q
                    stream.a = stream.f.a(stream.h, healthCheckDelay, healthCheck)
                }
            }
            17 -> {
                val tracker = b as x_2
                // The timer handle is dropped first because this run is that timer firing. The
                // assertion then requires the tracked state to still be UNKNOWN, as its message
                // says a state change should have canceled the timer.
                tracker.c = null
                w_2.i0(
                        tracker.a == xa.x_2.UNKNOWN,
                        "Timer should be canceled if we transitioned to a different state."
                    )
                // Locale.ENGLISH keeps the digits the same whatever the device locale. The text
                // always says 10 seconds.
                val message = String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n", 10)
                tracker.a(message)
                tracker.b(xa.x_2.OFFLINE)
            }
            18 -> {
                val holder = b as ib.d_2
                holder.c(false)
            }
            19 -> {
                val messaging = b as FirebaseMessaging
                val context: Context = messaging.d
                val preferencesContext = context.applicationContext ?: context
                // The work runs only while the proxy_notification_initialized preference is false
                // or absent. The preference is read from the application context when there is
                // one.
                if (!preferencesContext.getSharedPreferences("com.google.firebase.messaging", 0).getBoolean("proxy_notification_initialized", false)) {
                    val delegationEnabled: Boolean =
                        try {
                            val applicationContext: Context = context.applicationContext
                            val packageManager = applicationContext.packageManager
                            val applicationInfo =
                                packageManager?.getApplicationInfo(applicationContext.packageName, 128)
                            val metaData = applicationInfo?.metaData
                            // Delegation follows the manifest metadata flag when it is present. A
                            // missing key, missing metadata or a NameNotFoundException all give
                            // true.
                            if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                            } else {
                                true
                            }
                        } catch (e: PackageManager.NameNotFoundException) {
                            true
                        }
                    // Below API 29 nothing more is done. From API 29 on, r runs at once with the
                    // context, the flag and a fresh completion source.
                    if (Build.VERSION.SDK_INT < 29) {
                        Tasks.forResult(null)
                    } else {
                        val source = TaskCompletionSource<Void?>()
                        r(context, delegationEnabled, source).run()
                        source.task
                    }
                }
            }
            20 -> {
                val queue = b as ob.x_2
                // The lock on d keeps the set from changing while it is written out. Each item is
                // followed by the separator c, so items "a" and "b" with "," become "a,b,". An
                // empty set stores an empty string. commit writes synchronously before the lock is
                // released.
                synchronized(queue.d) {
                    val editor = queue.a.edit()
                    val key: String = queue.b
                    val builder = StringBuilder()
                    for (item in queue.d) {
                        builder.append(item).append(queue.c)
                    }
                    editor.putString(key, builder.toString()).commit()
                }
            }
        }
    }
}
