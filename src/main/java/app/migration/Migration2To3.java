package app.migration;

public final class Migration2To3 extends z1.a_2 {
    public Migration2To3() { super(2, 3); }

    @Override // z1.a_2
    public void a(d2.c_2 db) {
        // An added NOT NULL column needs a default, so existing rows in both tables get 'Se'.
        db.s(
                "ALTER TABLE tb_bookmark ADD metro_region TEXT NOT NULL DEFAULT 'Se'"
        );
        db.s(
                "ALTER TABLE tb_last_subway_data ADD metro_region TEXT NOT NULL DEFAULT 'Se'"
        );
    }
}
