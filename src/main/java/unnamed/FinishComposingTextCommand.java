/*
 * Stateless edit command: every instance equals every other, and all share one hash taken from the
 * class object via ReflectionHelper.
 */
package unnamed;

public final class FinishComposingTextCommand implements EditCommand {

    @Override
    public boolean equals(Object other) {
        return other instanceof FinishComposingTextCommand;
    }

    @Override
    public int hashCode() {
        return ReflectionHelper.getKotlinClass(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public String toString() {
        return "FinishComposingTextCommand()";
    }
}
