/*
 * Mirrors a Firestore query's results into a RecyclerView adapter by applying each snapshot's
 * document changes to the snapshots list and sending matching per-row notifications.
 * startListening attaches the listener once. stopListening detaches it and empties the list, so a
 * later start rebuilds the list from the query's first snapshot, which reports every document as
 * added. Subclasses read rows from snapshots and may override the two empty hooks.
 */
package app.board.list;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;

/**
 * A list of the documents a Firestore query gives, kept up to date while listening (between
 * startListening and stopListening): each change moves its row, then onDataChanged runs; a failed
 * listen goes to onError.
 */
public abstract class ListenableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements EventListener<QuerySnapshot> {
    public final Query query;
    public final ArrayList<DocumentSnapshot> snapshots = new ArrayList<>();
    /**
     * Non-null exactly while listening; both start and stop check it, so repeated calls do nothing
     * extra.
     */
    public ListenerRegistration registration;

    public ListenableAdapter(Query query) {
        this.query = query;
    }

    @Override
    public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
        if (error != null) {
            onError(error);
            return;
        }
        // Changes are applied in the order given, because each index refers to the list as the
        // previous change left it.
        for (DocumentChange change : value.getDocumentChanges()) {
            switch (change.getType()) {
                case ADDED:
                    snapshots.add(change.getNewIndex(), change.getDocument());
                    notifyItemInserted(change.getNewIndex());
                    break;
                case MODIFIED:
                    // Remove, then insert: with [A, B, C], old index 0 and new index 2 give [B, C]
                    // and then [B, C, A'].
                    snapshots.remove(change.getOldIndex());
                    snapshots.add(change.getNewIndex(), change.getDocument());
                    notifyItemMoved(change.getOldIndex(), change.getNewIndex());
                    notifyItemChanged(change.getNewIndex());
                    break;
                case REMOVED:
                    snapshots.remove(change.getOldIndex());
                    notifyItemRemoved(change.getOldIndex());
                    break;
            }
        }
        onDataChanged();
    }

    public void startListening() {
        // Without this check a second listener would apply every change twice.
        if (registration == null) {
            registration = query.addSnapshotListener(this);
        }
    }

    public void stopListening() {
        if (registration != null) {
            registration.remove();
            registration = null;
        }
        // Runs even when not listening; the whole list is refreshed because no single row is
        // tracked.
        snapshots.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return snapshots.size();
    }

    public void onDataChanged() {
    }

    public void onError(FirebaseFirestoreException e) {
    }
}
