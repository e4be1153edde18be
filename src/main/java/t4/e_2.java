package t4;

public class e_2 extends r4.j_2 {
    public e_2(c_2 drawable) {
        super(drawable);
    }

    @Override
    public void a() {
        ((c_2) n).e().prepareToDraw();
    }

    @Override
    public int b() {
        return ((c_2) n).i();
    }

    @Override
    public Class c() {
        return c_2.class;
    }

    /**
     * Stops the drawable before k() is called on it.
     */
    @Override
    public void d() {
        ((c_2) n).stop();
        ((c_2) n).k();
    }
}
