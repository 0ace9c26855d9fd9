/*
 * Gathers callbacks for several unrelated subsystems in one class. Each interface method casts
 * target and payload to the types its caller expects, and onSuccess, apply and then also branch on
 * opKind. The auth paths finish or link sign-ins, and execute records dropped client events. apply
 * either loads a bounded batch of stored events with their metadata or tests a document against a
 * view filter, and get applies an acknowledged mutation batch to the local store. A mismatched
 * opKind, target or payload ends in a ClassCastException.
 */
package app.auth.flow;

import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import adapter.ResultAdapter;

import app.callback.LinkCompletionListener;
import app.store.SignInContext;
import app.store.SignInResult;
import app.store.ViewUtils;

import credential.AuthCredential;
import credential.AuthResult;

import db.PendingAuthRequest;

import document.DocumentKey;
import document.DocumentMutation;
import document.SnapshotVersion;

import event.EventPayload;
import event.EventTrigger;

import eventstore.EventRecord;
import eventstore.EventRecordWithPayload;
import eventstore.EventStoreConfig;
import eventstore.EventStoreDb;

import flags.MutationFlags;

import functional.ResultCallback;
import functional.ResultListener;

import idp.IdpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import local.DocumentOverlayCache;
import local.LocalStore;
import local.LocalViewCache;

import logging.StationTimePair;

import mutation.Mutation;
import mutation.MutationBatch;
import mutation.MutationBatchEntry;
import mutation.MutationResult;

import priority.EventPriority;

import query.ViewFilter;

import reason.ClientEventReason;

import scheduler.ClientEventLogger;

import signin.SignInResultSink;

import sync.Guard;

import versions.DocumentVersionMap;

import viewmodel.AuthFlowViewModel;

public final class TaskCallbackAdapter implements OnSuccessListener, Continuation, Guard.Block, EventStoreDb.DatabaseFunction, ResultCallback, ResultListener {
    public final int opKind;
    public final Object target;
    public final Object payload;

    public TaskCallbackAdapter(int opKind, Object target, Object payloadRef) {
        this.opKind = opKind;
        this.target = target;
        this.payload = payloadRef;
    }

    /**
     * Builds the linking continuation for then: opKind is 1, the response is the target and the
     * credential, possibly null, is the payload.
     */
    public TaskCallbackAdapter(AuthCredential payloadRef, IdpResponse target) {
        this.opKind = 1;
        this.payload = payloadRef;
        this.target = target;
    }

    @Override
    public void onSuccess(Object sub) {
        switch (opKind) {
            case 0:
                // Kind 0 hands the stored credential to the account-link view model and ignores
                // the success value.
                AuthFlowViewModel authFlowViewModel = (AccountLinkViewModel) target;
                AuthCredential authCredential = (AuthCredential) payload;
                authFlowViewModel.handleCredential(authCredential);
                break;
            default:
                ((SignInResultSink) target).handleSuccess((IdpResponse) payload, (AuthResult) sub);
                break;
        }
    }

