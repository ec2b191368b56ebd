/*
 * post may be called from any thread, and delivery runs later on the main looper. Subscribers live
 * in one static list guarded by the class lock. register skips an object that is already present,
 * as judged by equals.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.utils.bus.MessageEvent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Delivers each posted event, on the main thread, to the registered objects that have a public
 * method named "onMessageEvent" plus the event's type, taking the event or nothing.
 */
public final class EventBus {
    public static final List<Object> subscribers = new ArrayList<>();

    public static synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public static synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public static void post(final MessageEvent event) {
        new Handler(Looper.getMainLooper()).post(() -> deliver(event));
    }

    public static void deliver(MessageEvent event) {
        List<Object> targets;
        synchronized (EventBus.class) {
            // Iterating over a copy lets a handler register or unregister during delivery without
            // breaking the loop.
            targets = new ArrayList<>(subscribers);
        }
        // For the type WeatherDataChanged the name is onMessageEventWeatherDataChanged, which
        // HomePresenter declares.
        String name = "onMessageEvent" + event.type;
        for (Object target : targets) {
            for (Method method : target.getClass().getMethods()) {
                if (!method.getName().equals(name) || method.getParameterTypes().length > 1) {
                    continue;
                }
                try {
                    if (method.getParameterTypes().length == 0) {
                        method.invoke(target);
                    } else {
                        method.invoke(target, event);
                    }
                } catch (Exception e) {
                    // A handler that throws, or a one-argument method that cannot take a
                    // MessageEvent, is logged, and the remaining methods and targets still run.
                    Logger.error(e);
                }
            }
        }
    }
}
