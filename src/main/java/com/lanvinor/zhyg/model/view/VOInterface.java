package com.lanvinor.zhyg.model.view;

/**通用的Interface
 *
 */
public interface VOInterface<T> {

    //获取数据的对象
    void resultA(T t);
}
