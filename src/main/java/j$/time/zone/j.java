/*
 * Keeps a process-wide registry that maps each time-zone ID string to the j instance that supplies
 * its rules, plus a list of registered providers. The static initializer fills a with whatever the
 * privileged action adds to its list. e must register a provider before b can resolve any of its
 * IDs. Reads go through the concurrent map without locking, while registration is serialized on
 * the class.
 */
package j$.time.zone;

import java.security.AccessController;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class j {
    private static final CopyOnWriteArrayList<j> a = new CopyOnWriteArrayList<>();
    private static volatile Set<String> c;
    private static final ConcurrentHashMap<String, j> b = new ConcurrentHashMap<>(512, 0.75f, 2);

    protected abstract ZoneRules c(String zoneId);

    protected abstract Set<String> d();

    static {
        ArrayList<j> list = new ArrayList<>();
        AccessController.doPrivileged(new h_2(list));
        a.addAll(list);
    }

    protected j() {
    }

    /**
     * Returns null until e has run at least once, and after that a read-only snapshot of every
     * registered ID.
     */
    public static Set<String> a() {
        return c;
    }

    /**
     * Looks up the owning provider and lets it build the rules. An unknown ID gives one of two
     * messages, depending on whether any ID is registered at all.
     */
    public static ZoneRules b(String zoneId, boolean forCaching) {
        Objects.requireNonNull(zoneId, "zoneId");
        ConcurrentHashMap<String, j> map = b;
        j provider = map.get(zoneId);
        if (provider == null) {
            if (map.isEmpty()) {
                throw new ZoneRulesException("No time-zone data files registered");
            }
            throw new ZoneRulesException("Unknown time-zone ID: ".concat(zoneId));
        }
        return provider.c(zoneId);
    }

    public static void e(j provider) {
        Objects.requireNonNull(provider, "provider");
        synchronized (j.class) {
            for (String zoneId : provider.d()) {
                Objects.requireNonNull(zoneId, "zoneId");
                // If a duplicate is found, IDs from this provider that were put before it stay in
                // the map, and the exception ends the loop.
                if (b.putIfAbsent(zoneId, provider) != null) {
                    throw new ZoneRulesException("Unable to register zone as one already registered with that ID: " + zoneId + ", currently loading from provider: " + provider);
                }
            }
            // keySet() is taken through AbstractMap so that it yields a plain Set
            c = Collections.unmodifiableSet(new HashSet<>(((AbstractMap<String, j>) b).keySet()));
        }
        // Runs only after every ID was accepted and the snapshot was rebuilt.
        a.add(provider);
    }
}
