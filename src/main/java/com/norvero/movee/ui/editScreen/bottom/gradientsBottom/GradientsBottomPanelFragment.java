/*
 * The panel serves two presenters: GradientsPresenter drives the horizontal list through the
 * GradientsView methods, and OpacitySliderPresenter drives the slider through OpacitySliderView.
 * The adapter's item list mirrors the presenter's own list. The presenter changes its list, then
 * calls the matching view method, which applies the same insert or removal to adapter.items and
 * notifies the RecyclerView. Rows and positions therefore line up only while both sides change in
 * step. Row clicks return to the presenter with the adapter position. Slider moves the user makes
 * reach the presenter as an opacity in 0..1.
 */
package com.norvero.movee.ui.editScreen.bottom.gradientsBottom;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;


import com.norvero.movee.ui.PresentersFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvero.movee.R;

import java.util.List;

import app.crop.state.GradientEffectState;
import app.gradient.view.GradientsView;
import app.gradient.view.OpacitySliderView;
import app.gradient.view.animation.GradientItemDecoration;
import app.gradient.view.animation.ScrollPositionCallback;
import app.ui.adapter.ItemAdapter;
import d.a.c.messages.base.Message;

/**
 * The bottom panel of the editor: the gradients list (sets, and the thumbnails of the open set
 * after it) and the opacity slider.
 */
public class GradientsBottomPanelFragment extends PresentersFragment implements GradientsView, OpacitySliderView {
    /**
     * Created with the fragment and attached only in onCreateView, after the list and slider
     * exist.
     */
    public final GradientsPresenter presenter = new GradientsPresenter();
    public final OpacitySliderPresenter opacityPresenter = new OpacitySliderPresenter();
    public RecyclerView list;
    public SeekBar opacitySlider;
    /**
     * The fragment is the adapter's payload, which is how setupHolder reaches presenter for click
     * handling.
     */
    public GradientAdapter adapter = new GradientAdapter(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gradients_panel, container, false);
        list = view.findViewById(R.id.gradientsList);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.addItemDecoration(new GradientItemDecoration());
        list.setAdapter(adapter);
        opacitySlider = view.findViewById(R.id.opacitySlider);
        opacitySlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user moves are forwarded, so setOpacitySliderValue's own setProgress call
                // does not echo back into the presenter. Progress is divided by 100, so 50 becomes
                // 0.5f.
                if (fromUser)
                    opacityPresenter.onOpacityChanged(progress / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Attaching comes last, so any view calls the presenters make on attach find list, adapter
        // and opacitySlider already set.
        attach(presenter, opacityPresenter);
        return view;
    }

    /** After the open set's items are in, the list scrolls to the set. */
    public void onItemAnimationsFinished(int position) {
        list.smoothScrollToPosition(position);
    }

    @Override
    public void openGradientSet(int position, List<GradientEffectState> items) {
        openGradientSetSilent(position, items);
        // ItemAnimator.isRunning with a listener calls it when the running animations end, or at
        // once if none run. ScrollPositionCallback is given the set's position for the scroll.
        // With no animator, the rows are inserted but no scroll follows.
        if (list.getItemAnimator() != null)
            list.getItemAnimator().isRunning(new ScrollPositionCallback(this, position));
    }

    @Override
    public void openGradientSetSilent(int position, List<GradientEffectState> items) {
        // The gradient rows go right after the set's own row. A set at position 2 with 5 gradients
        // fills rows 3 to 7.
        adapter.items.addAll(position + 1, items);
        adapter.notifyItemRangeInserted(position + 1, items.size());
    }

    @Override
    public void scrollToPosition(int position) {
        list.scrollToPosition(position);
    }

    @Override
    public void refreshItem(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void refreshAll() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void closeGradientSet(int startIndex, int endIndex) {
        // endIndex is exclusive, and clearing the subList removes those rows from adapter.items
        // itself. For example, (3, 8) removes 5 rows.
        adapter.items.subList(startIndex, endIndex).clear();
        adapter.notifyItemRangeRemoved(startIndex, endIndex - startIndex);
    }

    @Override
    public void setGradientSets(List<GradientEffectState> items) {
        // Emptied first, so a later call replaces the rows rather than appending to them.
        adapter.items.clear();
        adapter.addItems(items);
    }

    @Override
    public void setOpacitySliderValue(float opacity) {
        // The cast truncates, so 0.555 becomes 55.
        opacitySlider.setProgress((int) (opacity * 100));
    }

    @Override
    public void onMessage(Message message) {
    }

    /** A set (its icon and label) or a gradient of the open set (its thumbnail and name). */
    public static class GradientAdapter extends ItemAdapter<GradientsBottomPanelFragment, GradientEffectState, RecyclerView.ViewHolder> {
        public GradientAdapter(GradientsBottomPanelFragment payload) {
            super(payload);
        }

        @Override
        public RecyclerView.ViewHolder newViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.gradient_item, parent, false)) {
            };
        }

        @Override
        public void setupHolder(RecyclerView.ViewHolder holder, GradientsBottomPanelFragment fragment) {
            // The position is read when the click happens, not when the row was bound, so it
            // follows rows inserted or removed since then.
            holder.itemView.setOnClickListener(v -> fragment.presenter.onItemClick(holder.getAdapterPosition()));
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, GradientEffectState item) {
            ImageView icon = holder.itemView.findViewById(R.id.gradientIcon);
            TextView name = holder.itemView.findViewById(R.id.gradientName);
            // An index of -1 marks a set row, which shows its set's drawable. A gradient row
            // decodes its thumbnail from the file path in item.tag.
            if (item.index == -1)
                icon.setImageResource(item.gradient.iconRes);
            else
                icon.setImageBitmap(BitmapFactory.decodeFile(item.tag));
            name.setText(item.name);
            // Only the selected row is white. The presenter calls refreshAll after a choice, so
            // every row is re-colored.
            name.setTextColor(item.selected ? Color.WHITE : Color.GRAY);
        }
    }
}
