/*
 * Holds one mutable NamedSize reference and adds no behaviour.
 */
package app.main.view;

import app.model.NamedSize;

public class SourceHolder {
    public NamedSize data;

    public SourceHolder(NamedSize data) {
        this.data = data;
    }
}
