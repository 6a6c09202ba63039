/*
 * Iterates over a ConvertingCollection's source collection: next applies the collection's
 * converter to each element lazily, while hasNext and remove go straight to the source iterator.
 */
package org.sg.support;

import java.util.Iterator;

/**
 * 转换迭代器
 * 实现元素类型转换的迭代器
 */
public final class ConvertingIterator implements Iterator {

    public final ConvertingCollection collection;
    public final Iterator iterator;

    public ConvertingIterator(ConvertingCollection collection) {
        this.collection = collection;
        // The source iterator is taken once, at construction.
        this.iterator = collection.fromCollection.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return collection.converter.convert(iterator.next());
    }

    @Override
    public void remove() {
        iterator.remove();
    }
}
