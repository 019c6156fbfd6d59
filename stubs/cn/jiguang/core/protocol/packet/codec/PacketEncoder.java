// Stand-in for JCore (JPush core), only as far as ActionDispatcher needs: passes the body on unchanged.
package cn.jiguang.core.protocol.packet.codec;

public class PacketEncoder {

    public static byte[] encode(byte[] body, int version) {
        return body;
    }
}
