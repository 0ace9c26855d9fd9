/*
 * Keeps an in-memory queue of topic operation strings, stored in SharedPreferences as one
 * comma-separated value under "topic_operation_queue". The constructor leaves the queue empty, so
 * fromPreferences is the way to load it; peek and remove then work on the loaded deque. Every
 * access synchronizes on the deque itself.
 */
package app.core;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.i_2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class TopicOperationQueue {
	public final ArrayDeque<String> pendingOperations = new ArrayDeque<>();

	public final SharedPreferences preferences;

	public final String storageKey;

	public final String separator;

	public final Executor executor;

	public static TopicOperationQueue fromPreferences(
		SharedPreferences sharedPreferences, Executor executor) {
		TopicOperationQueue topicOperationQueue =
			new TopicOperationQueue(sharedPreferences, executor);
		synchronized (topicOperationQueue.pendingOperations) {
			topicOperationQueue.pendingOperations.clear();
			String string =
				topicOperationQueue.preferences.getString(topicOperationQueue.storageKey, "");
			// Only a non-empty value containing a comma is loaded, so a stored "a" yields nothing.
			// "a,b," splits with limit -1 into "a", "b" and "", and the empty piece is dropped.
			if (!TextUtils.isEmpty(string) && string.contains(topicOperationQueue.separator)) {
				String[] items = string.split(topicOperationQueue.separator, -1);
				if (items.length == 0) {
					Log.e("FirebaseMessaging",
						"Corrupted queue. Please check the queue contents and item separator provided");
				}
				for (String item : items) {
					if (!TextUtils.isEmpty(item)) {
						topicOperationQueue.pendingOperations.add(item);
					}
				}
			}
			return topicOperationQueue;
		}
	}

	/**
	 * Removes only the first matching entry. When nothing matched, it returns false and hands no
	 * task to the executor.
	 */
	public final boolean remove(String topicOperation) {
		synchronized (pendingOperations) {
			boolean removed = pendingOperations.remove(topicOperation);
			if (removed) {
				i_2 task = new i_2(this, 20);
				executor.execute(task);
			}
			return removed;
		}
	}

	public TopicOperationQueue(SharedPreferences preferences, Executor executor) {
		this.preferences = preferences;
		this.storageKey = "topic_operation_queue";
		this.separator = ",";
		this.executor = executor;
	}

	/**
	 * Returns the head without removing it, or null when the queue is empty.
	 */
	public final String peek() {
		synchronized (pendingOperations) {
			return pendingOperations.peek();
		}
	}
}
