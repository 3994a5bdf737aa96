package com.pellerix.rashifalinhindi;

import com.firebase.client.Firebase;
import com.firebase.client.ValueEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * The value listeners that a screen attaches, each with the reference that it listens to, so that the
 * screen can remove them all when it is destroyed.
 */
class ValueListeners {
    private final Map<ValueEventListener, Firebase> attached = new HashMap<ValueEventListener, Firebase>();

    /** Attaches the listener with addValueEventListener and keeps it with its reference. */
    void add(Firebase reference, ValueEventListener listener) {
        attached.put(reference.addValueEventListener(listener), reference);
    }

    /** Removes every listener that add attached, so that none updates a finished screen. */
    void removeAll() {
        for (Map.Entry<ValueEventListener, Firebase> listener : attached.entrySet()) {
            listener.getValue().removeEventListener(listener.getKey());
        }
        attached.clear();
    }
}
