/*
 * Pairs a long key with a RewardType value, both final and set once.
 */
package app.model;

public final class LongAndLambda {
    public final long key;
    public final RewardType value;

    public LongAndLambda(long key, RewardType value) {
        this.key = key;
        this.value = value;
    }
}
