/*
 * Callback with two result methods, one for each generic type.
 */
package com.lanvinor.zhyg.model.view;

/**
 * 2个参数的Interface
 */
public interface VTInterface<A, B> {

    void resultA(A a);

    void resultB(B b);
}
