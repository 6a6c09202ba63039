/*
 * Interface that redeclares three inherited methods, two returning List and one returning int.
 */
package org.sg.support;

import java.util.List;

public interface ListSource extends com.bytedance.bdtracker.u2 {

    @Override
    List a();

    @Override
    int c();

    @Override
    List f();

}
