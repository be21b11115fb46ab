package unnamed;

import android.os.Looper;

import com.google.android.utils.bus.MessageEvent;

import java.util.ArrayList;
import java.util.List;

/** The program's tag bus: handlers registered under a tag get each event posted with it, on the main thread. */
public final class EventBus {

    public interface Handler {
        void onEvent(MessageEvent event);
    }

    private static final class Entry {
        final Object owner;
        final String tag;
        final Handler handler;

        Entry(Object owner, String tag, Handler handler) {
            this.owner = owner;
            this.tag = tag;
            this.handler = handler;
        }
    }

    private static final List<Entry> entries = new ArrayList<>();
    private static final android.os.Handler main = new android.os.Handler(Looper.getMainLooper());

    private EventBus() {
    }

    public static synchronized void register(Object owner, String tag, Handler handler) {
        entries.removeIf(e -> e.owner == owner && e.tag.equals(tag));
        entries.add(new Entry(owner, tag, handler));
    }

    public static synchronized void unregister(Object owner) {
        entries.removeIf(e -> e.owner == owner);
    }

    public static void post(String tag) {
        post(tag, null);
    }

    public static void post(String tag, MessageEvent event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(tag, event);
        } else {
            main.post(() -> deliver(tag, event));
        }
    }

    private static void deliver(String tag, MessageEvent event) {
        List<Handler> targets = new ArrayList<>();
        synchronized (EventBus.class) {
            for (Entry e : entries) {
                if (e.tag.equals(tag)) targets.add(e.handler);
            }
        }
        for (Handler h : targets) h.onEvent(event);
    }
}
