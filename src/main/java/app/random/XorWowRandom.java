/*
 * A xorwow generator. Five int words form a shift register, and each nextInt2 mixes the oldest and
 * newest words into a new one. It then adds a Weyl sequence that grows by 362437 per call, and
 * nextBits takes the top bits of that output.
 */
package app.random;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class XorWowRandom extends RandomBase implements Serializable {
    
    public int addend;
    private static final long serialVersionUID = 0L;
    @NotNull
    private static final XorWowCompanion companion = new XorWowCompanion(null);
    
    public int stateV;
    
    public int stateW;
    
    public int stateX;
    
    public int stateY;
    
    public int stateZ;

    @Override
    public final int nextInt2() {
        // Moves the register along as x takes y, y takes z, z takes w and w takes v, then stores
        // the mixed word in stateV. The return value is that word plus the updated addend.
        int x = stateX;
        int shifted = x ^ x >>> 2;
        stateX = stateY;
        stateY = stateZ;
        stateZ = stateW;
        int v = stateV;
        stateW = v;
        return (stateV = shifted ^ shifted << 1 ^ v ^ v << 4) + (addend += 362437);
    }

    @Override
    public final int nextBits(int bitCount) {
        // Keeps the top bitCount bits of one output; bitCount 0 gives 0 through the sign mask.
        return -bitCount >> 31 & nextInt2() >>> 32 - bitCount;
    }

    public XorWowRandom() {
        super(0);
    }
}
