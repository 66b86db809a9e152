/*
 * An IntRandomBase whose nextInt(bound) calls nextInt on the Random from getRandom.
 */
package unnamed;

import java.util.Random;

public abstract class RandomIntSource extends IntRandomBase {
    public abstract Random getRandom();

    @Override
    public int nextInt(int bound) {
        return getRandom().nextInt(bound);
    }
}
