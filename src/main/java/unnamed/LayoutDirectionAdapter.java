package unnamed;

/**
 * Takes its layout direction and size from the given host.
 */
public final class LayoutDirectionAdapter extends wk3.a {

    public final zi2 host;

    public LayoutDirectionAdapter(zi2 host) {
        this.host = host;
    }

    @Override
    public l92 c() {
        return this.host.getLayoutDirection();
    }

    @Override
    public int d() {
        return this.host.k0();
    }
}
