package unnamed;

public class ProductFamily {
}
