/*
 * A stand-in for the SwipeRevealLayout library (com.chauthai.swipereveallayout), which no package
 * registry here serves; only the members the app calls.
 */
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Remembers which rows are open by id, so a recycled {@link SwipeRevealLayout} shows the state of
 * the row it is bound to, and can keep at most one row open.
 */
public class ViewBinderHelper {

    private final Set<String> openIds = new HashSet<>();
    private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
    private boolean openOnlyOne;

    /** Binds the layout to the row id and shows that row's remembered state. */
    public void bind(SwipeRevealLayout layout, String id) {
        layouts.values().remove(layout);
        layouts.put(id, layout);
        layout.onStateChange = null;
        if (openIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.onStateChange = () -> onStateChanged(id, layout);
    }

    /** When true, opening one row closes the others. */
    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    /** Closes the row with this id, sliding it shut if it is on screen. */
    public void closeLayout(String id) {
        openIds.remove(id);
        SwipeRevealLayout layout = layouts.get(id);
        if (layout != null) layout.close(true);
    }

    private void onStateChanged(String id, SwipeRevealLayout layout) {
        if (layout.isClosed()) {
            openIds.remove(id);
            return;
        }
        openIds.add(id);
        if (!openOnlyOne) return;
        openIds.retainAll(Set.of(id));
        for (Map.Entry<String, SwipeRevealLayout> entry : layouts.entrySet()) {
            if (!entry.getKey().equals(id) && !entry.getValue().isClosed()) entry.getValue().close(true);
        }
    }
}
