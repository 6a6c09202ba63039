/*
 * Read-only navigable map view over a backing map. Queries forward to the delegate, entries are
 * passed through Maps.unmodifiableOrNull, key sets and range views come back wrapped as
 * unmodifiable, and both poll methods throw. The delegate is held rather than copied, so changes
 * made directly to the backing map stay visible through this view.
 */
package org.sg.support;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.Set;
import java.util.SortedMap;

import javax.annotation.CheckForNull;

public final class UnmodifiableNavigableMap extends AbstractForwardingNavigableMap
    implements NavigableMap, Serializable {
  /**
   * The backing map; this class only calls reading and view methods on it.
   */
  private final NavigableMap<Object, Object> delegate;
  /**
   * Lazily filled cache for descendingMap; because it is transient it is not serialized, and after
   * deserialization it is rebuilt on first use.
   */
  public transient UnmodifiableNavigableMap descendingView;

  public UnmodifiableNavigableMap(NavigableMap<Object, Object> delegate) {
    super(0);
    this.delegate = delegate;
  }

  /**
   * Used by descendingMap to pair a reversed view with its origin, so that reversing twice returns
   * the original object instead of a new wrapper.
   */
  public UnmodifiableNavigableMap(
      NavigableMap<Object, Object> delegate, UnmodifiableNavigableMap descendingView) {
    super(0);
    this.delegate = delegate;
    this.descendingView = descendingView;
  }

  @Override
  public final SortedMap sortedView() {
    // sortedView and delegate each return a fresh Collections.unmodifiableSortedMap wrapper, whose
    // mutators throw UnsupportedOperationException.
    return Collections.unmodifiableSortedMap(delegate);
  }

  @Override
  public final Map delegate() {
    return Collections.unmodifiableSortedMap(delegate);
  }

  @Override
  @CheckForNull
  public Map.Entry<Object, Object> lowerEntry(Object key) {
    // The delegate's entry, which is null when no key is lower, goes through
    // Maps.unmodifiableOrNull before it is returned.
    return Maps.unmodifiableOrNull(delegate.lowerEntry(key));
  }

  @Override
  @CheckForNull
  public Object lowerKey(Object key) {
    // Keys are returned straight from the delegate with no wrapping.
    return delegate.lowerKey(key);
  }

  @Override
  @CheckForNull
  public Map.Entry<Object, Object> floorEntry(Object key) {
    return Maps.unmodifiableOrNull(delegate.floorEntry(key));
  }

  @Override
  @CheckForNull
  public Object floorKey(Object key) {
    return delegate.floorKey(key);
  }

  @Override
  @CheckForNull
  public Map.Entry<Object, Object> ceilingEntry(Object key) {
    return Maps.unmodifiableOrNull(delegate.ceilingEntry(key));
  }

  @Override
  @CheckForNull
  public Object ceilingKey(Object key) {
    return delegate.ceilingKey(key);
  }

  @Override
  @CheckForNull
  public Map.Entry<Object, Object> higherEntry(Object key) {
    return Maps.unmodifiableOrNull(delegate.higherEntry(key));
  }

  @Override
  @CheckForNull
  public Object higherKey(Object key) {
    return delegate.higherKey(key);
  }

  @Override
  @CheckForNull
  public Map.Entry<Object, Object> firstEntry() {
    return Maps.unmodifiableOrNull(delegate.firstEntry());
  }

  @Override
  @CheckForNull
  public Map.Entry<Object, Object> lastEntry() {
    return Maps.unmodifiableOrNull(delegate.lastEntry());
  }

  @Override
  @CheckForNull
  public final Map.Entry<Object, Object> pollFirstEntry() {
    // Polling would remove from the backing map, so both poll methods always throw.
    throw new UnsupportedOperationException();
  }

  @Override
  @CheckForNull
  public final Map.Entry<Object, Object> pollLastEntry() {
    throw new UnsupportedOperationException();
  }

  @Override
  public NavigableMap<Object, Object> descendingMap() {
    // The first call builds a reversed wrapper whose own descendingView points back here; for
    // example, m.descendingMap().descendingMap() returns m itself.
    UnmodifiableNavigableMap result = descendingView;
    return (result == null)
        ? descendingView = new UnmodifiableNavigableMap(delegate.descendingMap(), this)
        : result;
  }

  @Override
  public Set<Object> keySet() {
    // Returns the navigable key set, so it has the same wrapping and ordering.
    return navigableKeySet();
  }

  @Override
  public NavigableSet<Object> navigableKeySet() {
    return Sets.unmodifiableNavigableSet(delegate.navigableKeySet());
  }

  @Override
  public NavigableSet<Object> descendingKeySet() {
    return Sets.unmodifiableNavigableSet(delegate.descendingKeySet());
  }

  @Override
  public SortedMap<Object, Object> subMap(Object fromKey, Object toKey) {
    // The two-argument forms follow the half-open SortedMap convention: subMap includes fromKey
    // and excludes toKey, headMap excludes toKey and tailMap includes fromKey. For example, with
    // keys 1 to 5, subMap(2, 4) yields 2 and 3.
    return subMap(fromKey, true, toKey, false);
  }

  @Override
  public SortedMap<Object, Object> headMap(Object toKey) {
    return headMap(toKey, false);
  }

  @Override
  public SortedMap<Object, Object> tailMap(Object fromKey) {
    return tailMap(fromKey, true);
  }

  @Override
  public NavigableMap<Object, Object> subMap(
      Object fromKey,
      boolean fromInclusive,
      Object toKey,
      boolean toInclusive) {
    // Range views are wrapped again with Maps.unmodifiableNavigableMap, so they can't be changed
    // through this view and still follow the backing map's range view.
    return Maps.unmodifiableNavigableMap(
        delegate.subMap(fromKey, fromInclusive, toKey, toInclusive));
  }

  @Override
  public NavigableMap<Object, Object> headMap(Object toKey, boolean inclusive) {
    return Maps.unmodifiableNavigableMap(delegate.headMap(toKey, inclusive));
  }

  @Override
  public NavigableMap<Object, Object> tailMap(Object fromKey, boolean inclusive) {
    return Maps.unmodifiableNavigableMap(delegate.tailMap(fromKey, inclusive));
  }
}
