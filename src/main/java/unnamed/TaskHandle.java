/*
 * Holds a fixed owner and index together with a target that setTarget can replace. isAttached asks
 * the owner whether it currently has this handle's target, so the answer can change when either
 * the handle or the owner changes.
 */
package unnamed;

public final class TaskHandle {
    public final int index;
    public final TaskOwner owner;
    public TaskTarget target;

    public TaskHandle(TaskOwner owner, int i, TaskTarget target) {
        this.owner = owner;
        this.index = i;
        this.target = target;
    }

    public final TaskTarget getTarget() {
        return this.target;
    }

    public final int getIndex() {
        return this.index;
    }

    public final TaskOwner getOwner() {
        return this.owner;
    }

    public final boolean isAttached() {
        return this.owner.hasTarget(this.target);
    }

    public final void setTarget(TaskTarget target) {
        this.target = target;
    }
}
