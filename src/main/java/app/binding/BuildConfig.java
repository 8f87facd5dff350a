package app.binding;

/**
 * Build flags of the social-network module: FAKE_SHOP makes the shop report a purchase without
 * billing (off).
 */
public final class BuildConfig {

    public static final Boolean FAKE_SHOP = false;
}
