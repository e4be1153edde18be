package ads;

import app.util.PreferenceStore;

public final class MultiClickConfig {

    public static final MultiClickConfig INSTANCE = new MultiClickConfig();
    public static int maxMultiClick;

    public final void observe(Object owner) {
    }

    static {
        // Read once when the class loads, so later changes to the stored string are not picked up.
        // A non-numeric value throws here.
        String string = PreferenceStore.getDefault().getString("maxMultiClick", "10");
        maxMultiClick = Integer.parseInt(string);
    }
}
