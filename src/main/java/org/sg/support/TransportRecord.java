/*
 * Abstract record of an id, transport context and client event; create returns a
 * TransportRecordImpl built from them.
 */
package org.sg.support;

public abstract class TransportRecord {

  public abstract long getId();

  public abstract ContextKey getTransportContext();

  public abstract ClientEvent getEvent();

  public static TransportRecord create(final long id, final ContextKey transportContext, final ClientEvent event) {
    return new TransportRecordImpl(id, transportContext, event);
  }

}
