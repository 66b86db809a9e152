/*
 * Process-wide registry of broadcast receivers, kept as a lazily created singleton bound to the
 * application context. Each registration creates one ReceiverRecord stored in two places: in
 * receivers, keyed by receiver, and in actions, under each action of its filter, so unregistering
 * can find every copy. Registration, unregistration and draining of the pending list all lock on
 * receivers. A handler on the main looper runs executePendingBroadcasts when it gets message code
 * 1.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

public final class LocalBroadcastManager {
    /**
     * Guards creation of sInstance so concurrent first calls to getInstance create only one
     * manager.
     */
    public static final Object sLock = new Object();
    public static LocalBroadcastManager sInstance;

    public final Context context;

    public final HashMap receivers = new HashMap<>();
    public final HashMap actions = new HashMap<>();
    public final ArrayList pendingBroadcasts = new ArrayList<>();

    public final Handler handler;

    public static LocalBroadcastManager getInstance(Context context) {
        LocalBroadcastManager instance;
        synchronized (sLock) {
            if (LocalBroadcastManager.sInstance == null) {
                // The application context is stored rather than the caller's; later calls reuse
                // this instance and ignore their context argument.
                LocalBroadcastManager.sInstance = new LocalBroadcastManager(context.getApplicationContext());
            }
            instance = LocalBroadcastManager.sInstance;
        }
        return instance;
    }

    public LocalBroadcastManager(Context context) {
        this.context = context;
        // Bound to the main looper, so executePendingBroadcasts runs on the main thread; any other
        // message code goes to the default handling.
        this.handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what != 1) {
                    super.handleMessage(message);
                } else {
                    executePendingBroadcasts();
                }
            }
        };
    }

    /**
     * Registering the same receiver twice adds a second record instead of replacing the first. The
     * record is appended once per filter action, so a filter with actions A and B adds it to both
     * lists.
     */
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            ReceiverRecord receiverRecord = new ReceiverRecord(filter, receiver);
            ArrayList receiverRecords = (ArrayList) receivers.get(receiver);
            if (receiverRecords == null) {
                receiverRecords = new ArrayList<>(1);
                receivers.put(receiver, receiverRecords);
            }
            receiverRecords.add(receiverRecord);
            for (int i = 0; i < filter.countActions(); i++) {
                String action = filter.getAction(i);
                ArrayList entries = (ArrayList) actions.get(action);
                if (entries == null) {
                    entries = new ArrayList<>(1);
                    actions.put(action, entries);
                }
                entries.add(receiverRecord);
            }
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (this.receivers) {
            ArrayList records = (ArrayList) receivers.remove(receiver);
            if (records != null) {
                // For each action of each of the receiver's filters, drops every record in that
                // action's list whose receiver matches and marks it dead. An action list left
                // empty is removed from actions. Iterating backward keeps indices valid while
                // removing.
                for (int i = records.size() - 1; i >= 0; i += -1) {
                    ReceiverRecord receiverRecord = (ReceiverRecord) records.get(i);
                    receiverRecord.dead = true;
                    int countActions = receiverRecord.filter.countActions();
                    for (int i2 = 0; i2 < countActions; i2++) {
                        String action = receiverRecord.filter.getAction(i2);
                        ArrayList actionRecords = (ArrayList) actions.get(action);
                        if (actionRecords != null) {
                            for (int i3 = actionRecords.size() - 1; i3 >= 0; i3 += -1) {
                                ReceiverRecord receiverRecord2 = (ReceiverRecord) actionRecords.get(i3);
                                if (receiverRecord2.receiver == receiver) {
                                    receiverRecord2.dead = true;
                                    actionRecords.remove(i3);
                                }
                            }
                            if (actionRecords.size() <= 0) {
                                actions.remove(action);
                            }
                        }
                    }
                }
            }
        }
    }

    public void executePendingBroadcasts() {
        int count;
        PendingBroadcast[] pendingBroadcastArr;
        do {
            synchronized (this.receivers) {
                // Snapshots and clears the pending list under the lock; an empty list returns at
                // once without touching any receiver.
                count = pendingBroadcasts.size();
                if (count <= 0) {
                    return;
                }
                pendingBroadcastArr = new PendingBroadcast[count];
                pendingBroadcasts.toArray(pendingBroadcastArr);
                pendingBroadcasts.clear();
            }
        } while (count <= 0);
        PendingBroadcast pendingBroadcast = pendingBroadcastArr[0];
        // There is no delivery path for pending broadcasts
        throw null;
    }

    public abstract static class PendingBroadcast {
    }

    public static final class ReceiverRecord {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        /**
         * Set when the receiver is unregistered; toString then appends DEAD.
         */
        public boolean dead;

        public ReceiverRecord(IntentFilter intentFilter, BroadcastReceiver broadcastReceiver) {
            this.filter = intentFilter;
            this.receiver = broadcastReceiver;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(128);
            sb.append("Receiver{");
            sb.append(this.receiver);
            sb.append(" filter=");
            sb.append(this.filter);
            if (this.dead) {
                sb.append(" DEAD");
            }
            sb.append("}");
            return sb.toString();
        }
    }
}
