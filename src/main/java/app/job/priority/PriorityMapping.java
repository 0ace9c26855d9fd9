/*
 * Two-way lookup between EventPriority values and the integers 0, 1 and 2, built once in the
 * static block. The HashMap is filled first, then the SparseArray is derived from its entries.
 * Unknown integers throw IllegalArgumentException, and priorities without an entry throw
 * IllegalStateException.
 */
package app.job.priority;

import android.util.SparseArray;

import events.EventPriority;

import java.util.HashMap;

/** Converte prioridades em valores inteiros e vice-versa. */
public final class PriorityMapping {

    public static final SparseArray<EventPriority> valueToPriority = new SparseArray<>();

    public static final HashMap<EventPriority, Integer> priorityToValue = new HashMap<>();

    static {
        priorityToValue.put(EventPriority.DEFAULT, 0);
        priorityToValue.put(EventPriority.VERY_LOW, 1);
        priorityToValue.put(EventPriority.HIGHEST, 2);

        // The reverse entries are built from the forward map, so each mapping added above appears
        // in both directions.
        for (EventPriority priority : priorityToValue.keySet()) {
            valueToPriority.append(priorityToValue.get(priority), priority);
        }
    }

    /**
     * @param priorityValue valor da prioridade.
     */
    public static EventPriority fromValue(int priorityValue) {
        // For example, 2 returns HIGHEST, while 3 finds no entry and throws.
        EventPriority priority = valueToPriority.get(priorityValue);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + priorityValue);
        }
        return priority;
    }

    /**
     * @param priority tipo da prioridade.
     */
    public static int toValue(EventPriority priority) {
        Integer priorityValue = priorityToValue.get(priority);
        if (priorityValue == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return priorityValue;
    }


}
