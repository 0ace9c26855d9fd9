/*
 * Holds an executor and a PendingMap of results, both set at construction and exposed as public
 * fields.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import collection.PendingMap;

public final class TaskExecutor {
	public final PendingMap results = new PendingMap<>();
	public final Executor executor;

	public TaskExecutor(ExecutorService executor) {
		this.executor = executor;
	}
}
