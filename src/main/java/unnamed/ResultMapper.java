package unnamed;

/**
 * The purchase response mapper the purchase presenters and view models are given: maps a full
 * purchase response to its UI model (see PurchaseFullMapper), usable directly in Single.map.
 */
public class ResultMapper extends PurchaseFullMapper {
}
