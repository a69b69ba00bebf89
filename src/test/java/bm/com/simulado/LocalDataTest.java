/*
 * Checks the local SQLite data kept by BD and BDCore: what a new database holds, how a version 3
 * file is brought up to date without losing its profile, and which rows count toward the total
 * score. Rows are read back both through BD and with raw SQL on BDCore's database.
 */
package bm.com.simulado;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.junit.Test;

import bm.com.simulado.Sql.BD;
import bm.com.simulado.Sql.BDCore;

public class LocalDataTest extends AppTest {

    /**
     * Joins the first column of every row, with ";" after each value, so no rows give "" and a
     * single row "1" gives "1;".
     */
    private static String colunas(SQLiteDatabase db, String sql) {
        StringBuilder sb = new StringBuilder();
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                sb.append(c.getString(0)).append(';');
            }
        }
        return sb.toString();
    }

    @Test
    public void bancoNovoTemAsNoveMateriasEOPerfilAnonimo() {
        BD bd = new BD(app());
        assertEquals("Português;Matemática;Física;História;Química;Geografia;Biologia;Inglês;Campanha;",
                colunas(new BDCore(app()).getReadableDatabase(), "SELECT materia FROM pontuacoes ORDER BY id"));
        // Row 9 is the campaign, with xp and fase at 0; the third value is the row id.
        assertArrayEquals(new String[]{"0", "0", "9"}, bd.pegaDados(9));
        // A new profile is anonymous: id "0", no photo, zero hits and misses, the fixed ad-free
        // date and 0 for the last notification.
        assertArrayEquals(new String[]{"0", "", "Anônimo", "0", "0", "2016-06-22 18:57:00", "0"}, bd.PegaDadosPerfil());
    }

    @Test
    public void atualizacaoDaVersao3CompletaOPerfilExistente() {
        // The database as version 3 left it: profile row 1 without the ad-free date and the last
        // notification.
        SQLiteOpenHelper versao3 = new SQLiteOpenHelper(app(), "pontuacoes", null, 3) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table pontuacoes (id integer, materia text, xp text, fase text);");
                db.execSQL("create table perfil (id integer primary key, idNet text, foto text, nome text, acertos text, erros text);");
                db.execSQL("insert into perfil values (1, '42', '', 'Ana', '3', '1');");
                db.execSQL("insert into pontuacoes values (1, 'Português', '50', '1');");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int antiga, int nova) {
            }
        };
        // Opening for writing makes onCreate run and write the file; closing it leaves the file
        // free for BD.
        versao3.getWritableDatabase();
        versao3.close();

        BD bd = new BD(app());
        assertArrayEquals(new String[]{"42", "", "Ana", "3", "1", "2016-06-22 18:57:00", "0"}, bd.PegaDadosPerfil());
        // The upgrade keeps a single profile row, with id 1.
        assertEquals("1;", colunas(new BDCore(app()).getReadableDatabase(), "SELECT id FROM perfil"));
        assertEquals("50", bd.PegaTotalPontuacao());
    }

    @Test
    public void pontuacaoTotalSomaSoAsLinhasDasMaterias() {
        BD bd = new BD(app());
        bd.AlterarDados("pontuacoes", "xp", "30", 1);
        bd.AlterarDados("pontuacoes", "xp", "45", 9);
        bd.AlterarDados("pontuacoes", "fase", "2", 9);
        // A row inserted without an id is outside the nine subjects.
        bd.Insert("Extra", "1000");

        // 30 + 45 = 75; the 1000 xp of the row without an id is not counted.
        assertEquals("75", bd.PegaTotalPontuacao());
        assertArrayEquals(new String[]{"45", "2", "9"}, bd.pegaDados(9));
        // An id with no row gives three zeros instead of failing.
        assertArrayEquals(new String[]{"0", "0", "0"}, bd.pegaDados(10));
    }
}
