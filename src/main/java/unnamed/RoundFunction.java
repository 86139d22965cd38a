package unnamed;

/**
 * One round of the cipher: works on the shared state, with the byte buffers it is given.
 */
interface RoundFunction {
    void transform(byte[] in, byte[] out);
}
