/*
 * Holds two gesture flags and a GestureType, set directly through public fields; toString prints
 * all three.
 */
package org.sg.support;

public final class GestureBean {
    public boolean checkNavigation;
    public boolean isGesture;
    public GestureType type;

    @Override
    public String toString() {
        return "GestureBean{isGesture=" + this.isGesture + ", checkNavigation=" + this.checkNavigation + ", type=" + this.type + '}';
    }
}
