/*
 * Stand-in for AndroidEventBus (org.simple.eventbus): only the members this app calls.
 */
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method with one parameter that receives the events posted to EventBus whose type that
 * parameter accepts. Any visibility; the method runs on the main thread.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
}
