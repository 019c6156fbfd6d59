/*
 * Callback with five single-value results and a sixth that also passes a position.
 */
package com.lanvinor.zhyg.model.view;

/**
 * 6个参数的Interface
 */
public interface VFIInterface<A, B, C, D, E, F> {

    void resultA(A a);

    void resultB(B b);

    void resultC(C c);

    void resultD(D d);

    void resultE(E e);

    void resultF(int position, F f);

}
