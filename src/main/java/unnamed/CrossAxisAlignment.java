/*
 * Computes where a child sits across a layout's cross axis, as an offset within a given size.
 * Three shared singletons cover center, start and end. Vertical and Horizontal wrap an alignment
 * object and defer to it, and Horizontal also passes the layout direction. The companion builds
 * new wrapping variants. The base defaults report the alignment as not relative and give no
 * alignment line. Every variant here ignores the item and alignmentLinePosition arguments.
 */
package unnamed;

public abstract class CrossAxisAlignment {
    public static final CrossAxisAlignment CENTER = Center.INSTANCE;
    public static final CrossAxisAlignment START = Start.INSTANCE;
    public static final CrossAxisAlignment END = End.INSTANCE;

    public final static class Vertical extends CrossAxisAlignment{
        public final Alignments.Vertical alignment;
        public Vertical(Alignments.Vertical alignment) {
            super((ConstructorMarker) null);
            this.alignment = alignment;
        }
        @Override
        public int calculateAlignment(int size, Direction layoutDirection, LayoutItem item, int alignmentLinePosition){
            // Aligns within the span from 0 to size. The layout direction is not passed on, so
            // right-to-left layouts get the same offset as left-to-right.
            return this.alignment.align(0,size);

        }



        @Override
        public String toString() {
            return "VerticalCrossAxisAlignment(vertical=" + this.alignment + ')';
        }

        @Override
        public int hashCode() {
            // Hashing and equality both depend only on the wrapped alignment, so two Vertical
            // wrappers of equal alignments are interchangeable as map keys.
            return this.alignment.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof CrossAxisAlignment.Vertical)) {
                return false;
            } else {
                CrossAxisAlignment.Vertical other = (CrossAxisAlignment.Vertical)o;
                return KotlinIntrinsics.areEqual(this.alignment, other.alignment);
            }
        }


    }
    public final static class Center extends CrossAxisAlignment{
        public static final CrossAxisAlignment.Center INSTANCE;

        public Center(){
            super((ConstructorMarker) null);
        }
        static {
            CrossAxisAlignment.Center instance = new CrossAxisAlignment.Center();
            INSTANCE = instance;

        }

        @Override
        public int calculateAlignment(int size, Direction layoutDirection, LayoutItem item, int alignmentLinePosition) {
            // Integer division rounds down, so a size of 7 gives 3 and a size of 8 gives 4,
            // whatever the direction.
            return size / 2;
        }



    }
    public final static class End extends CrossAxisAlignment{

        public static final CrossAxisAlignment.End INSTANCE;

        public End(){
            super((ConstructorMarker) null);
        }

        @Override
        public int calculateAlignment(int size, Direction layoutDirection, LayoutItem item, int alignmentLinePosition){
            int position;
            // Left-to-right places the end at the far edge, so size 100 gives 100. Any other
            // direction mirrors it to 0.
            if(layoutDirection == Direction.Ltr){
                position = size;

            }else {
                position = 0;
            }

            return position;

        }

        static {
            CrossAxisAlignment.End instance = new CrossAxisAlignment.End();
            INSTANCE = instance;

        }

    }
    public final static class Start extends CrossAxisAlignment{

        public static final CrossAxisAlignment.Start INSTANCE;

        public Start(){
            super((ConstructorMarker) null);
        }

        @Override
        public int calculateAlignment(int size, Direction layoutDirection, LayoutItem item, int alignmentLinePosition){
            int position;
            // Mirror of End: 0 for left-to-right and size otherwise, so with size 100 a
            // right-to-left layout yields 100.
            if(layoutDirection == Direction.Ltr){
                position = 0;

            }else {
                position = size;
            }

            return position;

        }

        static {
            CrossAxisAlignment.Start instance = new CrossAxisAlignment.Start();
            INSTANCE = instance;

        }

    }
    public final static class Horizontal extends CrossAxisAlignment{
        public final Alignments.Horizontal horizontal;

        public Horizontal(Alignments.Horizontal horizontal) {
            super((ConstructorMarker) null);
            this.horizontal = horizontal;
        }
        @Override
        public int calculateAlignment(int size, Direction layoutDirection, LayoutItem item, int alignmentLinePosition){
            // Unlike Vertical, this forwards the layout direction, so the wrapped horizontal
            // alignment can give different offsets for each direction.
            return horizontal.align(0,size,layoutDirection);

        }



        @Override
        public String toString() {
            return "HorizontalCrossAxisAlignment(horizontal=" + this.horizontal + ')';
        }

        @Override
        public int hashCode() {
            // Like Vertical, identity rests only on the wrapped horizontal alignment.
            return this.horizontal.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (!(o instanceof CrossAxisAlignment.Horizontal)) {
                return false;
            } else {
                CrossAxisAlignment.Horizontal other = (CrossAxisAlignment.Horizontal)o;
                return KotlinIntrinsics.areEqual(this.horizontal, other.horizontal);
            }
        }


    }


    /**
     * No variant here overrides this, so every one reports false.
     */
    public boolean isRelative(){
        return false;
    }
    /**
     * Null means no alignment line is consulted. Each variant here inherits this default.
     */
    public Integer getAlignmentLine(LayoutItem item){
        return null;
    }
    public abstract int calculateAlignment(int size, Direction layoutDirection, LayoutItem item, int alignmentLinePosition);
    /**
     * The marker is ignored and the call only delegates to the no-arg constructor, which lets
     * subclasses call super with a null marker.
     */
    public CrossAxisAlignment(ConstructorMarker marker) {
        this();
    }
    public CrossAxisAlignment() {

    }
    public final static class Companion{
        public Companion(ConstructorMarker marker){
            this();
        }
        public Companion(){

        }
        /**
         * Each call makes a new wrapper. Two results still compare equal when their wrapped
         * alignments do, because of the wrappers' equals.
         */
        public final CrossAxisAlignment horizontal(Alignments.Horizontal horizontal){
            return new Horizontal(horizontal);
        }
        public final CrossAxisAlignment vertical(Alignments.Vertical vertical){
            return new Vertical(vertical);

        }
    }
    /**
     * The shared companion. Its constructor ignores the null marker.
     */
    public static final Companion COMPANION = new Companion(null);

}
