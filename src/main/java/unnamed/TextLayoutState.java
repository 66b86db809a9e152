/*
 * Caches the layout of one string so that it is rebuilt only when its inputs change. A caller sets
 * constraints through updateConstraints, then calls measureIfChanged with a packed position value
 * and a RetryPolicy. The cached paragraph is kept unless needsRemeasure finds a change; otherwise
 * createPainter builds a new one from intrinsics kept by getOrCreateParagraphIntrinsics, and
 * measuredSize and stale are recorded. update and updateConstraints drop cached results through
 * reset, and buildLayoutResult packs the cached state into a TextLayoutResult.
 */
package unnamed;

public final class TextLayoutState {
    public ExecutorConfig constraints;
    public MultiParagraph multiParagraph;
    public long measuredSize;
    /**
     * Timestamp of the current constraints; updateConstraints resets the layout when a new one
     * differs.
     */
    public long lastTimestamp;
    public boolean softWrap;
    public Pipeline paragraph;
    public RetryPolicy layoutDirection;
    public String text;
    public TextStyle textStyle;
    public FontFamilyTypes.FontFamilyResolver fontFamilyResolver;
    public int maxLines;
    public int overflow;
    /**
     * Packed value of the last measurement, compared by needsRemeasure and measureIfChanged to
     * decide on reuse.
     */
    public long lastOffset;
    /**
     * True when the X or Y of measuredSize falls short of the paragraph's width or height and
     * isClipped(maxLines, visible()) is false.
     */
    public boolean stale;
    public int cachedLineIndex;
    public PipelineConfig paragraphIntrinsics;
    public int cachedLineStart;
    public int minLines;

