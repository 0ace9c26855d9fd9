package app.migration;

/**
 * Step 1 to 2; existing rows get NULL in marked.
 */
public final class Migration1To2 extends z1.a_2 {
    public Migration1To2() { super(1, 2); }

    @Override // z1.a_2
    public void a(d2.c_2 db) { db.s("ALTER TABLE tb_bookmark ADD marked INTEGER"); }
}
