/*
 * Shared singleton semantics block that gives a node the button role; Button passes it to
 * SemanticsModifiers.semantics on its modifier.
 */
package unnamed;

public final class ButtonSemanticsLambda extends Lambda implements Function1 {
    public static final ButtonSemanticsLambda INSTANCE = new ButtonSemanticsLambda();

    public ButtonSemanticsLambda() {
        super(1);
    }

    public final void applySemantics(SemanticsReceiver $this$semantics) {
        SemanticsProperties.setRole($this$semantics, ComponentType.Companion.getButton());
    }

    @Override
    public Object invoke(Object o) {
        applySemantics((SemanticsReceiver) o);
        return UnitObject.INSTANCE;
    }
}
