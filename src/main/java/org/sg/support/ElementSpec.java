/*
 * Immutable description of one element that holds a name, a position, a size and the reversed and
 * hidden flags, and can turn itself into drawable content.
 */
package org.sg.support;

public class ElementSpec implements ContentConverter {
    public final String name;
    public final ElementSpecPosition position;
    public final ElementSpecSize size;
    public final boolean reversed;
    public final boolean hidden;

    public ElementSpec(String name, ElementSpecPosition position, ElementSpecSize size, boolean reversed, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.reversed = reversed;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public ElementSpecPosition getPosition() {
        return position;
    }

    public ElementSpecSize getSize() {
        return size;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isReversed() {
        return reversed;
    }

    /**
     * Each call returns a new ElementContent built from the controller, the layer and this spec.
     */
    @Override
    public Content toContent(AnimationController controller, AnimationListener animationListener, BaseLayer baseLayer) {
        return new ElementContent(controller, baseLayer, this);
    }
}
