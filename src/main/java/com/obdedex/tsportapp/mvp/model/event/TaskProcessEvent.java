/*
 * Empty marker type; receivers act on its class alone, with no payload.
 */
package com.obdedex.tsportapp.mvp.model.event;

public class TaskProcessEvent {
}
