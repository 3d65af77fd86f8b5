// Stand-in for an internal class of the Google Analytics measurement SDK (the measurement database): called members only.
package b2;

import android.database.sqlite.SQLiteDatabase;

public final class j_2 {
    public final x3_2 owner;
    private SQLiteDatabase database;

    public j_2(x3_2 owner) {
        this.owner = owner;
    }

    public void q() {
        owner.t++;
    }

    public void y0() {
    }

    public void k() {
    }

    public void p() {
    }

    /**
     * Whether the database can be opened.
     */
    public boolean Y() {
        return s() != null;
    }

    public SQLiteDatabase s() {
        if (database == null) {
            database = SQLiteDatabase.create(null);
            database.execSQL("create table if not exists trigger_uris (timestamp_millis integer)");
        }
        return database;
    }

    public Object zzb() {
        return owner.zzb();
    }

    public l0_2 zzj() {
        return owner.zzj();
    }
}
