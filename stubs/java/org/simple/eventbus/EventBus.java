/*
 * Stand-in for AndroidEventBus (org.simple.eventbus): only the members this app calls.
 */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers posted events to the {@link Subscriber} methods of registered objects.
 * register(o) collects o's @Subscriber methods that take one parameter (any visibility,
 * declared in o's class or a superclass). post(e) calls, on each registered object, every such
 * method whose parameter type accepts e (e's class or a supertype of it). Delivery is on the main
 * thread: a post from the main thread calls the methods before it returns; a post from another
 * thread hands the calls to the main looper.
 */
public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final List<Registration> mRegistrations = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Registers the object's @Subscriber methods (again registering the same object does nothing). */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (mRegistrations) {
            for (Registration r : mRegistrations) {
                if (r.target == subscriber) {
                    return;
                }
            }
            List<Method> methods = findSubscriberMethods(subscriber.getClass());
            mRegistrations.add(new Registration(subscriber, methods));
        }
    }

    public void unregister(Object subscriber) {
        synchronized (mRegistrations) {
            for (Registration r : mRegistrations) {
                if (r.target == subscriber) {
                    mRegistrations.remove(r);
                }
            }
        }
    }

    public void post(final Object event) {
        if (event == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(event);
                }
            });
        }
    }

    private void deliver(Object event) {
        Class<?> eventType = event.getClass();
        for (Registration r : mRegistrations) {
            for (Method method : r.methods) {
                if (!method.getParameterTypes()[0].isAssignableFrom(eventType)) {
                    continue;
                }
                // A subscriber unregistered by an earlier call of this post gets nothing more.
                if (!mRegistrations.contains(r)) {
                    break;
                }
                invoke(r.target, method, event);
            }
        }
    }

    private static void invoke(Object target, Method method, Object event) {
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Method> findSubscriberMethods(Class<?> type) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = type; c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscriber.class)
                        && method.getParameterTypes().length == 1
                        && !Modifier.isStatic(method.getModifiers())
                        && !method.isBridge()
                        && !overridden(methods, method)) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        return methods;
    }

    /** A superclass method already overridden by one collected from a subclass. */
    private static boolean overridden(List<Method> collected, Method method) {
        if (Modifier.isPrivate(method.getModifiers())) {
            return false;
        }
        for (Method m : collected) {
            if (!Modifier.isPrivate(m.getModifiers())
                    && m.getName().equals(method.getName())
                    && m.getParameterTypes()[0] == method.getParameterTypes()[0]) {
                return true;
            }
        }
        return false;
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.");
    }

    private static final class Registration {
        final Object target;
        final List<Method> methods;

        Registration(Object target, List<Method> methods) {
            this.target = target;
            this.methods = methods;
        }
    }
}
