/*
 * Carries no data; receivers react only to its type.
 */
package com.obdedex.tsportapp.mvp.model.event;

/**
 * 叠加发送任务
 */

public class AppendSendTaskEvent {
    public AppendSendTaskEvent(){

    }
}
