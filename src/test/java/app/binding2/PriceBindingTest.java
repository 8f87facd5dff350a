package app.binding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.norvero.movee.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PriceBindingTest {

    @Test
    public void boundTextsReachTheViewsAndTheCardClickReachesTheListener() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.item_subscription, null, false);
        PriceBindingImpl binding = new PriceBindingImpl(DataBindingUtil.getDefaultComponent(), root);

        // the views came by their binding_N tags and by the id table
        assertSame(root, binding.getRoot());
        assertEquals(R.id.price, binding.priceLabel.getId());
        assertEquals(R.id.prices, ((View) binding.priceView.getParent()).getId());
        assertEquals(R.id.percent, binding.percentLabel.getId());

        List<View> clicks = new ArrayList<>();
        binding.setPriceText("4,99 €");
        binding.setPercentText("-50%");
        binding.setClickListener(clicks::add);
        assertTrue(binding.hasPendingBindings());
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());

        assertEquals("4,99 €", binding.priceView.getText().toString());
        assertEquals("-50%", binding.percentView.getText().toString());
        binding.rootLayout.performClick();
        assertEquals(1, clicks.size());
        assertSame(binding.rootLayout, clicks.get(0));
    }
}
