package org.sg.support;

/**
 * Two paths: send delivers a message now, and schedule delivers it after the given delay.
 */
public interface MessageScheduler {

    /**
     * @param sendNow 即时发送的消息
     */
    void send(OutgoingMessage sendNow);

    /**
     * @param task 有计划的消息
     */
    void schedule(OutgoingMessage task, MessageDelay delay);

}
