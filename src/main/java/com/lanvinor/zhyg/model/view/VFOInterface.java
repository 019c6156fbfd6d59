/*
 * Callback with four result methods, where resultC also passes an int position.
 */
package com.lanvinor.zhyg.model.view;

/**
 * 4个参数的Interface
 */
public interface VFOInterface<A, B, C, D> {

    void resultA(A a);

    void resultB(B b);

    void resultC(int position, C c);

    void resultD(D d);
}
