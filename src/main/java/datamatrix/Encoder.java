package datamatrix;

/**
 * Implemented once per encodation mode, for example by C40Encoder.
 */
public interface Encoder {

    /**
     * Encodes the codewords in the EncoderContext if possible.
     *
     * @param context the encoder context
     */
    void encode(EncoderContext context);

}
