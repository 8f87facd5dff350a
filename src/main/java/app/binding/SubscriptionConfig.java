/*
 * Gathers the feature keys, product SKU strings and default settings that the app shares through
 * static members. Each SKU getter returns a fixed literal, and the static block collects all six
 * into subscriptionSkus when the class initializes. That block runs after the key list and the two
 * random ids have been set, because static initializers run in textual order.
 */
package app.binding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

public final class SubscriptionConfig {

    public static final String unlockAllKey = "unlock_all";
    public static final String unlockAllSaleKey = "unlock_all_sale";
    public static final String colorBrushKey = "color_brush";
    public static final String customGraphicsKey = "custom_graphics";
    public static final String editingPlusKey = "editing_plus";
    public static final String extraSlotsKey = "extra_slots";
    public static final String gradientXKey = "gradient_x";
    public static final String saveInFullHdKey = "save_in_full_hd";
    public static final String smudgeModesKey = "smudge_modes";
    public static final String unlockAllPromoKey = "unlock_all_promo";
    public static final String unlockAllDeleoPromoKey = "unlock_all_deleo_promo";
    public static final String textKey = "text";

    /**
     * These defaults are public, static and not final, so any code can change them for the whole
     * process, and nothing here checks the values.
     */
    public static int initialMode = 1;
    public static int maxSlots = 6;
    public static int defaultColumns = 4;
    /**
     * Both ids are random UUID strings made once when the class initializes, so each new process
     * gets fresh ones; only installId is final, so sessionId can be replaced later.
     */
    public static String sessionId = UUID.randomUUID().toString();
    public static final String installId = UUID.randomUUID().toString();
    public static int defaultLimit = 10;
    /** The shortest user name: the server refuses shorter ones, and the username screens check it first. */
    public static final int minUserNameLength = 3;
    /**
     * Lists all twelve keys declared above, in declaration order. The ArrayList is mutable, so
     * callers can add or remove keys even though the reference is final.
     */
    public static final ArrayList<String> allFeatureKeys = new ArrayList<>(Arrays.asList(new String[] {
            unlockAllKey,
            unlockAllSaleKey,
            colorBrushKey,
            customGraphicsKey,
            editingPlusKey,
            extraSlotsKey,
            gradientXKey,
            saveInFullHdKey,
            smudgeModesKey,
            unlockAllPromoKey,
            unlockAllDeleoPromoKey,
            textKey
    }));

   public static final SubscriptionConfigCompanion Companion = new SubscriptionConfigCompanion();

    public static final class SubscriptionConfigCompanion
    {
    }

    public static final String getMonthlySku() {
        return "monthly_sub";
    }

    public static final String getAnnualSku() {
        return "annual_sub";
    }

    public static final String getMonthlyAltSku() {
        return "monthly_sub_alt";
    }

    public static final String getAnnualAltSku() {
        return "annual_sub_alt";
    }

    public static final String getSingleMonthlySku() {
        return "single_monthly_sub";
    }

    public static final String getSingleAnnualSku() {
        return "single_annual_sub";
    }

    public static final ArrayList<String> subscriptionSkus;

    static {
        // The order here differs from the order of the getters: the two alt SKUs come last, after
        // the single ones.
        subscriptionSkus = new ArrayList<>(Arrays.asList(new String[] {getMonthlySku(),
                getAnnualSku(),
                getSingleMonthlySku(),
                getSingleAnnualSku(),
                getMonthlyAltSku(),
                getAnnualAltSku()
        }));
    }
}
