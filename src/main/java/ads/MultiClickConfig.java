package ads;

import app.util.PreferenceStore;

public final class MultiClickConfig {

    public static final MultiClickConfig INSTANCE = new MultiClickConfig();
    public static int maxMultiClick;

    public final void observe(Object owner) {
    }

    static {
        // Read once when the class loads, so later changes to the stored string are not picked up.
        // A non-numeric value falls back to the default 10.
        String stored = PreferenceStore.getDefault().getString("maxMultiClick", "10");
        try {
            maxMultiClick = Integer.parseInt(stored);
        } catch (NumberFormatException e) {
            maxMultiClick = 10;
        }
    }
}
