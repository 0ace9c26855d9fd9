/*
 * A final subclass of FirebaseAuth that adds no behaviour of its own. Its one constructor passes
 * the connection, both Result providers and the four executors straight to the superclass.
 */
package auth.internal;

import annotations.Background;
import annotations.Blocking;
import annotations.Lightweight;
import core.Connection;
import inject.Result;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class DefaultFirebaseAuth extends FirebaseAuth
{
    
    /** Public constructor */
    public DefaultFirebaseAuth(final Connection connection, final Result authProvider, final Result internalAuthProvider, @Blocking final Executor blockingExecutor,
                               @Lightweight final Executor lightweightExecutor, @Lightweight final ScheduledExecutorService scheduledExecutor,
                               @Background final Executor backgroundExecutor)
    {
        // Argument order must match the superclass exactly, because the three plain Executor
        // parameters are told apart only by position.
        super(connection, authProvider, internalAuthProvider, blockingExecutor, lightweightExecutor, scheduledExecutor, backgroundExecutor);
    }
}
