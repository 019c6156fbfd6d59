/*
 * Callback with three results, where the third also passes an int position.
 */
package com.lanvinor.zhyg.model.view;

/**
 * 3个参数的Interface
 */
public interface VTHInterface<A, B, C> {

    void resultA(A a);

    void resultB(B b);

    void resultC(int position, C c);

}
