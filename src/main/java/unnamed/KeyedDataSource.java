/*
 * Group data exposing a key, data, source info and payload; getExtra returns null unless
 * overridden.
 */
package unnamed;

public interface KeyedDataSource extends GroupData {
    
    Object getKey();

    
    Iterable getData();

    
    String getSourceInfo();

    
    Object getPayload();

    default Object getExtra() {
        return null;
    }
}
