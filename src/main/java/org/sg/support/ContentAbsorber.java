/*
 * Callback that consumes Content items through a ListIterator passed in by the caller.
 */
package org.sg.support;

import java.util.ListIterator;

/**
 * 内容消费接口
 * 用于处理和消费列表中的内容
 */
public interface ContentAbsorber {
    void absorbContent(ListIterator<Content> contentIterator);
}
