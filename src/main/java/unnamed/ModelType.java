/*
 * Model kinds; parse needs an exact constant name, since Enum.valueOf throws on any other string.
 */
package unnamed;

public enum ModelType {
  UNKNOWN,
  BASE,
  AUTOML,
  CUSTOM,
  TRANSLATE;

  public static ModelType parse(String str) {
    return (ModelType) Enum.valueOf(ModelType.class, str);
  }
}
