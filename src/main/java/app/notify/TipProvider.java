/*
 * Supplies short promotional tip strings per feature code and hands them out in rotation. getTips
 * fills and caches a list in the static tipsByCode map. nextTip reads the per-code position from
 * rotationIndex, returns that tip and advances the position with wrap-around. Both maps are
 * static, so every TipProvider shares the same lists and positions.
 */
package app.notify;

import java.util.ArrayList;
import java.util.HashMap;

public final class TipProvider {

    // 單例
    public static final TipProvider instance = new TipProvider();

    // code(Int) -> ArrayList<String>
    public static final HashMap<Integer, ArrayList<String>> tipsByCode =
            new HashMap<Integer, ArrayList<String>>();

    // code -> now index
    public static HashMap<Integer, Integer> rotationIndex =
            new HashMap<Integer, Integer>();

    /**
     * The first call fills this code's stored list; later calls return it as it is.
     */
    public final ArrayList<String> getTips(int code){
        // Stores an empty list first, so the cases below add straight into the cached list rather
        // than into a separate one.
        if(tipsByCode.get(code) == null)
            tipsByCode.put(code, new ArrayList<String>());
        ArrayList<String> list = tipsByCode.get(code);


        if (list == null)
            list = new ArrayList<String>();
        // A non-empty list means the switch already ran for this code, so tips are never added
        // twice.
        if (!list.isEmpty())
            return list;
        // A code with no case leaves the list empty; each later call runs the switch again and
        // still returns it empty.
        switch (code){
            case 12000:  // SCREENSHOT CLEANUP
                // 1. 一鍵清理
                list.add("Free up space on your device with one tap!");
                // 2. 簡化操作
                list.add("Clean it up now and reclaim storage effortlessly.");
                // 3. 相冊清理重要性
                list.add("Clean your gallery with our Screenshot Cleanup feature.");
                // 4. 滑動刪除
                list.add("Swipe to clean and save storage instantly.");
                break;
            // With three tips, nextTip(12009) cycles through positions 0, 1, 2 and back to 0.
            case 12009:  // CHARGING INFO
                // 5. 充電信息
                list.add("Quick access to your battery's status.");
                list.add("Stay informed about your device's energy use.");
                list.add("Monitor and manage power consumption.");
                break;
            case 12010:  // DUPLICATE PHOTOS
                // 6. 重複照片
                list.add("Remove similar image, save space.");
                list.add("Find and merge similar photos effortlessly.");
                list.add("Detect and manage photo duplicates.");
                list.add("Clean up your gallery with easy.");
                break;
            case 12007:  // Application Process Management
                list.add("Keep your device running smoothly with process management.");
                list.add("Prioritize tasks for peak device performance.");
                list.add("Manage and close unnecessary app processes.");
                list.add("Efficiency Mode: Manage app processes for a faster device.");
                break;
            case 12005:  // WhatsApp Clean Up
                list.add("WhatsApp Clean Up: Streamline your chats, free up space.");
                list.add("Chat Clutter? Simplify your WhatsApp with our cleanup tool.");
                list.add("One tap to clean your WhatsApp Storage.");
                list.add("Keep your WhatsApp chats organized and space-free.");
                break;
            case 12006:  // Large Files recommendations
                list.add("Free Up Space: Delete unnecessary large files now.");
                list.add("Shrink Your Storage Footprint: Remove bulky files today.");
                list.add("Big File Cleanup: Clear the clutter, reclaim your space.");
                list.add("Sweep Away Large Files: Keep your device sleek and speedy.");
                break;
            case 11001:  // chat clutter clean up
                list.add("Simplify Your Storage, Simplify Your Life");
                list.add("Clean up with one tap for smoother conversations!");
                list.add("One tap to clear away the mess and enjoy organized conversations!");
                break;
            case 12008:  // App Uninstall
                list.add("Uninstall and reclaim storage.");
                list.add("Keep your device clutter-free.");
                list.add("Remove unused apps, refresh your device.");
                break;
        }
        return  list;
    }

    /**
     * Relies on getTips returning the same cached list each time, so the stored position stays in
     * step with the list size.
     */
    public final String nextTip(int code){
        // A code seen for the first time starts at position 0.
        int idx = rotationIndex.get(code)==null?0:rotationIndex.get(code);
        ArrayList<String> list = getTips(code);
        // For a code whose list is empty, this get throws IndexOutOfBoundsException before the
        // modulo below is reached.
        String result = list.get(idx);
        // Wraps around, e.g. with 4 tips position 3 goes back to 0.
        rotationIndex.put(code, (idx + 1) % list.size());

        return result;
    }

}