    @Override
    public Object execute() {
        ClientEventLogger clientEventLogger = (ClientEventLogger) target;
        Object payloadCache = payload;
        // The payload must map String keys to Integer counts; each entry becomes one dropped-event
        // record under the invalid-payload reason code.
        for (final Map.Entry entry : (Set<Map.Entry>) ((Map) payloadCache).entrySet()) {
            clientEventLogger.store.recordDropped(((Integer) entry.getValue()).intValue(), ClientEventReason.ReasonCode.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override
    public Object apply(Object y) {
        int index = 0;
        switch (opKind) {
            case 4: {
                EventStoreDb eventStoreDb = (EventStoreDb) target;
                EventTrigger trigger = (EventTrigger) payload;
                SQLiteDatabase database = (SQLiteDatabase) y;
                EventStoreConfig config = eventStoreDb.config;
                // Events of the trigger's own priority are loaded first, up to the full batch
                // limit.
                ArrayList list = eventStoreDb.loadEvents(database, trigger, config.getBatchLimit());
                // Fill the remaining room with events of the other priorities.
                for (EventPriority priority : EventPriority.values()) {
                    if (priority != trigger.getPriority()) {
                        // For example, with a limit of 100 and 60 events loaded, the next priority
                        // may add at most 40; once the list is full the loop stops without
                        // querying further priorities.
                        int remaining = config.getBatchLimit() - list.size();
                        if (remaining <= 0) {
                            break;
                        }
                        list.addAll(eventStoreDb.loadEvents(database, trigger.withPriority(priority), remaining));
                    }
                }
                HashMap map = new HashMap<>();
                // Builds a filter such as event_id IN (3,7,9) from the loaded ids, with commas
                // only between entries.
                StringBuilder builder = new StringBuilder("event_id IN (");
                for (; index < list.size(); index++) {
                    builder.append(((EventRecord) list.get(index)).getId());
                    if (index < list.size() - 1) {
                        builder.append(',');
                    }
                }
                builder.append(')');
                // The metadata rows are read into map, which the next loop uses as event id to a
                // set of name and value pairs.
                EventStoreDb.readCursor(database.query("event_metadata", new String[]{"event_id", "name", "value"}, builder.toString(), null, null, null, null), new ResultAdapter(map, 8));
                ListIterator iterator = list.listIterator();
                while (iterator.hasNext()) {
                    EventRecord record = (EventRecord) iterator.next();
                    if (!map.containsKey(record.getId())) {
                        continue;
                    }
                    EventPayload.Builder payloadBuilder = record.getPayload().toBuilder();
                    for (EventStoreDb.Metadata metadata : (Set<EventStoreDb.Metadata>) map.get(record.getId())) {
                        payloadBuilder.addMetadata(metadata.name, metadata.value);
                    }
                    // Replacing the record through the list iterator keeps the event order and the
                    // batch size unchanged.
                    iterator.set(new EventRecordWithPayload(record.getId(), record.getTrigger(), payloadBuilder.build()));
                }
                return list;
            }
            default: {
                ViewFilter viewFilter = (ViewFilter) target;
                Object docs = payload;
                DocumentMutation documentMutation = (DocumentMutation) y;
                // True when the filter matches the mutation or its key is in the payload key set,
                // so listed documents pass even if the filter rejects them.
                return viewFilter.matches(documentMutation) || ((Set) docs).contains(documentMutation.key);
            }
        }
    }

    @Override
    public Object get() {
        LocalStore localStore = (LocalStore) target;
        MutationBatchEntry mutationBatchResult = (MutationBatchEntry) payload;
        MutationBatch mutationBatch = (MutationBatch) mutationBatchResult.batch;
        // The batch is acknowledged with its stream token before any document is updated.
        localStore.mutationQueue.acknowledgeBatch(mutationBatch, (com.google.protobuf.i_2) mutationBatchResult.streamToken);
        MutationBatch mutationBatch2 = (MutationBatch) mutationBatchResult.batch;
        Iterator it = mutationBatch2.getKeys().iterator();
        while (true) {
            boolean z = it.hasNext();
            List<Mutation> list = mutationBatch2.mutations;
            Object results = mutationBatchResult.results;
            if (!z) {
                localStore.mutationQueue.removeBatch(mutationBatch2);
                localStore.mutationQueue.verify();
                localStore.overlays.removeForBatch(mutationBatch2.batchId);
                LocalViewCache localViewCache = localStore.viewCache;
                HashSet hashSet = new HashSet<>();
                // Results are matched to mutations by index, so a key is refreshed only when the
                // result at the same position carries field results.
                for (int i2 = 0; i2 < ((List) results).size(); i2++) {
                    if (!((MutationResult) ((List) results).get(i2)).fieldResults.isEmpty()) {
                        hashSet.add(list.get(i2).key);
                    }
                }
                localViewCache.refresh(localViewCache.documentIndex.lookup(hashSet));
                return localStore.viewCache.getDocuments(mutationBatch.getKeys());
            }
            DocumentKey documentKey = (DocumentKey) it.next();
            DocumentOverlayCache documentOverlayCache = localStore.documentCache;
            DocumentMutation documentMutation = documentOverlayCache.get(documentKey);
            SnapshotVersion snapshotVersion = (SnapshotVersion) ((DocumentVersionMap) mutationBatchResult.docVersions).get(documentKey);
            // Every written document must have a version in docVersions; a missing one fails the
            // state check.
            ViewUtils.checkState(snapshotVersion != null, "docVersions should contain every doc in the write.");
            // Results are applied only to documents whose cached version is older than the
            // acknowledged version; documents with an equal or newer version are left alone.
            if (documentMutation.version.compareTo(snapshotVersion) < 0) {
                int size = list.size();
                List list2 = (List) results;
                // Mutations and results must pair one to one; for example, three mutations need
                // three results, or the state check fails.
                ViewUtils.checkState(list2.size() == size, "Mismatch between mutations length (%d) and results length (%d)", Integer.valueOf(size), Integer.valueOf(list2.size()));
                for (int i3 = 0; i3 < size; i3++) {
                    Mutation mutation = list.get(i3);
                    if (mutation.key.equals(documentMutation.key)) {
                        mutation.applyResult(documentMutation, (MutationResult) list2.get(i3));
                    }
                }
                // The document is written back with the commit version unless its state flags
                // equal 1.
                if (!MutationFlags.equal(documentMutation.state, 1)) {
                    documentOverlayCache.add(documentMutation, (SnapshotVersion) mutationBatchResult.commitVersion);
                }
            }
        }
    }

    @Override
    public Object then(Task task) throws Exception {
        switch(opKind) {
            case 1:
                AuthCredential authCredential = (AuthCredential) payload;
                final IdpResponse idpResponse = (IdpResponse) target;
                // Passing Exception.class makes a failed sign-in task rethrow its exception here,
                // which fails the continued task.
                AuthResult authResult = (AuthResult) task.getResult(Exception.class);
                if (authCredential == null) {
                    // With no credential to link, the sign-in result is passed through as an
                    // already completed task.
                    return Tasks.forResult(authResult);
                }
                // Links the signed-in user to the credential, continues with a listener built from
                // the response, and adds a failure listener built with a tag and message.
                return authResult.getUser().linkWithCredential(authCredential).continueWithTask(new LinkCompletionListener(idpResponse)).addOnFailureListener(new StationTimePair("WBPasswordHandler", "linkWithCredential+merge failed."));
        }
        SignInContext signInContext = (SignInContext) payload;
        PendingAuthRequest pendingAuthRequest = (PendingAuthRequest) target;
        SignInResult signInResult = (SignInResult) task.getResult();
        // Every other kind resolves the sign-in result with the stored context and the pending
        // request's context, wrapped in a completed task.
        return Tasks.forResult(signInResult.resolve(signInContext, pendingAuthRequest.context));

    }
}
