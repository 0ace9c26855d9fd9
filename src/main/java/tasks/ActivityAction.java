package tasks;

/**
 * An action held for an activity, picked by kind (21: the bike map's). Nothing in the app calls it
 * back yet.
 */
public final class ActivityAction {
    public final Object target;
    public final int kind;

    public ActivityAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
