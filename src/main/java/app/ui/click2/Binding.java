package app.ui.click2;

import u.l.i.e;

public final class Binding implements e {

    public interface BindingTarget {}

    /**
     * Target and index are fixed once built; neither is null-checked.
     */
    public final BindingTarget target;
    public final int index;

    public Binding(BindingTarget target, int index) {
        this.target = target;
        this.index = index;
    }
}
