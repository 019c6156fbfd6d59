// Stand-in for JCore (JPush core), only as far as ActionDispatcher needs: there is no connection to send on (-1).
package cn.jiguang.service;

public class Protocol {

    public static int SendData(long handle, byte[] body, int option) {
        return -1;
    }
}
