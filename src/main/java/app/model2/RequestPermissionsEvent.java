/*
 * Event that carries the permission names to request and a BooleanCallback to receive the result.
 */
package app.model2;

import app.billing.callback.BooleanCallback;

public class RequestPermissionsEvent {
    public String[] names;
    public BooleanCallback source;

    public RequestPermissionsEvent(String[] names, BooleanCallback source) {
        this.names = names;
        this.source = source;
    }
}
