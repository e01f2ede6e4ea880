/*
 * Wraps one close listener and bases equality, hashing and the text form on it; because onClose is
 * final and initialized to null, every instance holds a null listener.
 */
package app.callbacks;

import util.Equality;

import listener.Listener;

import event.Event;

public final class Callbacks<T> {

    @Override
    public String toString() {
        return new StringBuilder("Callbacks(onClose=").append(onClose).append(')').toString();
    }

    @Override
    public boolean equals(Object o){
        if (this == o) {
            return true;
        }
        // The raw-type check lets Callbacks of any type argument compare equal.
        if (!(o instanceof Callbacks)) {
            return false;
        }
        Callbacks callbacks = (Callbacks) o;
        if (!Equality.areEqual(onClose, callbacks.onClose)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Listener<T, Event> onClose = this.onClose;
        // A null listener hashes to 0, so every instance hashes to 0.
        return onClose == null ? 0 : onClose.hashCode();
    }
    public final Listener<T, Event> onClose = null;

    public Callbacks() {}

    public Callbacks(Listener listener, int mask) {}
}
