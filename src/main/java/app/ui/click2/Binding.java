/*
 * Adapts a data-binding text-change callback to BindingTarget, passing the fixed index as
 * sourceId. The start, before and count values are dropped.
 */
package app.ui.click2;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class Binding implements TextViewBindingAdapter.OnTextChanged {

    public interface BindingTarget {
        void onTextChanged(int sourceId, CharSequence text);
    }

    public final BindingTarget target;
    public final int index;

    public Binding(BindingTarget target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(index, s);
    }
}
