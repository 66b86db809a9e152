/*
 * Modifier node whose transform reuses incoming RowColumnParentData, or creates one when the input
 * is something else or null. It then sets that data's cross-axis alignment from the current
 * typography, changing the object in place. setTypography changes the typography that later
 * transforms use.
 */
package unnamed;

public final class TextStyleProvider extends ModifierNodeBase.Node implements ValueTransformer {
    public Typography typography;

    public TextStyleProvider(Typography typography) {
        this.typography = typography;
    }

    @Override
    public RowColumnParentData transform(ExecutorConfig executorConfig, Object inputData) {
        RowColumnParentData existingData = inputData instanceof RowColumnParentData ? (RowColumnParentData)inputData : null;
        if (existingData == null) {
            existingData = new RowColumnParentData(0.0F, false, null, 7, null);
        }
        existingData.setCrossAxisAlignment(CrossAxisAlignment.INSTANCE.align(typography));
        return existingData;
    }

    public final void setTypography(Typography typography) {
        this.typography = typography;
    }
}
