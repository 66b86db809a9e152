/*
 * Animation track driven by a decay sampler. The constructor converts the input to a start vector,
 * then computes up front the target value, the total duration in nanoseconds and the final sample
 * vector clamped to the sampler's threshold. getSample and getValueAt ask the sampler while
 * isFinishedAt is false, and return the results computed up front once it is true.
 */
package unnamed;

public final class SegmentedTrack implements AnimationTrack {
    public final DecaySampler sampler;
    public final Converter converter;
    public final Object input;
    public final AnimVector start;
    public final AnimVector end;
    public final Object value;
    public final long duration;
    /**
     * The clamped end-of-duration sample, returned for any finished time.
     */
    public final AnimVector segments;
    public boolean finished;

    public SegmentedTrack(DecaySampler sampler, Converter converter, Object input, AnimVector end) {
        this.sampler = sampler;
        this.converter = converter;
        this.input = input;
        this.start = (AnimVector) getConverter().getToVector().invoke(input);
        this.end = AnimVectors.copy(end);
        // The target value is computed once from start and end and converted back out of vector
        // form.
        this.value = getConverter().getFromVector().invoke(sampler.getTargetValue(this.start, end));
        this.duration = sampler.getDurationNanos(this.start, end);
        // Sampled at the full duration, so it holds the end-of-decay sample before clamping.
        this.segments = AnimVectors.copy(sampler.getSampleAt(getDuration(), this.start, end));
        int size = this.segments.size();
        // Clamp every component of the final sample to the sampler's threshold range
        for (int i = 0; i < size; i++) {
            AnimVector vector = this.segments;
            // For example, with threshold 2, a component of 5.0 becomes 2.0 and -3.0 becomes -2.0.
            vector.set(i, Ranges.coerceIn(vector.get(i), -this.sampler.getThreshold(), this.sampler.getThreshold()));
        }
    }

    public SegmentedTrack(DecaySpec factory, Converter converter, Object input, AnimVector end) {
        // Builds the sampler from the spec with the same converter, then delegates.
        this(factory.vectorize(converter), converter, input, end);
    }

    @Override
    public boolean isFinished() {
        return this.finished;
    }

    @Override
    public AnimVector getSample(long timeNanos) {
        // Times before the end are sampled live; later times reuse the clamped vector computed in
        // the constructor.
        if (!isFinishedAt(timeNanos)) {
            return this.sampler.getSampleAt(timeNanos, this.start, this.end);
        }
        return this.segments;
    }

    @Override
    public long getDuration() {
        return this.duration;
    }

    @Override
    public Converter getConverter() {
        return this.converter;
    }

    @Override
    public Object getValueAt(long timeNanos) {
        // Follows the same split as getSample: a live value before the end, and the target value
        // computed in the constructor afterwards.
        if (!isFinishedAt(timeNanos)) {
            return getConverter().getFromVector().invoke(this.sampler.getValueAt(timeNanos, this.start, this.end));
        }
        return getValue();
    }

    @Override
    public Object getValue() {
        return this.value;
    }
}
