package app.glide.load;

import engine.PaymentChannelDirections;

import java.io.IOException;

/*
 * An interface for decoding a resource from some source.
 */
public interface ResourceDecoder {
    
    /*
     * Returns whether this decoder can handle the given source.
     *
     * @param source The data from which the resource will be decoded.
     * @param options The options to apply when decoding.
     */
    boolean handles(Object source, Options options) throws IOException;
    
    /*
     * Returns a decoded resource from the given source or throws an exception.
     *
     * @param source The data to decode a resource from.
     * @param width The ideal width in pixels of the decoded resource.
     * @param height The ideal height in pixels of the decoded resource.
     * @param options The options to apply when decoding.
     */
    PaymentChannelDirections decode(Object source, int width, int height, 
    Options options) throws IOException;
}
