/*
 * Reports an upload outcome: an ImageBean on success, a message on error.
 */
package com.lanvinor.zhyg.view.weidget.imagepicker;

public interface UpdateInterface {

    void uploadSuccess(ImageBean result);

    void uploadError(String msg);
}