    public TextLayoutState(String str, TextStyle textStyle, FontFamilyTypes.FontFamilyResolver fontFamilyResolver, int i, boolean z, int i2, int i3) {
        this.text = str;
        this.textStyle = textStyle;
        this.fontFamilyResolver = fontFamilyResolver;
        this.maxLines = i;
        this.softWrap = z;
        this.overflow = i2;
        this.minLines = i3;
        // constraints stay null until updateConstraints is called, and measuring before that fails
        // the checkNotNull on them.
        this.lastTimestamp = TimeSource.Companion.now();
        this.measuredSize = IntSizes.pack(0, 0);
        this.lastOffset = Offsets.Companion.create(0, 0);
        this.cachedLineIndex = -1;
        this.cachedLineStart = -1;
    }
    public /* synthetic */ TextLayoutState(String str, TextStyle textStyle, FontFamilyTypes.FontFamilyResolver fontFamilyResolver, int i, boolean z, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, textStyle, fontFamilyResolver, i, z, i2, i3);
    }
    public final ExecutorConfig getConstraints() {
        return this.constraints;
    }
    public final boolean isStale() {
        return this.stale;
    }
    public final long getMeasuredSize() {
        return this.measuredSize;
    }

    public final MultiParagraphHolder releaseParagraph() {
        PipelineConfig paragraphIntrinsics = this.paragraphIntrinsics;
        if (paragraphIntrinsics != null) {
            paragraphIntrinsics.isStale();
        }
        return MultiParagraphHolder.INSTANCE;
    }

    public final Pipeline getParagraph() {
        return this.paragraph;
    }

    /**
     * Builds, but does not store, a paragraph from the intrinsics for id. Its constraints come
     * from the position value, softWrap, maxLines and the intrinsic width, its line limits from
     * softWrap, maxLines and overflow, and its ellipsis flag from maxLines. Fetching the
     * intrinsics may replace layoutDirection and paragraphIntrinsics.
     */
    public final Pipeline createPainter(long scribeId, RetryPolicy id) {
        PipelineConfig paragraphIntrinsics = getOrCreateParagraphIntrinsics(id);
        return PipelineFactory.createPipelineFromConfig(paragraphIntrinsics, ConstraintsUtils.createConstraints(scribeId, this.softWrap, this.maxLines, paragraphIntrinsics.getIntrinsicWidth()), ConstraintsUtils.createLineConstraints(this.softWrap, this.maxLines, this.overflow), TextOverflowUtils.isClipped(this.maxLines, TextOverflowUtils.Companion.ellipsis()));
    }
    /**
     * Returns true only when a new paragraph was built. With minLines above 1, the position is
     * first mapped through a MultiParagraph created from the previous one, the current style and
     * the constraints; otherwise scribeId is used as is.
     */
    public final boolean measureIfChanged(long scribeId, RetryPolicy id) {
        long lineIndexForPosition;
        boolean z = true;
        if (this.minLines > 1) {
            MultiParagraph.Companion companion = MultiParagraph.companion;
            MultiParagraph multiParagraph = this.multiParagraph;
            TextStyle textStyle = this.textStyle;
            ExecutorConfig executorConfig = this.constraints;
            Intrinsics.checkNotNull(executorConfig);
            MultiParagraph create = companion.create(multiParagraph, id, textStyle, executorConfig, this.fontFamilyResolver);
            this.multiParagraph = create;
            lineIndexForPosition = create.getLineIndexForPosition(scribeId, this.minLines);
        } else {
            lineIndexForPosition = scribeId;
        }
        if (!needsRemeasure(lineIndexForPosition, id)) {
            // Cached paragraph kept: size and stale are refreshed only for a new position, with
            // width taken as the smaller of max intrinsic width and layout width, unlike the
            // rebuild path below, which uses the full width.
            if (!Offsets.isSame(lineIndexForPosition, this.lastOffset)) {
                Pipeline pipeline = this.paragraph;
                Intrinsics.checkNotNull(pipeline);
                long plus = OffsetMath.plus(lineIndexForPosition, IntSizes.pack(MathUtils.ceilToInt(Math.min(pipeline.getMaxIntrinsicWidth(), pipeline.getWidth())), MathUtils.ceilToInt(pipeline.getHeight())));
                this.measuredSize = plus;
                this.stale = TextOverflowUtils.isClipped(this.maxLines, TextOverflowUtils.Companion.visible()) ? false : OffsetUtils.getX(plus) < pipeline.getWidth() || OffsetUtils.getY(plus) < pipeline.getHeight();
                this.lastOffset = lineIndexForPosition;
            }
            return false;
        }
        Pipeline createPainter = createPainter(lineIndexForPosition, id);
        // New paragraph path: lastOffset, measuredSize and stale are set from the fresh paragraph
        // before it replaces the cached one.
        this.lastOffset = lineIndexForPosition;
        long plus2 = OffsetMath.plus(lineIndexForPosition, IntSizes.pack(MathUtils.ceilToInt(createPainter.getWidth()), MathUtils.ceilToInt(createPainter.getHeight())));
        this.measuredSize = plus2;
        // stale stays true unless isClipped(maxLines, visible()) holds or the measured X and Y
        // both reach the paragraph's width and height.
        if (TextOverflowUtils.isClipped(this.maxLines, TextOverflowUtils.Companion.visible()) || (OffsetUtils.getX(plus2) >= createPainter.getWidth() && OffsetUtils.getY(plus2) >= createPainter.getHeight())) {
            z = false;
        }
        this.stale = z;
        this.paragraph = createPainter;
        return true;
    }

    /**
     * Clears only cached layout results; the inputs, constraints, lastTimestamp and multiParagraph
     * are kept.
     */
    public final void reset() {
        this.paragraph = null;
        this.paragraphIntrinsics = null;
        this.layoutDirection = null;
        this.cachedLineIndex = -1;
        this.cachedLineStart = -1;
        this.lastOffset = Offsets.Companion.create(0, 0);
        this.measuredSize = IntSizes.pack(0, 0);
        this.stale = false;
    }
    /**
     * Checks in order: no paragraph, no intrinsics, stale intrinsics, a different RetryPolicy,
     * then a changed position whose X differs, whose Y is below the paragraph height, or whose
     * paragraph exceeded max lines. Example: the same X with a Y above the height and no line
     * overflow keeps the cached paragraph.
     */
    public final boolean needsRemeasure(long constraints, RetryPolicy layoutDirection) {
        Pipeline pipeline = this.paragraph;
        if (pipeline == null) {
            return true;
        }
        PipelineConfig paragraphIntrinsics = this.paragraphIntrinsics;
        if (paragraphIntrinsics == null) {
            return true;
        }
        if (paragraphIntrinsics.isStale()) {
            return true;
        }
        if (layoutDirection != this.layoutDirection) {
            return true;
        }
        if (!Offsets.isSame(constraints, this.lastOffset)) {
            if (Offsets.getX(constraints) != Offsets.getX(this.lastOffset)) {
                return true;
            }
            if (Offsets.getY(constraints) < pipeline.getHeight() || pipeline.didExceedMaxLines()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null argument takes the current time as its timestamp. The first call stores the config
     * even if it is null. Later, a null config or a different timestamp replaces it and clears the
     * layout through reset, while the same timestamp keeps everything.
     */
    public final void updateConstraints(ExecutorConfig executorConfig) {
        long timestampOf;
        ExecutorConfig executorConfig2 = this.constraints;
        if (executorConfig != null) {
            timestampOf = TimeSource.timestampOf(executorConfig);
        } else {
            timestampOf = TimeSource.Companion.now();
        }
        if (executorConfig2 == null) {
            this.constraints = executorConfig;
            this.lastTimestamp = timestampOf;
        } else if (executorConfig == null || !TimeSource.isSameTimestamp(this.lastTimestamp, timestampOf)) {
            this.constraints = executorConfig;
            this.lastTimestamp = timestampOf;
            reset();
        }
    }

    /**
     * Rebuilt when missing, when id differs from the stored layoutDirection, or when stale; id is
     * stored as the new layoutDirection, the style is resolved for it, and constraints must be
     * non-null.
     */
    public final PipelineConfig getOrCreateParagraphIntrinsics(RetryPolicy id) {
        PipelineConfig paragraphIntrinsics = this.paragraphIntrinsics;
        if (paragraphIntrinsics == null || id != this.layoutDirection || paragraphIntrinsics.isStale()) {
            this.layoutDirection = id;
            String str = this.text;
            TextStyle resolve = TextStyleResolver.resolve(this.textStyle, id);
            ExecutorConfig executorConfig = this.constraints;
            Intrinsics.checkNotNull(executorConfig);
            paragraphIntrinsics = PipelineDefaults.create(str, resolve, null, null, executorConfig, this.fontFamilyResolver, 12, null);
        }
        this.paragraphIntrinsics = paragraphIntrinsics;
        return paragraphIntrinsics;
    }

    /**
     * Returns null unless layoutDirection, constraints, paragraphIntrinsics and paragraph are all
     * set, which holds after a measurement and until reset. The textStyle argument is used instead
     * of the stored one.
     */
    public final TextLayoutResult buildLayoutResult(TextStyle textStyle) {
        RetryPolicy retryPolicy = this.layoutDirection;
        if (retryPolicy == null) {
            return null;
        }
        ExecutorConfig executorConfig = this.constraints;
        if (executorConfig == null) {
            return null;
        }
        PipelineConfig pipelineConfig = this.paragraphIntrinsics;
        if (pipelineConfig == null) {
            return null;
        }
        if (this.paragraph == null) {
            return null;
        }
        long copy$default = Offsets.copy$default(this.lastOffset, 0, 0, 0, 0, 10, null);
        // One span-free AnnotatedString of the text is shared by both parts of the result, and
        // both use the same copied offset.
        AnnotatedString annotatedString = new AnnotatedString(this.text, null, null, 6, (DefaultConstructorMarker) null);
        return new TextLayoutResult(new ParagraphInfo(annotatedString, textStyle, Reflection.emptyList(), this.overflow, this.softWrap, this.maxLines, executorConfig, retryPolicy, this.fontFamilyResolver, copy$default, (DefaultConstructorMarker) null), new TextLayoutCall(new TextLayoutPlan(annotatedString, textStyle, Reflection.emptyList(), executorConfig, this.fontFamilyResolver), copy$default, this.overflow, TextOverflowUtils.isClipped(this.maxLines, TextOverflowUtils.Companion.ellipsis()), (DefaultConstructorMarker) null), this.measuredSize, (DefaultConstructorMarker) null);
    }

    /**
     * Replaces every input and always calls reset, even when nothing changed; constraints and
     * their timestamp are kept.
     */
    public final void update(String str, TextStyle textStyle, FontFamilyTypes.FontFamilyResolver fontFamilyResolver, int i, boolean z, int i2, int i3) {
        this.text = str;
        this.textStyle = textStyle;
        this.fontFamilyResolver = fontFamilyResolver;
        this.maxLines = i;
        this.softWrap = z;
        this.overflow = i2;
        this.minLines = i3;
        reset();
    }
}
