/*
 * Maps a MapperInput to an Object through its single map method.
 */
package unnamed;

public interface ValueMapper {
    Object map(MapperInput input);
}
