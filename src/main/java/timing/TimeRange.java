/*
 * Describes a time span by its start and end in milliseconds.
 */
package timing;

public interface TimeRange {
	long startMillis();
	long endMillis();
}
