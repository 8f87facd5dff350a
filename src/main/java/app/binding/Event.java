/*
 * Immutable result holder pairing a required Status with optional data and an optional error. It
 * has value-based equals, hashCode and toString over all three fields.
 */
package app.binding;

import com.norvero.sixhandssocialnetwork.enums.Status;

import java.util.Objects;

public final class Event<T> {

    public final Status status;
    public final T data;
    public final Throwable error;

    public Event(Status status, T data) {
        this(status, data, null);
    }

    public Event(Status status, T data, Throwable error) {
        // Status is mandatory and a null throws NullPointerException with message "status". Data
        // and error may both be null, and the two-argument constructor always passes a null error.
        if (status == null) {
            throw new NullPointerException("status");
        }
        this.status = status;
        this.data = data;
        this.error = error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Event) {
            Event event = (Event) other;
            // All three fields must match, which agrees with hashCode. Two events with equal
            // status and data but different errors are unequal.
            if (Objects.equals(this.status, event.status) && Objects.equals(this.data, event.data)
                    && Objects.equals(this.error, event.error)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        Status status = this.status;
        int result = (status != null ? status.hashCode() : 0) * 31;
        T data = this.data;
        int dataHash = data != null ? data.hashCode() : 0;
        Throwable error = this.error;
        // The fields combine as ((statusHash*31)+dataHash)*31+errorHash. With hashes 1, 2 and 3
        // that gives (31+2)*31+3 = 1026. A null data or error counts as 0.
        return ((dataHash + result) * 31) + (error != null ? error.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Event(status=");
        sb.append(this.status);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(")");
        return sb.toString();
    }
}
